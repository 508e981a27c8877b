/*
 * Connects the body-test play screen's layout to its activity. The constructor looks up eight
 * required views and stores them in the activity's fields. It then hooks pause, back and play to
 * the activity's one onClick, which must tell them apart by view id. The three clickable views are
 * kept in fields so unbind() can detach their listeners later. Build the binding only after the
 * content view is set, and call unbind() once as the matching teardown.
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

/**
 * Binds the play screen's views into the activity fields and routes pause, back and play taps to
 * target.onClick; unbind() reverses both.
 */
public class BodyTestPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check there uses it to detect a second
   * unbind.
   */
  private BodyTestPlayActivity target;

  private View pauseView;

  private View backView;

  private View playView;

  @UiThread
  public BodyTestPlayActivity_ViewBinding(BodyTestPlayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyTestPlayActivity_ViewBinding(final BodyTestPlayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing or the view has another type, so a layout change shows up here at bind time.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", CustomVideoView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.count_number = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'count_number'", TextView.class);
    target.download_progress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'download_progress'", ProgressBar.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
    target.download_layout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'download_layout'", RelativeLayout.class);
    target.progress_sign = Utils.findRequiredViewAsType(source, R.id.progress_sign, "field 'progress_sign'", TextView.class);
    // Clickable views are looked up without a cast because only the listener needs them; the
    // reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.pause, "method 'onClick'");
    pauseView = view;
    // The debouncing listener filters taps that arrive back to back before the previous one is
    // handled, then hands the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "method 'onClick'");
    playView = view;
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
    BodyTestPlayActivity target = this.target;
    // A second call fails fast because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;
    target.bottom = null;
    target.count_number = null;
    target.download_progress = null;
    target.iv_loading = null;
    target.load_layout = null;
    target.download_layout = null;
    target.progress_sign = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so views that
    // outlive the binding no longer point at it.
    pauseView.setOnClickListener(null);
    pauseView = null;
    backView.setOnClickListener(null);
    backView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
