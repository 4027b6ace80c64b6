/*
 * Binds the views of an ApplyBackMoneyActivity and sends their clicks back to it. The constructor
 * finds each view by id in the given source view and stores it in the matching field of the
 * target. For eight of those views it also keeps a private reference and installs a listener that
 * forwards the click to target.onViewClicked. unbind undoes all of this: it nulls the target's
 * fields, detaches the eight listeners and drops the target. The target's view fields are only
 * usable between construction and unbind.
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
import com.elredex.youtu.ui.ContainsEmojiEditText;

/**
 * T is ApplyBackMoneyActivity or a subclass, and its view fields are written directly from here,
 * so those fields cannot be private and this class must stay in the activity's package.
 */
public class ApplyBackMoneyActivity_ViewBinding<T extends ApplyBackMoneyActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here is how unbind
   * detects that it is being called a second time.
   */
  protected T target;

  /**
   * Each view that gets a click listener is also kept here, so unbind can remove the listener
   * independently of the target's own field, which it nulls first.
   */
  private View backClickView;

  private View resionClickView;

  private View submitClickView;

  private View errorClickView;

  private View nowantClickView;

  private View otherClickView;

  private View cancelClickView;

  private View llCancelClickView;

  /**
   * Must run on the UI thread. If an id is missing from source, findRequiredView or
   * findRequiredViewAsType throws an exception naming the quoted field, so binding stops part-way
   * with only the earlier fields set.
   */
  @UiThread
  public ApplyBackMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched once as a plain View and then cast, so the field and the
    // listener share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_myorder_back, "field 'btnMyorderBack' and method 'onViewClicked'");
    target.btnMyorderBack = Utils.castView(view, R.id.btn_myorder_back, "field 'btnMyorderBack'", Button.class);
    backClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so a fast double tap reaches onViewClicked only once. All eight listeners call the same
    // handler, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnMyorderHead = Utils.findRequiredViewAsType(source, R.id.btn_myorder_head, "field 'btnMyorderHead'", CircleImageView.class);
    target.btnMyorderName = Utils.findRequiredViewAsType(source, R.id.btn_myorder_name, "field 'btnMyorderName'", TextView.class);
    target.btnMyorderPic = Utils.findRequiredViewAsType(source, R.id.btn_myorder_pic, "field 'btnMyorderPic'", ImageView.class);
    target.btnMyorderPname = Utils.findRequiredViewAsType(source, R.id.btn_myorder_pname, "field 'btnMyorderPname'", TextView.class);
    target.btnMyorderSign = Utils.findRequiredViewAsType(source, R.id.btn_myorder_sign, "field 'btnMyorderSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_myorder_resion, "field 'btnMyorderResion' and method 'onViewClicked'");
    target.btnMyorderResion = Utils.castView(view, R.id.btn_myorder_resion, "field 'btnMyorderResion'", ContainsEmojiEditText.class);
    resionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnMyorderMoney = Utils.findRequiredViewAsType(source, R.id.btn_myorder_money, "field 'btnMyorderMoney'", ContainsEmojiEditText.class);
    target.btnMyorderRemarks = Utils.findRequiredViewAsType(source, R.id.btn_myorder_remarks, "field 'btnMyorderRemarks'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_myorder_submit, "field 'btnMyorderSubmit' and method 'onViewClicked'");
    target.btnMyorderSubmit = Utils.castView(view, R.id.btn_myorder_submit, "field 'btnMyorderSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_error, "field 'textError' and method 'onViewClicked'");
    target.textError = Utils.castView(view, R.id.text_error, "field 'textError'", TextView.class);
    errorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_nowant, "field 'textNowant' and method 'onViewClicked'");
    target.textNowant = Utils.castView(view, R.id.text_nowant, "field 'textNowant'", TextView.class);
    nowantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_other, "field 'textOther' and method 'onViewClicked'");
    target.textOther = Utils.castView(view, R.id.text_other, "field 'textOther'", TextView.class);
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
    target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    // llCancel is stored as a plain View with no cast, so any view type at that id is accepted.
    target.llCancel = view;
    llCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textAllMoney = Utils.findRequiredViewAsType(source, R.id.text_all_money, "field 'textAllMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds a null target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity no longer references the view tree through these fields, and
    // any code that still reads them gets null.
    target.btnMyorderBack = null;
    target.btnMyorderHead = null;
    target.btnMyorderName = null;
    target.btnMyorderPic = null;
    target.btnMyorderPname = null;
    target.btnMyorderSign = null;
    target.btnMyorderResion = null;
    target.btnMyorderMoney = null;
    target.btnMyorderRemarks = null;
    target.btnMyorderSubmit = null;
    target.textError = null;
    target.textNowant = null;
    target.textOther = null;
    target.textCancel = null;
    target.rlSelect = null;
    target.llCancel = null;
    target.textAllMoney = null;

    // Each anonymous listener captures target, so removing the listeners stops a view that
    // outlives unbind from keeping the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    resionClickView.setOnClickListener(null);
    resionClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    errorClickView.setOnClickListener(null);
    errorClickView = null;
    nowantClickView.setOnClickListener(null);
    nowantClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    llCancelClickView.setOnClickListener(null);
    llCancelClickView = null;

    // Cleared last, so the guard above trips only after all of the cleanup has finished.
    this.target = null;
  }
}
