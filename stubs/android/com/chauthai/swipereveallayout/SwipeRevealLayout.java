/*
 * Stand-in for chauthai's SwipeRevealLayout (not served by any registry here), written from the
 * app's callers. It holds two children: the first, the action panel, lies underneath at the end
 * edge; the second, the main view, lies on top. Dragging the main view toward the start, or
 * open(), slides it aside by the panel's width so the panel shows; close() slides it back.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    private final int mTouchSlop;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mStartOffset;
    private SwipeListener mListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(1);
    }

    private int panelWidth() {
        return getChildAt(0).getWidth();
    }

    public void open(boolean animation) {
        mOpen = true;
        slideTo(-panelWidth(), animation);
    }

    public void close(boolean animation) {
        mOpen = false;
        slideTo(0, animation);
    }

    public void setSwipeListener(SwipeListener listener) {
        mListener = listener;
    }

    private void slideTo(float offset, boolean animation) {
        // Here a move made by open() or close() tells the listener nothing, while the library
        // reports onSlide and then onOpened or onClosed as its animated moves run.
        mainView().animate().cancel();
        if (animation)
            mainView().animate().translationX(offset).setDuration(200);
        else
            mainView().setTranslationX(offset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the panel's width is known only now, so an earlier open() is applied again
        if (mOpen)
            slideTo(-panelWidth(), false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mStartOffset = mainView().getTranslationX();
            mDragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float offset = Math.max(-panelWidth(), Math.min(0, mStartOffset + event.getX() - mDownX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mStartOffset = mainView().getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging |= Math.abs(event.getX() - mDownX) > mTouchSlop;
                if (mDragging) {
                    mainView().setTranslationX(offset);
                    if (mListener != null && panelWidth() > 0)
                        mListener.onSlide(this, -offset / panelWidth());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging)
                    break;
                mDragging = false;
                if (-offset > panelWidth() / 2f) {
                    open(true);
                    if (mListener != null)
                        mListener.onOpened(this);
                } else {
                    close(true);
                    if (mListener != null)
                        mListener.onClosed(this);
                }
                break;
        }
        return true;
    }

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {
        }

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }

        @Override
        public void onSlide(SwipeRevealLayout view, float slideOffset) {
        }
    }
}
