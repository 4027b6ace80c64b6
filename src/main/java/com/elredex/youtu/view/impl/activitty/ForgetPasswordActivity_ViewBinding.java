/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to the views of its layout,
 * and undoes that in unbind. The constructor finds each view by id, casts it to the field's type
 * and stores it on the target. The three clickable views also get a listener that forwards to
 * onViewClicked, and they are kept here so unbind can detach those listeners. A second call to
 * unbind throws IllegalStateException.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

/**
 * T lets the same binding serve ForgetPasswordActivity and any subclass of it.
 */
public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View btnForgetBackClickView;

  private View btForgetClickView;

  private View textForgetGetcodeClickView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_forget_back, "field 'btnForgetBack' and method 'onViewClicked'");
    target.btnForgetBack = Utils.castView(view, R.id.btn_forget_back, "field 'btnForgetBack'", Button.class);
    btnForgetBackClickView = view;
    // The debouncing listener ignores a click that follows another before the main thread has
    // moved on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields take no clicks, so they are found and cast in one call and no view is kept
    // for them.
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", ContainsEmojiEditText.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", ContainsEmojiEditText.class);
    target.etForgetPass = Utils.findRequiredViewAsType(source, R.id.et_forget_pass, "field 'etForgetPass'", ContainsEmojiEditText.class);
    target.etRegOldpass = Utils.findRequiredViewAsType(source, R.id.et_reg_apass, "field 'etRegOldpass'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_forget, "field 'btForget' and method 'onViewClicked'");
    target.btForget = Utils.castView(view, R.id.bt_forget, "field 'btForget'", Button.class);
    btForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget_getcode, "field 'textForgetGetcode' and method 'onViewClicked'");
    target.textForgetGetcode = Utils.castView(view, R.id.text_forget_getcode, "field 'textForgetGetcode'", TextView.class);
    textForgetGetcodeClickView = view;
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
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnForgetBack = null;
    target.etForgetPhone = null;
    target.etForgetCode = null;
    target.etForgetPass = null;
    target.etRegOldpass = null;
    target.btForget = null;
    target.textForgetGetcode = null;

    // Removing the listeners drops their references to target, so these views no longer call back
    // into the activity.
    btnForgetBackClickView.setOnClickListener(null);
    btnForgetBackClickView = null;
    btForgetClickView.setOnClickListener(null);
    btForgetClickView = null;
    textForgetGetcodeClickView.setOnClickListener(null);
    textForgetGetcodeClickView = null;

    this.target = null;
  }
}
