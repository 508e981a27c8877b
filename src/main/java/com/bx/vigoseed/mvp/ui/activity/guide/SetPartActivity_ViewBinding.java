/*
 * Connects SetPartActivity's annotated fields to views in a given root view and sends clicks on
 * the continue button to its onClick through a debouncing listener. The constructor must run
 * before the activity uses those fields; unbind nulls them and removes the listener, and only one
 * unbind is allowed.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class SetPartActivity_ViewBinding implements Unbinder {
    private SetPartActivity target;

    private View goOnView;

    @UiThread
    public SetPartActivity_ViewBinding(SetPartActivity target) {
        // Without an explicit root, views are looked up in the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPartActivity_ViewBinding(final SetPartActivity target, View source) {
        this.target = target;

        View view;
        target.part_list = Utils.findRequiredViewAsType(source, R.id.part_list, "field 'part_list'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
        target.go_on_container = Utils.findRequiredViewAsType(source, R.id.go_on_container, "field 'go_on_container'", LinearLayout.class);
        target.set_title = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'set_title'", TextView.class);
        // go_on has no field of its own here, only a click method, so the view is kept in goOnView
        // just so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.go_on, "method 'onClick'");
        goOnView = view;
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
        SetPartActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.part_list = null;
        target.back = null;
        target.title_layout = null;
        target.go_on_container = null;
        target.set_title = null;

        // Clearing the listener drops the view's reference back to the activity.
        goOnView.setOnClickListener(null);
        goOnView = null;
    }
}
