// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, 1.x): a ViewGroup hosting its content
// child (the first child; every child gets the full size). Pulling the content down while it is scrolled to
// its top moves it down; releasing past the header height (60dp) starts a refresh (OnRefreshListener) and
// holds the header until finishRefresh(). Pulling up while the content is scrolled to its end does the same
// for load more (OnLoadMoreListener, 50dp footer, until finishLoadMore()), unless setNoMoreData(true), when
// the footer only shows "没有更多数据了". Header and footer are texts drawn in the gap.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A ViewGroup that shifts its first child by the pull distance and draws status text in the gap,
 * jumping straight to each new offset; the library animates the content into place and shows
 * header and footer views rather than drawn text.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private enum State {
        IDLE, PULL_DOWN, PULL_UP, REFRESHING, LOADING
    }

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private State state = State.IDLE;
    private float offset;
    private float downY;
    private final int touchSlop;
    private final float headerHeight;
    private final float footerHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        footerHeight = dp(50);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == State.REFRESHING) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == State.LOADING) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        invalidate();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == State.LOADING;
    }

    // ---------------------------------------------------------------- layout

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Fills the space it is given (also when declared wrap_content); children are measured inside it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean freeWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        boolean freeHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        if (freeWidth || freeHeight) {
            int contentWidth = 0;
            int contentHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    contentWidth = Math.max(contentWidth, child.getMeasuredWidth());
                    contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
                }
            }
            if (freeWidth) {
                width = contentWidth + getPaddingLeft() + getPaddingRight();
            }
            if (freeHeight) {
                height = contentHeight + getPaddingTop() + getPaddingBottom();
            }
        }
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, exactWidth, exactHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    // ---------------------------------------------------------------- gestures

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || state == State.REFRESHING || state == State.LOADING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                state = State.IDLE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(content, event.getY());
            default:
                return false;
        }
    }

    /** Starts a pull once the finger moved past the touch slop towards an edge the content has reached. */
    private boolean startPull(View content, float y) {
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            state = State.PULL_DOWN;
            downY = y;
            return true;
        }
        if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            state = State.PULL_UP;
            downY = y;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                if (state != State.REFRESHING && state != State.LOADING) {
                    state = State.IDLE;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == State.IDLE && content() != null) {
                    startPull(content(), event.getY());
                    return true;
                }
                float dy = (event.getY() - downY) / 2f;
                if (state == State.PULL_DOWN) {
                    // The pull has no upper bound here, while the library stops the header drag at
                    // a multiple of its height.
                    setOffset(Math.max(0, dy));
                } else if (state == State.PULL_UP) {
                    setOffset(Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == State.PULL_DOWN && offset >= headerHeight) {
            state = State.REFRESHING;
            setOffset(headerHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                // Without a listener the refresh closes right after this event here, while the
                // library keeps it open for a few seconds before closing it.
                post(this::finishRefresh);
            }
        } else if (state == State.PULL_UP && -offset >= footerHeight && !noMoreData) {
            state = State.LOADING;
            setOffset(-footerHeight);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            } else {
                // As with refresh, load more closes right after this event rather than after the
                // library's delay.
                post(this::finishLoadMore);
            }
        } else if (state == State.PULL_DOWN || state == State.PULL_UP) {
            settle();
        }
    }

    private void settle() {
        state = State.IDLE;
        setOffset(0);
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0) {
            String text = state == State.REFRESHING ? "正在刷新..." : offset >= headerHeight ? "释放立即刷新" : "下拉可以刷新";
            canvas.drawText(text, getWidth() / 2f, getPaddingTop() + offset / 2f + textPaint.getTextSize() / 3f, textPaint);
        } else if (offset < 0) {
            String text = noMoreData ? "没有更多数据了"
                    : state == State.LOADING ? "正在加载..." : -offset >= footerHeight ? "释放立即加载" : "上拉加载更多";
            canvas.drawText(text, getWidth() / 2f, getHeight() - getPaddingBottom() + offset / 2f + textPaint.getTextSize() / 3f, textPaint);
        }
    }
}
