/*
 * Fills the avatar, nickname and course title fields of a ShareCurseActivity from its layout. Taps
 * on close and on the four platform buttons go to the activity's onClick. Binding must run on the
 * UI thread after the layout is inflated. unbind clears the three fields and five listeners and
 * throws if called a second time.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class ShareCurseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind detects that.
   */
  private ShareCurseActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View closeView;

  private View weixinCircleView;

  private View weixinFriendView;

  private View sinaView;

  private View qqView;

  @UiThread
  public ShareCurseActivity_ViewBinding(ShareCurseActivity target) {
    // The decor view is the search root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCurseActivity_ViewBinding(final ShareCurseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // the error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The local variable is reused for each button and copied into its own field before the next
    // lookup.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // The debouncing listener suppresses a quick repeat tap, so one tap opens one share action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_circle, "method 'onClick'");
    weixinCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_friend, "method 'onClick'");
    weixinFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "method 'onClick'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
    qqView = view;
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
    ShareCurseActivity target = this.target;
    // this.target is nulled next, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be read.
    target.head = null;
    target.name = null;
    target.title = null;

    // The anonymous listeners hold target, so removing them drops each button's path back to the
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
    weixinCircleView.setOnClickListener(null);
    weixinCircleView = null;
    weixinFriendView.setOnClickListener(null);
    weixinFriendView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
