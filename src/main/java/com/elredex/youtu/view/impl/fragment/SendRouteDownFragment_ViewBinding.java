/*
 * Binds SendRouteDownFragment's RecyclerView, RecyclerRefreshLayout and empty-state ImageView to
 * layout views by id, and nulls them on unbind. The fragment's route callback checks these fields
 * for null to tell that its views are gone. Calling unbind a second time throws, because target is
 * cleared at its end.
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

public class SendRouteDownFragment_ViewBinding<T extends SendRouteDownFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SendRouteDownFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, and the view found must match the declared type for the field to be
    // assigned.
    target.rvMysendDownroute = Utils.findRequiredViewAsType(source, R.id.rv_mysend_downroute, "field 'rvMysendDownroute'", RecyclerView.class);
    target.rrlMoreDown = Utils.findRequiredViewAsType(source, R.id.rrl_more_down, "field 'rrlMoreDown'", RecyclerRefreshLayout.class);
    target.listDownRoute = Utils.findRequiredViewAsType(source, R.id.list_down_route, "field 'listDownRoute'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMysendDownroute = null;
    target.rrlMoreDown = null;
    target.listDownRoute = null;

    this.target = null;
  }
}
