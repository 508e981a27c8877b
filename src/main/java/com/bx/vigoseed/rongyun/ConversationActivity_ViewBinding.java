/*
 * Binds ConversationActivity's title and detail views and sends clicks on detail and back to its
 * onClick. The one-argument constructor passes the window's decor view as the root to search, and
 * the two-argument constructor does the lookups. The clickable views are kept so that unbind can
 * remove their listeners after clearing the activity's fields. unbind works only once.
 */
package com.bx.vigoseed.rongyun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View detailView;

  private View backView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // The decor view contains the whole window content, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // detail is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.detail, "field 'detail' and method 'onClick'");
    target.detail = Utils.castView(view, R.id.detail, "field 'detail'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    ConversationActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detail = null;

    detailView.setOnClickListener(null);
    detailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
