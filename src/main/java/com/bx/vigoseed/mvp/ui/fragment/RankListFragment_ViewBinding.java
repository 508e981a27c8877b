/*
 * Binds the four views of RankListFragment from its inflated layout and releases them again. The
 * constructor looks up each id and assigns the fragment's field, and it fails if a view is missing
 * or has another type. unbind nulls those fields and may be called only once.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class RankListFragment_ViewBinding implements Unbinder {
  private RankListFragment target;

  @UiThread
  public RankListFragment_ViewBinding(RankListFragment target, View source) {
    this.target = target;

    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", LinearLayout.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", LinearLayout.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first = null;
    target.second = null;
    target.third = null;
    target.list = null;
  }
}
