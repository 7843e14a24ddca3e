/*
 * Dashboard tile model; the constructor stores the title uppercased, so a null title throws
 * NullPointerException.
 */
package com.milevex.data.models.Dummy_Data_Models;

public class DashBoardItem {
    public String title;
    public int icon;
    public int backgroundColor = 0;

    public DashBoardItem(String title, int icon, int backgroundColor) {
        this.title = title.toUpperCase();
        this.icon = icon;
        this.backgroundColor = backgroundColor;
    }
}
