/*
 * Wraps the platform DatePickerDialog. It opens on today's date, can cap the range at today, and
 * on confirm formats the picked day as yyyy-MM-dd for the listener.
 */
package com.bx.vigoseed.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择日期的弹窗，确定后回调 "yyyy-MM-dd"
 */
public class SelectDateDialog {

    private final Context context;

    public SelectDateDialog(Context context) {
        this.context = context;
    }

    /**
     * @param beforeToday true 时只能选今天及以前的日期(如生日)
     */
    public void showDialog(OnDateSelectListener listener, boolean beforeToday) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            selected.clear();
            // clear() zeroes the time fields so only the date reaches the formatter. The picker's
            // month is zero-based, like Calendar's, so it passes through unchanged.
            selected.set(year, month, dayOfMonth);
            // A fixed locale keeps the formatted digits the same whatever the device's locale.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(selected.getTime());
            if (listener != null) {
                listener.onSelect(date);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (beforeToday) {
            // The limit is the current moment, so today stays selectable and later days do not.
            dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        }
        dialog.show();
    }

    public interface OnDateSelectListener {
        void onSelect(String date);
    }
}
