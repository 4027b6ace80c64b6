/*
 * Connects MyCompanion1Activity's annotated fields to views found under source, and sends clicks
 * on the back button and the three tab texts to its onViewClicked(View). Each clickable view is
 * kept in its own field so unbind can detach the listener later; the container gets no listener
 * and is not kept. The constructor is marked for the UI thread. unbind may run only once, and
 * after it the target's view fields are null.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class MyCompanion1Activity_ViewBinding<T extends MyCompanion1Activity> implements Unbinder {
  protected T target;

  /**
   * These four view fields hold the clickable views only so that unbind can clear their listeners.
   */
  private View view2131296394;

  private View view2131297715;

  private View view2131297717;

  private View view2131297716;

  @UiThread
  public MyCompanion1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id; the quoted text names the field and the method in that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.btn_mycom_back, "field 'btnMycomBack' and method 'onViewClicked'");
    target.btnMycomBack = Utils.castView(view, R.id.btn_mycom_back, "field 'btnMycomBack'", Button.class);
    view2131296394 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled. It then passes the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mycom_one, "field 'textMycomOne' and method 'onViewClicked'");
    target.textMycomOne = Utils.castView(view, R.id.text_mycom_one, "field 'textMycomOne'", TextView.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mycom_two, "field 'textMycomTwo' and method 'onViewClicked'");
    target.textMycomTwo = Utils.castView(view, R.id.text_mycom_two, "field 'textMycomTwo'", TextView.class);
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mycom_three, "field 'textMycomThree' and method 'onViewClicked'");
    target.textMycomThree = Utils.castView(view, R.id.text_mycom_three, "field 'textMycomThree'", TextView.class);
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the view fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnMycomBack = null;
    target.textMycomOne = null;
    target.textMycomTwo = null;
    target.textMycomThree = null;
    target.container = null;

    // Removing each listener also ends the anonymous class's reference to target.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131297716.setOnClickListener(null);
    view2131297716 = null;

    this.target = null;
  }
}
