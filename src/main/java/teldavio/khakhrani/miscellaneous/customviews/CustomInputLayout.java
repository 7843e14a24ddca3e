/*
 * Text input layout that loads the avenir_lt_italic_light_45.ttf asset in every constructor. The
 * hint and label text therefore use that typeface whether the view is built in code or inflated
 * from XML.
 */
package teldavio.khakhrani.miscellaneous.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

public class CustomInputLayout extends TextInputLayout {
    public CustomInputLayout(Context context) {
        super(context);
        init();
    }

    public CustomInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFontStyleTextStyle("avenir_lt_italic_light_45.ttf");
    }

    public void setFontStyleTextStyle(String fontName) {
        Typeface typeface;
        // Throws a RuntimeException if fonts/<name> is missing from the assets, which aborts
        // construction.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
        this.setTypeface(typeface);
    }

}
