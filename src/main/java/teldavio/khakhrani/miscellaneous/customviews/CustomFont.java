/*
 * Declares methods for choosing a font by style order and font type.
 */
package teldavio.khakhrani.miscellaneous.customviews;

public interface CustomFont {
    void setFontStyle(int type);

    void setFont(int styleOrder);

    void setFont(int styleOrder, int fontType);
}
