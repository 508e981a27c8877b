/*
 * Connects SetHeadActivity's annotated fields to views in a given root view and sends clicks on
 * the head image and the continue button to its onClick through debouncing listeners. The
 * constructor must run before the activity touches those fields, and unbind undoes all of it
 * exactly once.
 */
package com.bx.vigoseed.mvp.ui.activity.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class SetHeadActivity_ViewBinding implements Unbinder {
    private SetHeadActivity target;

    private View headView;
    private View goOnView;

    @UiThread
    public SetHeadActivity_ViewBinding(SetHeadActivity target) {
        // Without an explicit root, views are looked up in the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetHeadActivity_ViewBinding(final SetHeadActivity target, View source) {
        this.target = target;

        View view;
        target.set_title = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'set_title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The head view is both a field and a click target, so it is found once, cast for the
        // field and kept in headView for unbind.
        view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
        target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        SetHeadActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.set_title = null;
        target.name = null;
        target.head = null;

        // Listeners are removed as well as fields nulled, so the views no longer hold a reference
        // back to the activity.
        headView.setOnClickListener(null);
        headView = null;
        goOnView.setOnClickListener(null);
        goOnView = null;
    }
}
