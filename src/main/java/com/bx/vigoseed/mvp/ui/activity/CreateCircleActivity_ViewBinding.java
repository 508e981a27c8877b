/*
 * Routes taps on go_on to CreateCircleActivity's onClick through a debounced listener. unbind
 * detaches that listener and throws if called twice.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class CreateCircleActivity_ViewBinding implements Unbinder {
  private CreateCircleActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity binds no view fields.
   */
  private View goOnView;

  @UiThread
  public CreateCircleActivity_ViewBinding(CreateCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCircleActivity_ViewBinding(final CreateCircleActivity target, View source) {
    this.target = target;

    View view;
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
    CreateCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // With no view fields to clear, unbind only has to remove this listener and drop the
    // reference.
    goOnView.setOnClickListener(null);
    goOnView = null;
  }
}
