// Stand-in for NCalendar's OnCalendarChangedListener (com.necer.listener): told when the month page changes
// or a day is picked; localDate is the selected day (or the page's first day when nothing in it is selected).
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
