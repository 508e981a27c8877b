/*
 * Connects LoginActivity's fields and clicks to views found under one root view. It stores the
 * phone, password and code inputs, the verify-code and login-type texts and two layouts in the
 * activity's fields. It sends the clicks of ten views to the activity's single onClick. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind clears the activity's fields and removes every listener, and it may run only once.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Kept so unbind can remove the click listener; the same view is also stored in
   * target.getVerifyCode.
   */
  private View getVerifyCodeView;

  private View loginTypeView;

  /**
   * login_button and the views after it are bound for clicks only and have no field on the
   * activity, so these fields are the only way unbind can reach them again.
   */
  private View loginButtonView;

  private View registerView;

  private View forgetPasswordView;

  private View qqView;

  private View wechatView;

  private View sinaView;

  private View facebookView;

  private View twitterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the decor view, so every id below must already be in the activity's content; a
    // missing id makes the lookup throw an IllegalStateException quoting the description string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.message_code = Utils.findRequiredViewAsType(source, R.id.message_code, "field 'message_code'", EditText.class);
    // One lookup serves both a field and a click: the view is found once, cast to TextView for the
    // field, and kept for unbind. A view of another type fails the cast with an exception naming
    // the field.
    view = Utils.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'onClick'");
    target.getVerifyCode = Utils.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'", TextView.class);
    getVerifyCodeView = view;
    // Every click on these views goes to the same target.onClick, which has to tell them apart by
    // the passed view's id. The debouncing listener drops a click that arrives before the
    // re-enable step posted after an earlier click has run, so a fast double tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type, "field 'login_type' and method 'onClick'");
    target.login_type = Utils.castView(view, R.id.login_type, "field 'login_type'", TextView.class);
    loginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts are stored as plain View, so no type check is made on them.
    target.password_layout = Utils.findRequiredView(source, R.id.password_layout, "field 'password_layout'");
    target.code_layout = Utils.findRequiredView(source, R.id.code_layout, "field 'code_layout'");
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    forgetPasswordView = view;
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
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    wechatView = view;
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
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onClick'");
    twitterView = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.phone = null;
    target.password = null;
    target.message_code = null;
    target.getVerifyCode = null;
    target.login_type = null;
    target.password_layout = null;
    target.code_layout = null;

    // Each anonymous listener holds the final target, so a listener left on a view would keep the
    // activity reachable after unbind.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
  }
}
