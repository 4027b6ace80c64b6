/*
 * Binds UpdateFinishRouteActivity's annotated fields to views in an already inflated layout, and
 * sends clicks on the back and send buttons to the activity's onViewClicked. The constructor does
 * every lookup at once, so it must run after the layout is set. unbind reverses the work: it nulls
 * the target's view fields, detaches both click listeners, and rejects any later call.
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

public class UpdateFinishRouteActivity_ViewBinding<T extends UpdateFinishRouteActivity> implements Unbinder {
  protected T target;

  /**
   * These are the raw views that got click listeners. They are held here so unbind can still
   * remove those listeners after the target's fields are nulled.
   */
  private View btnFinishBackView;

  private View btnFinishSendView;

  @UiThread
  public UpdateFinishRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout. A renamed
    // id therefore fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.btn_finish_back, "field 'btnFinishBack' and method 'onViewClicked'");
    target.btnFinishBack = Utils.castView(view, R.id.btn_finish_back, "field 'btnFinishBack'", Button.class);
    btnFinishBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFinishInclude = Utils.findRequiredViewAsType(source, R.id.et_finish_include, "field 'etFinishInclude'", ScrollEditText.class);
    target.etFinishNoinclude = Utils.findRequiredViewAsType(source, R.id.et_finish_noinclude, "field 'etFinishNoinclude'", ScrollEditText.class);
    target.etFinishConsiderations = Utils.findRequiredViewAsType(source, R.id.et_finish_considerations, "field 'etFinishConsiderations'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish_send, "field 'btnFinishSend' and method 'onViewClicked'");
    target.btnFinishSend = Utils.castView(view, R.id.btn_finish_send, "field 'btnFinishSend'", TextView.class);
    btnFinishSendView = view;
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

    target.btnFinishBack = null;
    target.etFinishInclude = null;
    target.etFinishNoinclude = null;
    target.etFinishConsiderations = null;
    target.btnFinishSend = null;

    btnFinishBackView.setOnClickListener(null);
    btnFinishBackView = null;
    btnFinishSendView.setOnClickListener(null);
    btnFinishSendView = null;

    this.target = null;
  }
}
