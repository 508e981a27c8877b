/*
 * Looks up the profile views of a PersonalSetActivity under one root view, stores them in the
 * activity's fields, and sends clicks from seven row layouts to the activity's single onClick.
 * Because every row calls that same method, the activity has to tell the rows apart by view id.
 * Binding must run on the UI thread, after the layout is inflated and before the activity reads
 * those fields. unbind undoes every step and may run only once.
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

public class PersonalSetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private PersonalSetActivity target;

  /**
   * Each row view is kept only so unbind can remove its click listener; nothing else reads these
   * fields.
   */
  private View headLayoutView;

  private View nameLayoutView;

  private View signatureLayoutView;

  private View sexLayoutView;

  private View birthLayoutView;

  private View phoneLayoutView;

  private View passwordLayoutView;

  @UiThread
  public PersonalSetActivity_ViewBinding(PersonalSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSetActivity_ViewBinding(final PersonalSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'birth'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The same local variable is reused for every row, so it is copied into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
    headLayoutView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a second click that follows the first too
    // quickly, so a fast double tap on a row runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'onClick'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_layout, "method 'onClick'");
    signatureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onClick'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_layout, "method 'onClick'");
    birthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_layout, "method 'onClick'");
    passwordLayoutView = view;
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
    PersonalSetActivity target = this.target;
    // this.target is cleared before anything else, so any later unbind fails with this exception
    // instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be read.
    target.head = null;
    target.name = null;
    target.signature = null;
    target.sex = null;
    target.birth = null;
    target.city = null;
    target.phone = null;

    // Each anonymous listener holds target, so removing the listeners also drops the views' path
    // back to the activity.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    signatureLayoutView.setOnClickListener(null);
    signatureLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    birthLayoutView.setOnClickListener(null);
    birthLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    passwordLayoutView.setOnClickListener(null);
    passwordLayoutView = null;
  }
}
