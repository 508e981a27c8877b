/*
 * Wires the title and the three wheels of SetCityActivity by id and sends go_on clicks to its
 * onClick. unbind clears the fields and the listener, and throws on a second call.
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
import com.bx.vigoseed.widget.datepicker.WheelView;

public class SetCityActivity_ViewBinding implements Unbinder {
  private SetCityActivity target;

  /**
   * Kept only so that unbind can detach the listener.
   */
  private View goOnView;

  @UiThread
  public SetCityActivity_ViewBinding(SetCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCityActivity_ViewBinding(final SetCityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or the view has another type; the message names the field.
    target.set_title = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'set_title'", TextView.class);
    target.sheng = Utils.findRequiredViewAsType(source, R.id.sheng, "field 'sheng'", WheelView.class);
    target.shi = Utils.findRequiredViewAsType(source, R.id.shi, "field 'shi'", WheelView.class);
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.go_on, "method 'onClick'");
    goOnView = view;
    // Debouncing drops a click that closely follows another, which keeps a double tap from
    // starting the next step twice.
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
    SetCityActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set_title = null;
    target.sheng = null;
    target.shi = null;
    target.xian = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    goOnView.setOnClickListener(null);
    goOnView = null;
  }
}
