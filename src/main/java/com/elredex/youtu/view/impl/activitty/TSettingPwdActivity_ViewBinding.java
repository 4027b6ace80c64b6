/*
 * Binds TSettingPwdActivity's back button and two option rows to views in source, and makes each
 * one forward its clicks, with the clicked view, to the activity's onViewClicked. Each view is
 * kept in its own field so unbind can detach the three listeners after nulling the activity's
 * fields. The target is cleared last, and a second unbind throws IllegalStateException.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class TSettingPwdActivity_ViewBinding<T extends TSettingPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept only so that unbind can clear its listener.
   */
  private View view2131296487;

  private View view2131297165;

  private View view2131297050;

  @UiThread
  public TSettingPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_uinfo_back, "field 'btnUinfoBack' and method 'onViewClicked'");
    target.btnUinfoBack = Utils.castView(view, R.id.btn_uinfo_back, "field 'btnUinfoBack'", Button.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's switch tell the three views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_password, "field 'llUpdatePassword' and method 'onViewClicked'");
    target.llUpdatePassword = Utils.castView(view, R.id.ll_update_password, "field 'llUpdatePassword'", LinearLayout.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget_password, "field 'llForgetPassword' and method 'onViewClicked'");
    target.llForgetPassword = Utils.castView(view, R.id.ll_forget_password, "field 'llForgetPassword'", LinearLayout.class);
    view2131297050 = view;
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
    // Copying target to a local before the null check lets the check and the field clearing use
    // one value. this.target becomes null only at the end, and that is what makes a repeated call
    // fail.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnUinfoBack = null;
    target.llUpdatePassword = null;
    target.llForgetPassword = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;

    this.target = null;
  }
}
