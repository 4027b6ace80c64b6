/*
 * Binds the withdrawal screen's seventeen views to the activity's fields and sends clicks on six
 * of them (back, the two clear buttons, submit and both payment tabs) to onViewClicked through
 * debouncing listeners. The constructor looks up each view in source and fails if any is absent or
 * of the wrong type. unbind may run only once; it nulls all fields, detaches the six listeners and
 * drops the target.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class CashWithdrawalActivity_ViewBinding<T extends CashWithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields hold the clickable views so unbind can remove their listeners; views that are
   * not clickable are only stored on the target.
   */
  private View view2131296405;

  private View view2131296520;

  private View view2131296526;

  private View view2131297164;

  private View view2131297019;

  private View view2131296521;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Clickable views use findRequiredView and then castView, so the same View object is both
    // assigned and kept. Plain fields use findRequiredViewAsType in one step.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_mypurse_back, "field 'btnMypurseBack' and method 'onViewClicked'");
    target.btnMypurseBack = Utils.castView(view, R.id.btn_mypurse_back, "field 'btnMypurseBack'", Button.class);
    view2131296405 = view;
    // All six listeners call onViewClicked, which dispatches on the view id, so any listener added
    // here needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPurseMoney = Utils.findRequiredViewAsType(source, R.id.text_purse_money, "field 'textPurseMoney'", TextView.class);
    target.cashName = Utils.findRequiredViewAsType(source, R.id.cash_name, "field 'cashName'", ContainsEmojiEditText.class);
    target.cashNum = Utils.findRequiredViewAsType(source, R.id.cash_num, "field 'cashNum'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.cash_delete, "field 'cashDelete' and method 'onViewClicked'");
    target.cashDelete = Utils.castView(view, R.id.cash_delete, "field 'cashDelete'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'cashMoney'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.cash_sub, "field 'cashSub' and method 'onViewClicked'");
    target.cashSub = Utils.castView(view, R.id.cash_sub, "field 'cashSub'", TextView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", ContainsEmojiEditText.class);
    // The two tab containers are clickable, so the tab switch in onViewClicked runs through these
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_union_pay, "field 'llUnionPay' and method 'onViewClicked'");
    target.llUnionPay = Utils.castView(view, R.id.ll_union_pay, "field 'llUnionPay'", LinearLayout.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliNum = Utils.findRequiredViewAsType(source, R.id.ali_num, "field 'aliNum'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.cash_delete1, "field 'cashDelete1' and method 'onViewClicked'");
    target.cashDelete1 = Utils.castView(view, R.id.cash_delete1, "field 'cashDelete1'", ImageView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashMoney1 = Utils.findRequiredViewAsType(source, R.id.cash_money1, "field 'cashMoney1'", ContainsEmojiEditText.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.llNomal = Utils.findRequiredViewAsType(source, R.id.ll_nomal, "field 'llNomal'", LinearLayout.class);
    target.aliName = Utils.findRequiredViewAsType(source, R.id.ali_name, "field 'aliName'", ContainsEmojiEditText.class);
    target.relName = Utils.findRequiredViewAsType(source, R.id.rel_name, "field 'relName'", ContainsEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null and must not be used.
    target.btnMypurseBack = null;
    target.textPurseMoney = null;
    target.cashName = null;
    target.cashNum = null;
    target.cashDelete = null;
    target.cashMoney = null;
    target.cashSub = null;
    target.bankName = null;
    target.llUnionPay = null;
    target.llAliPay = null;
    target.aliNum = null;
    target.cashDelete1 = null;
    target.cashMoney1 = null;
    target.llAli = null;
    target.llNomal = null;
    target.aliName = null;
    target.relName = null;

    // Listeners are cleared because each anonymous listener captures target.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;

    this.target = null;
  }
}
