/*
 * Connects the three clickable views of an InputSuccessActivity to its onViewClicked method, and
 * removes those connections again. The constructor looks up each required id in source, keeps the
 * view in a field and attaches a listener that forwards the click. unbind detaches every listener
 * and drops the views and the target, so it can run only once per binding.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class InputSuccessActivity_ViewBinding<T extends InputSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields keeps its bound view only so unbind can remove its listener
   * afterwards.
   */
  private View view2131296389;

  private View view2131297701;

  private View view2131297829;

  @UiThread
  public InputSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_inputsuccess_back, "method 'onViewClicked'");
    view2131296389 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap cannot call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_input_again, "method 'onViewClicked'");
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_return, "method 'onViewClicked'");
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind lands here and throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;

    target = null;
  }
}
