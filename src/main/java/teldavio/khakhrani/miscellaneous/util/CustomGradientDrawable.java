/*
 * Rounded-rectangle backgrounds built on GradientDrawable. Each constructor fixes the RECTANGLE
 * shape and sets either one radius or four per-corner radii.
 */
package teldavio.khakhrani.miscellaneous.util;

import android.graphics.drawable.GradientDrawable;

public class CustomGradientDrawable extends GradientDrawable {

    public CustomGradientDrawable(int startColor, int midColor, int endColor, int strokeWidth,
                                  int strokeColor, float radius) {
        // With BOTTOM_TOP, startColor is drawn at the bottom and endColor at the top.
        super(Orientation.BOTTOM_TOP, new int[]{startColor, midColor, endColor});
        setStroke(strokeWidth, strokeColor);
        setShape(GradientDrawable.RECTANGLE);
        setCornerRadius(radius);
    }

    public CustomGradientDrawable(int color, float radius) {
        // Passing the same color three times gives a solid fill, and a stroke width of 0 draws no
        // border.
        this(color, color, color, 0, 0, radius);
    }

    public CustomGradientDrawable(int color, float tLeft, int tRight, int bRight, int bLeft) {
        super(Orientation.BOTTOM_TOP, new int[]{color, color, color});
        setStroke(0, 0);
        setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable reads the radii as x,y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so each value is repeated.
        setCornerRadii(new float[]{tLeft, tLeft, tRight, tRight, bRight, bRight, bLeft, bLeft});
    }
}
