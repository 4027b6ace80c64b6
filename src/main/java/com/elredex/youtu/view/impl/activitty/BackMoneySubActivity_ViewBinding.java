/*
 * Wires BackMoneySubActivity's fields and click handling to its inflated layout. The constructor
 * finds each view by id in the source view, checks its type and assigns it to the matching target
 * field; the four clickable views also get a listener that forwards to onViewClicked, and those
 * views are kept in fields. unbind reverses this by clearing the target's fields, detaching those
 * listeners and dropping the target, after which it cannot be called again.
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

public class BackMoneySubActivity_ViewBinding<T extends BackMoneySubActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The four View fields keep the clickable views so unbind can remove their listeners after the
   * target's own fields are cleared.
   */
  private View btnBackView;

  private View btnCloseView;

  private View llBackmoneyMessView;

  private View llBackmoneyAtlineView;

  @UiThread
  public BackMoneySubActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from the
    // description, when the id is absent, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the class, so a layout view of another type throws
    // instead of being assigned.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStatuesSelect = Utils.findRequiredViewAsType(source, R.id.ll_statues_select, "field 'llStatuesSelect'", LinearLayout.class);
    target.llStatues = Utils.findRequiredViewAsType(source, R.id.ll_statues, "field 'llStatues'", LinearLayout.class);
    target.imageSpace = Utils.findRequiredViewAsType(source, R.id.image_space, "field 'imageSpace'", ImageView.class);
    target.textSpaceName = Utils.findRequiredViewAsType(source, R.id.text_space_name, "field 'textSpaceName'", TextView.class);
    target.textSpaceSign = Utils.findRequiredViewAsType(source, R.id.text_space_sign, "field 'textSpaceSign'", TextView.class);
    target.textBackmoney = Utils.findRequiredViewAsType(source, R.id.text_backmoney, "field 'textBackmoney'", TextView.class);
    target.textBackmoneyMoney = Utils.findRequiredViewAsType(source, R.id.text_backmoney_money, "field 'textBackmoneyMoney'", TextView.class);
    target.textBackmoneyTime = Utils.findRequiredViewAsType(source, R.id.text_backmoney_time, "field 'textBackmoneyTime'", TextView.class);
    target.textBackmoneyOrder = Utils.findRequiredViewAsType(source, R.id.text_backmoney_order, "field 'textBackmoneyOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_backmoney_mess, "field 'llBackmoneyMess' and method 'onViewClicked'");
    target.llBackmoneyMess = Utils.castView(view, R.id.ll_backmoney_mess, "field 'llBackmoneyMess'", LinearLayout.class);
    llBackmoneyMessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_backmoney_atline, "field 'llBackmoneyAtline' and method 'onViewClicked'");
    target.llBackmoneyAtline = Utils.castView(view, R.id.ll_backmoney_atline, "field 'llBackmoneyAtline'", LinearLayout.class);
    llBackmoneyAtlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBacktitle = Utils.findRequiredViewAsType(source, R.id.ll_backtitle, "field 'llBacktitle'", LinearLayout.class);
    // line is assigned as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.textTitle = null;
    target.btnClose = null;
    target.llStatuesSelect = null;
    target.llStatues = null;
    target.imageSpace = null;
    target.textSpaceName = null;
    target.textSpaceSign = null;
    target.textBackmoney = null;
    target.textBackmoneyMoney = null;
    target.textBackmoneyTime = null;
    target.textBackmoneyOrder = null;
    target.llBackmoneyMess = null;
    target.llBackmoneyAtline = null;
    target.llBacktitle = null;
    target.line = null;

    // Clearing the listeners stops these views from calling into the activity after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    llBackmoneyMessView.setOnClickListener(null);
    llBackmoneyMessView = null;
    llBackmoneyAtlineView.setOnClickListener(null);
    llBackmoneyAtlineView = null;

    this.target = null;
  }
}
