/*
 * Connects the views of CurseDetailActivity's layout to the activity's fields and sends clicks on
 * go_on and share to the activity's onClick, and unbind undoes all of it. The constructor finds
 * each view under the given root by id and casts it to the field's type, throwing if a required
 * view is missing or has the wrong class. The two clickable views are also held in this object, so
 * unbind can detach their listeners after it has nulled the activity's fields. A binding can be
 * unbound only once; a second unbind throws.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.google.android.material.tabs.TabLayout;

public class CurseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings were already cleared.
   */
  private CurseDetailActivity target;

  /**
   * Separate reference to the go_on view, needed because unbind nulls target.go_on before it
   * removes the click listener.
   */
  private View goOnView;

  private View shareView;

  @UiThread
  public CurseDetailActivity_ViewBinding(CurseDetailActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found; the layout must already be set on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurseDetailActivity_ViewBinding(final CurseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.detail_tab = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'detail_tab'", TabLayout.class);
    target.attention_layout = Utils.findRequiredViewAsType(source, R.id.attention_layout, "field 'attention_layout'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The description string names both the field and the method, so a lookup failure reports
    // every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.go_on, "field 'go_on' and method 'onClick'");
    target.go_on = Utils.castView(view, R.id.go_on, "field 'go_on'", TextView.class);
    goOnView = view;
    // go_on and share both call the same target.onClick, so the activity must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.study_number = Utils.findRequiredViewAsType(source, R.id.study_number, "field 'study_number'", TextView.class);
    target.fat_text = Utils.findRequiredViewAsType(source, R.id.fat_text, "field 'fat_text'", TextView.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    target.difficulty_text = Utils.findRequiredViewAsType(source, R.id.difficulty_text, "field 'difficulty_text'", TextView.class);
    target.facility_text = Utils.findRequiredViewAsType(source, R.id.facility_text, "field 'facility_text'", TextView.class);
    target.attribute_text = Utils.findRequiredViewAsType(source, R.id.attribute_text, "field 'attribute_text'", TextView.class);
    target.matters_text = Utils.findRequiredViewAsType(source, R.id.matters_text, "field 'matters_text'", TextView.class);
    target.explain_text = Utils.findRequiredViewAsType(source, R.id.explain_text, "field 'explain_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and nulls the field before clearing anything, so a repeated unbind hits
    // the check above instead of touching the views again.
    CurseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_layout = null;
    target.detail_tab = null;
    target.attention_layout = null;
    target.list = null;
    target.go_on = null;
    target.cover = null;
    target.back_image = null;
    target.share = null;
    target.title = null;
    target.study_number = null;
    target.fat_text = null;
    target.time_text = null;
    target.difficulty_text = null;
    target.facility_text = null;
    target.attribute_text = null;
    target.matters_text = null;
    target.explain_text = null;

    // Listeners are removed through the held references, because the activity's go_on and share
    // fields are already null at this point.
    goOnView.setOnClickListener(null);
    goOnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
