/*
 * Binds MyEvaluationActivity's back button, tab strip and ViewPager from source, and throws if any
 * id is missing or has the wrong type. Only the back button gets a listener, and it is kept in
 * view2131296375 so unbind can remove it.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ViewPagerTab;

public class MyEvaluationActivity_ViewBinding<T extends MyEvaluationActivity> implements Unbinder {
  protected T target;

  private View view2131296375;

  @UiThread
  public MyEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_evaluation_back, "field 'btnEvaluationBack' and method 'onViewClicked'");
    target.btnEvaluationBack = Utils.castView(view, R.id.btn_evaluation_back, "field 'btnEvaluationBack'", Button.class);
    view2131296375 = view;
    // The tapped view is not passed on, because the activity's onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ViewPagerTab.class);
    target.vrEvaluation = Utils.findRequiredViewAsType(source, R.id.vr_evaluation, "field 'vrEvaluation'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the first call clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnEvaluationBack = null;
    target.tabLayout = null;
    target.vrEvaluation = null;

    // Detaching the listener also drops the listener's reference to target.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;

    this.target = null;
  }
}
