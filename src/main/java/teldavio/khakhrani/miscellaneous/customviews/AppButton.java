/*
 * Base for the app's buttons. Its constructor applies a shared bg_btn background, all-caps centred
 * text and a minimum width. Each subclass constructor then calls its own parseAttr to read XML
 * attributes and pick a font through changeFont. The base constructor finishes before the subclass
 * body runs, so the background is already in place when parseAttr recolours or replaces it. Fonts
 * are loaded by file name from the app's assets folder.
 */
package teldavio.khakhrani.miscellaneous.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

import teldavio.khakhrani.miscellaneous.R;
import teldavio.khakhrani.miscellaneous.util.Utils;

public abstract class AppButton extends AppCompatButton {

    public AppButton(Context context) {
        this(context, null);
    }

    public AppButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.bg_btn);
        setAllCaps(true);
        setGravity(Gravity.CENTER);
        // The minimum width is the _100sdp dimension resource converted to whole pixels.
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen._100sdp));
    }

    @Override
    public abstract void setBackgroundColor(@ColorInt int color);

    public abstract void parseAttr(AttributeSet attrs);

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int backgroundRes) {
        super.setBackgroundResource(backgroundRes);
    }

    protected void setFont() {
    }

    /**
     * Picks a name from Utils.getFonts by styleOrder. Values 0 to 4 select that index and anything
     * else falls back to index 0; for example, changeFont(2, 0) loads fontNames[2]. The list must
     * hold at least five names or cases 3 and 4 throw. The fontType argument plays no part in the
     * choice.
     */
    protected void changeFont(int styleOrder, int fontType) {
        String fontNames[] = Utils.getFonts();
        switch (styleOrder) {
            case 0:
                setFontStyleTextStyle(fontNames[0]);
                break;
            case 1:
                setFontStyleTextStyle(fontNames[1]);
                break;
            case 2:
                setFontStyleTextStyle(fontNames[2]);
                break;
            case 3:
                setFontStyleTextStyle(fontNames[3]);
                break;
            case 4:
                setFontStyleTextStyle(fontNames[4]);
                break;
            default:
                setFontStyleTextStyle(fontNames[0]);
                break;
        }
    }

    public void setFontStyleTextStyle(String fontName) {
        Typeface typeface;
        // createFromAsset reads fonts/<name> from the assets on every call and throws a
        // RuntimeException if the file is absent.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
        this.setTypeface(typeface);
    }

    /**
     * Returns five names ordered regular, light, ultra light, semibold and bold. A fontType of 0
     * selects the first family and any other value selects the second.
     */
    protected String[] getFonts(int fontType) {
        if (fontType == 0) {
            return new String[]{"montserrat_regular.ttf", "montserrat_light.otf",
                    "montserrat_ultra_light.otf", "bontserrat_semibold.otf", "montserrat_bold.otf"};
        } else {
            return new String[]{"ff_din_regular.otf", "ff_din_light.otf",
                    "ff_din_ultra_light.otf", "ff_din_semibold.otf", "ff_din_bold.otf"};
        }
    }

}
