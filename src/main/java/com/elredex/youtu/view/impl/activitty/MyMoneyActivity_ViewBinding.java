/*
 * Binds four views of MyMoneyActivity's layout into the activity's fields and sends clicks on all
 * of them to its single onViewClicked method. The constructor looks up each view by id in source,
 * casts it, stores it on the target, keeps a private reference, and attaches a debounced click
 * listener. unbind() reverses this: it nulls the target's fields, detaches each listener through
 * the kept reference and drops the target, so a binding can be cleared only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class MyMoneyActivity_ViewBinding<T extends MyMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Private view references exist only so that unbind() can detach the listeners; the target's
   * public fields are nulled separately.
   */
  private View btnMypurseBackView;

  private View textPurseMoneyView;

  private View llCaseOutView;

  private View llCaseListView;

  @UiThread
  public MyMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string in its message if the id is absent, and
    // castView fails the same way if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_mypurse_back, "field 'btnMypurseBack' and method 'onViewClicked'");
    target.btnMypurseBack = Utils.castView(view, R.id.btn_mypurse_back, "field 'btnMypurseBack'", Button.class);
    btnMypurseBackView = view;
    // Every listener calls the same target.onViewClicked, so that method must tell the views apart
    // by p0's id; the debouncing base class drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_purse_money, "field 'textPurseMoney' and method 'onViewClicked'");
    target.textPurseMoney = Utils.castView(view, R.id.text_purse_money, "field 'textPurseMoney'", TextView.class);
    textPurseMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_case_out, "field 'llCaseOut' and method 'onViewClicked'");
    target.llCaseOut = Utils.castView(view, R.id.ll_case_out, "field 'llCaseOut'", LinearLayout.class);
    llCaseOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_case_list, "field 'llCaseList' and method 'onViewClicked'");
    target.llCaseList = Utils.castView(view, R.id.ll_case_list, "field 'llCaseList'", LinearLayout.class);
    llCaseListView = view;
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
    // this.target is set to null at the end of unbind(), so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnMypurseBack = null;
    target.textPurseMoney = null;
    target.llCaseOut = null;
    target.llCaseList = null;

    // The listener holds the target through the final constructor parameter, so it is removed
    // before the reference is dropped.
    btnMypurseBackView.setOnClickListener(null);
    btnMypurseBackView = null;
    textPurseMoneyView.setOnClickListener(null);
    textPurseMoneyView = null;
    llCaseOutView.setOnClickListener(null);
    llCaseOutView = null;
    llCaseListView.setOnClickListener(null);
    llCaseListView = null;

    this.target = null;
  }
}
