/*
 * Binds FinishCourseActivity's summary views to its fields and sends taps on the publish and
 * complete buttons to the activity's onClick. Views are looked up under a root view at
 * construction, and the two clickable views are kept so unbind can clear the fields and remove
 * their listeners.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class FinishCourseActivity_ViewBinding implements Unbinder {
  private FinishCourseActivity target;

  private View viewPublish;

  private View viewComplete;

  @UiThread
  public FinishCourseActivity_ViewBinding(FinishCourseActivity target) {
    // Binding from an activity searches its window decor view, so every id must be in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishCourseActivity_ViewBinding(final FinishCourseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes findRequiredViewAsType throw with the field
    // name, failing at construction rather than later.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", SeekBar.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.finish_time = Utils.findRequiredViewAsType(source, R.id.finish_time, "field 'finish_time'", TextView.class);
    target.action_number = Utils.findRequiredViewAsType(source, R.id.action_number, "field 'action_number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.kcal = Utils.findRequiredViewAsType(source, R.id.kcal, "field 'kcal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish, "method 'onClick'");
    // Kept only so unbind can detach the listener; the activity holds no field for this button.
    viewPublish = view;
    // Clicks pass through the debouncing listener and reach target.onClick with the tapped view,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishCourseActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_bar = null;
    target.head = null;
    target.name = null;
    target.finish_time = null;
    target.action_number = null;
    target.time = null;
    target.kcal = null;

    // The listeners hold the activity, so they are removed and the views dropped to release it.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
