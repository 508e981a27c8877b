/*
 * Binds SetHabitActivity's list and layout views by id and forwards debounced taps on go_on to the
 * activity's onClick. unbind nulls those fields and removes the listener, and throws if the
 * binding was already cleared.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class SetHabitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards.
   */
  private SetHabitActivity target;

  private View goOnView;

  @UiThread
  public SetHabitActivity_ViewBinding(SetHabitActivity target) {
    // Using the decor view as the root covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHabitActivity_ViewBinding(final SetHabitActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, when the id is absent under source or the view is not a
    // RecyclerView.
    target.habit_list = Utils.findRequiredViewAsType(source, R.id.habit_list, "field 'habit_list'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.go_on_container = Utils.findRequiredViewAsType(source, R.id.go_on_container, "field 'go_on_container'", LinearLayout.class);
    // go_on has no field in the activity, only the click handler, so the view is kept in goOnView
    // alone.
    view = Utils.findRequiredView(source, R.id.go_on, "method 'onClick'");
    goOnView = view;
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
    SetHabitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call fails the check above.
    this.target = null;

    target.habit_list = null;
    target.back = null;
    target.title_layout = null;
    target.go_on_container = null;

    // Removing the listener drops its reference to the activity.
    goOnView.setOnClickListener(null);
    goOnView = null;
  }
}
