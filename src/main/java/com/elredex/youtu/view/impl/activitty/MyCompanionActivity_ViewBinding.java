/*
 * Finds the back button and the XListView under source and assigns them to MyCompanionActivity's
 * fields, throwing if either id is missing or has another type; unbind nulls both fields and the
 * stored target.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.XListView;

public class MyCompanionActivity_ViewBinding<T extends MyCompanionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCompanionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnComBack = Utils.findRequiredViewAsType(source, R.id.btn_com_back, "field 'btnComBack'", Button.class);
    target.listCompanion = Utils.findRequiredViewAsType(source, R.id.list_companion, "field 'listCompanion'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnComBack = null;
    target.listCompanion = null;

    this.target = null;
  }
}
