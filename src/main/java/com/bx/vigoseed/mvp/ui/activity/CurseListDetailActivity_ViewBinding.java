/*
 * Connects nine views of CurseListDetailActivity's layout to the activity's fields and sends
 * clicks on play and share to the activity's onClick. Each lookup is by id under the given root
 * and throws if a required view is missing or has the wrong type. The share view is not stored in
 * any activity field. Only its listener is attached, and the view is held in shareView so that
 * unbind can detach it. unbind clears the fields and then the listeners, and throws if called a
 * second time.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;
import com.bx.vigoseed.widget.CustomVideoView;

public class CurseListDetailActivity_ViewBinding implements Unbinder {
  private CurseListDetailActivity target;

  /**
   * Held so the listener can be removed after unbind has nulled target.play.
   */
  private View playView;

  private View shareView;

  @UiThread
  public CurseListDetailActivity_ViewBinding(CurseListDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurseListDetailActivity_ViewBinding(final CurseListDetailActivity target, View source) {
    this.target = target;

    View view;
    target.train_detail_list = Utils.findRequiredViewAsType(source, R.id.train_detail_list, "field 'train_detail_list'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.procedure_text = Utils.findRequiredViewAsType(source, R.id.procedure_text, "field 'procedure_text'", TextView.class);
    target.breathe_text = Utils.findRequiredViewAsType(source, R.id.breathe_text, "field 'breathe_text'", TextView.class);
    target.motion_text = Utils.findRequiredViewAsType(source, R.id.motion_text, "field 'motion_text'", TextView.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", CustomVideoView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The message names only the method because the activity has no share field, so the view is
    // used only for its click listener.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    // Both play and share go to the same onClick, which picks the action by view id.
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
    // The target field is nulled before any clearing, so a second unbind fails at the null check
    // above.
    CurseListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.train_detail_list = null;
    target.back = null;
    target.procedure_text = null;
    target.breathe_text = null;
    target.motion_text = null;
    target.error_text = null;
    target.video_view = null;
    target.play = null;
    target.name = null;

    // The listeners are detached through the held views, because the activity's fields were nulled
    // just above and share never had one.
    playView.setOnClickListener(null);
    playView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
