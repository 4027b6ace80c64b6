/*
 * Wires CodeLoginActivity's views and clicks. The constructor finds each required view in source,
 * casts it into the activity's field, and sends clicks on the back, get-code and login views to
 * onViewClicked through debouncing listeners. unbind reverses all of this, nulling the fields and
 * detaching the listeners, and it can run only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class CodeLoginActivity_ViewBinding<T extends CodeLoginActivity> implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; unbind uses a null value to detect a second
   * call.
   */
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View imageCodeBackView;

  private View textGetCodeView;

  private View btnLoginView;

  @UiThread
  public CodeLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this ID, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_code_back, "field 'imageCodeBack' and method 'onViewClicked'");
    target.imageCodeBack = Utils.castView(view, R.id.image_code_back, "field 'imageCodeBack'", ImageView.class);
    imageCodeBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two text fields get fields only and no listeners, so they are not kept for unbind.
    target.etCodePhone = Utils.findRequiredViewAsType(source, R.id.et_code_phone, "field 'etCodePhone'", ContainsEmojiEditText.class);
    target.etCodePass = Utils.findRequiredViewAsType(source, R.id.et_code_pass, "field 'etCodePass'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'textGetCode' and method 'onViewClicked'");
    target.textGetCode = Utils.castView(view, R.id.text_get_code, "field 'textGetCode'", TextView.class);
    textGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageCodeBack = null;
    target.etCodePhone = null;
    target.etCodePass = null;
    target.textGetCode = null;
    target.btnLogin = null;

    imageCodeBackView.setOnClickListener(null);
    imageCodeBackView = null;
    textGetCodeView.setOnClickListener(null);
    textGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}
