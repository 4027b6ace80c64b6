/*
 * Binds AddCardSuccessActivity's five view fields and sends clicks on the back button to its
 * no-argument onViewClicked. unbind nulls the fields and removes the one listener, and it throws
 * if the bindings were already cleared.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class AddCardSuccessActivity_ViewBinding<T extends AddCardSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back button gets a listener, so it is the only view whose reference is kept.
   */
  private View btnCheckbankBackView;

  @UiThread
  public AddCardSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_checkbank_back, "field 'btnCheckbankBack' and method 'onViewClicked'");
    target.btnCheckbankBack = Utils.castView(view, R.id.btn_checkbank_back, "field 'btnCheckbankBack'", Button.class);
    btnCheckbankBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no View argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textCon = Utils.findRequiredViewAsType(source, R.id.text_con, "field 'textCon'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textTimes = Utils.findRequiredViewAsType(source, R.id.text_times, "field 'textTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCheckbankBack = null;
    target.textTitle = null;
    target.textCon = null;
    target.textTime = null;
    target.textTimes = null;

    // Removing the listener drops its captured reference to the activity.
    btnCheckbankBackView.setOnClickListener(null);
    btnCheckbankBackView = null;

    this.target = null;
  }
}
