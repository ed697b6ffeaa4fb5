/*
 * Draws a progress ring sized to the largest square centred in the view. onDraw strokes the full
 * back ring, then a rounded arc whose sweep comes from the stored percentage. setProgress stores a
 * value and invalidates, and the animated overload feeds it each frame of a 0-to-target animation.
 */
package com.bravoro.transfer.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bravoro.transfer.R;

/**
 * A ring showing a percentage: a grey back ring and, over it, an arc from the top clockwise.
 */
public class CircleProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(Color.parseColor("#FFE6E6E6"));
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setColor(context.getColor(R.color.color26B));
        setBackWidth(10);
        setProgWidth(10);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** Runs the ring from 0 up to progress over duration milliseconds. */
    public void setProgress(int progress, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(duration);
        animator.addUpdateListener(a -> setProgress((int) a.getAnimatedValue()));
        animator.start();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are centred on the oval's edge, so insetting by half the wider one keeps both
        // inside the view.
        float inset = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()) / 2;
        float side = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, side - inset, side - inset);
        // Centres the square: a 300 by 200 view gives side 200 and a horizontal shift of 50.
        oval.offset((getWidth() - side) / 2, (getHeight() - side) / 2);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // -90 degrees is the top; progress 25 sweeps 360 * 25 / 100 = 90 degrees, a quarter turn
        // clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progPaint);
    }
}
