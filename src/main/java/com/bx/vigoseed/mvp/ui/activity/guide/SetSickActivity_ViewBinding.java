/*
 * Connects SetSickActivity's annotated fields to views in a given root view and sends clicks on
 * the continue button to its onClick through a debouncing listener. The constructor must run
 * before the activity touches those fields; unbind nulls every field and removes the listener, and
 * may be called only once.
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

public class SetSickActivity_ViewBinding implements Unbinder {
    private SetSickActivity target;

    private View goOnView;

    @UiThread
    public SetSickActivity_ViewBinding(SetSickActivity target) {
        // Without an explicit root, views are looked up in the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetSickActivity_ViewBinding(final SetSickActivity target, View source) {
        this.target = target;

        View view;
        target.set_title = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'set_title'", TextView.class);
        target.sick_list = Utils.findRequiredViewAsType(source, R.id.sick_list, "field 'sick_list'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
        target.go_on_container = Utils.findRequiredViewAsType(source, R.id.go_on_container, "field 'go_on_container'", LinearLayout.class);
        // go_on is both a field and a click target, so it is found once, cast for the field and
        // kept in goOnView for unbind.
        view = Utils.findRequiredView(source, R.id.go_on, "field 'go_on' and method 'onClick'");
        target.go_on = Utils.castView(view, R.id.go_on, "field 'go_on'", TextView.class);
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
        SetSickActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.set_title = null;
        target.sick_list = null;
        target.back = null;
        target.title_layout = null;
        target.go_on_container = null;
        target.go_on = null;

        // Removing the listener drops the view's reference back to the activity.
        goOnView.setOnClickListener(null);
        goOnView = null;
    }
}
