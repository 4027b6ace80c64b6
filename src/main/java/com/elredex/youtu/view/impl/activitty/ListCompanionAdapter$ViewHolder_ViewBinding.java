/*
 * Fills the five view fields of a ListCompanionAdapter.ViewHolder from one inflated comment row
 * and clears them on unbind, which can run only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

public class ListCompanionAdapter$ViewHolder_ViewBinding<T extends ListCompanionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ListCompanionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.comHead = Utils.findRequiredViewAsType(source, R.id.com_head, "field 'comHead'", CircleImageView.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.com_name, "field 'comName'", TextView.class);
    target.comCon = Utils.findRequiredViewAsType(source, R.id.com_con, "field 'comCon'", TextView.class);
    target.comTime = Utils.findRequiredViewAsType(source, R.id.com_time, "field 'comTime'", TextView.class);
    // line is declared as a plain View, so findRequiredView is used here with no type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comHead = null;
    target.comName = null;
    target.comCon = null;
    target.comTime = null;
    target.line = null;

    this.target = null;
  }
}
