/*
 * Switch that picks its typeface from the fontName and textStyle attributes of the TextViewCustom
 * styleable. fontName chooses one of the two five-name families in getFonts, and textStyle chooses
 * the index within that family. The chosen file is then loaded from the fonts asset folder. The
 * context is stored before any font loads because setFontStyleTextStyle reads assets through that
 * field.
 */
package teldavio.khakhrani.miscellaneous.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import teldavio.khakhrani.miscellaneous.R;

public class SwitchCustom extends SwitchCompat {

    /**
     * Style codes 0 to 4 map to indices in the font list. HELVITICA_STD, STIKA and any other value
     * hit the default branch and get index 0.
     */
    public static final int TEXT_STYLE_BOLD = 1;
    public static final int TEXT_STYLE_NORMAL = 2;
    public static final int TEXT_FELIX_FONT = 4;
    public static final int HELVITICA_STD = 5;
    public static final int STIKA = 6;
    private Typeface typeface = null;
    private Context context;


    public SwitchCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SwitchCustom(Context context) {
        this(context, null);
    }

    public SwitchCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Loading is skipped in the layout editor's preview and when no attributes are given, so
        // such views keep the default switch typeface.
        if (!isInEditMode()) {
            if (attrs != null) {
                TypedArray ta = getContext().obtainStyledAttributes(attrs,
                        R.styleable.TextViewCustom);
                try {
                    // fontName defaults to 1, which selects the second family, and textStyle
                    // defaults to 0, the first name; a fontName of -1 leaves the typeface
                    // unchanged. For example, fontName 0 with textStyle 2 loads
                    // montserrat_ultra_light.otf.
                    int font_type_value = ta.getInt(
                            R.styleable.TextViewCustom_fontName, 1);
                    int style_type_value = ta.getInt(
                            R.styleable.TextViewCustom_textStyle, 0b00);

                    if (font_type_value != -1) {
                        changeFont(style_type_value, font_type_value);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A missing asset or a bad attribute is printed and swallowed, so the switch still
                // builds and the TypedArray is still recycled.
                ta.recycle();
            }
        }
    }

    private void changeFont(int styleOrder, int fontType) {
        String fontNames[] = getFonts(fontType);
        switch (styleOrder) {
            case 0b00:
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

    String[] getFonts(int fontType) {
        if (fontType == 0) {
            return new String[]{"montserrat_regular.ttf", "montserrat_light.otf",
                    "montserrat_ultra_light.otf", "bontserrat_semibold.otf", "montserrat_bold.otf"};
        } else {
            return new String[]{"ff_din_regular.otf", "ff_din_light.otf",
                    "ff_din_ultra_light.otf", "ff_din_semibold.otf", "ff_din_bold.otf"};
        }
    }

    public void setFontStyleTextStyle(String fontName) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        if (allCaps) {
            // Uppercases only the text present at the time of the call; text set later keeps its
            // case, and false leaves the text as it is.
            setText(getText().toString().toUpperCase());
        }
    }

}
