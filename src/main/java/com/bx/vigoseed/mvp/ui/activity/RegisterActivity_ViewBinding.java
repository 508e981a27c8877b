/*
 * Wires RegisterActivity's code button and three input fields to its layout, and routes clicks on
 * the code button and the login button to its onClick, under ButterKnife's Unbinder contract.
 * unbind clears the fields and both listeners and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {

     private RegisterActivity target;

     /**
      * Kept so unbind can reach both click sources, since login_button has no field in the
      * activity.
      */
     private View getVerifyCodeView;     private View loginButtonView;
     /**
      * The decor view serves as the lookup root, so the activity's layout must already be set.
      */
     @UiThread     public RegisterActivity_ViewBinding(RegisterActivity target) {         this(target, target.getWindow().getDecorView());     }
     @UiThread     public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {         this.target = target;
                  // Every lookup throws if its id is missing or the cast fails. Both click
                  // listeners call the same onClick, which tells the two buttons apart by id.
                  View view = Utils.findRequiredView(source,R.id.getVerifyCode,"field 'getVerifyCode' and method 'onClick'");         target.getVerifyCode = Utils.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'", TextView.class);         getVerifyCodeView = view;         view.setOnClickListener(new DebouncingOnClickListener() {             @Override             public void doClick(View p0) {                 target.onClick(p0);             }         });                  target.phone = Utils.findRequiredViewAsType(source,R.id.phone,"field 'phone'", EditText.class);         target.message_code = Utils.findRequiredViewAsType(source,R.id.message_code,"field 'message_code'", EditText.class);         target.password = Utils.findRequiredViewAsType(source,R.id.password,"field 'password'", EditText.class);         view = Utils.findRequiredView(source,R.id.login_button,"method 'onClick'");         loginButtonView = view;         view.setOnClickListener(new DebouncingOnClickListener() {             @Override             public void doClick(View p0) {                 target.onClick(p0);             }         });         }     @CallSuper     @Override     public void unbind() {         RegisterActivity target = this.target;         if (target == null) throw new IllegalStateException("Bindings already cleared.");         this.target = null;
                      target.getVerifyCode = null;         target.phone = null;         target.message_code = null;         target.password = null;
                 // Removing the listeners drops the anonymous listeners that hold the activity,
                 // and the nulled holder makes a second unbind throw.
                 getVerifyCodeView.setOnClickListener(null);         getVerifyCodeView = null;         loginButtonView.setOnClickListener(null);         loginButtonView = null;
         }}
