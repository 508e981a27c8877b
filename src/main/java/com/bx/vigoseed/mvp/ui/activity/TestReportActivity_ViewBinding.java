/*
 * Connects TestReportActivity's annotated fields to views in its layout and sends cancel clicks to
 * the activity's onClick. unbind undoes both. The one-argument constructor searches under the
 * window's decor view, so the content view must be set before binding.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View cancelView;

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportActivity_ViewBinding(final TestReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name appears in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops a click that closely follows another, so a quick double tap on
    // cancel reaches onClick once.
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
    TestReportActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing nulls into a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.level = null;
    target.rating_bar = null;
    target.result = null;
    target.webview = null;

    // Removing the listener stops the cancel view from keeping a reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
