/*
 * Binds SetGoalActivity's views by id under a root view and forwards debounced taps on go_on to
 * the activity's onClick. unbind clears the bound fields and the listener, and throws if called a
 * second time. Here go_on is only a click source, so the activity holds no field for it.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class SetGoalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as used up.
   */
  private SetGoalActivity target;

  private View goOnView;

  @UiThread
  public SetGoalActivity_ViewBinding(SetGoalActivity target) {
    // Searches the whole window's view tree, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGoalActivity_ViewBinding(final SetGoalActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the id is missing or the view has another type.
    target.goal_list = Utils.findRequiredViewAsType(source, R.id.goal_list, "field 'goal_list'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.go_on_container = Utils.findRequiredViewAsType(source, R.id.go_on_container, "field 'go_on_container'", LinearLayout.class);
    target.set_title = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'set_title'", TextView.class);
    // Looked up only for its click; the description names the method in any error.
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
    SetGoalActivity target = this.target;
    // Guards against a second unbind, since by then the fields and listener are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goal_list = null;
    target.back = null;
    target.title_layout = null;
    target.go_on_container = null;
    target.set_title = null;

    // Detaches the listener that holds the activity, so the view stops calling into it.
    goOnView.setOnClickListener(null);
    goOnView = null;
  }
}
