/*
 * Connects PartnerFragment's list, refresh layout and refresh button to the inflated layout, and
 * undoes that connection once on unbind.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and the refresh layout, and sends refresh_button clicks to
 * PartnerFragment.onClick. refreshButtonView keeps the button so that unbind can remove its listener.
 */
public class PartnerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private PartnerFragment target;

  private View refreshButtonView;

  @UiThread
  public PartnerFragment_ViewBinding(final PartnerFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onClick'");
    refreshButtonView = view;
    // Clicks pass through ButterKnife's debounce before reaching the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refresh_layout = null;

    // The listener captures target, so it is removed before the button reference is dropped.
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
