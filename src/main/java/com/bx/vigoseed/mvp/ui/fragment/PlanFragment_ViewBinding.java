/*
 * Fills PlanFragment's calendar, date label, plan and recommend lists and progress widgets from
 * the inflated view, and routes clicks on calendar_last, calendar_next and add to the fragment's
 * single onClick. The three clicked views are remembered here so unbind can strip their listeners
 * after nulling the fragment's references. unbind must follow the constructor exactly once.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.necer.calendar.MonthCalendar;

/**
 * Binds the views of PlanFragment; calendar_last and calendar_next are both fields and click
 * targets, add is bound for clicks only.
 */
public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  private View viewCalendarLast;

  private View viewCalendarNext;

  private View viewAdd;

  @UiThread
  public PlanFragment_ViewBinding(final PlanFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description string names both
    // uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.calendar_last, "field 'calendar_last' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws, naming the field, if the
    // layout holds another type.
    target.calendar_last = Utils.castView(view, R.id.calendar_last, "field 'calendar_last'", ImageView.class);
    viewCalendarLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_next, "field 'calendar_next' and method 'onClick'");
    target.calendar_next = Utils.castView(view, R.id.calendar_next, "field 'calendar_next'", ImageView.class);
    viewCalendarNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ here: monthCalendar is found under R.id.calendar.
    target.monthCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'monthCalendar'", MonthCalendar.class);
    target.select_date = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'select_date'", TextView.class);
    target.plan_list = Utils.findRequiredViewAsType(source, R.id.plan_list, "field 'plan_list'", RecyclerView.class);
    target.plan_recommend_list = Utils.findRequiredViewAsType(source, R.id.plan_recommend_list, "field 'plan_recommend_list'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progress_icon_max = Utils.findRequiredViewAsType(source, R.id.progress_icon_max, "field 'progress_icon_max'", LinearLayout.class);
    target.progress_image_weight = Utils.findRequiredViewAsType(source, R.id.progress_image_weight, "field 'progress_image_weight'", LinearLayout.class);
    target.progress_image = Utils.findRequiredViewAsType(source, R.id.progress_image, "field 'progress_image'", ImageView.class);
    target.finish_progress = Utils.findRequiredViewAsType(source, R.id.finish_progress, "field 'finish_progress'", TextView.class);
    // add has no field in the fragment; viewAdd is held only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar_last = null;
    target.calendar_next = null;
    target.monthCalendar = null;
    target.select_date = null;
    target.plan_list = null;
    target.plan_recommend_list = null;
    target.progress = null;
    target.progress_icon_max = null;
    target.progress_image_weight = null;
    target.progress_image = null;
    target.finish_progress = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    viewCalendarLast.setOnClickListener(null);
    viewCalendarLast = null;
    viewCalendarNext.setOnClickListener(null);
    viewCalendarNext = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
