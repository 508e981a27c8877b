/*
 * Draws a grey full ring and, over it, a round-capped arc that starts at the top and sweeps
 * clockwise in proportion to current/max. setCurrent jumps straight to a value; startAnimProgress
 * runs a ValueAnimator from 0 to the target and redraws on each frame. Either call cancels a
 * running animation first, and leaving the window cancels it too.
 */
package com.bx.vigoseed.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bx.vigoseed.utils.ScreenUtils;

/**
 * 圆环进度：灰色底环上从顶部顺时针画出 current/max 的弧
 */
public class CircleProgressView extends View {

    private static final int RING_COLOR = 0xFFEEEEEE;
    private static final int PROGRESS_COLOR = 0xFF14EDDF;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * A float, so animated values between whole numbers draw smoothly; onDraw clamps it to max.
     */
    private float current;
    private int max = 100;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints share one 8 dp stroke width, which onDraw also uses to inset the oval.
        float strokeWidth = ScreenUtils.dpToPx(8);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(RING_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    /**
     * 直接显示 current/max
     */
    public void setCurrent(int current, int max) {
        // Cancelling keeps the animator's listener from overwriting the value set here.
        if (animator != null) {
            animator.cancel();
        }
        this.max = max;
        this.current = current;
        invalidate();
    }

    /**
     * 从 0 用 duration 毫秒走到 progress/max
     */
    public void startAnimProgress(int progress, int max, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        this.max = max;
        // The animation starts from 0, not from the value currently shown.
        animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            current = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so the oval is inset by half the stroke to keep
        // it unclipped: a 100 px square with an 8 px stroke gives an oval from 4 to 96.
        float half = ringPaint.getStrokeWidth() / 2;
        // Uses the largest square that fits the padded area and centres it along the longer side.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // With max 0 or less only the ring is drawn, which avoids dividing by zero. Current 25 of
        // 100 sweeps 90 degrees from -90 (top) round to the right side.
        if (max > 0 && current > 0) {
            float sweep = 360f * Math.min(current, max) / max;
            canvas.drawArc(oval, -90, sweep, false, progressPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the animator would keep invalidating a view that is no longer attached.
        if (animator != null) {
            animator.cancel();
        }
    }
}
