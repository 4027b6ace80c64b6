/*
 * Connects the membership payment screen's views to an ApproveYxActivity and routes clicks from
 * seven views to its onViewClicked method. rlMengban and rlPay are bound only as fields. llWeixin,
 * llAli and viewShow become fields and also get listeners. The back, ok, overlay and pay views get
 * listeners only and are not stored on the target. Every clickable view is kept in a private field
 * so unbind can detach its listener. unbind clears the target's five fields and the seven
 * listeners, then marks the binding cleared so a second call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class ApproveYxActivity_ViewBinding<T extends ApproveYxActivity> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  /**
   * One private reference per clickable view, including the four the activity never stores, so
   * each listener can be removed in unbind.
   */
  private View llWeixinView;

  private View llAliView;

  private View viewShowView;

  private View btnApproveBackView;

  private View textOkView;

  private View viewMengban2View;

  private View textPayView;

  @UiThread
  public ApproveYxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The two layouts get no listener; the missing-id check still throws at bind time if either is
    // absent.
    target.rlMengban = Utils.findRequiredViewAsType(source, R.id.rl_mengban, "field 'rlMengban'", RelativeLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    // The debouncing listener drops a click that arrives while an earlier bound click is still
    // pending, which also keeps a double tap on pay from starting two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_show, "field 'viewShow' and method 'onViewClicked'");
    // viewShow is a plain View field, so the found view is assigned without a castView type check.
    target.viewShow = view;
    viewShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_approve_back, "method 'onViewClicked'");
    btnApproveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ok, "method 'onViewClicked'");
    textOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_mengban2, "method 'onViewClicked'");
    viewMengban2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay, "method 'onViewClicked'");
    textPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlMengban = null;
    target.rlPay = null;
    target.llWeixin = null;
    target.llAli = null;
    target.viewShow = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    viewShowView.setOnClickListener(null);
    viewShowView = null;
    btnApproveBackView.setOnClickListener(null);
    btnApproveBackView = null;
    textOkView.setOnClickListener(null);
    textOkView = null;
    viewMengban2View.setOnClickListener(null);
    viewMengban2View = null;
    textPayView.setOnClickListener(null);
    textPayView = null;

    this.target = null;
  }
}
