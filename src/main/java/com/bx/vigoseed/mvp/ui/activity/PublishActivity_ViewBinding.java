/*
 * Connects PublishActivity's view fields and click handling to its layout, and undoes that on
 * demand under ButterKnife's Unbinder contract. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. Clicks on the remind layout, cancel
 * and publish views all go to the activity's single onClick. The holder keeps the clicked views
 * itself, so unbind can detach their listeners, and unbind may run only once.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class PublishActivity_ViewBinding implements Unbinder {

     /**
      * Set in the constructor and nulled by unbind; a null value marks the bindings as already
      * cleared, and unbind then throws.
      */
     private PublishActivity target;

     /**
      * Kept only so unbind can remove the click listeners, since cancel and publish have no
      * activity field to reach them through.
      */
     private View remindLayoutView;     private View cancelView;     private View publishView;
     /**
      * Uses the window's decor view as the lookup root, so the layout must already be set on the
      * activity.
      */
     @UiThread     public PublishActivity_ViewBinding(PublishActivity target) {         this(target, target.getWindow().getDecorView());     }
     @UiThread     public PublishActivity_ViewBinding(final PublishActivity target, View source) {         this.target = target;
                  // Each lookup throws if the id is missing or the view has another type, and the
                  // message names the field or method. All three click targets share one onClick,
                  // which has to tell them apart by view id.
                  target.publish_list = Utils.findRequiredViewAsType(source,R.id.publish_list,"field 'publish_list'", RecyclerView.class);         target.title = Utils.findRequiredViewAsType(source,R.id.title,"field 'title'", TextView.class);         target.content = Utils.findRequiredViewAsType(source,R.id.content,"field 'content'", EditText.class);         View view = Utils.findRequiredView(source,R.id.remind_layout,"field 'remind_layout' and method 'onClick'");         target.remind_layout = Utils.castView(view, R.id.remind_layout, "field 'remind_layout'", LinearLayout.class);         remindLayoutView = view;         view.setOnClickListener(new DebouncingOnClickListener() {             @Override             public void doClick(View p0) {                 target.onClick(p0);             }         });                  target.list = Utils.findRequiredViewAsType(source,R.id.list,"field 'list'", RecyclerView.class);         view = Utils.findRequiredView(source,R.id.cancel,"method 'onClick'");         cancelView = view;         view.setOnClickListener(new DebouncingOnClickListener() {             @Override             public void doClick(View p0) {                 target.onClick(p0);             }         });                  view = Utils.findRequiredView(source,R.id.publish,"method 'onClick'");         publishView = view;         view.setOnClickListener(new DebouncingOnClickListener() {             @Override             public void doClick(View p0) {                 target.onClick(p0);             }         });         }     @CallSuper     @Override     public void unbind() {         PublishActivity target = this.target;         if (target == null) throw new IllegalStateException("Bindings already cleared.");         this.target = null;
                      target.publish_list = null;         target.title = null;         target.content = null;         target.remind_layout = null;         target.list = null;
                 // Listeners are removed before the references are dropped, so the views no longer
                 // hold an anonymous listener that points back to the activity.
                 remindLayoutView.setOnClickListener(null);         remindLayoutView = null;         cancelView.setOnClickListener(null);         cancelView = null;         publishView.setOnClickListener(null);         publishView = null;
         }}
