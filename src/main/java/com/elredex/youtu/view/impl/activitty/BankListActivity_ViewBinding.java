/*
 * Binds the activity's myBank field to the MyListView with id my_bank in the source view; unbind
 * clears that field and then the target.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.MyListView;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myBank = Utils.findRequiredViewAsType(source, R.id.my_bank, "field 'myBank'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds no target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myBank = null;

    this.target = null;
  }
}
