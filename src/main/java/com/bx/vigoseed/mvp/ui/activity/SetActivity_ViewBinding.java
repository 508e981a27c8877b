/*
 * Fills three fields (cache_size, logout and version_name) and gives seven views click listeners
 * that all call the same onClick, so SetActivity must switch on view id. Binding runs on the UI
 * thread and needs the views already inflated under the given root. unbind clears fields and
 * listeners once and throws if repeated.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

/**
 * Binds the views of SetActivity and sends the clicks of its rows to its onClick; logout is both
 * a field and a click target.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the binding as cleared.
   */
  private SetActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View viewScore;

  private View viewClearCache;

  private View viewAbout;

  private View viewLogout;

  private View viewPersonInfo;

  private View viewLanguageSet;

  private View viewPrivacyProtocol;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The decor view is the search root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text appears in that
    // error.
    target.cache_size = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cache_size'", TextView.class);
    // logout is looked up once and used both ways. The description names both the field and the
    // method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    // castView checks that the view already found is a TextView before it is stored in the field.
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.version_name = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", TextView.class);
    // Rows with no field are only found, not cast, so any view type works for them.
    view = Utils.findRequiredView(source, R.id.score, "method 'onClick'");
    viewScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info, "method 'onClick'");
    viewPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_set, "method 'onClick'");
    viewLanguageSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_protocol, "method 'onClick'");
    viewPrivacyProtocol = view;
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
    SetActivity target = this.target;
    // this.target is nulled next, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be read.
    target.cache_size = null;
    target.logout = null;
    target.version_name = null;

    // Each anonymous listener holds target, so removing them drops the views' path back to the
    // activity.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewScore.setOnClickListener(null);
    viewScore = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewPersonInfo.setOnClickListener(null);
    viewPersonInfo = null;
    viewLanguageSet.setOnClickListener(null);
    viewLanguageSet = null;
    viewPrivacyProtocol.setOnClickListener(null);
    viewPrivacyProtocol = null;
  }
}
