/*
 * ButterKnife binding for CustomVideoView: the constructor looks up each required view in the
 * source, assigns it to the matching target field, and sends clicks on the five controls through
 * DebouncingOnClickListener to target.onClick. The click views are also kept here so that unbind
 * can remove their listeners. unbind clears every bound field and listener and may run only once,
 * because a second call finds target null and throws.
 */
package com.bx.vigoseed.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.bx.vigoseed.videoplayer.QSVideoView;

public class CustomVideoView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private CustomVideoView target;

    private View videoCloseView;
    private View videoSetView;
    private View fullscreenPauseView;
    private View videoListView;
    private View fullscreenView;

    @UiThread
    public CustomVideoView_ViewBinding(CustomVideoView target) {
        // Uses the view itself as the root to search, which works because the control layout is
        // inflated into it.
        this(target, target);
    }

    @UiThread
    public CustomVideoView_ViewBinding(final CustomVideoView target, View source) {
        this.target = target;

        View view;
        // Fails when the id is absent from the layout; the text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.video_close, "field 'video_close' and method 'onClick'");
        target.video_close = Utils.castView(view, R.id.video_close, "field 'video_close'", ImageView.class);
        videoCloseView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap cannot open the same
        // dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_set, "field 'video_set' and method 'onClick'");
        target.video_set = Utils.castView(view, R.id.video_set, "field 'video_set'", ImageView.class);
        videoSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fullscreen_pause, "field 'fullscreen_pause' and method 'onClick'");
        target.fullscreen_pause = Utils.castView(view, R.id.fullscreen_pause, "field 'fullscreen_pause'", ImageView.class);
        fullscreenPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_list, "field 'video_list' and method 'onClick'");
        target.video_list = Utils.castView(view, R.id.video_list, "field 'video_list'", ImageView.class);
        videoListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onClick'");
        target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
        fullscreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound without click handlers and need only the right type.
        target.video_group_number = Utils.findRequiredViewAsType(source, R.id.video_group_number, "field 'video_group_number'", TextView.class);
        target.video_list_number = Utils.findRequiredViewAsType(source, R.id.video_list_number, "field 'video_list_number'", TextView.class);
        target.video_name = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'video_name'", TextView.class);
        target.bg_music = Utils.findRequiredViewAsType(source, R.id.bg_music, "field 'bg_music'", QSVideoView.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomVideoView target = this.target;
        // Guards against a double unbind, which would otherwise find all the stored click views
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_close = null;
        target.video_set = null;
        target.fullscreen_pause = null;
        target.video_list = null;
        target.fullscreen = null;
        target.video_group_number = null;
        target.video_list_number = null;
        target.video_name = null;
        target.bg_music=null;
        target.bottom_layout=null;
        // Removes each listener so the views no longer hold a reference to the target through
        // their anonymous click handlers.
        videoCloseView.setOnClickListener(null);
        videoCloseView = null;
        videoSetView.setOnClickListener(null);
        videoSetView = null;
        fullscreenPauseView.setOnClickListener(null);
        fullscreenPauseView = null;
        videoListView.setOnClickListener(null);
        videoListView = null;
        fullscreenView.setOnClickListener(null);
        fullscreenView = null;

    }
}
