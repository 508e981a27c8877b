/*
 * Fills the fields of SetWeightActivity from its layout when it is constructed, and releases them
 * in unbind. unbind can run only once: after target is cleared, a second call throws.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.bx.vigoseed.widget.SlidingRuleView;

/**
 * Binds the two rulers and the title of SetWeightActivity and sends go_on clicks to its onClick.
 */
public class SetWeightActivity_ViewBinding implements Unbinder {
  private SetWeightActivity target;

  /**
   * Remembered so that unbind can remove the click listener it added.
   */
  private View viewGoOn;

  @UiThread
  public SetWeightActivity_ViewBinding(SetWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWeightActivity_ViewBinding(final SetWeightActivity target, View source) {
    this.target = target;

    View view;
    // Both rulers must exist as SlidingRuleView in the layout. Otherwise the lookup throws, and
    // the message names the field.
    target.heightView = Utils.findRequiredViewAsType(source, R.id.heightView, "field 'heightView'", SlidingRuleView.class);
    target.weightView = Utils.findRequiredViewAsType(source, R.id.weightView, "field 'weightView'", SlidingRuleView.class);
    target.set_title = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'set_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_on, "method 'onClick'");
    viewGoOn = view;
    // Debouncing drops a click that closely follows another, so a quick double tap does not start
    // the next step twice.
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
    SetWeightActivity target = this.target;
    // Checking target before anything else turns a repeated unbind into an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heightView = null;
    target.weightView = null;
    target.set_title = null;

    // Clearing the listener stops the button from keeping a reference to the activity.
    viewGoOn.setOnClickListener(null);
    viewGoOn = null;
  }
}
