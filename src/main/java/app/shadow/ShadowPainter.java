/*
 * Prepares paints for a shadow in one base colour. setShadowColor derives start, mid and end
 * shades of that colour at fixed alphas and paints fillPaint with the start shade. The corner and
 * edge shadow paints are dithered fill paints.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {

    public int endShadowColor;
    public int midShadowColor;
    public int startShadowColor;

    public static final float[] CORNER_SHADOW_POSITIONS = new float[]{0, 0.5f, 1};
    public static final float[] EDGE_SHADOW_POSITIONS = new float[]{0, 0f, 0.5f, 1};

    public static final int[] CORNER_SHADOW_COLORS = new int[3];
    public static final int[] EDGE_SHADOW_COLORS = new int[4];

    public final Path cornerPath = new Path();

    public final Paint edgePaint = new Paint();

    public final Paint fillPaint;

    public final Paint cornerShadowPaint;
    public final Paint edgeShadowPaint;

    public ShadowPainter() {
        fillPaint = new Paint();

        // fillPaint must exist before this call, because setShadowColor writes its colour.
        setShadowColor(Color.BLACK);

        edgePaint.setColor(Color.TRANSPARENT);

        cornerShadowPaint =
                new Paint(Paint.DITHER_FLAG);
        cornerShadowPaint.setStyle(Paint.Style.FILL);
        // The copy takes the dither flag and FILL style, so it has to come after setStyle.
        edgeShadowPaint = new Paint(cornerShadowPaint);
    }

    public final void setShadowColor(int color) {
        // Alpha falls from 0x44 to 0x14 to 0x00; for black this gives start 0x44000000, mid
        // 0x14000000 and end fully transparent.
        endShadowColor = w.ColorUtils.setAlphaComponent(color, 0x00);
        midShadowColor = w.ColorUtils.setAlphaComponent(color, 0x14);
        startShadowColor = w.ColorUtils.setAlphaComponent(color, 0x44);

        fillPaint.setColor(startShadowColor);
    }
}
