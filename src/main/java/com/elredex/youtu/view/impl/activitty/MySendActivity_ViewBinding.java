/*
 * Connects MySendActivity to its layout. The constructor finds the three views under source by id,
 * casts each one to its field's declared type, stores it in the activity and attaches a debouncing
 * listener that passes the clicked view to onViewClicked. The binding keeps its own reference to
 * each view so unbind can detach the listeners and null both sets of fields. unbind works once per
 * binding; a second call throws IllegalStateException because the first call clears target.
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

public class MySendActivity_ViewBinding<T extends MySendActivity> implements Unbinder {
  protected T target;

  private View btnMysendBackView;

  private View btnMysendNeedView;

  private View textMysendCompanionView;

  @UiThread
  public MySendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is not in the layout, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_mysend_back, "field 'btnMysendBack' and method 'onViewClicked'");
    target.btnMysendBack = Utils.castView(view, R.id.btn_mysend_back, "field 'btnMysendBack'", Button.class);
    btnMysendBackView = view;
    // The debouncing listener ignores clicks that come after the first one until the main thread
    // re-enables clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mysend_need, "field 'btnMysendNeed' and method 'onViewClicked'");
    // castView throws here if the layout view is not a TextView, which matches the field's
    // declared type.
    target.btnMysendNeed = Utils.castView(view, R.id.btn_mysend_need, "field 'btnMysendNeed'", TextView.class);
    btnMysendNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mysend_companion, "field 'textMysendCompanion' and method 'onViewClicked'");
    target.textMysendCompanion = Utils.castView(view, R.id.text_mysend_companion, "field 'textMysendCompanion'", TextView.class);
    textMysendCompanionView = view;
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

    target.btnMysendBack = null;
    target.btnMysendNeed = null;
    target.textMysendCompanion = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous listener classes.
    btnMysendBackView.setOnClickListener(null);
    btnMysendBackView = null;
    btnMysendNeedView.setOnClickListener(null);
    btnMysendNeedView = null;
    textMysendCompanionView.setOnClickListener(null);
    textMysendCompanionView = null;

    this.target = null;
  }
}
