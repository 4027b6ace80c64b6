/*
 * Binds the back button and comment list of MoreCommentariesActivity from a root view and routes
 * back-button clicks to onViewClicked, which finishes the activity; unbind clears those references
 * and the click listener.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.XListView;

public class MoreCommentariesActivity_ViewBinding<T extends MoreCommentariesActivity> implements Unbinder {
  protected T target;

  private View view2131296359;

  @UiThread
  public MoreCommentariesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks btn_com_back; the view is also kept in
    // view2131296359 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_com_back, "field 'btnComBack' and method 'onViewClicked'");
    target.btnComBack = Utils.castView(view, R.id.btn_com_back, "field 'btnComBack'", Button.class);
    view2131296359 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listComm = Utils.findRequiredViewAsType(source, R.id.list_comm, "field 'listComm'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnComBack = null;
    target.listComm = null;

    view2131296359.setOnClickListener(null);
    view2131296359 = null;

    this.target = null;
  }
}
