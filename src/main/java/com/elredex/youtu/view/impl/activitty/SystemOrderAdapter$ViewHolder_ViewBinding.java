/*
 * Fills the five row views of a SystemOrderAdapter.ViewHolder from one inflated item layout.
 * ButterKnife.bind in the holder's constructor leads here, and unbind clears the same five fields
 * and refuses a second call.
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

public class SystemOrderAdapter$ViewHolder_ViewBinding<T extends SystemOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SystemOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class. A layout
    // that lacks any of these views therefore fails at bind time rather than on first use.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatue = Utils.findRequiredViewAsType(source, R.id.item_statue, "field 'itemStatue'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemOrdernum = Utils.findRequiredViewAsType(source, R.id.item_ordernum, "field 'itemOrdernum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTime = null;
    target.itemStatue = null;
    target.itemHead = null;
    target.itemTitle = null;
    target.itemOrdernum = null;

    this.target = null;
  }
}
