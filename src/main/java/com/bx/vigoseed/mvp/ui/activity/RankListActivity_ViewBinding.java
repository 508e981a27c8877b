/*
 * Fills RankListActivity's view fields from its layout and sends clicks on select_type to the
 * activity's onClick, following ButterKnife's Unbinder contract. Binding happens once in the
 * constructor, and unbind clears the fields and the listener and may be called only once.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.google.android.material.tabs.TabLayout;

public class RankListActivity_ViewBinding implements Unbinder {

     /**
      * Non-null from construction until unbind, which throws once it is null.
      */
     private RankListActivity target;

     /**
      * Held so unbind can take the click listener off select_type.
      */
     private View selectTypeView;
     /**
      * Looks views up under the window's decor view, so the content layout has to be in place
      * first.
      */
     @UiThread     public RankListActivity_ViewBinding(RankListActivity target) {         this(target, target.getWindow().getDecorView());     }
     @UiThread     public RankListActivity_ViewBinding(final RankListActivity target, View source) {         this.target = target;
                  // A missing id or wrong view type throws at once, with the field name in the
                  // message. select_type is looked up once and serves both as a field and as a
                  // click source.
                  target.tabLayout = Utils.findRequiredViewAsType(source,R.id.tabLayout,"field 'tabLayout'", TabLayout.class);         View view = Utils.findRequiredView(source,R.id.select_type,"field 'select_type' and method 'onClick'");         target.select_type = Utils.castView(view, R.id.select_type, "field 'select_type'", LinearLayout.class);         selectTypeView = view;         view.setOnClickListener(new DebouncingOnClickListener() {             @Override             public void doClick(View p0) {                 target.onClick(p0);             }         });                  target.rank_type = Utils.findRequiredViewAsType(source,R.id.rank_type,"field 'rank_type'", TextView.class);         target.list_pager = Utils.findRequiredViewAsType(source,R.id.list_pager,"field 'list_pager'", ViewPager.class);         target.head = Utils.findRequiredViewAsType(source,R.id.head,"field 'head'", ImageView.class);         target.info = Utils.findRequiredViewAsType(source,R.id.info,"field 'info'", TextView.class);         }     @CallSuper     @Override     public void unbind() {         RankListActivity target = this.target;         if (target == null) throw new IllegalStateException("Bindings already cleared.");         this.target = null;
                      target.tabLayout = null;         target.select_type = null;         target.rank_type = null;         target.list_pager = null;         target.head = null;         target.info = null;
                 // Clearing the listener drops the anonymous listener that holds the activity.
                 selectTypeView.setOnClickListener(null);         selectTypeView = null;
         }}
