// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a view that draws the
// LineData it is given: y labels and grid on the left axis, x labels (through the axis' ValueFormatter) and
// grid on the x axis, each line straight or smoothed (HORIZONTAL_BEZIER), optionally filled down to the
// IFillFormatter's level, with optional circles and value labels, the legend and description when enabled,
// and the no-data text when there is no data. animateXY grows the lines in from the left and from the base.
// Touch, drag and zoom settings are kept; this stand-in has no gestures.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private LineData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is only kept here so the app can configure it; this stub never draws it or
     * gives it a range, unlike MPAndroidChart's LineChart, which enables and draws the right axis
     * by default.
     */
    private final YAxis axisRight = new YAxis();

    private float extraLeft, extraTop, extraRight, extraBottom;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float phaseX = 1f;
    private float phaseY = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---------------------------------------------------------------- configuration

    /** Extra space around the plot, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int duration, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(a -> {
            if (x) {
                phaseX = (float) a.getAnimatedValue();
            } else {
                phaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    // ---------------------------------------------------------------- data

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** Removes the data; the chart then shows the no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Recomputes the axis ranges from the data. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
            if (data.getEntryCount() > 0) {
                axisLeft.setComputedMinimum(Math.min(0f, data.getYMin()));
            }
        }
        invalidate();
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    // ---------------------------------------------------------------- drawing

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        // y range and labels
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        float yMaxData = Math.max(data.getYMax(), yMin);
        float yStep = niceStep((yMaxData - yMin) / Math.max(1, axisLeft.getLabelCount() - 1), axisLeft.getGranularity());
        int yLabels = Math.max(1, (int) Math.ceil((yMaxData - yMin) / yStep));
        float yMax = yMin + yLabels * yStep;
        axisLeft.setComputedMinimum(yMin);

        // x range and labels
        float xMin = data.getXMin();
        float xMax = data.getXMax();
        List<Float> xValues = xLabelValues(xMin, xMax);

        paint.setPathEffect(null);
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (int i = 0; i <= yLabels; i++) {
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(axisLeft.format(yMin + i * yStep)));
            }
            yLabelWidth += dp(6);
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? paint.getFontSpacing() + dp(4) : 0;
        float legendHeight = legend.isEnabled() ? dp(20) : 0;
        float halfLabel = paint.getFontSpacing() / 2;

        content.set(getPaddingLeft() + dp(extraLeft) + yLabelWidth,
                getPaddingTop() + dp(extraTop) + halfLabel + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelHeight : 0),
                getWidth() - getPaddingRight() - dp(extraRight),
                getHeight() - getPaddingBottom() - dp(extraBottom) - legendHeight
                        - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelHeight : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float xRange = xMax - xMin == 0 ? 1 : xMax - xMin;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xfff0f0f0);
            canvas.drawRect(content, paint);
        }

        // left axis grid and labels
        paint.setStrokeWidth(dp(0.5f));
        for (int i = 0; i <= yLabels; i++) {
            float value = yMin + i * yStep;
            float py = content.bottom - (value - yMin) / (yMax - yMin) * content.height();
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axisLeft.getGridColor());
                paint.setPathEffect(axisLeft.getGridDashPathEffect());
                drawLine(canvas, content.left, py, content.right, py);
            }
            if (axisLeft.isEnabled()) {
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(dp(axisLeft.getTextSize()));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.format(value), content.left - dp(4), py + paint.getTextSize() / 3, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setColor(axisLeft.getAxisLineColor());
            drawLine(canvas, content.left, content.top, content.left, content.bottom);
        }

        // x axis grid and labels
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            for (float value : xValues) {
                float px = content.left + (value - xMin) / xRange * content.width();
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(xAxis.getGridColor());
                    paint.setPathEffect(xAxis.getGridDashPathEffect());
                    drawLine(canvas, px, content.top, px, content.bottom);
                }
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(dp(xAxis.getTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                float ty = bottom ? content.bottom + dp(2) + paint.getTextSize() : content.top - dp(4);
                canvas.drawText(xAxis.format(value), px, ty, paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(null);
                paint.setColor(xAxis.getAxisLineColor());
                float ay = bottom ? content.bottom : content.top;
                drawLine(canvas, content.left, ay, content.right, ay);
            }
        }

        // lines
        canvas.save();
        canvas.clipRect(content.left, content.top - dp(2), content.left + content.width() * phaseX + dp(2), content.bottom + dp(2));
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, xMin, xRange, yMin, yMax);
        }
        canvas.restore();

        if (legend.isEnabled()) {
            float lx = content.left;
            float ly = getHeight() - getPaddingBottom() - dp(extraBottom) - dp(6);
            paint.setPathEffect(null);
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.getDataSets()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(lx, ly - dp(8), lx + dp(8), ly, paint);
                paint.setColor(legend.getTextColor());
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, lx + dp(12), ly, paint);
                lx += dp(24) + paint.measureText(label);
            }
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(extraRight) - dp(4),
                    getHeight() - getPaddingBottom() - dp(extraBottom) - dp(4), paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float xMin, float xRange, float yMin, float yMax) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        float[] xs = new float[values.size()];
        float[] ys = new float[values.size()];
        for (int i = 0; i < values.size(); i++) {
            Entry e = values.get(i);
            xs[i] = content.left + (e.getX() - xMin) / xRange * content.width();
            float y = yMin + (e.getY() - yMin) * phaseY;
            ys[i] = content.bottom - (y - yMin) / (yMax - yMin) * content.height();
        }
        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float cx = xs[i - 1] + (xs[i] - xs[i - 1]) / 2f;
                line.cubicTo(cx, ys[i - 1], cx, ys[i], xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillValue = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : yMin;
            float fillY = content.bottom - (fillValue - yMin) / (yMax - yMin) * content.height();
            Path fill = new Path(line);
            fill.lineTo(xs[xs.length - 1], fillY);
            fill.lineTo(xs[0], fillY);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            int c = set.getFillColor();
            paint.setColor(Color.argb(set.getFillAlpha(), Color.red(c), Color.green(c), Color.blue(c)));
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStrokeWidth(dp(0.5f));
        // Circles take the line's colour, a fixed 4 dp radius and no hole in this stub, whereas
        // MPAndroidChart draws them with the data set's circle colour and radius and with a hole
        // by default.
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < xs.length; i++) {
                canvas.drawCircle(xs[i], ys[i], dp(4), paint);
            }
        }
        if (data.isDrawValuesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(data.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xs.length; i++) {
                // Value labels go through the left axis' formatter here, while MPAndroidChart
                // formats each value with the data set's own value formatter.
                canvas.drawText(axisLeft.format(values.get(i).getY()), xs[i], ys[i] - dp(5), paint);
            }
        }
    }

    private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
    }

    /** The x values that get a label: from xMin in equal steps (a multiple of the granularity), never past xMax. */
    private List<Float> xLabelValues(float xMin, float xMax) {
        List<Float> result = new ArrayList<>();
        float range = xMax - xMin;
        if (range <= 0) {
            result.add(xMin);
            return result;
        }
        float step = range / Math.max(1, xAxis.getLabelCount() - 1);
        float granularity = xAxis.getGranularity();
        if (granularity > 0) {
            step = (float) Math.ceil(step / granularity) * granularity;
        }
        for (float v = xMin; v <= xMax + 1e-4f; v += step) {
            result.add(v);
        }
        return result;
    }

    /** A step of 1, 2, 2.5 or 5 times a power of ten, at least the raw step and the granularity. */
    private static float niceStep(float raw, float granularity) {
        if (raw <= 0) {
            return Math.max(1f, granularity);
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 2.5 ? 2.5 : normalized <= 5 ? 5 : 10;
        return (float) Math.max(nice * magnitude, granularity);
    }
}
