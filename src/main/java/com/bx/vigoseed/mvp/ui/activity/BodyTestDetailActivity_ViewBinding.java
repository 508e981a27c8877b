/*
 * Looks up the six detail views of BodyTestDetailActivity and assigns them to its fields. It
 * routes taps on start_test to the activity's onClick. unbind reverses both steps, and may run
 * only once per binding because the cleared target makes a second call throw.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

/**
 * Binds the views of BodyTestDetailActivity and sends start_test clicks to its onClick.
 */
public class BodyTestDetailActivity_ViewBinding implements Unbinder {
  private BodyTestDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener. The start_test view has no field in the
   * activity.
   */
  private View viewStartTest;

  @UiThread
  public BodyTestDetailActivity_ViewBinding(BodyTestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyTestDetailActivity_ViewBinding(final BodyTestDetailActivity target, View source) {
    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.claim = Utils.findRequiredViewAsType(source, R.id.claim, "field 'claim'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.gist = Utils.findRequiredViewAsType(source, R.id.gist, "field 'gist'", TextView.class);
    target.back_image_black = Utils.findRequiredViewAsType(source, R.id.back_image_black, "field 'back_image_black'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    // findRequiredView fails if start_test is missing from the layout, so any layout this activity
    // uses must contain that id.
    view = Utils.findRequiredView(source, R.id.start_test, "method 'onClick'");
    viewStartTest = view;
    // DebouncingOnClickListener drops a tap that comes while another debounced click is still
    // being handled, so a fast double tap on start_test reaches onClick once.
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
    BodyTestDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.claim = null;
    target.time = null;
    target.gist = null;
    target.back_image_black = null;
    target.back = null;

    // The listener is removed before the reference is dropped; otherwise the view's listener would
    // keep pointing at the activity after unbind.
    viewStartTest.setOnClickListener(null);
    viewStartTest = null;
  }
}
