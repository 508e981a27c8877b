/*
 * Connects a SetExercise2Activity to its layout with ButterKnife. The two-argument constructor
 * looks up each required view by id under a root view and stores it in the activity's fields. It
 * also sends taps on go_on to the activity's onClick through a debouncing listener. unbind
 * reverses all of this by nulling every field and detaching the listener, and it can succeed only
 * once per binding.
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

public class SetExercise2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SetExercise2Activity target;

  /**
   * Kept so unbind can remove the click listener even after the activity's go_on field has been
   * cleared.
   */
  private View goOnView;

  @UiThread
  public SetExercise2Activity_ViewBinding(SetExercise2Activity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout; the window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetExercise2Activity_ViewBinding(final SetExercise2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is not of the given type. The layout must therefore contain every one of these ids.
    target.set_title = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'set_title'", TextView.class);
    target.yoga_list = Utils.findRequiredViewAsType(source, R.id.yoga_list, "field 'yoga_list'", RecyclerView.class);
    target.train_list = Utils.findRequiredViewAsType(source, R.id.train_list, "field 'train_list'", RecyclerView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.set_title_layout = Utils.findRequiredViewAsType(source, R.id.set_title_layout, "field 'set_title_layout'", LinearLayout.class);
    target.go_on_container = Utils.findRequiredViewAsType(source, R.id.go_on_container, "field 'go_on_container'", LinearLayout.class);
    target.yoga_title = Utils.findRequiredViewAsType(source, R.id.yoga_title, "field 'yoga_title'", TextView.class);
    // go_on is fetched as a plain View first because the same view is both a field and the click
    // source kept in goOnView.
    view = Utils.findRequiredView(source, R.id.go_on, "field 'go_on' and method 'onClick'");
    target.go_on = Utils.castView(view, R.id.go_on, "field 'go_on'", TextView.class);
    goOnView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick. Its anonymous
    // class keeps a reference to target until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.train_title = Utils.findRequiredViewAsType(source, R.id.train_title, "field 'train_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetExercise2Activity target = this.target;
    // A null target means unbind already ran; the check comes before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set_title = null;
    target.yoga_list = null;
    target.train_list = null;
    target.top_layout = null;
    target.bottom_layout = null;
    target.set_title_layout = null;
    target.go_on_container = null;
    target.yoga_title = null;
    target.go_on = null;
    target.train_title = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer calls into it.
    goOnView.setOnClickListener(null);
    goOnView = null;
  }
}
