/*
 * Wires the chat detail layout's member view to the activity's onClick through a debouncing
 * listener and keeps that view so unbind() can remove the listener; no fields are injected.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  private View memberView;

  @UiThread
  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.member, "method 'onClick'");
    memberView = view;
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
    ChatDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    memberView.setOnClickListener(null);
    memberView = null;
  }
}
