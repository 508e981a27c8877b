/*
 * Connects RemindSelectActivity's four view fields to the views with matching ids in its layout,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so it must run after the content view is set. A missing or wrongly typed view makes
 * findRequiredViewAsType throw.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.bx.vigoseed.widget.SearchCenter;

public class RemindSelectActivity_ViewBinding implements Unbinder {
  private RemindSelectActivity target;

  @UiThread
  public RemindSelectActivity_ViewBinding(RemindSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindSelectActivity_ViewBinding(RemindSelectActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchCenter.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindSelectActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.search = null;
    target.empty_view = null;
    target.finish = null;
  }
}
