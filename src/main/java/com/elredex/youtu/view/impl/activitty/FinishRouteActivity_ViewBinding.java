/*
 * Connects a FinishRouteActivity to its layout. The constructor finds five required views, stores
 * them in the target's fields and gives the back and send buttons debounced click listeners that
 * call target.onViewClicked. Those two views are also kept here so unbind can remove their
 * listeners after nulling the target's fields. unbind may run only once and throws if called
 * again.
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
import com.elredex.youtu.utils.ScrollEditText;

public class FinishRouteActivity_ViewBinding<T extends FinishRouteActivity> implements Unbinder {
  protected T target;

  private View view2131296378;

  private View view2131296379;

  /**
   * If any of the five IDs is missing, or a view has the wrong type, ButterKnife's Utils throws
   * IllegalStateException during construction.
   */
  @UiThread
  public FinishRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_finish_back, "field 'btnFinishBack' and method 'onViewClicked'");
    target.btnFinishBack = Utils.castView(view, R.id.btn_finish_back, "field 'btnFinishBack'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text inputs get no listener and are not kept here.
    target.etFinishInclude = Utils.findRequiredViewAsType(source, R.id.et_finish_include, "field 'etFinishInclude'", ScrollEditText.class);
    target.etFinishNoinclude = Utils.findRequiredViewAsType(source, R.id.et_finish_noinclude, "field 'etFinishNoinclude'", ScrollEditText.class);
    target.etFinishConsiderations = Utils.findRequiredViewAsType(source, R.id.et_finish_considerations, "field 'etFinishConsiderations'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish_send, "field 'btnFinishSend' and method 'onViewClicked'");
    target.btnFinishSend = Utils.castView(view, R.id.btn_finish_send, "field 'btnFinishSend'", TextView.class);
    view2131296379 = view;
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
    // A null target means the binding is already undone; this check stops a second run from
    // touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnFinishBack = null;
    target.etFinishInclude = null;
    target.etFinishNoinclude = null;
    target.etFinishConsiderations = null;
    target.btnFinishSend = null;

    // Detaching the listeners removes their captured target reference from the two views.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;

    this.target = null;
  }
}
