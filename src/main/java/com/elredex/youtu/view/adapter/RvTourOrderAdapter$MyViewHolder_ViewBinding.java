/*
 * Binds the nine view fields of an RvTourOrderAdapter row holder to views in a row's inflated
 * layout and clears them on unbind. The constructor resolves each field by id and checks its type:
 * the head image as CircleImageView, the head container as LinearLayout, and the rest as TextView.
 * unbind sets every field to null and then drops the target, so the binding cannot be cleared
 * twice.
 */
package com.elredex.youtu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

public class RvTourOrderAdapter$MyViewHolder_ViewBinding<T extends RvTourOrderAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RvTourOrderAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a view of another type, makes ButterKnife throw
    // here, naming the field in the quoted text.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textPersionnum = Utils.findRequiredViewAsType(source, R.id.text_persionnum, "field 'textPersionnum'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", CircleImageView.class);
    target.tvOrderNickname = Utils.findRequiredViewAsType(source, R.id.tv_order_nickname, "field 'tvOrderNickname'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.textShow = Utils.findRequiredViewAsType(source, R.id.text_show, "field 'textShow'", TextView.class);
    target.textOrderType = Utils.findRequiredViewAsType(source, R.id.text_order_type, "field 'textOrderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding rejects a repeat call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.textPersionnum = null;
    target.textPrice = null;
    target.textTime = null;
    target.ivOrderHead = null;
    target.tvOrderNickname = null;
    target.llHead = null;
    target.textShow = null;
    target.textOrderType = null;

    // Clearing target last is what lets the null check at the top catch a second call.
    this.target = null;
  }
}
