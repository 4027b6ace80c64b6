/*
 * Binds one row's three TextViews to a ViewHolder's fields and later clears them. The constructor
 * looks them up by id in the row view and stores them on the target; unbind nulls those fields and
 * drops the target.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

/**
 * Fills moneyName, moneyTime and moneyNum from one item_new_money_list row.
 */
public class NewMoreListAdapter$ViewHolder_ViewBinding<T extends NewMoreListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewMoreListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the row has no view with that id; the quoted text names the
    // field in that error.
    target.moneyName = Utils.findRequiredViewAsType(source, R.id.money_name, "field 'moneyName'", TextView.class);
    target.moneyTime = Utils.findRequiredViewAsType(source, R.id.money_time, "field 'moneyTime'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyName = null;
    target.moneyTime = null;
    target.moneyNum = null;

    this.target = null;
  }
}
