/*
 * Connects CreateTargetActivity to its layout. The constructor looks up each annotated field by id
 * and stores it on the activity. It attaches debounced click listeners to the five clickable rows,
 * and each listener forwards the tapped view to the activity's onClick. It keeps the target and
 * those five views so unbind can clear the fields, detach the listeners and drop its own
 * references. After unbind, a second call throws.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class CreateTargetActivity_ViewBinding implements Unbinder {
  private CreateTargetActivity target;

  private View startDateLayoutView;

  private View endDateLayoutView;

  private View clockInLayoutView;

  private View notifyTimeView;

  private View saveView;

  @UiThread
  public CreateTargetActivity_ViewBinding(CreateTargetActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTargetActivity_ViewBinding(final CreateTargetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView(AsType) fails right away if the id is missing or the view has the wrong
    // type, rather than leaving a null field.
    target.icon_list = Utils.findRequiredViewAsType(source, R.id.icon_list, "field 'icon_list'", RecyclerView.class);
    target.week_list = Utils.findRequiredViewAsType(source, R.id.week_list, "field 'week_list'", RecyclerView.class);
    target.start_date = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'start_date'", TextView.class);
    target.end_date = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'end_date'", TextView.class);
    target.clock_in = Utils.findRequiredViewAsType(source, R.id.clock_in, "field 'clock_in'", TextView.class);
    target.notify_text = Utils.findRequiredViewAsType(source, R.id.notify_text, "field 'notify_text'", TextView.class);
    target.target_name = Utils.findRequiredViewAsType(source, R.id.target_name, "field 'target_name'", EditText.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_date_layout, "method 'onClick'");
    startDateLayoutView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // on save cannot send two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_layout, "method 'onClick'");
    endDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_in_layout, "method 'onClick'");
    clockInLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_time, "method 'onClick'");
    notifyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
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
    // Clearing target first marks the binding as used, so any later unbind hits the
    // IllegalStateException above.
    CreateTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_list = null;
    target.week_list = null;
    target.start_date = null;
    target.end_date = null;
    target.clock_in = null;
    target.notify_text = null;
    target.target_name = null;
    target.signature = null;

    // Detaching listeners stops late clicks from reaching an activity whose fields are already
    // null.
    startDateLayoutView.setOnClickListener(null);
    startDateLayoutView = null;
    endDateLayoutView.setOnClickListener(null);
    endDateLayoutView = null;
    clockInLayoutView.setOnClickListener(null);
    clockInLayoutView = null;
    notifyTimeView.setOnClickListener(null);
    notifyTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
