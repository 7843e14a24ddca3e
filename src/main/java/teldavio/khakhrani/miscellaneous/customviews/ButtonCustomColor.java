/*
 * Button whose fill colour comes from the btn_color attribute. The constructor runs parseAttr
 * after the base has set bg_btn, so parseAttr tints that drawable and loads the font at style
 * index 2.
 */
package teldavio.khakhrani.miscellaneous.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;

import teldavio.khakhrani.miscellaneous.R;

public class ButtonCustomColor extends AppButton {
    public ButtonCustomColor(Context context) {
        this(context, null);
    }

    public ButtonCustomColor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonCustomColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttr(attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The cast requires the current background to be a GradientDrawable. mutate() gives this
        // view its own copy, so recolouring does not change other views that share the same
        // drawable resource.
        GradientDrawable background = (GradientDrawable) this.getBackground().mutate();
        background.setColor(color);
    }

    @Override
    public void parseAttr(AttributeSet attrs) {
        TypedArray array = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AppButtonAttr, 0, 0);
        try {
            // Without btn_color the colour falls back to -1. The recycle in finally returns the
            // TypedArray even if loading the font throws.
            setBackgroundColor(array.getColor(R.styleable.AppButtonAttr_btn_color, -1));
            changeFont(2, 0);
        } finally {
            array.recycle();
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
