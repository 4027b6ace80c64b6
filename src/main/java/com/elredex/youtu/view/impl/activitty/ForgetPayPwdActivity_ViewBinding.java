/*
 * Binds ForgetPayPwdActivity's fields to views in its layout by id and routes taps on six of them
 * to onViewClicked. unbind then releases all of this. Each clickable view is looked up, cast,
 * stored on the target and also kept in a private field here. The four edit fields are only looked
 * up and cast. unbind clears every target field, removes each stored listener and then drops the
 * target, so a second call throws IllegalStateException.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class ForgetPayPwdActivity_ViewBinding<T extends ForgetPayPwdActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null marks the binding as released.
   */
  protected T target;

  /**
   * Each ...ClickView field holds a view whose listener was set here, and is kept only so unbind
   * can remove that listener.
   */
  private View btnUinfoBackClickView;

  private View imageDeletePhoneClickView;

  private View textGetCodeClickView;

  private View imageDeleteNewClickView;

  private View imageDeleteAgaginClickView;

  private View btnPwdFinishClickView;

  @UiThread
  public ForgetPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // when it is bound, not later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.btn_uinfo_back, "field 'btnUinfoBack' and method 'onViewClicked'");
    target.btnUinfoBack = Utils.castView(view, R.id.btn_uinfo_back, "field 'btnUinfoBack'", Button.class);
    btnUinfoBackClickView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.image_delete_phone, "field 'imageDeletePhone' and method 'onViewClicked'");
    target.imageDeletePhone = Utils.castView(view, R.id.image_delete_phone, "field 'imageDeletePhone'", ImageView.class);
    imageDeletePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ContainsEmojiEditText.class);
    // text_get_code gets a listener like the other views, so its taps also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'textGetCode' and method 'onViewClicked'");
    target.textGetCode = Utils.castView(view, R.id.text_get_code, "field 'textGetCode'", TextView.class);
    textGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.image_delete_new, "field 'imageDeleteNew' and method 'onViewClicked'");
    target.imageDeleteNew = Utils.castView(view, R.id.image_delete_new, "field 'imageDeleteNew'", ImageView.class);
    imageDeleteNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.image_delete_agagin, "field 'imageDeleteAgagin' and method 'onViewClicked'");
    target.imageDeleteAgagin = Utils.castView(view, R.id.image_delete_agagin, "field 'imageDeleteAgagin'", ImageView.class);
    imageDeleteAgaginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pwd_finish, "field 'btnPwdFinish' and method 'onViewClicked'");
    // castView throws if the view in the layout is not a TextView, which is the field's declared
    // type.
    target.btnPwdFinish = Utils.castView(view, R.id.btn_pwd_finish, "field 'btnPwdFinish'", TextView.class);
    btnPwdFinishClickView = view;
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
    // Stops a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be garbage collected after unbind. Any later
    // use of these fields in the activity throws NullPointerException.
    target.btnUinfoBack = null;
    target.etPhone = null;
    target.imageDeletePhone = null;
    target.etCode = null;
    target.textGetCode = null;
    target.etNewPwd = null;
    target.imageDeleteNew = null;
    target.etAgainPwd = null;
    target.imageDeleteAgagin = null;
    target.btnPwdFinish = null;

    // Each listener is removed before its stored view is dropped, because those stored references
    // are the only way this class can reach the views.
    btnUinfoBackClickView.setOnClickListener(null);
    btnUinfoBackClickView = null;
    imageDeletePhoneClickView.setOnClickListener(null);
    imageDeletePhoneClickView = null;
    textGetCodeClickView.setOnClickListener(null);
    textGetCodeClickView = null;
    imageDeleteNewClickView.setOnClickListener(null);
    imageDeleteNewClickView = null;
    imageDeleteAgaginClickView.setOnClickListener(null);
    imageDeleteAgaginClickView = null;
    btnPwdFinishClickView.setOnClickListener(null);
    btnPwdFinishClickView = null;

    // Cleared last, so the guard at the top of unbind catches any later call.
    this.target = null;
  }
}
