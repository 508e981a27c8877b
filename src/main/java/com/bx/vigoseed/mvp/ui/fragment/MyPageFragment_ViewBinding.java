/*
 * Ties MyPageFragment to its inflated layout: the constructor finds each view by id and stores it
 * in the fragment's fields. It also routes taps on eighteen views to the fragment's single onClick
 * method. Each clickable view is also kept in a private field of this class, so unbind can detach
 * its listener later. ButterKnife puts the quoted description string into its error when a
 * required view is absent or has the wrong type. unbind clears the fragment's view fields and
 * every listener, and works only once per binding.
 */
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

public class MyPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MyPageFragment target;

  /**
   * Every clickable view is held here only so unbind can reach it again; all of them call the same
   * target.onClick, which must tell them apart by the tapped view's id.
   */
  private View myLevelView;

  private View setView;

  private View personInfoView;

  private View medalView;

  private View attentionView;

  private View fansView;

  private View dynamicView;

  private View bodyInfoView;

  private View messageLayoutView;

  private View clockInView;

  private View planView;

  private View myCourseView;

  private View proposalView;

  private View bodyTestView;

  private View deviceView;

  private View rankView;

  private View historyView;

  private View trainView;

  /**
   * Must run on the main thread. source is the root view that every id below is searched in.
   */
  @UiThread
  public MyPageFragment_ViewBinding(final MyPageFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view before it is copied into its own field.
    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // my_level is both a fragment field and a click target, so it is looked up once as a plain
    // View, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.my_level, "field 'my_level' and method 'onClick'");
    target.my_level = Utils.castView(view, R.id.my_level, "field 'my_level'", TextView.class);
    myLevelView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable
    // runs, and that gate is shared by all its instances, so near-simultaneous taps on two of
    // these views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so onClick can branch on its id.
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
    // red_point is bound as a plain View with no cast, so any view type in the layout is accepted.
    target.red_point = Utils.findRequiredView(source, R.id.red_point, "field 'red_point'");
    // set, like the views after it, is only a click target: it has no fragment field, which is why
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.set, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info, "method 'onClick'");
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medal, "method 'onClick'");
    medalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "method 'onClick'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "method 'onClick'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic, "method 'onClick'");
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_info, "method 'onClick'");
    bodyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_in, "method 'onClick'");
    clockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan, "method 'onClick'");
    planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course, "method 'onClick'");
    myCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal, "method 'onClick'");
    proposalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_test, "method 'onClick'");
    bodyTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device, "method 'onClick'");
    deviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "method 'onClick'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding; every clickable view follows the same pattern of find, remember and attach
    // a debounced listener to target.onClick.
    view = Utils.findRequiredView(source, R.id.train, "method 'onClick'");
    trainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound; a second call throws rather than silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPageFragment target = this.target;
    // The check depends on the next line clearing this.target, so the order of these two lines
    // matters.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the fragment drop its references to views of a layout
    // that is going away.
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

    // Each anonymous listener captures target, so removing it before dropping the view reference
    // keeps the view from holding the fragment.
    myLevelView.setOnClickListener(null);
    myLevelView = null;
    setView.setOnClickListener(null);
    setView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    medalView.setOnClickListener(null);
    medalView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    bodyInfoView.setOnClickListener(null);
    bodyInfoView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    clockInView.setOnClickListener(null);
    clockInView = null;
    planView.setOnClickListener(null);
    planView = null;
    myCourseView.setOnClickListener(null);
    myCourseView = null;
    proposalView.setOnClickListener(null);
    proposalView = null;
    bodyTestView.setOnClickListener(null);
    bodyTestView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    // Last of the eighteen listener removals; a clickable view added to the constructor needs a
    // matching pair here.
    trainView.setOnClickListener(null);
    trainView = null;
  }
}
