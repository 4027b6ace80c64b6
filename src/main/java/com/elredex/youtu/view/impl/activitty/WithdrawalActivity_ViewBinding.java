/*
 * Binds the withdrawal screen's views into the activity's fields and routes six clickable views to
 * the activity's single onViewClicked handler, using ButterKnife's runtime helpers. The
 * constructor finds each view in the source hierarchy, casts it to its field's type and attaches a
 * debouncing click listener, keeping every clicked view in a private field. unbind reverses these
 * steps: it nulls the activity's fields, removes the listeners from the held views and clears
 * target, so each binding can be unbound only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

/**
 * Generic over T so that a subclass of WithdrawalActivity can be bound through this same class.
 */
public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from this view; the five fields below do the
   * same for the other clickable views.
   */
  private View view2131296487;

  private View view2131297026;

  private View view2131297806;

  private View view2131297808;

  private View view2131297979;

  private View view2131296817;

  /**
   * Each required lookup throws if the layout lacks the id, and the quoted text names the field or
   * method that needed it, so a layout change fails here and not later as a null field.
   */
  @UiThread
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_uinfo_back, "field 'btnUinfoBack' and method 'onViewClicked'");
    target.btnUinfoBack = Utils.castView(view, R.id.btn_uinfo_back, "field 'btnUinfoBack'", Button.class);
    view2131296487 = view;
    // The listener hands the clicked view to onViewClicked, which has to tell the six sources
    // apart by id; the debouncing base class drops a click that arrives while an earlier click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textBankNum = Utils.findRequiredViewAsType(source, R.id.text_bank_num, "field 'textBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ContainsEmojiEditText.class);
    target.textOutMoney = Utils.findRequiredViewAsType(source, R.id.text_out_money, "field 'textOutMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_out_all, "field 'textOutAll' and method 'onViewClicked'");
    target.textOutAll = Utils.castView(view, R.id.text_out_all, "field 'textOutAll'", TextView.class);
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_out_ok, "field 'textOutOk' and method 'onViewClicked'");
    target.textOutOk = Utils.castView(view, R.id.text_out_ok, "field 'textOutOk'", TextView.class);
    view2131297808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", RelativeLayout.class);
    target.gridpassword = Utils.findRequiredViewAsType(source, R.id.gridpassword, "field 'gridpassword'", GridPasswordView.class);
    // view_check and image_del only trigger onViewClicked and have no field, so they are found
    // with findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.view_check, "method 'onViewClicked'");
    view2131297979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_del, "method 'onViewClicked'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. The fields are nulled first so the
   * activity stops holding the views, then the listeners are removed so the views stop holding the
   * anonymous listeners that capture target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnUinfoBack = null;
    target.textBankNum = null;
    target.llBank = null;
    target.etMoney = null;
    target.textOutMoney = null;
    target.textOutAll = null;
    target.textOutOk = null;
    target.llCheck = null;
    target.gridpassword = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131297808.setOnClickListener(null);
    view2131297808 = null;
    view2131297979.setOnClickListener(null);
    view2131297979 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;

    // A null target is what marks this binding as spent for the check at the top.
    this.target = null;
  }
}
