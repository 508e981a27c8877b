/*
 * Binds CursePlayActivity's player screen views to its fields and routes taps on the pause, last
 * and next buttons to the activity's onClick. The constructor looks up every required view under a
 * root view and keeps the three clickable views, so unbind can later clear the activity's fields
 * and detach those listeners.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.bx.vigoseed.widget.CustomVideoView;

public class CursePlayActivity_ViewBinding implements Unbinder {
  private CursePlayActivity target;

  private View viewPause;

  private View viewLast;

  private View viewNext;

  @UiThread
  public CursePlayActivity_ViewBinding(CursePlayActivity target) {
    // The activity's window decor view is used as the search root, so every id below must exist
    // somewhere in the inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CursePlayActivity_ViewBinding(final CursePlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is not of the given class, so a layout change breaks binding immediately instead of
    // leaving a null field.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", CustomVideoView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.count_number = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'count_number'", TextView.class);
    target.download_progress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'download_progress'", ProgressBar.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.download_layout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'download_layout'", RelativeLayout.class);
    target.progress_sign = Utils.findRequiredViewAsType(source, R.id.progress_sign, "field 'progress_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pause, "method 'onClick'");
    // The clickable view is kept in a field only so unbind can remove its listener later; the
    // activity itself gets no field for it.
    viewPause = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the tapped view to
    // target.onClick, which must tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last, "method 'onClick'");
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CursePlayActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;
    target.bottom = null;
    target.count_number = null;
    target.download_progress = null;
    target.load_layout = null;
    target.iv_loading = null;
    target.download_layout = null;
    target.progress_sign = null;

    // The listeners capture the activity, so detaching them and dropping the views stops this
    // binding from keeping the activity reachable.
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
