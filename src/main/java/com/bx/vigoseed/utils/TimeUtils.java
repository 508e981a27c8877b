/*
 * Builds date strings for calendar weeks. getWeekDayList steps back from the given time to that
 * week's Monday, then steps forward one day at a time for seven days. Each step is formatted
 * through formatDate with the caller's pattern.
 */
package com.bx.vigoseed.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeUtils {
    private static final long M24HOURMS = 24 * 60 * 60 * 1000;

    // Formatted dates of the Monday-to-Sunday week containing the given time
    public static List<String> getWeekDayList(long date, String pattern) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Calendar numbers Sunday 1 and Monday 2, so this gives days since Monday. Wednesday (4)
        // gives 2, and Sunday (1) gives -1, which becomes 6.
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (dayWeek < 0) {
            dayWeek += 7;
        }
        // Moves back in whole 24-hour steps, so the time of day is kept on every listed date.
        date = date - dayWeek * M24HOURMS;
        for (int i = 0; i < 7; i++) {
            list.add(formatDate(date + i * M24HOURMS, pattern));
        }
        return list;
    }

    public static String formatDate(Long timeInMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(timeInMillis);
    }
}
