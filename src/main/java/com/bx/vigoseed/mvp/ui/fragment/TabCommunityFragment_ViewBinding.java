/*
 * Looks up the TabLayout and ViewPager of TabCommunityFragment by id and stores them in its
 * fields, failing if either is absent or has another type. unbind nulls both fields and throws if
 * called a second time.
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

public class TabCommunityFragment_ViewBinding implements Unbinder {
  private TabCommunityFragment target;

  @UiThread
  public TabCommunityFragment_ViewBinding(TabCommunityFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tab_community_pager = Utils.findRequiredViewAsType(source, R.id.tab_community_pager, "field 'tab_community_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCommunityFragment target = this.target;
    // A non-null target marks a live binding; it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tab_community_pager = null;
  }
}
