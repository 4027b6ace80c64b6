/*
 * Binds the views of one inflated row to the fields of a SendComAdapter.ViewHolder, and later
 * releases them. The constructor looks up each view by resource id in the row and stores it in the
 * holder, so the holder is usable as soon as construction returns. unbind() nulls the same fields
 * and drops the target. It must be called at most once per binding.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.MyGridView;

public class SendComAdapter$ViewHolder_ViewBinding<T extends SendComAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each ButterKnife lookup throws IllegalStateException, naming the field in its message, if the
   * id is missing from the row or the view has the wrong type. A bad layout therefore fails here
   * rather than later in getView.
   */
  @UiThread
  public SendComAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textCompanionCity = Utils.findRequiredViewAsType(source, R.id.text_companion_city, "field 'textCompanionCity'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textCompanionTime = Utils.findRequiredViewAsType(source, R.id.text_companion_time, "field 'textCompanionTime'", TextView.class);
    target.textCompanionPrice = Utils.findRequiredViewAsType(source, R.id.text_companion_price, "field 'textCompanionPrice'", TextView.class);
    target.textCompanionCon = Utils.findRequiredViewAsType(source, R.id.text_companion_con, "field 'textCompanionCon'", TextView.class);
    target.mgMysendCom = Utils.findRequiredViewAsType(source, R.id.mg_mysend_com, "field 'mgMysendCom'", MyGridView.class);
    target.textCompanionLooknum = Utils.findRequiredViewAsType(source, R.id.text_companion_looknum, "field 'textCompanionLooknum'", TextView.class);
    target.textCompanionNum = Utils.findRequiredViewAsType(source, R.id.text_companion_num, "field 'textCompanionNum'", TextView.class);
    // The field named textFindtourBidding is looked up as an ImageView, matching its declared type
    // in the holder.
    target.textFindtourBidding = Utils.findRequiredViewAsType(source, R.id.text_findtour_bidding, "field 'textFindtourBidding'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCompanionCity = null;
    target.textTime = null;
    target.textCompanionTime = null;
    target.textCompanionPrice = null;
    target.textCompanionCon = null;
    target.mgMysendCom = null;
    target.textCompanionLooknum = null;
    target.textCompanionNum = null;
    target.textFindtourBidding = null;

    // Clearing the target last lets the null check above tell a released binding from a live one.
    this.target = null;
  }
}
