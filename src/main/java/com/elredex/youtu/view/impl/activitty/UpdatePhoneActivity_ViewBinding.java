/*
 * Attaches UpdatePhoneActivity's six annotated fields to views under a source view. Clicks on the
 * back, get-code and submit views are routed to onViewClicked through debouncing listeners. unbind
 * nulls those fields, detaches the three listeners and drops the target, so a second call throws.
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

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
  /**
   * A null target marks the bindings as cleared.
   */
  protected T target;

  /**
   * Only clickable views are kept here, so unbind can detach their listeners.
   */
  private View btnPhoneBackView;

  private View btnUpdateGetcodeView;

  private View btnUpdatePhoneView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.btn_phone_back, "field 'btnPhoneBack' and method 'onViewClicked'");
    target.btnPhoneBack = Utils.castView(view, R.id.btn_phone_back, "field 'btnPhoneBack'", Button.class);
    btnPhoneBackView = view;
    // Debouncing keeps a fast double tap from running onViewClicked twice, for example sending two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no reference to them is
    // kept in this class.
    target.textOldPhone = Utils.findRequiredViewAsType(source, R.id.text_old_phone, "field 'textOldPhone'", TextView.class);
    target.textNewPhone = Utils.findRequiredViewAsType(source, R.id.text_new_phone, "field 'textNewPhone'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_getcode, "field 'btnUpdateGetcode' and method 'onViewClicked'");
    target.btnUpdateGetcode = Utils.castView(view, R.id.btn_update_getcode, "field 'btnUpdateGetcode'", TextView.class);
    btnUpdateGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_phone, "field 'btnUpdatePhone' and method 'onViewClicked'");
    target.btnUpdatePhone = Utils.castView(view, R.id.btn_update_phone, "field 'btnUpdatePhone'", TextView.class);
    btnUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textUpdateCode = Utils.findRequiredViewAsType(source, R.id.text_update_code, "field 'textUpdateCode'", ContainsEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPhoneBack = null;
    target.textOldPhone = null;
    target.textNewPhone = null;
    target.btnUpdateGetcode = null;
    target.btnUpdatePhone = null;
    target.textUpdateCode = null;

    // Each listener is detached before its reference is dropped, so the view does not keep calling
    // into the activity.
    btnPhoneBackView.setOnClickListener(null);
    btnPhoneBackView = null;
    btnUpdateGetcodeView.setOnClickListener(null);
    btnUpdateGetcodeView = null;
    btnUpdatePhoneView.setOnClickListener(null);
    btnUpdatePhoneView = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
