/*
 * Horizontal ruler whose scale scrolls under a fixed indicator at the view's centre, with one
 * integer value every unitWidth pixels. All scroll state is the float offset. setOffset clamps it
 * to 0..(max-min)*unitWidth, derives currentValue by rounding and calls the listener only when
 * that value changes. Touches drag the offset directly, then either start an OverScroller fling or
 * snap. scrollTask advances the scroller on each animation frame and snaps to the nearest tick
 * once the scroller stops. The range and start value come from XML attributes and default to
 * 0..250, starting at 60.
 */
package com.bx.vigoseed.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.bx.vigoseed.R;
import com.bx.vigoseed.utils.ScreenUtils;

/**
 * 横向刻度尺：左右拖动或快速滑动选值，停下时对齐到整数刻度，设置回调时和值变化时回调整数字符串。
 * 范围和初始值由布局属性 ruleMinValue、ruleMaxValue、ruleCurrentValue 给出。
 */
public class SlidingRuleView extends View {

    private static final int INDICATOR_COLOR = 0xFF14EDDF;
    private static final int TICK_COLOR = 0xFFCCCCCC;
    private static final int TEXT_COLOR = 0xFF999999;

    private final int minValue;
    /**
     * Forced to be at least minValue, so the scroll range is never negative.
     */
    private final int maxValue;
    /**
     * Pixels per integer step (10dp).
     */
    private final int unitWidth;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /**
     * 尺子相对最小值滑过的像素
     */
    private float offset;
    /**
     * Always inside minValue..maxValue. Drawn as the large number and passed to the listener.
     */
    private int currentValue;
    /**
     * X of the last handled move, used for drag deltas.
     */
    private float lastX;
    /**
     * True from the moment a move passes touch slop until release. While it is true, scrollTask
     * will not snap.
     */
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private OnScrollIml onScrollIml;

