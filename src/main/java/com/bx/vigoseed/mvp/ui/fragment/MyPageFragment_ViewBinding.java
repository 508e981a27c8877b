package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

/**
 * Binds MyPageFragment's views and click handlers from the inflated layout. It keeps each
 * clickable view in a view7f... field so that unbind can detach that view's listener.
 */
public class MyPageFragment_ViewBinding implements Unbinder {
  private MyPageFragment target;

  private View view7f0901f8;

  private View view7f0903a7;

  private View view7f09022e;

  private View view7f0901c7;

  private View view7f090066;

  private View view7f090130;

  private View view7f090103;

  private View view7f090081;

  private View view7f0901d2;

  private View view7f0900b9;

  private View view7f09023a;

  private View view7f0901f7;

  private View view7f09025e;

  private View view7f090082;

  private View view7f0900f6;

  private View view7f09027b;

  private View view7f090170;

  private View view7f090427;

  @UiThread
  public MyPageFragment_ViewBinding(final MyPageFragment target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // my_level is both a field and a click target. It is looked up once as a plain View and then
    // cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.my_level, "field 'my_level' and method 'onClick'");
    target.my_level = Utils.castView(view, R.id.my_level, "field 'my_level'", TextView.class);
    view7f0901f8 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap triggers one action. All eighteen clickable views call the same target.onClick,
    // which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.attention_number = Utils.findRequiredViewAsType(source, R.id.attention_number, "field 'attention_number'", TextView.class);
    target.fan_number = Utils.findRequiredViewAsType(source, R.id.fan_number, "field 'fan_number'", TextView.class);
    target.dynamic_number = Utils.findRequiredViewAsType(source, R.id.dynamic_number, "field 'dynamic_number'", TextView.class);
    target.height_number = Utils.findRequiredViewAsType(source, R.id.height_number, "field 'height_number'", TextView.class);
    target.weight_number = Utils.findRequiredViewAsType(source, R.id.weight_number, "field 'weight_number'", TextView.class);
    target.bmi_number = Utils.findRequiredViewAsType(source, R.id.bmi_number, "field 'bmi_number'", TextView.class);
    // red_point is kept as a plain View with no cast, so any view type under that id is accepted.
    target.red_point = Utils.findRequiredView(source, R.id.red_point, "field 'red_point'");
    // From here on, views are bound only for their clicks. The fragment holds no field for them,
    // so only this class keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.set, "method 'onClick'");
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info, "method 'onClick'");
    view7f09022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medal, "method 'onClick'");
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "method 'onClick'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "method 'onClick'");
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic, "method 'onClick'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_info, "method 'onClick'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_in, "method 'onClick'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan, "method 'onClick'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course, "method 'onClick'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal, "method 'onClick'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_test, "method 'onClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device, "method 'onClick'");
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "method 'onClick'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train, "method 'onClick'");
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and every click listener, so nothing keeps views alive after
   * the fragment's view is gone. target is cleared before anything else, so a second call always
   * throws IllegalStateException. An override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.my_level = null;
    target.signature = null;
    target.attention_number = null;
    target.fan_number = null;
    target.dynamic_number = null;
    target.height_number = null;
    target.weight_number = null;
    target.bmi_number = null;
    target.red_point = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so a view still holding one would keep the fragment reachable.
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
  }
}
