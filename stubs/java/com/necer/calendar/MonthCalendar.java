// Stand-in for NCalendar's MonthCalendar (com.necer.calendar): the month grid view of the app's PlanFragment
// (layout fragment_plan, id calendar). All behaviour is in BaseCalendar.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context) {
        super(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
