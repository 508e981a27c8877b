// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns an axis value
// into its label; the app subclasses it for the x axis of its training history chart.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /** Default label: the value with at most one decimal. */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.ROOT, "%.1f", value);
    }
}
