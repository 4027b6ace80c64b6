/*
 * Binds MyBiddingsActivity's back button, list and empty-state image from its layout, and routes
 * back-button clicks to onViewClicked. The back button's view is kept so that unbind() can remove
 * its click listener, clear the activity fields, and drop the target.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.XListView;

public class MyBiddingsActivity_ViewBinding<T extends MyBiddingsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind() can detach its listener after the activity field has been
   * cleared.
   */
  private View view2131296392;

  @UiThread
  public MyBiddingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_mybid_back, "field 'btnMybidBack' and method 'onViewClicked'");
    target.btnMybidBack = Utils.castView(view, R.id.btn_mybid_back, "field 'btnMybidBack'", Button.class);
    view2131296392 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listMybid = Utils.findRequiredViewAsType(source, R.id.list_mybid, "field 'listMybid'", XListView.class);
    target.listMynoCom = Utils.findRequiredViewAsType(source, R.id.list_myno_com, "field 'listMynoCom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnMybidBack = null;
    target.listMybid = null;
    target.listMynoCom = null;

    // Removing the listener stops further clicks from reaching an activity that is being unbound.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;

    this.target = null;
  }
}
