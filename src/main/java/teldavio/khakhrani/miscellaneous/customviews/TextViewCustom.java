/*
 * Text view that loads a typeface from the fonts asset folder, chosen by the textStyle attribute
 * from the shared list in Utils.getFonts. When inflated with attributes it reads textStyle
 * (default 2) and changes the font only when fontName is not -1. When built without attributes it
 * uses style 2. The last loaded typeface is kept so that setTextStyleBold can reapply it in bold.
 */
package teldavio.khakhrani.miscellaneous.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import teldavio.khakhrani.miscellaneous.R;
import teldavio.khakhrani.miscellaneous.util.Utils;

public class TextViewCustom extends AppCompatTextView {

    public static final int TEXT_STYLE_BOLD = 1;
    public static final int TEXT_STYLE_NORMAL = 2;
    public static final int TEXT_FELIX_FONT = 4;
    public static final int HELVITICA_STD = 5;
    public static final int STIKA = 6;
    /**
     * The last typeface loaded from assets. It stays null until setFontStyleTextStyle runs, for
     * example in the layout editor, where init skips loading.
     */
    private Typeface typeface = null;
    private Context context;

    public TextViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TextViewCustom(Context context) {
        this(context, null);
    }

    public TextViewCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        if (!isInEditMode()) {
            if (attrs != null) {
                TypedArray ta = getContext().obtainStyledAttributes(attrs,
                        R.styleable.TextViewCustom);
                try {
                    int font_type_value = ta.getInt(
                            R.styleable.TextViewCustom_fontName, 1);
                    int style_type_value = ta.getInt(
                            R.styleable.TextViewCustom_textStyle, 2);

                    if (font_type_value != -1) {
                        // fontName only decides whether a font is loaded. The font type passed is
                        // always 0, and changeFont takes its names from Utils.getFonts; for
                        // example, textStyle 1 loads fontNames[1].
                        changeFont(style_type_value, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Failures are printed and swallowed, so recycling still happens and construction
                // continues.
                ta.recycle();

            } else {
                changeFont(2, 0);
            }
        }
    }

    /**
     * Styles 0 to 4 select the same index, while HELVITICA_STD, STIKA and any other value fall
     * back to index 0. Utils.getFonts must therefore supply at least five names.
     */
    private void changeFont(int styleOrder, int fontType) {
        String fontNames[] = Utils.getFonts();
        switch (styleOrder) {
            case 0:
                setFontStyleTextStyle(fontNames[0]);
                break;
            case TEXT_STYLE_BOLD:
                setFontStyleTextStyle(fontNames[1]);
                break;
            case TEXT_STYLE_NORMAL:
                setFontStyleTextStyle(fontNames[2]);
                break;
            case 3:
                setFontStyleTextStyle(fontNames[3]);
                break;
            case TEXT_FELIX_FONT:
                setFontStyleTextStyle(fontNames[4]);
                break;
            default:
                setFontStyleTextStyle(fontNames[0]);
                break;
        }

    }

    public void setFontStyleTextStyle(String fontName) {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        this.setTypeface(typeface);
    }

    /**
     * Reapplies the stored asset typeface with the BOLD style flag, and does nothing before a font
     * has been loaded.
     */
    public void setTextStyleBold() {
        if (typeface == null)
            return;
        this.setTypeface(typeface, Typeface.BOLD);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        // Converts only the current text; false does nothing, and text set later keeps its case.
        if (allCaps) {
            setText(getText().toString().toUpperCase());
        }
    }

}
