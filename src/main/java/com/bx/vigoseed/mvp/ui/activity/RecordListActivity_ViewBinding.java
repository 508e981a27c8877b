/*
 * Binds the record_list view of RecordListActivity under ButterKnife's Unbinder contract and
 * clears it again on unbind.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class RecordListActivity_ViewBinding implements Unbinder {

     private RecordListActivity target;

     /**
      * Uses the window's decor view as the lookup root, so the content view must be set first.
      */
     @UiThread     public RecordListActivity_ViewBinding(RecordListActivity target) {         this(target, target.getWindow().getDecorView());     }
     @UiThread     public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {         this.target = target;
                  // Throws if record_list is absent or not a RecyclerView; unbind throws if it is
                  // called a second time.
                  target.record_list = Utils.findRequiredViewAsType(source,R.id.record_list,"field 'record_list'", RecyclerView.class);         }     @CallSuper     @Override     public void unbind() {         RecordListActivity target = this.target;         if (target == null) throw new IllegalStateException("Bindings already cleared.");         this.target = null;
                      target.record_list = null;
         }}
