// Stand-in for NCalendar's NDate (com.necer.entity): one day of the calendar grid handed to the painter;
// the app reads its public joda-time localDate.
package com.necer.entity;

import org.joda.time.LocalDate;

public class NDate {
    public LocalDate localDate;

    public NDate(LocalDate localDate) {
        this.localDate = localDate;
    }
}
