/*
 * Base for LinearLayout rows that hold one item of type T: subclasses inflate their view in init,
 * and setData stores the item and then calls loadData, which subclasses override to render it.
 */
package com.milevex.ui.userprofile;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseItem<T> extends LinearLayout {
    protected View rootView;
    protected T data;


    public BaseItem(Context context) {
        super(context);
    }

    public BaseItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * None of these constructors calls init, so each subclass constructor must call it itself.
     */
    protected abstract void init(Context context);

    public void setData(T data) {
        this.data = data;
        loadData();
    }

    protected void loadData() {
    }
}
