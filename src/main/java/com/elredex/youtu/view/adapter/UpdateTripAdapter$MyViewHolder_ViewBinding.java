/*
 * Binds the seven child views of one trip-day row into an UpdateTripAdapter.MyViewHolder by
 * resource id, and releases them again. The constructor finds each view in the row's root view and
 * casts it to the field's declared type, including the nested RecyclerView that lists the day's
 * spaces. unbind nulls every field and then the target, so a second call throws.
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

public class UpdateTripAdapter$MyViewHolder_ViewBinding<T extends UpdateTripAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder being filled; reset to null by unbind.
   */
  protected T target;

  @UiThread
  public UpdateTripAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textSendrouteDay = Utils.findRequiredViewAsType(source, R.id.text_sendroute_day, "field 'textSendrouteDay'", TextView.class);
    target.textSendrouteDelete = Utils.findRequiredViewAsType(source, R.id.text_sendroute_delete, "field 'textSendrouteDelete'", LinearLayout.class);
    target.llSendrouteAdd = Utils.findRequiredViewAsType(source, R.id.ll_sendroute_add, "field 'llSendrouteAdd'", LinearLayout.class);
    target.textSendrouteLine = Utils.findRequiredViewAsType(source, R.id.text_sendroute_line, "field 'textSendrouteLine'", ContainsEmojiEditText.class);
    // The nested list of spaces for this day; UpdateTripAdapter gives it a fresh layout manager
    // and adapter on every bind.
    target.rvSendroute = Utils.findRequiredViewAsType(source, R.id.rv_sendroute, "field 'rvSendroute'", RecyclerView.class);
    target.btnSendrouteAdd = Utils.findRequiredViewAsType(source, R.id.btn_sendroute_add, "field 'btnSendrouteAdd'", TextView.class);
    target.addNexttrip = Utils.findRequiredViewAsType(source, R.id.add_nexttrip, "field 'addNexttrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
