/*
 * Connects MedalDetailActivity to its layout. The constructor finds the seventeen views by id
 * under the given root and stores them in the activity's fields, and unbind clears those same
 * fields once. No listeners are attached, so unbind only nulls fields.
 */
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

public class MedalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second call is rejected.
   */
  private MedalDetailActivity target;

  /**
   * Searches the whole window by passing its decor view as the root.
   */
  @UiThread
  public MedalDetailActivity_ViewBinding(MedalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalDetailActivity_ViewBinding(MedalDetailActivity target, View source) {
    // target is stored before the lookups so unbind can later clear the same activity.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, naming
    // the field from the quoted text. The lookups are independent, so medal_name being bound last
    // has no effect.
    target.medal_icon = Utils.findRequiredViewAsType(source, R.id.medal_icon, "field 'medal_icon'", ImageView.class);
    target.medal_type = Utils.findRequiredViewAsType(source, R.id.medal_type, "field 'medal_type'", TextView.class);
    target.level_1 = Utils.findRequiredViewAsType(source, R.id.level_1, "field 'level_1'", ImageView.class);
    target.level_2 = Utils.findRequiredViewAsType(source, R.id.level_2, "field 'level_2'", ImageView.class);
    target.level_3 = Utils.findRequiredViewAsType(source, R.id.level_3, "field 'level_3'", ImageView.class);
    target.level_4 = Utils.findRequiredViewAsType(source, R.id.level_4, "field 'level_4'", ImageView.class);
    target.level_5 = Utils.findRequiredViewAsType(source, R.id.level_5, "field 'level_5'", ImageView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    target.text_3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text_3'", TextView.class);
    target.text_4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text_4'", TextView.class);
    target.text_5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text_5'", TextView.class);
    target.progress_1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress_1'", ProgressBar.class);
    target.progress_2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress_2'", ProgressBar.class);
    target.progress_3 = Utils.findRequiredViewAsType(source, R.id.progress_3, "field 'progress_3'", ProgressBar.class);
    target.progress_4 = Utils.findRequiredViewAsType(source, R.id.progress_4, "field 'progress_4'", ProgressBar.class);
    target.medal_name = Utils.findRequiredViewAsType(source, R.id.medal_name, "field 'medal_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalDetailActivity target = this.target;
    // A repeated unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the binding is released.
    target.medal_icon = null;
    target.medal_type = null;
    target.level_1 = null;
    target.level_2 = null;
    target.level_3 = null;
    target.level_4 = null;
    target.level_5 = null;
    target.text_1 = null;
    target.text_2 = null;
    target.text_3 = null;
    target.text_4 = null;
    target.text_5 = null;
    target.progress_1 = null;
    target.progress_2 = null;
    target.progress_3 = null;
    target.progress_4 = null;
    target.medal_name = null;
  }
}
