/*
 * Binds the search screen's list, search box, recommendation header and empty view into the
 * activity, and sends taps on cancel and refresh to its onClick. Those two views are kept in
 * fields so unbind can remove their listeners; unbind also nulls the activity's fields and throws
 * on a second call.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class CircleSearchActivity_ViewBinding implements Unbinder {
  private CircleSearchActivity target;

  /**
   * cancel and refresh are bound only for clicks, so they are held here just for unbind and never
   * set on the activity.
   */
  private View cancelView;
  private View refreshView;

  @UiThread
  public CircleSearchActivity_ViewBinding(CircleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSearchActivity_ViewBinding(final CircleSearchActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.recommend_layout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommend_layout'", RelativeLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // The debounced listener lets a quick double tap on refresh reach onClick once, so the
    // presenter reloads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onClick'");
    refreshView = view;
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
    CircleSearchActivity target = this.target;
    // Reading and then clearing target first makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.search = null;
    target.recommend_layout = null;
    target.empty_view = null;

    // Removing the listeners drops their references to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
