package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.bx.vigoseed.widget.CircleProgressView;

public class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target, View source) {
    this.target = target;

    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircleProgressView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pre_level = Utils.findRequiredViewAsType(source, R.id.pre_level, "field 'pre_level'", TextView.class);
    target.current_level = Utils.findRequiredViewAsType(source, R.id.current_level, "field 'current_level'", TextView.class);
    target.pre_level_text = Utils.findRequiredViewAsType(source, R.id.pre_level_text, "field 'pre_level_text'", TextView.class);
    target.level_sign = Utils.findRequiredViewAsType(source, R.id.level_sign, "field 'level_sign'", TextView.class);
    target.current_level_text = Utils.findRequiredViewAsType(source, R.id.current_level_text, "field 'current_level_text'", TextView.class);
    target.level_text = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'level_text'", TextView.class);
    target.current_level_sign = Utils.findRequiredViewAsType(source, R.id.current_level_sign, "field 'current_level_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_progress = null;
    target.progress = null;
    target.head = null;
    target.name = null;
    target.pre_level = null;
    target.current_level = null;
    target.pre_level_text = null;
    target.level_sign = null;
    target.current_level_text = null;
    target.level_text = null;
    target.current_level_sign = null;
  }
}
