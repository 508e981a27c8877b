// Stand-in for MPAndroidChart's IFillFormatter (com.github.mikephil.charting.formatter): the y value down (or
// up) to which the area under a filled line is drawn. The app passes it as a lambda.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineChart dataProvider);
}
