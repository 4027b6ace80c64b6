/*
 * Binds UpdateTripActivity's back button, list, next button and root layout from the inflated
 * view, and sends clicks on both buttons to onViewClicked. unbind later clears those fields and
 * listeners, and a second unbind throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class UpdateTripActivity_ViewBinding<T extends UpdateTripActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view2131296381;

  /**
   * Kept so unbind can remove the next button's click listener.
   */
  private View view2131296382;

  @UiThread
  public UpdateTripActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_fsend_back, "field 'btnSendfrouteBack' and method 'onViewClicked'");
    target.btnSendfrouteBack = Utils.castView(view, R.id.btn_fsend_back, "field 'btnSendfrouteBack'", Button.class);
    view2131296381 = view;
    // The debouncing listener ignores a second click that arrives while one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvSendRoute = Utils.findRequiredViewAsType(source, R.id.rv_fsend_route, "field 'rvSendRoute'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_fsend_next, "field 'btnRouteNext' and method 'onViewClicked'");
    target.btnRouteNext = Utils.castView(view, R.id.btn_fsend_next, "field 'btnRouteNext'", TextView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSendfrouteBack = null;
    target.rvSendRoute = null;
    target.btnRouteNext = null;
    target.rlMain = null;

    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;

    // Cleared last, so a later unbind call fails the null check.
    this.target = null;
  }
}
