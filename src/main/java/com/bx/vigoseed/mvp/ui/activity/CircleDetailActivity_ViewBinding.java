/*
 * Attaches the circle detail layout to its activity. Thirteen required views are assigned to the
 * activity's fields. Five views (add_circle, most_hot, most_new, group_chat, publish) forward taps
 * to the activity's onClick through debouncing listeners. Those five are kept in fields so
 * unbind() can detach them after it has nulled every injected field.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null afterwards marks the binding as spent.
   */
  private CircleDetailActivity target;

  private View addCircleView;

  private View mostHotView;

  private View mostNewView;

  private View groupChatView;

  private View publishView;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.hot_text = Utils.findRequiredViewAsType(source, R.id.hot_text, "field 'hot_text'", TextView.class);
    target.new_text = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'new_text'", TextView.class);
    target.publish_container = Utils.findRequiredViewAsType(source, R.id.publish_container, "field 'publish_container'", RelativeLayout.class);
    // Looked up by the RefreshLayout interface type, so the view with this id must implement it or
    // binding throws.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.circle_head = Utils.findRequiredViewAsType(source, R.id.circle_head, "field 'circle_head'", ImageView.class);
    target.circle_name = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circle_name'", TextView.class);
    // add_circle is both a field and a click target. It is found once, cast to TextView for the
    // field and also given a listener, and a wrong type makes castView throw, naming the field.
    view = Utils.findRequiredView(source, R.id.add_circle, "field 'add_circle' and method 'onClick'");
    target.add_circle = Utils.castView(view, R.id.add_circle, "field 'add_circle'", TextView.class);
    addCircleView = view;
    // Debouncing filters taps that arrive back to back before the first is handled, then passes
    // the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.circle_member = Utils.findRequiredViewAsType(source, R.id.circle_member, "field 'circle_member'", TextView.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.circle_title = Utils.findRequiredViewAsType(source, R.id.circle_title, "field 'circle_title'", TextView.class);
    // These four ids are only click targets, so just the plain View is kept, for unbind().
    view = Utils.findRequiredView(source, R.id.most_hot, "method 'onClick'");
    mostHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.most_new, "method 'onClick'");
    mostNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_chat, "method 'onClick'");
    groupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'onClick'");
    publishView = view;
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
    CircleDetailActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches these views must not run after this point, since every field
    // reads null.
    target.top_layout = null;
    target.list = null;
    target.hot_text = null;
    target.new_text = null;
    target.publish_container = null;
    target.refresh_layout = null;
    target.circle_head = null;
    target.circle_name = null;
    target.add_circle = null;
    target.content = null;
    target.circle_member = null;
    target.top_bg = null;
    target.circle_title = null;

    // Clearing each listener removes the reference the views held to the activity through the
    // anonymous listener classes.
    addCircleView.setOnClickListener(null);
    addCircleView = null;
    mostHotView.setOnClickListener(null);
    mostHotView = null;
    mostNewView.setOnClickListener(null);
    mostNewView = null;
    groupChatView.setOnClickListener(null);
    groupChatView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
