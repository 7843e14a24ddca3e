package teldavio.khakhrani.miscellaneous.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;

/**
 * Holds what every list adapter shares: its context, its rows and the row-tap listener.
 */
public abstract class RecyclerBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mDataList;
    protected RecyclerViewItemSelectedListener<T> itemSelectedListener;

    public void setItemSelectedListener(RecyclerViewItemSelectedListener<T> itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
