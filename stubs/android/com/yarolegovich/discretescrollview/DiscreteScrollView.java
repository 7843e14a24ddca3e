/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich.discretescrollview), which isn't
 * served by any registry here; written from the app's callers: a horizontal carousel that centres
 * one item at a time, snaps to the item nearest the centre when a scroll ends, reshapes the items
 * through an item transformer and reports each new current item.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    // one item per fling until setSlideOnFling(true)
    private SnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(Recycler recycler, State state) {
                // side padding of half the free width lets the first and the last item sit centred
                if (state.getItemCount() > 0 && !state.isPreLayout()) {
                    View item = recycler.getViewForPosition(0);
                    measureChildWithMargins(item, 0, 0);
                    int side = Math.max(0, (getWidth() - getDecoratedMeasuredWidth(item)) / 2);
                    recycler.recycleView(item);
                    if (side != getPaddingLeft())
                        setPadding(side, getPaddingTop(), side, getPaddingBottom());
                }
                super.onLayoutChildren(recycler, state);
            }
        };
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (itemTransformer == null) return;
                float centre = getWidth() / 2f;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    float childCentre = (child.getLeft() + child.getRight()) / 2f;
                    itemTransformer.transformItem(child, (childCentre - centre) / Math.max(1, child.getWidth()));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) updateCurrentItem();
            }
        });
    }

    public void setSlideOnFling(boolean slideOnFling) {
        snapHelper.attachToRecyclerView(null);
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    /**
     * Puts the item in the centre.
     */
    @Override
    public void scrollToPosition(int position) {
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getScrollState() == SCROLL_STATE_IDLE) updateCurrentItem();
    }

    @SuppressWarnings("unchecked")
    private void updateCurrentItem() {
        View centred = snapHelper.findSnapView(layoutManager);
        int position = centred == null ? NO_POSITION : getChildAdapterPosition(centred);
        if (position == currentItem) return;
        currentItem = position;
        if (position == NO_POSITION) return;
        ViewHolder holder = getChildViewHolder(centred);
        for (OnItemChangedListener listener : itemChangedListeners)
            listener.onCurrentItemChanged(holder, position);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    /**
     * No method of this stub takes a ScrollStateChangeListener, so its callbacks never run here,
     * whereas the library registers such listeners through addScrollStateChangeListener.
     */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
