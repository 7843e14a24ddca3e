/*
 * Edit text that loads the font at index 2 of Utils.getFonts from the fonts asset folder, doing so
 * from its constructor.
 */
package teldavio.khakhrani.miscellaneous.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import teldavio.khakhrani.miscellaneous.util.Utils;

public class EditTextCustom extends AppCompatEditText {
    public EditTextCustom(Context context) {
        this(context, null);
    }

    public EditTextCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every instance gets the font.
     */
    public EditTextCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFont(2);
    }

    public void setFontStyleTextStyle(String fontName) {
        Typeface typeface;
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
        this.setTypeface(typeface);
    }

    /**
     * The styleOrder argument is not read and index 2 is always used, so Utils.getFonts must
     * return at least three names.
     */
    private void setFont(int styleOrder) {
        String fontNames[] = Utils.getFonts();
        setFontStyleTextStyle(fontNames[2]);
    }

}
