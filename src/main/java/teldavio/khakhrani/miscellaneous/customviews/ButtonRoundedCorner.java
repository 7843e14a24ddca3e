/*
 * Button drawn with a CustomGradientDrawable built from btn_color and btn_rad. parseAttr creates
 * that drawable, installs it in place of the base bg_btn background and loads the font at style
 * index 2. The drawable is kept in a field, so later colour and radius calls update it in place
 * instead of rebuilding the background.
 */
package teldavio.khakhrani.miscellaneous.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;

import teldavio.khakhrani.miscellaneous.R;
import teldavio.khakhrani.miscellaneous.util.CustomGradientDrawable;

public class ButtonRoundedCorner extends AppButton {

    /**
     * Fill colour read from btn_color. It is reused when changeDrawableRadius has to build a new
     * drawable.
     */
    private int bgColor = -1;
    private float topLeftRad = 0;
    private float bottomLeftRad = 0;
    private float bottomRightRad = 0;
    private float topRightRad = 0;
    /**
     * Uniform corner radius in pixels, read from btn_rad in parseAttr.
     */
    private float radius = -1;

    /**
     * Null until parseAttr runs; after that it is the drawable shown as this button's background.
     */
    private CustomGradientDrawable customGradientDrawable;

    public ButtonRoundedCorner(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttr(attrs);
    }

    public ButtonRoundedCorner(Context context) {
        this(context, null);
    }

    public ButtonRoundedCorner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // The null check makes the call do nothing until a drawable has been created.
        if (customGradientDrawable != null)
            customGradientDrawable.setColor(color);
    }

    @Override
    public void parseAttr(AttributeSet attrs) {
        TypedArray array = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AppButtonAttr, 0, 0);
        try {
            bgColor = array.getColor(R.styleable.AppButtonAttr_btn_color, -1);
            // getDimension converts btn_rad to a float pixel value. When the attribute is absent
            // the result is 0, which gives square corners.
            radius = array.getDimension(R.styleable.AppButtonAttr_btn_rad, 0f);
            customGradientDrawable = new CustomGradientDrawable(bgColor, radius);
            setBackground(customGradientDrawable);
            changeFont(2, 0);
        } finally {
            array.recycle();
        }

    }

    /**
     * Puts the same radius on all four corners: setCornerRadii takes eight floats, an x and a y
     * radius per corner, so a radius of 12 becomes eight 12s. If no drawable exists yet, a new one
     * built from bgColor is stored in the field.
     */
    public void changeDrawableRadius(int radius) {
        if (customGradientDrawable == null) {
            customGradientDrawable = new CustomGradientDrawable(bgColor, radius);
        } else {
            customGradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        }
    }

    /**
     * Radii are written as x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
     * which matches the parameter order. For example, (8, 8, 0, 0) rounds only the top corners.
     */
    public void changeDrawableRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (customGradientDrawable == null) {
            customGradientDrawable = new CustomGradientDrawable(bgColor, topLeft, topRight, bottomRight, bottomLeft);
        } else {
            customGradientDrawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int backgroundRes) {
        super.setBackgroundResource(backgroundRes);
    }

    @Override
    public void setFont() {
    }
}
