/*
 * Connects the views of a HadDetailActivity layout to the activity's fields, and sends taps on the
 * share and like icons to its onClick; unbind undoes both. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any root it is given. Each id must
 * exist in the layout with the stated type, or binding fails at once. unbind may run only once per
 * instance.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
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

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class HadDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Its being null afterwards is how a second unbind is detected.
   */
  private HadDetailActivity target;

  /**
   * Kept only so unbind can detach the share listener; the activity's own share field is cleared
   * separately.
   */
  private View shareClickView;

  private View likeIconClickView;

  @UiThread
  public HadDetailActivity_ViewBinding(HadDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HadDetailActivity_ViewBinding(final HadDetailActivity target, View source) {
    this.target = target;

    View view;
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    target.comment_box = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'comment_box'", EmojiconEditText.class);
    // Looked up once as a plain View, so the same reference both fills the typed field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_icon, "field 'like_icon' and method 'onClick'");
    target.like_icon = Utils.castView(view, R.id.like_icon, "field 'like_icon'", ImageView.class);
    likeIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.comment_number = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'comment_number'", TextView.class);
    target.like_number = Utils.findRequiredViewAsType(source, R.id.like_number, "field 'like_number'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HadDetailActivity target = this.target;
    // A second call fails here instead of touching views of an activity that is already torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_list = null;
    target.comment_box = null;
    target.share = null;
    target.like_icon = null;
    target.container = null;
    target.title = null;
    target.author = null;
    target.time = null;
    target.comment_number = null;
    target.like_number = null;
    target.webView = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    likeIconClickView.setOnClickListener(null);
    likeIconClickView = null;
  }
}
