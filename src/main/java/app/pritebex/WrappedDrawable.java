/*
 * Draws a MaterialShapeDrawable kept in a shared WrappedState, but only while the last state set
 * satisfied StateSets.isEnabledAndPressed. Alpha, colour filter, tint, bounds, shape and opacity
 * calls all pass straight to that inner drawable. onStateChange keeps the state's stateful flag
 * current, and draw reads it. mutate gives this drawable its own WrappedState, copied from the old
 * one, so later changes stay out of the state that other drawables were built from.
 */
package app.pritebex;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import d3.ShapeAppearanceModel;
import d3.Shapeable;

public final class WrappedDrawable extends Drawable implements Shapeable, x.TintAwareDrawable {

    public WrappedState state;

    public WrappedDrawable(WrappedState state) {
        this.state = state;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn until onStateChange has seen a state set for which StateSets.isEnabledAndPressed holds.
        if (state.stateful) state.drawable.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public final void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    /**
     * Returning true makes the framework deliver state sets to onStateChange, which the draw gate
     * depends on.
     */
    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        // The result is true if any of three things changed: the base drawable, the inner
        // drawable's state, or the gate flag.
        var changed = super.onStateChange(stateSet);

        if (state.drawable.setState(stateSet)) {
            changed = true;
        }

        var stateful = StateSets.isEnabledAndPressed(stateSet);

        // Only a flip of the flag counts as a change, so the caller redraws exactly when the
        // drawable appears or disappears.
        if (state.stateful != stateful) {
            state.stateful = stateful;
            changed = true;
        }

        return changed;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        state.drawable.setBounds(bounds);
    }

    @Override
    public final ConstantState getConstantState() {
        // The state itself is the constant state, so newDrawable on it builds a WrappedDrawable
        // with a copied WrappedState.
        return state;
    }

    @Override
    public final Drawable mutate() {
        state = new WrappedState(state);

        return this;
    }

    @Override
    public final void setTint(int tintColor) {
        state.drawable.setTint(tintColor);
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        state.drawable.setTintList(tint);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        state.drawable.setTintMode(tintMode);
    }

    @Override
    public final void setShapeAppearanceModel(ShapeAppearanceModel model) {
        state.drawable.setShapeAppearanceModel(model);
    }
}
