/*
 * Connects MainActivity to its layout. The constructor looks up each required view by id inside
 * the given root and stores it in the activity's fields. It also hooks the five tab containers to
 * the activity's single onClick method. unbind reverses this: it clears the activity's view fields
 * and detaches the tab listeners, and it may run only once per instance. The five tab views are
 * also kept in this object's own fields, so unbind can still reach them after the activity's
 * fields are nulled.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.bx.vigoseed.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks that the bindings were already
   * released.
   */
  private MainActivity target;

  /**
   * Each tabNClickView holds the same view as tab_N, so unbind can remove its listener without
   * relying on the activity's field.
   */
  private View tab1ClickView;

  private View tab2ClickView;

  private View tab3ClickView;

  private View tab4ClickView;

  private View tab5ClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has a different class;
    // the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'viewPager'", NoScrollViewPager.class);
    target.tab_image_1 = Utils.findRequiredViewAsType(source, R.id.tab_image_1, "field 'tab_image_1'", ImageView.class);
    target.tab_txt_1 = Utils.findRequiredViewAsType(source, R.id.tab_txt_1, "field 'tab_txt_1'", TextView.class);
    target.tab_image_2 = Utils.findRequiredViewAsType(source, R.id.tab_image_2, "field 'tab_image_2'", ImageView.class);
    target.tab_txt_2 = Utils.findRequiredViewAsType(source, R.id.tab_txt_2, "field 'tab_txt_2'", TextView.class);
    target.tab_image_3 = Utils.findRequiredViewAsType(source, R.id.tab_image_3, "field 'tab_image_3'", ImageView.class);
    target.tab_image_4 = Utils.findRequiredViewAsType(source, R.id.tab_image_4, "field 'tab_image_4'", ImageView.class);
    target.tab_txt_4 = Utils.findRequiredViewAsType(source, R.id.tab_txt_4, "field 'tab_txt_4'", TextView.class);
    target.tab_image_5 = Utils.findRequiredViewAsType(source, R.id.tab_image_5, "field 'tab_image_5'", ImageView.class);
    target.tab_txt_5 = Utils.findRequiredViewAsType(source, R.id.tab_txt_5, "field 'tab_txt_5'", TextView.class);
    // Each tab is found once as a plain view, so one reference can be cast for the field,
    // remembered for unbind and given a listener. Tabs 1 to 3 are cast to LinearLayout, tabs 4 and
    // 5 to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab_1' and method 'onClick'");
    target.tab_1 = Utils.castView(view, R.id.tab_1, "field 'tab_1'", LinearLayout.class);
    tab1ClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to
    // target.onClick, which all five tabs share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab_2' and method 'onClick'");
    target.tab_2 = Utils.castView(view, R.id.tab_2, "field 'tab_2'", LinearLayout.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_3, "field 'tab_3' and method 'onClick'");
    target.tab_3 = Utils.castView(view, R.id.tab_3, "field 'tab_3'", LinearLayout.class);
    tab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_4, "field 'tab_4' and method 'onClick'");
    target.tab_4 = Utils.castView(view, R.id.tab_4, "field 'tab_4'", RelativeLayout.class);
    tab4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_5, "field 'tab_5' and method 'onClick'");
    target.tab_5 = Utils.castView(view, R.id.tab_5, "field 'tab_5'", RelativeLayout.class);
    tab5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    // The two red points are kept as plain View with no cast.
    target.red_point_4 = Utils.findRequiredView(source, R.id.red_point_4, "field 'red_point_4'");
    target.red_point_5 = Utils.findRequiredView(source, R.id.red_point_5, "field 'red_point_5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of touching an activity it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_image_1 = null;
    target.tab_txt_1 = null;
    target.tab_image_2 = null;
    target.tab_txt_2 = null;
    target.tab_image_3 = null;
    target.tab_image_4 = null;
    target.tab_txt_4 = null;
    target.tab_image_5 = null;
    target.tab_txt_5 = null;
    target.tab_1 = null;
    target.tab_2 = null;
    target.tab_3 = null;
    target.tab_4 = null;
    target.tab_5 = null;
    target.bottom_layout = null;
    target.red_point_4 = null;
    target.red_point_5 = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity through the captured target.
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
    tab4ClickView.setOnClickListener(null);
    tab4ClickView = null;
    tab5ClickView.setOnClickListener(null);
    tab5ClickView = null;
  }
}
