/*
 * Binds the two buttons of CheckBankActivity. The constructor finds both in the source view and
 * routes their clicks to onViewClicked through debouncing listeners. It keeps the views so that
 * unbind can clear the listeners and the references.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class CheckBankActivity_ViewBinding<T extends CheckBankActivity> implements Unbinder {
  protected T target;

  private View btnCheckbankBackView;

  private View btnCheckbankNextView;

  @UiThread
  public CheckBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The text names the bound method
    // for that error.
    view = Utils.findRequiredView(source, R.id.btn_checkbank_back, "method 'onViewClicked'");
    btnCheckbankBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_checkbank_next, "method 'onViewClicked'");
    btnCheckbankNextView = view;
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
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the target, so the views no longer hold the
    // activity.
    btnCheckbankBackView.setOnClickListener(null);
    btnCheckbankBackView = null;
    btnCheckbankNextView.setOnClickListener(null);
    btnCheckbankNextView = null;
  }
}
