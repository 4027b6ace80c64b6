/*
 * Binds MyPurseActivity's seven view fields and routes clicks on six of them to its onViewClicked
 * method. The money TextView is looked up and cast in a single call and gets no listener. Each
 * clickable view gets a debounced listener and a private reference so that unbind() can detach the
 * listener later. unbind() nulls all seven target fields, removes the six listeners and clears the
 * target, so a second call throws.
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

public class MyPurseActivity_ViewBinding<T extends MyPurseActivity> implements Unbinder {
  protected T target;

  /**
   * There is one kept reference for each clickable view; textPurseMoney is not clickable, so it
   * has none.
   */
  private View btnMypurseBackView;

  private View llPurseInputView;

  private View llPurseOutputView;

  private View llPurseOrderView;

  private View llPurseCardView;

  private View llPursePaysetView;

  @UiThread
  public MyPurseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description in its message if the layout lacks the id, and the
    // cast fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_mypurse_back, "field 'btnMypurseBack' and method 'onViewClicked'");
    target.btnMypurseBack = Utils.castView(view, R.id.btn_mypurse_back, "field 'btnMypurseBack'", Button.class);
    btnMypurseBackView = view;
    // The listener forwards to the activity's single handler, which switches on p0's id; the
    // debouncing base class ignores taps that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts the view in one step. No listener is set because
    // text_purse_money is not in the activity's @OnClick list.
    target.textPurseMoney = Utils.findRequiredViewAsType(source, R.id.text_purse_money, "field 'textPurseMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_purse_input, "field 'llPurseInput' and method 'onViewClicked'");
    target.llPurseInput = Utils.castView(view, R.id.ll_purse_input, "field 'llPurseInput'", LinearLayout.class);
    llPurseInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purse_output, "field 'llPurseOutput' and method 'onViewClicked'");
    target.llPurseOutput = Utils.castView(view, R.id.ll_purse_output, "field 'llPurseOutput'", LinearLayout.class);
    llPurseOutputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purse_order, "field 'llPurseOrder' and method 'onViewClicked'");
    target.llPurseOrder = Utils.castView(view, R.id.ll_purse_order, "field 'llPurseOrder'", LinearLayout.class);
    llPurseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card and payment settings rows get listeners like the others, although the activity's
    // switch does nothing for them.
    view = Utils.findRequiredView(source, R.id.ll_purse_card, "field 'llPurseCard' and method 'onViewClicked'");
    target.llPurseCard = Utils.castView(view, R.id.ll_purse_card, "field 'llPurseCard'", LinearLayout.class);
    llPurseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purse_payset, "field 'llPursePayset' and method 'onViewClicked'");
    target.llPursePayset = Utils.castView(view, R.id.ll_purse_payset, "field 'llPursePayset'", LinearLayout.class);
    llPursePaysetView = view;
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
    // The target is nulled at the end of this method, so calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seven fields are cleared, including textPurseMoney, which has no listener to remove.
    target.btnMypurseBack = null;
    target.textPurseMoney = null;
    target.llPurseInput = null;
    target.llPurseOutput = null;
    target.llPurseOrder = null;
    target.llPurseCard = null;
    target.llPursePayset = null;

    // Each listener captures the target, so it is detached before the view reference is dropped.
    btnMypurseBackView.setOnClickListener(null);
    btnMypurseBackView = null;
    llPurseInputView.setOnClickListener(null);
    llPurseInputView = null;
    llPurseOutputView.setOnClickListener(null);
    llPurseOutputView = null;
    llPurseOrderView.setOnClickListener(null);
    llPurseOrderView = null;
    llPurseCardView.setOnClickListener(null);
    llPurseCardView = null;
    llPursePaysetView.setOnClickListener(null);
    llPursePaysetView = null;

    this.target = null;
  }
}
