/*
 * ButterKnife binding for MySendRoute1Activity. The constructor finds each id in source, stores
 * views on the target's fields and attaches debounced listeners. The back button and the three tab
 * views pass the clicked view to onViewClicked, which switches on its id; text_send_route calls
 * onSendRouteClicked and has no field. unbind nulls the five fields, detaches all five listeners
 * and then drops the target.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

/**
 * Binds four clickable views and the container. All four clicks go to onViewClicked with the
 * clicked view; text_send_route goes to onSendRouteClicked.
 */
public class MySendRoute1Activity_ViewBinding<T extends MySendRoute1Activity> implements Unbinder {
  protected T target;

  private View view2131296429;

  private View view2131297841;

  private View view2131297831;

  private View view2131297834;

  /**
   * Held only so unbind can detach this view's listener; the activity has no field for this view.
   */
  private View viewTextSendRoute;

  @UiThread
  public MySendRoute1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_route_back, "field 'btnRouteBack' and method 'onViewClicked'");
    target.btnRouteBack = Utils.castView(view, R.id.btn_route_back, "field 'btnRouteBack'", Button.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view itself, because onViewClicked tells the back button and the tabs apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_route_up, "field 'textRouteUp' and method 'onViewClicked'");
    target.textRouteUp = Utils.castView(view, R.id.text_route_up, "field 'textRouteUp'", TextView.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_route_down, "field 'textRouteDown' and method 'onViewClicked'");
    target.textRouteDown = Utils.castView(view, R.id.text_route_down, "field 'textRouteDown'", TextView.class);
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container gets no listener; it only hosts the tab fragments.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.text_route_no, "field 'textRouteNo' and method 'onViewClicked'");
    target.textRouteNo = Utils.castView(view, R.id.text_route_no, "field 'textRouteNo'", TextView.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because no field is bound for this id; the lookup
    // still throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.text_send_route, "method 'onSendRouteClicked'");
    viewTextSendRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendRouteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnRouteBack = null;
    target.textRouteUp = null;
    target.textRouteDown = null;
    target.container = null;
    target.textRouteNo = null;

    // Each listener is removed before its reference is dropped, so no view keeps the target
    // reachable.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    viewTextSendRoute.setOnClickListener(null);
    viewTextSendRoute = null;

    this.target = null;
  }
}
