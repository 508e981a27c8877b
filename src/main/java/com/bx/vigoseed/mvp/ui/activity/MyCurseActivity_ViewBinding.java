/*
 * Assigns MyCurseActivity's course list from a root view and routes taps on the add_course button
 * through a debouncing listener to the activity's onClick. unbind clears the field and detaches
 * that listener, and throws if called twice.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class MyCurseActivity_ViewBinding implements Unbinder {
  private MyCurseActivity target;

  private View viewAddCourse;

  @UiThread
  public MyCurseActivity_ViewBinding(MyCurseActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCurseActivity_ViewBinding(final MyCurseActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_course, "method 'onClick'");
    // Kept so unbind can remove the click listener.
    viewAddCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCurseActivity target = this.target;
    // target is cleared first, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    viewAddCourse.setOnClickListener(null);
    viewAddCourse = null;
  }
}
