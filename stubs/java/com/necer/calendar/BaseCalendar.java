// Stand-in for NCalendar's BaseCalendar (com.necer.calendar): a plain month grid view (6 weeks of 7 days,
// Sunday first) that starts on today's month with today selected. Each cell is drawn by the
// CalendarPainter (today / day of the shown month / day of a neighbouring month). toLastPager/toNextPager
// or a horizontal swipe change the month; a tap selects a day (a day of a neighbouring month also turns the
// page). Days outside 1901-01-01..2099-12-31 are drawn as disabled. Each page change or pick calls the OnCalendarChangedListener. With setDefaultSelect(true) a page
// change selects today in today's month and the 1st in any other month; with false the selection stays.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

/**
 * One View that draws the shown month and redraws at once when the page changes; the library's
 * BaseCalendar is a ViewPager whose months slide in as pages.
 */
public abstract class BaseCalendar extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    /** Days outside this range are drawn as disabled and cannot be picked or paged to. */
    private static final LocalDate MIN_DATE = new LocalDate(1901, 1, 1);
    private static final LocalDate MAX_DATE = new LocalDate(2099, 12, 31);

    private CalendarPainter painter;
    private OnCalendarChangedListener listener;
    private boolean defaultSelect = true;
    private LocalDate pageMonth;
    private LocalDate selected;
    private final Rect cell = new Rect();
    private float downX;
    private float downY;

    public BaseCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LocalDate today = new LocalDate();
        selected = today;
        pageMonth = today.withDayOfMonth(1);
        painter = new PlainPainter(context);
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    public void toLastPager() {
        toPage(pageMonth.minusMonths(1));
    }

    public void toNextPager() {
        toPage(pageMonth.plusMonths(1));
    }

    /** The first day of the month shown. */
    public LocalDate getPageMonth() {
        return pageMonth;
    }

    public LocalDate getSelectedDate() {
        return selected;
    }

    /** Selects a day, turning to its month if needed, and tells the listener. */
    public void jumpDate(LocalDate date) {
        pageMonth = date.withDayOfMonth(1);
        selected = date;
        invalidate();
        notifyChanged();
    }

    private void toPage(LocalDate month) {
        if (month.withDayOfMonth(1).isBefore(MIN_DATE.withDayOfMonth(1)) || month.isAfter(MAX_DATE)) {
            return;
        }
        pageMonth = month.withDayOfMonth(1);
        if (defaultSelect) {
            LocalDate today = new LocalDate();
            selected = sameMonth(today, pageMonth) ? today : pageMonth;
        }
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            LocalDate date = selected != null && sameMonth(selected, pageMonth) ? selected : pageMonth;
            listener.onCalendarChange(this, pageMonth.getYear(), pageMonth.getMonthOfYear(), date);
        }
    }

    private static boolean sameMonth(LocalDate a, LocalDate b) {
        return a.getYear() == b.getYear() && a.getMonthOfYear() == b.getMonthOfYear();
    }

    /** The day in the first cell: the Sunday on or before the 1st of the shown month. */
    private LocalDate firstCellDate() {
        int dayOfWeek = pageMonth.getDayOfWeek() % 7; // joda: Monday 1 .. Sunday 7 -> Sunday 0
        return pageMonth.minusDays(dayOfWeek);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()) * ROWS
                + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void cellRect(int row, int column, Rect out) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int left = getPaddingLeft() + w * column / COLUMNS;
        int top = getPaddingTop() + h * row / ROWS;
        out.set(left, top, getPaddingLeft() + w * (column + 1) / COLUMNS, getPaddingTop() + h * (row + 1) / ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (painter == null) {
            return;
        }
        LocalDate today = new LocalDate();
        LocalDate date = firstCellDate();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                cellRect(row, column, cell);
                NDate nDate = new NDate(date);
                boolean isSelect = date.equals(selected);
                if (date.isBefore(MIN_DATE) || date.isAfter(MAX_DATE)) {
                    painter.onDrawDisableDate(canvas, cell, nDate);
                } else if (!sameMonth(date, pageMonth)) {
                    painter.onDrawNotCurrentMonth(canvas, cell, nDate, isSelect);
                } else if (date.equals(today)) {
                    painter.onDrawToday(canvas, cell, nDate, isSelect);
                } else {
                    painter.onDrawCurrentMonthOrWeek(canvas, cell, nDate, isSelect);
                }
                date = date.plusDays(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A page turns only on release, when the horizontal travel beats a fifth of the
                // width; nothing follows the finger during the drag as the library's pages do.
                if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) {
                        toLastPager();
                    } else {
                        toNextPager();
                    }
                } else {
                    LocalDate date = dateAt(event.getX(), event.getY());
                    if (date != null && !date.isBefore(MIN_DATE) && !date.isAfter(MAX_DATE)) {
                        performClick();
                        jumpDate(date);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private LocalDate dateAt(float x, float y) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) * COLUMNS / w);
        int row = (int) ((y - getPaddingTop()) * ROWS / h);
        if (column < 0 || column >= COLUMNS || row < 0 || row >= ROWS) {
            return null;
        }
        return firstCellDate().plusDays(row * COLUMNS + column);
    }

    /** Draws plain day numbers until the app sets its own painter. */
    private static final class PlainPainter implements CalendarPainter {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlainPainter(Context context) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        }

        private void draw(Canvas canvas, Rect rect, NDate nDate, int color, boolean circle) {
            if (circle) {
                paint.setColor(0xff4fbdb0);
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2.5f, paint);
                color = Color.WHITE;
            }
            paint.setColor(color);
            canvas.drawText(String.valueOf(nDate.localDate.getDayOfMonth()), rect.centerX(),
                    rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }

        @Override
        public void onDrawToday(Canvas canvas, Rect rect, NDate nDate, boolean isSelect) {
            draw(canvas, rect, nDate, 0xffff3b30, isSelect);
        }

        @Override
        public void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, NDate nDate, boolean isSelect) {
            draw(canvas, rect, nDate, Color.BLACK, isSelect);
        }

        @Override
        public void onDrawNotCurrentMonth(Canvas canvas, Rect rect, NDate nDate, boolean isSelect) {
            draw(canvas, rect, nDate, Color.LTGRAY, false);
        }

        @Override
        public void onDrawDisableDate(Canvas canvas, Rect rect, NDate nDate) {
        }
    }
}
