/*
 * Binds OutMoneyActivity's five view fields and routes clicks on the back button, bank row and
 * submit button to its onViewClicked method. The constructor does the lookups and keeps the three
 * clickable views privately. unbind clears the fields and listeners exactly once and throws if it
 * is called again.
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
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class OutMoneyActivity_ViewBinding<T extends OutMoneyActivity> implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Stored so unbind can remove this view's listener.
   */
  private View btnOutmoneyBackView;

  private View llSelectBankView;

  private View btnOutSubmitView;

  /**
   * Must run on the UI thread; a missing id in source throws, naming the field given in the
   * string.
   */
  @UiThread
  public OutMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_outmoney_back, "field 'btnOutmoneyBack' and method 'onViewClicked'");
    target.btnOutmoneyBack = Utils.castView(view, R.id.btn_outmoney_back, "field 'btnOutmoneyBack'", Button.class);
    btnOutmoneyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "field 'llSelectBank' and method 'onViewClicked'");
    target.llSelectBank = Utils.castView(view, R.id.ll_select_bank, "field 'llSelectBank'", LinearLayout.class);
    llSelectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance and amount views take no clicks and are only looked up and cast.
    target.textHaveMoney = Utils.findRequiredViewAsType(source, R.id.text_have_money, "field 'textHaveMoney'", TextView.class);
    target.textOutMoney = Utils.findRequiredViewAsType(source, R.id.text_out_money, "field 'textOutMoney'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_out_submit, "field 'btnOutSubmit' and method 'onViewClicked'");
    target.btnOutSubmit = Utils.castView(view, R.id.btn_out_submit, "field 'btnOutSubmit'", Button.class);
    btnOutSubmitView = view;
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
    // The local copy is needed because this.target is nulled before the fields are cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOutmoneyBack = null;
    target.llSelectBank = null;
    target.textHaveMoney = null;
    target.textOutMoney = null;
    target.btnOutSubmit = null;

    // Removing listeners drops the views' references back to the activity through the captured
    // target.
    btnOutmoneyBackView.setOnClickListener(null);
    btnOutmoneyBackView = null;
    llSelectBankView.setOnClickListener(null);
    llSelectBankView = null;
    btnOutSubmitView.setOnClickListener(null);
    btnOutSubmitView = null;
  }
}
