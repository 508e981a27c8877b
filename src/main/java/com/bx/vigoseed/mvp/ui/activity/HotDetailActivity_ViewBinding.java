/*
 * Binds the eleven views of a HotDetailActivity to its fields, and sends taps on the head image,
 * like icon, comment counter and follow text to the activity's single onClick, which tells them
 * apart by view id. Binding runs on the UI thread, from either the activity's decor view or a
 * given root, and fails at once if any id is missing or has the wrong type. unbind clears every
 * field and detaches the four listeners, and it can run only once.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class HotDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; its being null is the already-cleared check.
   */
  private HotDetailActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View headClickView;

  private View likeClickView;

  private View commentNumberClickView;

  private View attentionClickView;

  @UiThread
  public HotDetailActivity_ViewBinding(HotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotDetailActivity_ViewBinding(final HotDetailActivity target, View source) {
    this.target = target;

    View view;
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    target.image_list = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", RecyclerView.class);
    // The description names both the field and the click method. If the id is missing, it is the
    // text of the error that findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    headClickView = view;
    // The debounced listener delivers one tap per main-thread pass. p0 is the tapped view, whose
    // id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onClick'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", ImageView.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // comment_number is both a counter and the button that opens the comment dialog.
    view = Utils.findRequiredView(source, R.id.comment_number, "field 'comment_number' and method 'onClick'");
    target.comment_number = Utils.castView(view, R.id.comment_number, "field 'comment_number'", TextView.class);
    commentNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.like_number = Utils.findRequiredViewAsType(source, R.id.like_number, "field 'like_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onClick'");
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", TextView.class);
    attentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.all_comment = Utils.findRequiredViewAsType(source, R.id.all_comment, "field 'all_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields on an activity that is
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_list = null;
    target.image_list = null;
    target.head = null;
    target.like = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.comment_number = null;
    target.like_number = null;
    target.attention = null;
    target.all_comment = null;

    // Detaching the listeners breaks the link from these views to the activity that each listener
    // holds.
    headClickView.setOnClickListener(null);
    headClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    commentNumberClickView.setOnClickListener(null);
    commentNumberClickView = null;
    attentionClickView.setOnClickListener(null);
    attentionClickView = null;
  }
}
