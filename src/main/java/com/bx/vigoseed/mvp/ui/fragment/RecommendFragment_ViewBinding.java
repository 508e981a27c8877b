/*
 * Connects RecommendFragment to its layout. The constructor finds each view by id, assigns the
 * fragment's view fields, and routes clicks on the three type tabs and the search button to the
 * fragment's onClick. Each listener is a ButterKnife DebouncingOnClickListener, which drops rapid
 * repeated clicks. The four clickable views are kept in their own fields so unbind can detach
 * their listeners. unbind also clears the fragment's fields and may run only once.
 */
package com.bx.vigoseed.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Kept only so unbind can remove this view's listener. The other three view fields serve the
   * same purpose.
   */
  private View typePartView;

  private View typeLevelView;

  private View typeFacilityView;

  private View searchView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and castView checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.type_part, "field 'type_part' and method 'onClick'");
    target.type_part = Utils.castView(view, R.id.type_part, "field 'type_part'", TextView.class);
    typePartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_level, "field 'type_level' and method 'onClick'");
    target.type_level = Utils.castView(view, R.id.type_level, "field 'type_level'", TextView.class);
    typeLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_facility, "field 'type_facility' and method 'onClick'");
    target.type_facility = Utils.castView(view, R.id.type_facility, "field 'type_facility'", TextView.class);
    typeFacilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.type_list = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'type_list'", RecyclerView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // search has no field in the fragment, only a click handler.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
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
    RecommendFragment target = this.target;
    // target is nulled just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_part = null;
    target.type_level = null;
    target.type_facility = null;
    target.type_list = null;
    target.list = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    typePartView.setOnClickListener(null);
    typePartView = null;
    typeLevelView.setOnClickListener(null);
    typeLevelView = null;
    typeFacilityView.setOnClickListener(null);
    typeFacilityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
