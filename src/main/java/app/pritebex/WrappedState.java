/*
 * Constant state behind WrappedDrawable: the inner shape drawable plus the flag that gates
 * drawing. The copy constructor builds a fresh inner drawable from the other's constant state and
 * keeps its flag; newDrawable and WrappedDrawable.mutate both go through it.
 */
package app.pritebex;

import android.graphics.drawable.Drawable;

import d3.MaterialShapeDrawable;

public final class WrappedState extends Drawable.ConstantState {

    public final MaterialShapeDrawable drawable;

    public boolean stateful;

    public WrappedState(MaterialShapeDrawable drawable) {
        this.drawable = drawable;
        this.stateful = false;
    }

    public WrappedState(WrappedState other) {
        this.drawable =
                (MaterialShapeDrawable) other.drawable.constantState.newDrawable();
        this.stateful = other.stateful;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new WrappedDrawable(new WrappedState(this));
    }
}
