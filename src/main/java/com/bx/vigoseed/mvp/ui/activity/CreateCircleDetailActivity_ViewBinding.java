/*
 * Binds the activity's layout views into its package-visible fields and routes clicks on go_on,
 * cover_layout and select_address to its onClick. A required view that is missing makes the
 * findRequired calls throw. unbind reverses the work, clearing the fields and detaching the
 * listeners.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class CreateCircleDetailActivity_ViewBinding implements Unbinder {
  private CreateCircleDetailActivity target;

  private View goOnView;
  private View coverLayoutView;
  private View selectAddressView;

  @UiThread
  public CreateCircleDetailActivity_ViewBinding(CreateCircleDetailActivity target) {
    // Uses the window's decor view as the root that every view is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCircleDetailActivity_ViewBinding(final CreateCircleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_on, "field 'go_on' and method 'onClick'");
    target.go_on = Utils.castView(view, R.id.go_on, "field 'go_on'", TextView.class);
    goOnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on go_on does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.introduce_edit = Utils.findRequiredViewAsType(source, R.id.introduce_edit, "field 'introduce_edit'", EditText.class);
    target.name_count = Utils.findRequiredViewAsType(source, R.id.name_count, "field 'name_count'", TextView.class);
    target.introduce_count = Utils.findRequiredViewAsType(source, R.id.introduce_count, "field 'introduce_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_layout, "field 'cover_layout' and method 'onClick'");
    target.cover_layout = Utils.castView(view, R.id.cover_layout, "field 'cover_layout'", RelativeLayout.class);
    coverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cover_image = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'cover_image'", ImageView.class);
    // select_address has no field of its own; the view is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.select_address, "method 'onClick'");
    selectAddressView = view;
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
    CreateCircleDetailActivity target = this.target;
    // The target is cleared first, so a second unbind call fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_on = null;
    target.address = null;
    target.name_edit = null;
    target.introduce_edit = null;
    target.name_count = null;
    target.introduce_count = null;
    target.cover_layout = null;
    target.cover_image = null;

    // The listeners are detached so that these views no longer hold references back to the
    // activity.
    goOnView.setOnClickListener(null);
    goOnView = null;
    coverLayoutView.setOnClickListener(null);
    coverLayoutView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
  }
}
