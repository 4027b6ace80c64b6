/*
 * Looks up the seven views of one trip-day row inside the inflated item view and stores each in
 * the matching field of a RvRouteInfoAdapter.MyViewHolder, then nulls those fields again on
 * unbind. The constructor fills every field before the adapter reads any of them. unbind may run
 * only once per binding.
 */
package com.elredex.youtu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class RvRouteInfoAdapter$MyViewHolder_ViewBinding<T extends RvRouteInfoAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public RvRouteInfoAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the view or the view has
    // another type, so the row layout must contain all seven ids with these types.
    target.textSendrouteDay = Utils.findRequiredViewAsType(source, R.id.text_sendroute_day, "field 'textSendrouteDay'", TextView.class);
    target.textSendrouteDelete = Utils.findRequiredViewAsType(source, R.id.text_sendroute_delete, "field 'textSendrouteDelete'", LinearLayout.class);
    target.llSendrouteAdd = Utils.findRequiredViewAsType(source, R.id.ll_sendroute_add, "field 'llSendrouteAdd'", LinearLayout.class);
    target.textSendrouteLine = Utils.findRequiredViewAsType(source, R.id.text_sendroute_line, "field 'textSendrouteLine'", ContainsEmojiEditText.class);
    target.rvSendroute = Utils.findRequiredViewAsType(source, R.id.rv_sendroute, "field 'rvSendroute'", RecyclerView.class);
    target.btnSendrouteAdd = Utils.findRequiredViewAsType(source, R.id.btn_sendroute_add, "field 'btnSendrouteAdd'", TextView.class);
    target.addNexttrip = Utils.findRequiredViewAsType(source, R.id.add_nexttrip, "field 'addNexttrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views.
    target.textSendrouteDay = null;
    target.textSendrouteDelete = null;
    target.llSendrouteAdd = null;
    target.textSendrouteLine = null;
    target.rvSendroute = null;
    target.btnSendrouteAdd = null;
    target.addNexttrip = null;

    this.target = null;
  }
}
