/*
 * Draws the day numbers of a calendar view through the CalendarPainter callbacks, one call per
 * date cell. One shared Paint, set up in the constructor with 12sp centered anti-aliased text, is
 * recolored before each circle or text draw. The colors and the single flag come only from
 * initColor, so it should be called before the calendar draws; until then every color stays at 0.
 * Selected dates and, depending on single, today get a 15dp filled circle behind the number.
 */
package com.bx.vigoseed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.necer.entity.NDate;
import com.necer.painter.CalendarPainter;
import com.necer.utils.Util;

public class CustomPainter implements CalendarPainter {

    /**
     * Kept so the circle radius can be converted from dp at draw time.
     */
    private Context context;
    private Paint paint;

    /**
     * This overload leaves single untouched, so it stays false unless the seven-argument overload
     * set it earlier.
     */
    public void initColor(int selectDayCircleColor, int selectDayTextColor,int notSelectDayTextColor,int notCurrentMonthColor , int todayCircleColor, int todayTextColor) {
        this.selectDayCircleColor = selectDayCircleColor;
        this.selectDayTextColor = selectDayTextColor;
        this.notSelectDayTextColor = notSelectDayTextColor;
        this.notCurrentMonthColor = notCurrentMonthColor;
        this.todayCircleColor = todayCircleColor;
        this.todayTextColor = todayTextColor;
    }

    // 是否总是给当天的日期画圆
    private boolean single;

    /**
     * 填充颜色
     */
    private int selectDayCircleColor;
    /**
     * 填充的颜色
     */
    private int todayCircleColor;
    /**
     * 选中日期的文字颜色
     */
    private int selectDayTextColor;
    /**
     *  当月未选中日期
     */
    private int notSelectDayTextColor;

    /**
     *  非当月日期的字体颜色
     */
    private int notCurrentMonthColor;
    /**
     *  今日日期的字体颜色
     */
    private int todayTextColor;

    /**
     * With single set to true, today always gets the filled circle and today's text color, whether
     * or not it is selected.
     */
    public void initColor(int selectDayCircleColor, int selectDayTextColor,int notSelectDayTextColor,int notCurrentMonthColor , int todayCircleColor, int todayTextColor, boolean single) {
        this.selectDayCircleColor = selectDayCircleColor;
        this.selectDayTextColor = selectDayTextColor;
        this.notSelectDayTextColor = notSelectDayTextColor;
        this.notCurrentMonthColor = notCurrentMonthColor;
        this.todayCircleColor = todayCircleColor;
        this.todayTextColor = todayTextColor;
        this.single = single;
    }


    public CustomPainter(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setTextSize(Util.sp2px(context, 12));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);


    }


    /**
     * 绘制今天的
     *
     * @param canvas   画布
     * @param rect     矩形
     * @param localDate    日期
     * @param isSelect 是否选中
     */
    @Override
    public void onDrawToday(Canvas canvas, Rect rect, NDate localDate, boolean isSelect) {
        // The day of month becomes plain text without padding, so the 7th draws as "7".
        String day = localDate.localDate.getDayOfMonth()+"";
        // When single is false, an unselected today is drawn like any other unselected day of the
        // month, and only a selected today uses the today colors.
        if (!single) {
            if(isSelect) {
                paint.setColor(todayCircleColor);
                canvas.drawCircle(rect.centerX(),rect.centerY() , Util.dp2px(context,15), paint);
                // The text color has to be set after the circle is drawn, because the circle and
                // the text share one Paint.
                paint.setColor(todayTextColor);
            } else {
                paint.setColor(notSelectDayTextColor);
            }

            canvas.drawText(day, rect.centerX(), getBaseLineY(rect), paint);
        } else {
            paint.setColor(todayCircleColor);
            canvas.drawCircle(rect.centerX(),rect.centerY() , Util.dp2px(context,15), paint);
            paint.setColor(todayTextColor);
            canvas.drawText(day, rect.centerX(), getBaseLineY(rect), paint);
        }
    }


    /**
     * 绘制当前月的
     */
    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, NDate localDate, boolean isSelect) {
        String day = localDate.localDate.getDayOfMonth()+"";
        // 选中时画背景圆
        if (isSelect) {
            paint.setColor(selectDayCircleColor);
            canvas.drawCircle(rect.centerX(),rect.centerY() , Util.dp2px(context,15), paint);
            paint.setColor(selectDayTextColor);
        } else {
            paint.setColor(notSelectDayTextColor);
        }
        canvas.drawText(day, rect.centerX(), getBaseLineY(rect), paint);

    }

    /**
     * 绘制非当前月的
     */
    @Override
    public void onDrawNotCurrentMonth(Canvas canvas, Rect rect, NDate localDate, boolean isSelect) {
        String day = localDate.localDate.getDayOfMonth()+"";
        paint.setColor(notCurrentMonthColor);
        canvas.drawText(day, rect.centerX(), getBaseLineY(rect), paint);
    }

    /**
     * Disabled dates draw nothing, so their cells stay blank.
     */
    @Override
    public void onDrawDisableDate(Canvas canvas, Rect rect, NDate localDate) {

    }


    /**
     * 因为要文字要垂直居中，所以要获取BaseLine的坐标,其中rect是日期的矩形
     */
    private int getBaseLineY(Rect rect) {
        // Font metrics top is negative and bottom positive, so the baseline is centerY minus their
        // average. For example, with centerY 50, top -14 and bottom 4, the baseline is 50 + 7 - 2
        // = 55, which centers the glyph box on the cell.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        return (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
    }


    /**
     * Builds a square of 40dp side, 20dp to each side of the cell's center, whatever the cell's
     * own size.
     */
    private Rect getNewRect(Context context, Rect rect) {
        int half_w = (int) Util.dp2px(context, 20);//矩形的一半
        return new Rect(rect.centerX() - half_w, rect.centerY() - half_w, rect.centerX() + half_w, rect.centerY() + half_w);
    }



}
