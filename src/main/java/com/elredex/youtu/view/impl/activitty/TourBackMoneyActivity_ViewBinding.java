/*
 * Binds a TourBackMoneyActivity's view fields to views found by id under a source view, and sends
 * clicks on five of them to the activity's onViewClicked. The constructor looks up each required
 * view, casts it to its field type and stores it on the target. Clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind clears every
 * target field, removes the five listeners and drops the target, so only the first call succeeds
 * and any later call throws.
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
import com.elredex.youtu.ui.CircleImageView;

public class TourBackMoneyActivity_ViewBinding<T extends TourBackMoneyActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; the constructor sets it and unbind nulls it, and that null
   * marks the binding as already cleared.
   */
  protected T target;

  /**
   * Clickable views are held here as well as on the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View view2131296339;

  private View view2131296341;

  private View view2131296338;

  private View view2131296344;

  private View view2131296351;

  @UiThread
  public TourBackMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from source; the same
    // View is then cast to the field type, kept for unbind and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_backmoney_back, "field 'btnBackmoneyBack' and method 'onViewClicked'");
    target.btnBackmoneyBack = Utils.castView(view, R.id.btn_backmoney_back, "field 'btnBackmoneyBack'", Button.class);
    view2131296339 = view;
    // Every clickable view gets its own listener, but each calls the one onViewClicked method and
    // passes the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept by this
    // object, since unbind only has to null the target field.
    target.btnBackmoneyHead = Utils.findRequiredViewAsType(source, R.id.btn_backmoney_head, "field 'btnBackmoneyHead'", CircleImageView.class);
    target.btnBackmoneyName = Utils.findRequiredViewAsType(source, R.id.btn_backmoney_name, "field 'btnBackmoneyName'", TextView.class);
    target.btnBackmoneyPic = Utils.findRequiredViewAsType(source, R.id.btn_backmoney_pic, "field 'btnBackmoneyPic'", ImageView.class);
    target.btnBackmoneyTitle = Utils.findRequiredViewAsType(source, R.id.btn_backmoney_title, "field 'btnBackmoneyTitle'", TextView.class);
    target.btnBackmoneySign = Utils.findRequiredViewAsType(source, R.id.btn_backmoney_sign, "field 'btnBackmoneySign'", TextView.class);
    target.btnBackmoneyResion = Utils.findRequiredViewAsType(source, R.id.btn_backmoney_resion, "field 'btnBackmoneyResion'", TextView.class);
    target.btnBackmoneyMoney = Utils.findRequiredViewAsType(source, R.id.btn_backmoney_money, "field 'btnBackmoneyMoney'", TextView.class);
    target.btnBackmoneyTime = Utils.findRequiredViewAsType(source, R.id.btn_backmoney_time, "field 'btnBackmoneyTime'", TextView.class);
    target.btnBackmoneyNum = Utils.findRequiredViewAsType(source, R.id.btn_backmoney_num, "field 'btnBackmoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_backmoney_mess, "field 'btnBackmoneyMess' and method 'onViewClicked'");
    target.btnBackmoneyMess = Utils.castView(view, R.id.btn_backmoney_mess, "field 'btnBackmoneyMess'", LinearLayout.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backmoney_atline, "field 'btnBackmoneyAtline' and method 'onViewClicked'");
    target.btnBackmoneyAtline = Utils.castView(view, R.id.btn_backmoney_atline, "field 'btnBackmoneyAtline'", LinearLayout.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backmoney_no, "field 'btnBackmoneyNo' and method 'onViewClicked'");
    target.btnBackmoneyNo = Utils.castView(view, R.id.btn_backmoney_no, "field 'btnBackmoneyNo'", TextView.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backmoney_yes, "field 'btnBackmoneyYes' and method 'onViewClicked'");
    target.btnBackmoneyYes = Utils.castView(view, R.id.btn_backmoney_yes, "field 'btnBackmoneyYes'", TextView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and checking for null makes a second unbind fail at once with
    // IllegalStateException rather than on a null view field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.btnBackmoneyBack = null;
    target.btnBackmoneyHead = null;
    target.btnBackmoneyName = null;
    target.btnBackmoneyPic = null;
    target.btnBackmoneyTitle = null;
    target.btnBackmoneySign = null;
    target.btnBackmoneyResion = null;
    target.btnBackmoneyMoney = null;
    target.btnBackmoneyTime = null;
    target.btnBackmoneyNum = null;
    target.btnBackmoneyMess = null;
    target.btnBackmoneyAtline = null;
    target.btnBackmoneyNo = null;
    target.btnBackmoneyYes = null;

    // Listeners are removed through the stored references, because the target's fields were
    // already set to null above.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;

    // Cleared last, so the null check at the top rejects any further unbind.
    this.target = null;
  }
}
