// Stand-in for NCalendar's CalendarPainter (com.necer.painter): draws one day cell of the month grid; the app's
// widget.CustomPainter implements it.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.necer.entity.NDate;

public interface CalendarPainter {
    /** Today's cell. */
    void onDrawToday(Canvas canvas, Rect rect, NDate nDate, boolean isSelect);

    /** A cell of the month shown (other than today). */
    void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, NDate nDate, boolean isSelect);

    /** A cell of the previous or next month that fills the grid. */
    void onDrawNotCurrentMonth(Canvas canvas, Rect rect, NDate nDate, boolean isSelect);

    /** A cell outside the allowed date range. */
    void onDrawDisableDate(Canvas canvas, Rect rect, NDate nDate);
}
