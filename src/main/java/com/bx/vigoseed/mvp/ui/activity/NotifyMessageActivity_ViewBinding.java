/*
 * Finds the time and content TextViews under a root, by default the activity window's decor view,
 * and assigns them to the activity; either lookup throws if the view is missing or is not a
 * TextView. unbind nulls both fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

/**
 * Binds the time and content views of NotifyMessageActivity.
 */
public class NotifyMessageActivity_ViewBinding implements Unbinder {
  private NotifyMessageActivity target;

  @UiThread
  public NotifyMessageActivity_ViewBinding(NotifyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyMessageActivity_ViewBinding(NotifyMessageActivity target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.content = null;
  }
}
