/*
 * Vertical picker that shows rows of text from an ArrayWheelAdapter, with the selected row between
 * two lines at the centre. All scroll state is the float position, which equals i * itemHeight
 * when item i is centred. setPosition clamps it, rounds to the nearest item and notifies listeners
 * whenever the centred item changes, so they also fire during drags and flings. Touches drag the
 * position, then fling, snap, or for a tap scroll by the tapped number of rows. scrollTask steps
 * the OverScroller each frame and ends with snapToItem. Changing the adapter or its items resets
 * the position without notifying listeners.
 */
package com.bx.vigoseed.widget.datepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：上下拖动或快速滑动换项，停下时中间一项对齐选中线，点上下的项滚到该项。
 * 选中项变化时(包括滚动途中和 setCurrentItem)回调 OnWheelChangedListener。
 */
public class WheelView extends View {

    /**
     * Rows in the preferred height. onDraw also covers one extra row on each side.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFEEEEEE;
    private static final int SCROLL_DURATION = 200;

    /**
     * May be null, which counts as zero items.
     */
    private ArrayWheelAdapter<?> adapter;
    /**
     * Copied before each notification so a listener can add listeners during its callback.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Index of the centred item. It stays 0 when the adapter is empty.
     */
    private int currentItem;
    /**
     * 滚过的像素，第 i 项在中间时为 i * itemHeight
     */
    private float position;

    /**
     * 40dp row height, the unit for converting position to item indices.
     */
    private final int itemHeight;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;

    /**
     * Runs on setItems and directly from setViewAdapter. It stops any scroll, clamps currentItem
     * into the new range and jumps there without calling listeners. With no items, clampItem gives
     * 0.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            scroller.forceFinished(true);
            removeCallbacks(scrollTask);
            currentItem = clampItem(currentItem);
            position = currentItem * itemHeight;
            invalidate();
        }
    };

    /**
     * Each frame follows the scroller's y. When the scroller stops and no drag is active,
     * snapToItem aligns the nearest row, possibly through one more short scroll.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setPosition(scroller.getCurrY());
                postOnAnimation(this);
            } else if (!dragging) {
                snapToItem();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = dp(40);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(dp(1));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        // Detaches from the previous adapter so its later changes no longer reset this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Called even when adapter is null, so the position is reset to 0.
        dataObserver.onChanged();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 直接选中第 index 项(超出范围取最近的一项)
     */
    public void setCurrentItem(int index) {
        // Cancels any animation first so it cannot overwrite the jump. Listeners fire if the index
        // changes.
        scroller.forceFinished(true);
        removeCallbacks(scrollTask);
        setPosition(clampItem(index) * itemHeight);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampItem(int index) {
        // Bounds to 0..count-1. Math.max applies last, so an empty wheel gives 0 rather than -1.
        return Math.max(0, Math.min(getItemsCount() - 1, index));
    }

    private void setPosition(float newPosition) {
        float maxPosition = Math.max(0, getItemsCount() - 1) * itemHeight;
        position = Math.max(0, Math.min(maxPosition, newPosition));
        // For example, with itemHeight 120, position 190 rounds to 1.58 → item 2.
        int item = clampItem(Math.round(position / itemHeight));
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, item);
            }
        }
        invalidate();
    }

    private void smoothScrollTo(int item) {
        int target = clampItem(item) * itemHeight;
        scroller.forceFinished(true);
        // Scrolls from the rounded position. Position 250 with target 240 moves -10 px over 200
        // ms.
        scroller.startScroll(0, Math.round(position), 0, target - Math.round(position), SCROLL_DURATION);
        removeCallbacks(scrollTask);
        postOnAnimation(scrollTask);
    }

    private void snapToItem() {
        // currentItem already holds the rounded index, so the target is at most half a row away.
        int target = currentItem * itemHeight;
        if (Math.round(position) != target) {
            smoothScrollTo(currentItem);
        } else {
            position = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Prefers five rows plus vertical padding.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Width for the text, kept 4dp narrower so ellipsized text has some slack.
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - dp(4);

        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        int count = getItemsCount();
        // range is 3, so rows up to three away from the nearest item are drawn, covering partial
        // rows at the edges while scrolling. With no items, last is -1 and nothing is drawn.
        int range = VISIBLE_ITEMS / 2 + 1;
        int first = Math.max(0, Math.round(position / itemHeight) - range);
        int last = Math.min(count - 1, Math.round(position / itemHeight) + range);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so each line of text is centred vertically on itemCenter.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = first; i <= last; i++) {
            CharSequence text = adapter.getItemText(i);
            if (text == null) {
                continue;
            }
            // Row i's centre. It equals centerY when position is i * itemHeight.
            float itemCenter = centerY + i * itemHeight - position;
            float distance = Math.abs(itemCenter - centerY) / itemHeight;
            textPaint.setColor(i == currentItem ? SELECTED_COLOR : NORMAL_COLOR);
            // Fades 25% per row of distance, down to a floor of 30%. The alpha is 255 at the
            // centre, 191 one row away, 127 two rows away and 76 three rows away.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1 - distance * 0.25f)));
            // Shortens long names with an ending ellipsis when there is positive width.
            CharSequence shown = available > 0
                    ? TextUtils.ellipsize(text, textPaint, available, TextUtils.TruncateAt.END) : text;
            canvas.drawText(shown, 0, shown.length(), centerX, itemCenter + textOffset, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel consumes touches and does nothing with them.
        if (getItemsCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(scrollTask);
                lastY = event.getY();
                downY = lastY;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Slop is measured from the down point, while lastY follows the drag.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Dragging down lowers the position, which brings earlier items to the centre.
                    setPosition(position - (event.getY() - lastY));
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // Flings opposite to the finger, bounded to the first and last item.
                        scroller.fling(0, Math.round(position), 0, (int) -velocity, 0, 0,
                                0, Math.max(0, getItemsCount() - 1) * itemHeight);
                        postOnAnimation(scrollTask);
                    } else {
                        snapToItem();
                    }
                } else {
                    // A tap above or below the selection line scrolls to the tapped item.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Rows between the tap and the centre. A tap 1.6 rows below the centre rounds
                    // to 2, so the wheel scrolls to currentItem + 2.
                    int items = Math.round((event.getY() - centerY) / itemHeight);
                    if (items != 0) {
                        smoothScrollTo(currentItem + items);
                    } else {
                        snapToItem();
                    }
                    // Reports the tap as a click, for click listeners and accessibility.
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                snapToItem();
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame callbacks and the scroller once the view leaves the window.
        removeCallbacks(scrollTask);
        scroller.forceFinished(true);
    }

    /**
     * 选中项变化：oldValue 原来的项，newValue 新的项
     */
    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }
}
