/*
 * Binds UpdatePasswordActivity's annotated fields to views in an already inflated layout. It
 * routes clicks on the back and update buttons to the activity's onViewClicked, and it only looks
 * up the three password fields. unbind clears all five fields, detaches both listeners, and
 * rejects any further call.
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

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * These are the raw views that received listeners. They are held so unbind can detach those
   * listeners after the target's fields are nulled.
   */
  private View btnUpdateBackView;

  private View btUpdateView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_update_back, "field 'btnUpdateBack' and method 'onViewClicked'");
    target.btnUpdateBack = Utils.castView(view, R.id.btn_update_back, "field 'btnUpdateBack'", Button.class);
    btnUpdateBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edUpdateOld = Utils.findRequiredViewAsType(source, R.id.ed_update_old, "field 'edUpdateOld'", ContainsEmojiEditText.class);
    target.etUpdatePass = Utils.findRequiredViewAsType(source, R.id.et_update_pass, "field 'etUpdatePass'", ContainsEmojiEditText.class);
    target.etUpdateApass = Utils.findRequiredViewAsType(source, R.id.et_update_apass, "field 'etUpdateApass'", ContainsEmojiEditText.class);
    // The update control is found as a View and cast to TextView. A different widget type under
    // this id throws at bind time.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", TextView.class);
    btUpdateView = view;
    // The debouncing listener drops clicks that arrive before it is re-enabled, so a double tap
    // sends only one password change.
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
    // A repeated unbind fails here before it can touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnUpdateBack = null;
    target.edUpdateOld = null;
    target.etUpdatePass = null;
    target.etUpdateApass = null;
    target.btUpdate = null;

    btnUpdateBackView.setOnClickListener(null);
    btnUpdateBackView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;

    this.target = null;
  }
}
