/*
 * Binds the member-list screen's five views from a view tree into the activity's fields, and
 * clears them again on unbind. One constructor uses the window's decor view as the root; the other
 * accepts any root view. Every lookup is required, so a layout lacking one of these ids fails
 * while the binding is built, not later when the field is used.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class CircleMemberActivity_ViewBinding implements Unbinder {
  private CircleMemberActivity target;

  @UiThread
  public CircleMemberActivity_ViewBinding(CircleMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMemberActivity_ViewBinding(CircleMemberActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.admin_head = Utils.findRequiredViewAsType(source, R.id.admin_head, "field 'admin_head'", ImageView.class);
    target.admin_name = Utils.findRequiredViewAsType(source, R.id.admin_name, "field 'admin_name'", TextView.class);
    target.admin_attention = Utils.findRequiredViewAsType(source, R.id.admin_attention, "field 'admin_attention'", TextView.class);
    target.admin_layout = Utils.findRequiredViewAsType(source, R.id.admin_layout, "field 'admin_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMemberActivity target = this.target;
    // Reading and then clearing target first makes a second unbind throw instead of nulling the
    // activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.admin_head = null;
    target.admin_name = null;
    target.admin_attention = null;
    target.admin_layout = null;
  }
}
