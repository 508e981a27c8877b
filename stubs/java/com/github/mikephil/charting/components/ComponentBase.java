// Stand-in for MPAndroidChart's chart component base (com.github.mikephil.charting.components): the
// enabled flag and text style shared by the description, the legend and the axes.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSizeDp = 10f;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        this.textSizeDp = size;
    }

    public float getTextSize() {
        return textSizeDp;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
