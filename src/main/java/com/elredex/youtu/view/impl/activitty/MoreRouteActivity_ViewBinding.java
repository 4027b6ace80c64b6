/*
 * Connects MoreRouteActivity's annotated fields and click handler to the views in its content
 * view. The constructor looks up each view by ID in source, casts it to the field's type and
 * assigns it to the target. It also gives the back button and the route list a click listener that
 * forwards to onViewClicked. unbind reverses this by nulling the fields, removing both listeners
 * and dropping the target.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.RecyclerRefreshLayout;

public class MoreRouteActivity_ViewBinding<T extends MoreRouteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields have been nulled.
   */
  private View btnSendfrouteBackView;

  private View rvMysendRouteView;

  @UiThread
  public MoreRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the ID is not found
    // in source.
    view = Utils.findRequiredView(source, R.id.btn_sendfroute_back, "field 'btnSendfrouteBack' and method 'onViewClicked'");
    target.btnSendfrouteBack = Utils.castView(view, R.id.btn_sendfroute_back, "field 'btnSendfrouteBack'", Button.class);
    btnSendfrouteBackView = view;
    // The debouncing listener drops taps that come too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_mysend_route, "field 'rvMysendRoute' and method 'onViewClicked'");
    target.rvMysendRoute = Utils.castView(view, R.id.rv_mysend_route, "field 'rvMysendRoute'", RecyclerView.class);
    rvMysendRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rrlMore = Utils.findRequiredViewAsType(source, R.id.rrl_more, "field 'rrlMore'", RecyclerRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSendfrouteBack = null;
    target.rvMysendRoute = null;
    target.rrlMore = null;

    btnSendfrouteBackView.setOnClickListener(null);
    btnSendfrouteBackView = null;
    rvMysendRouteView.setOnClickListener(null);
    rvMysendRouteView = null;

    this.target = null;
  }
}
