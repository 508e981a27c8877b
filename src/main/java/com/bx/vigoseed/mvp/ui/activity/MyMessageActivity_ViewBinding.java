/*
 * Attaches MyMessageActivity to its layout: four tab layouts, their text and point views, a chat
 * container and two lists are found under one root and written into the activity's fields. Each
 * tab is found once and used both as a field and as a click source that goes to onClick. The
 * binding keeps its own reference to each tab so unbind can remove the listener. unbind clears all
 * fields, then the listeners, and refuses a second call.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

/**
 * Binds the tabs, lists and unread marks of MyMessageActivity; the four tabs are both fields
 * and click targets of its onClick.
 */
public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * Held only so unbind can remove the click listeners; they point at the same views as the
   * activity's tab fields, which unbind nulls first.
   */
  private View viewPersonalMessage;

  private View viewComment;

  private View viewAboutMe;

  private View viewNotify;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The decor view is searched, so the content view must already be set; otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a missing view reports that a field and a method
    // depended on it.
    view = Utils.findRequiredView(source, R.id.personal_message, "field 'personal_message' and method 'onClick'");
    target.personal_message = Utils.castView(view, R.id.personal_message, "field 'personal_message'", LinearLayout.class);
    viewPersonalMessage = view;
    // All four tabs call the same onClick, which has to switch on the view id; the debouncing
    // listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", LinearLayout.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_me, "field 'about_me' and method 'onClick'");
    target.about_me = Utils.castView(view, R.id.about_me, "field 'about_me'", LinearLayout.class);
    viewAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify, "field 'notify' and method 'onClick'");
    target.notify = Utils.castView(view, R.id.notify, "field 'notify'", LinearLayout.class);
    viewNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups have no click handlers, so the binding keeps no extra reference to them. Each
    // still throws if the id is absent or the view type differs, for example a point view that is
    // not a TextView.
    target.personal_message_text = Utils.findRequiredViewAsType(source, R.id.personal_message_text, "field 'personal_message_text'", TextView.class);
    target.comment_text = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'comment_text'", TextView.class);
    target.about_me_text = Utils.findRequiredViewAsType(source, R.id.about_me_text, "field 'about_me_text'", TextView.class);
    target.notify_text = Utils.findRequiredViewAsType(source, R.id.notify_text, "field 'notify_text'", TextView.class);
    target.personal_message_point = Utils.findRequiredViewAsType(source, R.id.personal_message_point, "field 'personal_message_point'", TextView.class);
    target.comment_point = Utils.findRequiredViewAsType(source, R.id.comment_point, "field 'comment_point'", TextView.class);
    target.about_me_point = Utils.findRequiredViewAsType(source, R.id.about_me_point, "field 'about_me_point'", TextView.class);
    target.notify_point = Utils.findRequiredViewAsType(source, R.id.notify_point, "field 'notify_point'", TextView.class);
    target.chat_list = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // A cleared target marks the binding as spent, so a repeated unbind throws rather than
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personal_message = null;
    target.comment = null;
    target.about_me = null;
    target.notify = null;
    target.personal_message_text = null;
    target.comment_text = null;
    target.about_me_text = null;
    target.notify_text = null;
    target.personal_message_point = null;
    target.comment_point = null;
    target.about_me_point = null;
    target.notify_point = null;
    target.chat_list = null;
    target.list = null;
    target.list2 = null;

    // The field references were already dropped above, so the listeners are reached through the
    // binding's own references. Leaving them would keep the anonymous listeners, and through them
    // the activity, attached to the views.
    viewPersonalMessage.setOnClickListener(null);
    viewPersonalMessage = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewAboutMe.setOnClickListener(null);
    viewAboutMe = null;
    viewNotify.setOnClickListener(null);
    viewNotify = null;
  }
}
