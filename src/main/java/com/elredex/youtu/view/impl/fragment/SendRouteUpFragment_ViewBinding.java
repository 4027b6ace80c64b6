/*
 * Fills the three view fields of a SendRouteUpFragment from the given source view on construction
 * and nulls them in unbind. Each lookup passes the field's name, which findRequiredViewAsType puts
 * in the error it raises when the id is missing or the view has another type.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.RecyclerRefreshLayout;

public class SendRouteUpFragment_ViewBinding<T extends SendRouteUpFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SendRouteUpFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMysendUproute = Utils.findRequiredViewAsType(source, R.id.rv_mysend_uproute, "field 'rvMysendUproute'", RecyclerView.class);
    target.rrlMoreUp = Utils.findRequiredViewAsType(source, R.id.rrl_more_up, "field 'rrlMoreUp'", RecyclerRefreshLayout.class);
    target.listUpRoute = Utils.findRequiredViewAsType(source, R.id.list_up_route, "field 'listUpRoute'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMysendUproute = null;
    target.rrlMoreUp = null;
    target.listUpRoute = null;

    this.target = null;
  }
}
