/*
 * Looks up HadFragment's search box, category tabs and article list in the inflated view and
 * assigns them to its fields; unbind nulls them again and throws if called twice. No click
 * handlers are bound here; the fragment attaches its own listeners.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.bx.vigoseed.widget.SearchCenter;
import com.google.android.material.tabs.TabLayout;

public class HadFragment_ViewBinding implements Unbinder {
  private HadFragment target;

  @UiThread
  public HadFragment_ViewBinding(HadFragment target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchCenter.class);
    target.sort_tab = Utils.findRequiredViewAsType(source, R.id.sort_tab, "field 'sort_tab'", TabLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.search = null;
    target.sort_tab = null;
    target.list = null;
  }
}
