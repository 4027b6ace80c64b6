/*
 * Binds MySendNeedActivity to its layout. It finds the back button and the list by id, stores them
 * in the activity, and sends back-button clicks to the no-argument onViewClicked through a
 * debouncing listener. unbind clears both fields and the listener, then clears target, so a second
 * call throws IllegalStateException.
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

public class MySendNeedActivity_ViewBinding<T extends MySendNeedActivity> implements Unbinder {
  protected T target;

  private View btnMysendBackView;

  @UiThread
  public MySendNeedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_mysend_back, "field 'btnMysendBack' and method 'onViewClicked'");
    target.btnMysendBack = Utils.castView(view, R.id.btn_mysend_back, "field 'btnMysendBack'", Button.class);
    btnMysendBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // No listener is attached to the list here; the activity sets its item clicks in onCreate.
    target.listMysend = Utils.findRequiredViewAsType(source, R.id.list_mysend, "field 'listMysend'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnMysendBack = null;
    target.listMysend = null;

    btnMysendBackView.setOnClickListener(null);
    btnMysendBackView = null;

    this.target = null;
  }
}
