/*
 * Puts debounced click listeners on btn_paysuccess_back and btn_paysuccess_order, and both forward
 * the tapped view to onViewClicked. Neither view is stored on the activity, and the two holder
 * fields exist only so unbind can detach the listeners.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class PayOrderSuccessActivity_ViewBinding<T extends PayOrderSuccessActivity> implements Unbinder {
  protected T target;

  private View btnPaysuccessBackView;

  private View btnPaysuccessOrderView;

  @UiThread
  public PayOrderSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // There is no cast step, and the description names only the method, because the activity has
    // no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_paysuccess_back, "method 'onViewClicked'");
    btnPaysuccessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paysuccess_order, "method 'onViewClicked'");
    btnPaysuccessOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the listeners here, but a second unbind still throws because the
    // null check runs first.
    this.target = null;

    btnPaysuccessBackView.setOnClickListener(null);
    btnPaysuccessBackView = null;
    btnPaysuccessOrderView.setOnClickListener(null);
    btnPaysuccessOrderView = null;
  }
}
