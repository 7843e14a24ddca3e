/*
 * The setters store their value and call invalidate, so onDraw runs again with the new state.
 * onDraw sizes the stroke from the view, draws a full light grey track, then draws the coloured
 * arc over it.
 */
package com.milevex.ui.circleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.milevex.R;

/**
 * A ring that fills clockwise from the top as the value grows toward the maximum.
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int maxValue = 100;
    private int value;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side, and the bounds are inset by one full stroke.
        // Example: a 200×100 view gets stroke 10 and bounds (10, 10, 190, 90), so a non-square
        // view draws an oval.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(bounds, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // The start angle -90 is the top. Example: value 30 and max 120 give a sweep of
        // 360f·30/120 = 90°, a quarter turn. Values above the maximum are clamped to a full ring,
        // and a maximum of 0 or less draws no arc.
        canvas.drawArc(bounds, -90, maxValue <= 0 ? 0 : 360f * Math.min(value, maxValue) / maxValue, false, paint);
    }
}
