/*
 * Connects a BackMoneyAdapter.ViewHolder to the views of one inflated row, and later releases
 * them. The constructor looks up fourteen views by resource id inside the source view and stores
 * each one on the holder field of the same name. unbind clears those same fields and then its own
 * reference to the holder, so it can succeed only once after construction.
 */
package com.elredex.youtu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

/**
 * The type parameter lets the binding write into any ViewHolder subtype, because it only touches
 * the fields declared on ViewHolder itself.
 */
public class BackMoneyAdapter$ViewHolder_ViewBinding<T extends BackMoneyAdapter.ViewHolder> implements Unbinder {
  /**
   * Kept until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Butter Knife's findRequiredViewAsType throws an exception that names the quoted field if an id
   * is missing from source. A row layout without any one of these ids therefore fails here, at
   * construction, instead of later on a null field.
   */
  @UiThread
  public BackMoneyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemOrderHead = Utils.findRequiredViewAsType(source, R.id.item_order_head, "field 'itemOrderHead'", CircleImageView.class);
    target.itemOrderName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'itemOrderName'", TextView.class);
    target.itemOrderStatue = Utils.findRequiredViewAsType(source, R.id.item_order_statue, "field 'itemOrderStatue'", TextView.class);
    target.itemOrderSpace = Utils.findRequiredViewAsType(source, R.id.item_order_space, "field 'itemOrderSpace'", ImageView.class);
    target.itemOrderSname = Utils.findRequiredViewAsType(source, R.id.item_order_sname, "field 'itemOrderSname'", TextView.class);
    target.itemOrderSign = Utils.findRequiredViewAsType(source, R.id.item_order_sign, "field 'itemOrderSign'", TextView.class);
    target.itemOrderMoney = Utils.findRequiredViewAsType(source, R.id.item_order_money, "field 'itemOrderMoney'", TextView.class);
    target.itemOrderInfo = Utils.findRequiredViewAsType(source, R.id.item_order_info, "field 'itemOrderInfo'", LinearLayout.class);
    target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", TextView.class);
    target.itemOrderCopy = Utils.findRequiredViewAsType(source, R.id.item_order_copy, "field 'itemOrderCopy'", TextView.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", TextView.class);
    target.itemOrderBackmoney = Utils.findRequiredViewAsType(source, R.id.item_order_backmoney, "field 'itemOrderBackmoney'", TextView.class);
    target.showOrderInfo = Utils.findRequiredViewAsType(source, R.id.show_order_info, "field 'showOrderInfo'", TextView.class);
    target.textOrderType = Utils.findRequiredViewAsType(source, R.id.text_order_type, "field 'textOrderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemOrderHead = null;
    target.itemOrderName = null;
    target.itemOrderStatue = null;
    target.itemOrderSpace = null;
    target.itemOrderSname = null;
    target.itemOrderSign = null;
    target.itemOrderMoney = null;
    target.itemOrderInfo = null;
    target.itemOrderNum = null;
    target.itemOrderCopy = null;
    target.itemOrderTime = null;
    target.itemOrderBackmoney = null;
    target.showOrderInfo = null;
    target.textOrderType = null;

    this.target = null;
  }
}
