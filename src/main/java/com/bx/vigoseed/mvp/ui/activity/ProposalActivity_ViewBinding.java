/*
 * Binds the feedback text box and image grid into a ProposalActivity and forwards submit clicks to
 * its onClick. unbind clears all of it and throws if called twice.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.vigoseed.R;

public class ProposalActivity_ViewBinding implements Unbinder {
  private ProposalActivity target;

  private View submitView;

  @UiThread
  public ProposalActivity_ViewBinding(ProposalActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProposalActivity_ViewBinding(final ProposalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text appears in that
    // error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.image_list = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", RecyclerView.class);
    // Only submit is wired for clicks here; taps on the image grid go through its adapter's
    // listener in the activity.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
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
    ProposalActivity target = this.target;
    // this.target is nulled next, so a second unbind call lands on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.image_list = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
