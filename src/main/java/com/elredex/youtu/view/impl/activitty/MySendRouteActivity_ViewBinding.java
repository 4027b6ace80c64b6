/*
 * Connects MySendRouteActivity's annotated fields and click handler to its layout views, and
 * disconnects them again. The constructor looks up each view in source and fails if a required one
 * is absent. It stores each view in the target's field, and for the back button and the route list
 * it adds a debouncing click listener that forwards to onViewClicked. The two clickable views are
 * also held here so unbind can remove their listeners. unbind nulls every bound field and can run
 * only once: a second call finds target null and throws.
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

public class MySendRouteActivity_ViewBinding<T extends MySendRouteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View btnSendfrouteBackView;

  private View rvMysendRouteView;

  @UiThread
  public MySendRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_sendfroute_back, "field 'btnSendfrouteBack' and method 'onViewClicked'");
    target.btnSendfrouteBack = Utils.castView(view, R.id.btn_sendfroute_back, "field 'btnSendfrouteBack'", Button.class);
    btnSendfrouteBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_mysend_route, "field 'rvMysendRoute' and method 'onViewClicked'");
    target.rvMysendRoute = Utils.castView(view, R.id.rv_mysend_route, "field 'rvMysendRoute'", RecyclerView.class);
    rvMysendRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rrlMore gets no listener here, so no view reference is kept for unbind.
    target.rrlMore = Utils.findRequiredViewAsType(source, R.id.rrl_more, "field 'rrlMore'", RecyclerRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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
