// Stand-in for Material's MaterialShapeDrawable: fills its bounds with one colour; constantState makes copies.
package d3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable implements Shapeable {
    public final Paint paint = new Paint();
    public ShapeAppearanceModel shape = new ShapeAppearanceModel();
    public final ConstantState constantState = new ConstantState() {
        @Override
        public Drawable newDrawable() {
            MaterialShapeDrawable copy = new MaterialShapeDrawable();
            copy.paint.set(paint);
            copy.shape = shape;
            return copy;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    };

    @Override
    public void draw(Canvas canvas) {
        // Draws a plain rectangle over the bounds and ignores shape, unlike Material's drawable,
        // which fills the outline built from its ShapeAppearanceModel corners.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        shape = model;
    }
}
