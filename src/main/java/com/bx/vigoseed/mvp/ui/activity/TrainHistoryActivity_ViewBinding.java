/*
 * Looks up the tab layout and the pager of TrainHistoryActivity by id. The one-argument form uses
 * the decor view as the root. unbind nulls both fields and throws if it is called twice. No click
 * handlers are bound here.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.google.android.material.tabs.TabLayout;

public class TrainHistoryActivity_ViewBinding implements Unbinder {
  private TrainHistoryActivity target;

  @UiThread
  public TrainHistoryActivity_ViewBinding(TrainHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainHistoryActivity_ViewBinding(TrainHistoryActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has a different view type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.list_pager = Utils.findRequiredViewAsType(source, R.id.list_pager, "field 'list_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainHistoryActivity target = this.target;
    // target is cleared before the fields, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.list_pager = null;
  }
}
