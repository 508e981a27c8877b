/*
 * Binds TrainHistoryFragment's seven view fields to views found by id under a root view. The
 * constructor looks each one up as a required view of its stated type and writes it straight into
 * the fragment's field. unbind keeps a local copy of the target, clears the stored reference
 * first, and then nulls the same seven fields. A second unbind throws because the stored target is
 * already null.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.bx.vigoseed.widget.CircleProgressView;
import com.github.mikephil.charting.charts.LineChart;

public class TrainHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind. Its null state is what marks the
   * bindings as cleared.
   */
  private TrainHistoryFragment target;

  @UiThread
  public TrainHistoryFragment_ViewBinding(TrainHistoryFragment target, View source) {
    this.target = target;

    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircleProgressView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.train_count = Utils.findRequiredViewAsType(source, R.id.train_count, "field 'train_count'", TextView.class);
    target.train_kcal = Utils.findRequiredViewAsType(source, R.id.train_kcal, "field 'train_kcal'", TextView.class);
    target.train_time = Utils.findRequiredViewAsType(source, R.id.train_time, "field 'train_time'", TextView.class);
    target.current_date = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'current_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_progress = null;
    target.list = null;
    target.chart = null;
    target.train_count = null;
    target.train_kcal = null;
    target.train_time = null;
    target.current_date = null;
  }
}
