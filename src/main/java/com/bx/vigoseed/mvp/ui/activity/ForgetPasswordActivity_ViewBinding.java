/*
 * Wires a ForgetPasswordActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches debounced click listeners that send
 * taps on the verify-code, picture-code, next-step and confirm views to the activity's single
 * onClick. The four clicked views are also kept here so unbind can later detach their listeners. A
 * missing id makes the lookup fail at construction, and unbind may run only once per binding.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here marks the binding as already
   * released.
   */
  private ForgetPasswordActivity target;

  /**
   * Clicked views are held only so unbind can remove their listeners, because the next-step and
   * confirm views have no activity field.
   */
  private View getVerifyCodeView;

  private View picCodeView;

  private View nextStepView;

  private View confirmView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the whole window's decor view, so views from the activity's content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    // Reused for each clicked view, so one lookup serves both the field assignment and the
    // listener.
    View view;
    target.next_step_layout = Utils.findRequiredViewAsType(source, R.id.next_step_layout, "field 'next_step_layout'", LinearLayout.class);
    target.confirm_layout = Utils.findRequiredViewAsType(source, R.id.confirm_layout, "field 'confirm_layout'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.check_code = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'check_code'", EditText.class);
    target.message_code = Utils.findRequiredViewAsType(source, R.id.message_code, "field 'message_code'", EditText.class);
    target.update_password = Utils.findRequiredViewAsType(source, R.id.update_password, "field 'update_password'", EditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
    // The view is found once, then cast to TextView for the field, so a wrong type fails with this
    // field's name in the message.
    view = Utils.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'onClick'");
    target.getVerifyCode = Utils.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'", TextView.class);
    getVerifyCodeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_code, "field 'pic_code' and method 'onClick'");
    target.pic_code = Utils.castView(view, R.id.pic_code, "field 'pic_code'", TextView.class);
    picCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is bound here; the activity tells the four buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.next_step_layout = null;
    target.confirm_layout = null;
    target.phone = null;
    target.check_code = null;
    target.message_code = null;
    target.update_password = null;
    target.confirm_password = null;
    target.getVerifyCode = null;
    target.pic_code = null;

    // Removing the listeners also drops their hold on the activity through the captured target.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    picCodeView.setOnClickListener(null);
    picCodeView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
