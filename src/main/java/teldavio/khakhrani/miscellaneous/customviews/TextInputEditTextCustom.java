/*
 * Text input edit text that loads the avenir_lt_italic_light_45.ttf asset in its constructor. Both
 * shorter constructors chain into the three-argument one, so every instance gets the font.
 */
package teldavio.khakhrani.miscellaneous.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

public class TextInputEditTextCustom extends TextInputEditText {

    public TextInputEditTextCustom(Context context) {
        this(context, null);
    }

    public TextInputEditTextCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputEditTextCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFontStyleTextStyle("avenir_lt_italic_light_45.ttf");
    }

    public void setFontStyleTextStyle(String fontName) {
        Typeface typeface;
        // createFromAsset throws a RuntimeException when fonts/<name> is not in the assets, which
        // aborts construction.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
        this.setTypeface(typeface);
    }

}
