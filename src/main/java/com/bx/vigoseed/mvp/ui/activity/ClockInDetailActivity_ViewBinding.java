/*
 * Assigns the nine detail views of ClockInDetailActivity, from target_icon to remark, to its
 * fields. It attaches one debounced listener each to delete, clock_in and record_more, and every
 * listener calls the activity's single onClick with the tapped view. unbind nulls the fields, then
 * detaches and forgets the three click views. It throws if the binding was already cleared.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

/**
 * Binds the detail views of ClockInDetailActivity and sends delete, clock_in and record_more clicks to its
 * onClick.
 */
public class ClockInDetailActivity_ViewBinding implements Unbinder {
  private ClockInDetailActivity target;

  /**
   * The three click views are stored only so unbind can detach their listeners. None of them is a
   * field of the activity.
   */
  private View deleteView;

  private View clockInView;

  private View recordMoreView;

  @UiThread
  public ClockInDetailActivity_ViewBinding(ClockInDetailActivity target) {
    // Uses the decor view as the root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockInDetailActivity_ViewBinding(final ClockInDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, so the layout must hold
    // all nine views with these types.
    target.target_icon = Utils.findRequiredViewAsType(source, R.id.target_icon, "field 'target_icon'", ImageView.class);
    target.target_name = Utils.findRequiredViewAsType(source, R.id.target_name, "field 'target_name'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.clock_time = Utils.findRequiredViewAsType(source, R.id.clock_time, "field 'clock_time'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.record_list = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'record_list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    // The view local is reused for each click view. Each is first copied into its own field, so
    // unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteView = view;
    // All three listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debouncing covers bound views together, so a tap on clock_in right after one on delete can
    // be dropped.
    view = Utils.findRequiredView(source, R.id.clock_in, "method 'onClick'");
    clockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_more, "method 'onClick'");
    recordMoreView = view;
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
    ClockInDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.target_icon = null;
    target.target_name = null;
    target.signature = null;
    target.date = null;
    target.clock_time = null;
    target.count = null;
    target.record_list = null;
    target.empty_view = null;
    target.remark = null;

    // Listeners go before the references. Otherwise taps after unbind would call onClick with null
    // fields.
    deleteView.setOnClickListener(null);
    deleteView = null;
    clockInView.setOnClickListener(null);
    clockInView = null;
    recordMoreView.setOnClickListener(null);
    recordMoreView = null;
  }
}
