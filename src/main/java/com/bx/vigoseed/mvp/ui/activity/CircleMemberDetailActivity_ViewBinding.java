/*
 * Binds the profile screen's nine views into the activity's fields, and routes clicks from
 * attention, dynamic_layout, fans_layout and chat to its onClick. The four clickable views are
 * kept in fields so unbind can detach their listeners. Every lookup is required, so a layout
 * lacking any of these ids fails during construction. unbind nulls the activity's fields, removes
 * the listeners and throws if called a second time.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class CircleMemberDetailActivity_ViewBinding implements Unbinder {
  private CircleMemberDetailActivity target;

  /**
   * Held only so unbind can remove listeners; the views are the same objects that deliver the
   * clicks.
   */
  private View attentionView;
  private View dynamicLayoutView;
  private View fansLayoutView;
  private View chatView;

  @UiThread
  public CircleMemberDetailActivity_ViewBinding(CircleMemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMemberDetailActivity_ViewBinding(final CircleMemberDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.dynamic_text = Utils.findRequiredViewAsType(source, R.id.dynamic_text, "field 'dynamic_text'", TextView.class);
    target.fans_text = Utils.findRequiredViewAsType(source, R.id.fans_text, "field 'fans_text'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.attention_head = Utils.findRequiredViewAsType(source, R.id.attention_head, "field 'attention_head'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.center_layout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'center_layout'", LinearLayout.class);
    // The attention view is both a field and a click source, so it is looked up once and then
    // cast, and the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onClick'");
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", TextView.class);
    attentionView = view;
    // DebouncingOnClickListener drops a click that arrives before the one being handled finishes,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dynamic_layout, fans_layout and chat are bound only for clicks, so they get no activity
    // field.
    view = Utils.findRequiredView(source, R.id.dynamic_layout, "method 'onClick'");
    dynamicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "method 'onClick'");
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'onClick'");
    chatView = view;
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
    CircleMemberDetailActivity target = this.target;
    // Reading and then clearing target first makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamic_text = null;
    target.fans_text = null;
    target.list = null;
    target.attention_head = null;
    target.head = null;
    target.name = null;
    target.signature = null;
    target.center_layout = null;
    target.attention = null;

    // Removing each listener drops its reference to the activity once the screen is torn down.
    attentionView.setOnClickListener(null);
    attentionView = null;
    dynamicLayoutView.setOnClickListener(null);
    dynamicLayoutView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
