/*
 * Fills ClockInActivity's list and empty_view fields from the layout and forwards taps on
 * new_clock_in to the activity's onClick. unbind nulls the two fields, detaches that listener, and
 * throws if called a second time.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

/**
 * Binds the list and empty view of ClockInActivity and sends new_clock_in clicks to its onClick.
 */
public class ClockInActivity_ViewBinding implements Unbinder {
  private ClockInActivity target;

  /**
   * Holds the new_clock_in view only for unbind, since the activity keeps no field for it.
   */
  private View viewNewClockIn;

  @UiThread
  public ClockInActivity_ViewBinding(ClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_clock_in, "method 'onClick'");
    viewNewClockIn = view;
    // The debounced listener passes the tapped view on, so onClick can tell new_clock_in by its
    // id.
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
    ClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.empty_view = null;

    // Detaching here stops a later tap from calling onClick on an activity whose fields are
    // already null.
    viewNewClockIn.setOnClickListener(null);
    viewNewClockIn = null;
  }
}
