// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): the settings the app uses
// on both axes (grid, axis line, labels, formatter, minimum).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected int gridColor = Color.GRAY;
    protected DashPathEffect gridDash;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected int axisLineColor = Color.GRAY;
    protected int labelCount = 6;
    protected float granularity = 0f;
    protected boolean customMinimum;
    protected float axisMinimum;
    protected ValueFormatter valueFormatter;

    public void setGridColor(int color) {
        gridColor = color;
    }

    /** Dashed grid lines: dash length, gap and phase in pixels. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /** How many labels the axis shows at most (2..25). */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    /** The axis minimum: the one set, else the one the chart computed from its data. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    // read by the chart
    public int getGridColor() {
        return gridColor;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDash;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public float getGranularity() {
        return granularity;
    }

    public boolean isAxisMinCustom() {
        return customMinimum;
    }

    /** Set by the chart when it computes the range from data. */
    public void setComputedMinimum(float min) {
        if (!customMinimum) {
            axisMinimum = min;
        }
    }

    public String format(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.ROOT, "%.1f", value);
    }
}
