/*
 * Looks up the RecyclerView with id list under the given root, or under the window's decor view
 * for the one-argument constructor, and stores it in target.list; a missing view, or one of
 * another type, throws. unbind nulls that field and the target, and a second call throws
 * IllegalStateException.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

/**
 * Binds the post list of MyDynamicActivity.
 */
public class MyDynamicActivity_ViewBinding implements Unbinder {
  private MyDynamicActivity target;

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
