/*
 * RecyclerView decoration for linear lists that reserves a gap after every item and fills it with
 * a solid rectangle in one colour. getItemOffsets makes the space and onDraw paints into that same
 * space. Both use dividerSize and the same orientation test, so the two must stay in step. The
 * start and end margins shorten the line at both ends, inside the parent's padding.
 */
package com.bx.vigoseed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线。orientation 是线的方向：HORIZONTAL 在每项下方画横线(竖直列表)，
 * VERTICAL 在每项右侧画竖线(横向列表)。两端可留出 margin。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.HORIZONTAL. Any other value takes the vertical-line
     * branch.
     */
    private final int orientation;
    /**
     * Thickness in pixels of both the reserved gap and the painted rectangle.
     */
    private final int dividerSize;
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerSize, @ColorInt int dividerColor) {
        this(context, orientation, dividerSize, dividerColor, 0, 0);
    }

    /**
     * @param marginStart 横线左边(竖线上边)空出的像素
     * @param marginEnd   横线右边(竖线下边)空出的像素
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, @ColorInt int dividerColor,
                              int marginStart, int marginEnd) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Every item gets the gap beneath it, including the last one.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The line spans the content width minus the margins. For example, width 1080, no
            // padding and margins 30 and 30 draw from x = 30 to x = 1050.
            int left = parent.getPaddingLeft() + marginStart;
            int right = parent.getWidth() - parent.getPaddingRight() - marginEnd;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starts just past the child's bottom margin and adds its translationY, so the
                // line moves along with item animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + dividerSize, paint);
            }
        } else {
            int top = parent.getPaddingTop() + marginStart;
            int bottom = parent.getHeight() - parent.getPaddingBottom() - marginEnd;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Same placement as the horizontal case, measured along x from the child's right
                // edge, margin and translationX.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + dividerSize, bottom, paint);
            }
        }
    }
}
