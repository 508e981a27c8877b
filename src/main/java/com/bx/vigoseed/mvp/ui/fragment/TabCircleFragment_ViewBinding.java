/*
 * Assigns the TabLayout and ViewPager of TabCircleFragment from its layout, and fails if either id
 * is missing or has another type. unbind clears both fields and works only once.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.google.android.material.tabs.TabLayout;

public class TabCircleFragment_ViewBinding implements Unbinder {
  private TabCircleFragment target;

  @UiThread
  public TabCircleFragment_ViewBinding(TabCircleFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tab_circle_pager = Utils.findRequiredViewAsType(source, R.id.tab_circle_pager, "field 'tab_circle_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleFragment target = this.target;
    // Prevents a second unbind, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tab_circle_pager = null;
  }
}