    /**
     * Each frame moves the offset to the scroller's position and schedules itself again. When the
     * scroller finishes and no drag is in progress, it calls snapToValue, which may start one more
     * short scroll, so a fling always comes to rest on a tick.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setOffset(scroller.getCurrX());
                postOnAnimation(this);
            } else if (!dragging) {
                snapToValue();
            }
        }
    };

    public SlidingRuleView(Context context) {
        this(context, null);
    }

    public SlidingRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingRuleView, defStyleAttr, 0);
        minValue = a.getInt(R.styleable.SlidingRuleView_ruleMinValue, 0);
        maxValue = Math.max(minValue, a.getInt(R.styleable.SlidingRuleView_ruleMaxValue, 250));
        int startValue = a.getInt(R.styleable.SlidingRuleView_ruleCurrentValue, 60);
        a.recycle();

        unitWidth = ScreenUtils.dpToPx(10);
        tickPaint.setColor(TICK_COLOR);
        tickPaint.setStrokeWidth(ScreenUtils.dpToPx(1));
        indicatorPaint.setColor(INDICATOR_COLOR);
        indicatorPaint.setStrokeWidth(ScreenUtils.dpToPx(3));
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setColor(TEXT_COLOR);
        labelPaint.setTextSize(ScreenUtils.dpToPx(12));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(INDICATOR_COLOR);
        valuePaint.setTextSize(ScreenUtils.dpToPx(24));
        valuePaint.setFakeBoldText(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        // The start value is clamped into range before the offset is derived. For example, min 0,
        // start 60 and unitWidth 30 px give offset 1800.
        currentValue = Math.max(minValue, Math.min(maxValue, startValue));
        offset = (currentValue - minValue) * unitWidth;
    }

    public void setOnScrollIml(OnScrollIml onScrollIml) {
        this.onScrollIml = onScrollIml;
        // Reports the current value at once, so the caller can show it before any scroll happens.
        onScrollIml.onScroll(String.valueOf(currentValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // 100dp tall unless the parent constrains it.
        int height = resolveSize(ScreenUtils.dpToPx(100), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float centerX = width / 2f;
        // The top 40% holds the large value text, and the ruler's baseline sits below it.
        float valueHeight = height * 0.4f;
        float rulerTop = valueHeight;
        float longTick = (height - valueHeight) * 0.45f;

        canvas.drawText(String.valueOf(currentValue), centerX,
                valueHeight - ScreenUtils.dpToPx(8), valuePaint);
        canvas.drawLine(0, rulerTop, width, rulerTop, tickPaint);

        // Draws only the values visible within half a width of the centre, plus one extra at each
        // end, clamped to the range. With offset 1800, centerX 540 and unitWidth 30, that is
        // values 41 to 79.
        int firstValue = Math.max(minValue, minValue + (int) ((offset - centerX) / unitWidth) - 1);
        int lastValue = Math.min(maxValue, minValue + (int) ((offset + centerX) / unitWidth) + 1);
        for (int value = firstValue; value <= lastValue; value++) {
            // The value that matches the offset lands exactly on centerX. For example, value 60 at
            // offset 1800 gives x = 540.
            float x = centerX + (value - minValue) * unitWidth - offset;
            float tick;
            // Uses the value itself rather than value - minValue, so labels fall on absolute
            // multiples of 10 even when minValue is not one.
            if (value % 10 == 0) {
                tick = longTick;
                canvas.drawText(String.valueOf(value), x,
                        rulerTop + longTick + labelPaint.getTextSize() + ScreenUtils.dpToPx(4), labelPaint);
            } else if (value % 5 == 0) {
                tick = longTick * 0.7f;
            } else {
                tick = longTick * 0.45f;
            }
            canvas.drawLine(x, rulerTop, x, rulerTop + tick, tickPaint);
        }
        canvas.drawLine(centerX, rulerTop, centerX, rulerTop + longTick * 1.2f, indicatorPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any fling or snap so the finger takes over at once.
                scroller.forceFinished(true);
                removeCallbacks(scrollTask);
                lastX = event.getX();
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from claiming horizontal drags.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                // lastX moves only while dragging, so before the drag starts dx is the distance
                // from the down point.
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger right lowers the offset, which brings lower values to the
                    // centre.
                    setOffset(offset - dx);
                    lastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getXVelocity();
                dragging = false;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Flings opposite to the finger's velocity, bounded to the full scroll range.
                    // For example, 0..250 with unitWidth 30 gives 0..7500.
                    scroller.fling((int) offset, 0, (int) -velocity, 0,
                            0, (maxValue - minValue) * unitWidth, 0, 0);
                    postOnAnimation(scrollTask);
                } else {
                    snapToValue();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                snapToValue();
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 滑到最近的整数刻度
     */
    private void snapToValue() {
        // The target is the exact offset of the rounded current value, at most half a unit away.
        // Offset 1815 with unitWidth 30 rounds to 61, giving target 1830, so the view scrolls 15
        // px over 200 ms.
        int target = (currentValue - minValue) * unitWidth;
        if (Math.round(offset) != target) {
            scroller.startScroll(Math.round(offset), 0, target - Math.round(offset), 0, 200);
            postOnAnimation(scrollTask);
        } else {
            // Already aligned: the offset is set exactly and redrawn with no animation, which ends
            // the scrollTask loop.
            offset = target;
            invalidate();
        }
    }

    private void setOffset(float newOffset) {
        offset = Math.max(0, Math.min((maxValue - minValue) * unitWidth, newOffset));
        // Rounding selects the nearest tick, so the value changes halfway between ticks.
        int value = minValue + Math.round(offset / unitWidth);
        if (value != currentValue) {
            currentValue = value;
            if (onScrollIml != null) {
                onScrollIml.onScroll(String.valueOf(value));
            }
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame callbacks and the scroller once the view leaves the window.
        removeCallbacks(scrollTask);
        scroller.forceFinished(true);
    }

    public interface OnScrollIml {
        void onScroll(String value);
    }
}
