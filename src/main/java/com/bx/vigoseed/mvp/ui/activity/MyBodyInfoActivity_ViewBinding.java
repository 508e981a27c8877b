/*
 * Connects MyBodyInfoActivity's view fields and click handlers to views found under a root view,
 * and clears them again in unbind. The add icon and the explain view both forward taps through a
 * debouncing listener to the activity's onClick, which chooses the action by view id.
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

public class MyBodyInfoActivity_ViewBinding implements Unbinder {
  private MyBodyInfoActivity target;

  private View viewAdd;

  private View viewExplain;

  @UiThread
  public MyBodyInfoActivity_ViewBinding(MyBodyInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBodyInfoActivity_ViewBinding(final MyBodyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    // Kept so unbind can detach the listener later.
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.explain_text = Utils.findRequiredViewAsType(source, R.id.explain_text, "field 'explain_text'", TextView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.birth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'birth'", TextView.class);
    target.bmi = Utils.findRequiredViewAsType(source, R.id.bmi, "field 'bmi'", TextView.class);
    target.bmi_icon = Utils.findRequiredViewAsType(source, R.id.bmi_icon, "field 'bmi_icon'", ImageView.class);
    // explain is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.explain, "method 'onClick'");
    viewExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBodyInfoActivity target = this.target;
    // target is cleared first, so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.explain_text = null;
    target.target = null;
    target.height = null;
    target.weight = null;
    target.birth = null;
    target.bmi = null;
    target.bmi_icon = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewExplain.setOnClickListener(null);
    viewExplain = null;
  }
}
