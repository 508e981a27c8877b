// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data): the points of one line and
// how it is drawn (straight or smoothed, filled, circles, colours).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Only two line modes exist here, while the library also offers stepped and cubic Bézier lines.
 */
public class LineDataSet {
    public enum Mode {
        LINEAR, HORIZONTAL_BEZIER
    }

    private List<Entry> values;
    private final String label;
    private Mode mode = Mode.LINEAR;
    private boolean drawFilled;
    private boolean drawCircles = true;
    private int color = 0xff8cebff;
    private int fillColor = 0xff8cebff;
    private int fillAlpha = 85;
    private IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public void setValues(List<Entry> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public String getLabel() {
        return label;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** 0..255. */
    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    /**
     * A null formatter stays null here, while the library puts its default fill formatter in its
     * place; the field also starts as null rather than as that default.
     */
    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : values) {
            min = Math.min(min, e.getY());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : values) {
            max = Math.max(max, e.getY());
        }
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : values) {
            min = Math.min(min, e.getX());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : values) {
            max = Math.max(max, e.getX());
        }
        return max;
    }
}
