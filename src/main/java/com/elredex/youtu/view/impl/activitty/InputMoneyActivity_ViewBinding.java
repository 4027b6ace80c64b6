/*
 * Connects the two buttons of InputMoneyActivity to its onViewClicked method. The constructor
 * finds each required id under source, keeps the view in a field and installs a listener that
 * forwards the clicked view. unbind removes both listeners and clears the fields and target, so it
 * can run only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class InputMoneyActivity_ViewBinding<T extends InputMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View view2131296388;

  private View view2131296387;

  @UiThread
  public InputMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_input_back, "method 'onViewClicked'");
    view2131296388 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread runs the
    // re-enable posted by the first, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input, "method 'onViewClicked'");
    view2131296387 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops the buttons from holding the activity through target after
    // unbinding.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;

    this.target = null;
  }
}
