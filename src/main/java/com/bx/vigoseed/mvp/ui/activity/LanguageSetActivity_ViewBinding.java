/*
 * Binds the two check images of a LanguageSetActivity and connects the save, china and english
 * views to its onClick. Those three views are looked up only for their listeners and are not
 * stored on the activity. unbind clears the image fields and listeners, and may run once.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class LanguageSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call throws.
   */
  private LanguageSetActivity target;

  private View saveClickView;

  private View chinaClickView;

  private View englishClickView;

  @UiThread
  public LanguageSetActivity_ViewBinding(LanguageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSetActivity_ViewBinding(final LanguageSetActivity target, View source) {
    this.target = target;

    View view;
    target.china_image = Utils.findRequiredViewAsType(source, R.id.china_image, "field 'china_image'", ImageView.class);
    target.english_image = Utils.findRequiredViewAsType(source, R.id.english_image, "field 'english_image'", ImageView.class);
    // The description names only the method because save has no field on the activity, but the id
    // must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.china, "method 'onClick'");
    chinaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.english, "method 'onClick'");
    englishClickView = view;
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
    LanguageSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.china_image = null;
    target.english_image = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    chinaClickView.setOnClickListener(null);
    chinaClickView = null;
    englishClickView.setOnClickListener(null);
    englishClickView = null;
  }
}
