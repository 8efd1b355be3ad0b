// Stand-in for Material's MaterialShapeDrawable: fills its bounds with one colour; d makes copies.
package d3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class g_2 extends Drawable implements v_2 {
    public final Paint paint = new Paint();
    public k_2 shape = new k_2();
    public final ConstantState d = new ConstantState() {
        @Override
        public Drawable newDrawable() {
            g_2 copy = new g_2();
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
    public void setShapeAppearanceModel(k_2 model) {
        shape = model;
    }
}
