/*
 * Connects TabCourseFragment's two view fields to views found by id under a given root. The
 * constructor looks up the TabLayout and the ViewPager as required views of those types, and
 * unbind sets both fields back to null. unbind may run only once, because a second call finds the
 * stored target already cleared and throws.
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

public class TabCourseFragment_ViewBinding implements Unbinder {
  private TabCourseFragment target;

  @UiThread
  public TabCourseFragment_ViewBinding(TabCourseFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tab_curse_pager = Utils.findRequiredViewAsType(source, R.id.tab_curse_pager, "field 'tab_curse_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tab_curse_pager = null;
  }
}
