/*
 * Butter Knife binding for GoodOrderListAdapter.ViewHolder: the constructor fills each holder
 * field with the matching view from the inflated row, and unbind clears them again.
 * ButterKnife.bind in the holder finds this class by name, so the name has to match the nested
 * holder's binary name. Construction comes first, and unbind may run only once per instance.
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

public class GoodOrderListAdapter$ViewHolder_ViewBinding<T extends GoodOrderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodOrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to be of the given class. The
    // quoted field name is what the library reports when either check fails, so a layout edit that
    // drops or retypes one of these views fails at bind time rather than at first use.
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
    target.itemOrderCancel = Utils.findRequiredViewAsType(source, R.id.item_order_cancel, "field 'itemOrderCancel'", TextView.class);
    target.showOrderInfo = Utils.findRequiredViewAsType(source, R.id.show_order_info, "field 'showOrderInfo'", TextView.class);
    target.textOrderType = Utils.findRequiredViewAsType(source, R.id.text_order_type, "field 'textOrderType'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the check and the clearing use one reference; a second call finds
    // target already null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the holder stop referring to the row's views once the binding is
    // released.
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
    target.itemOrderCancel = null;
    target.showOrderInfo = null;
    target.textOrderType = null;
    target.text = null;

    // Dropping the holder reference last marks this binding as spent for the check above.
    this.target = null;
  }
}
