/*
 * Binds the seven status labels of an ApproveActivity and attaches a listener to each of its six
 * clickable rows, every one forwarding to onViewClicked. The rows are looked up only to carry
 * listeners, so the activity has no fields for them, and they are held here only so that unbind
 * can detach them. unbind nulls the label fields, removes the six listeners and clears target; a
 * second call throws IllegalStateException.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class ApproveActivity_ViewBinding<T extends ApproveActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind's guard relies on this.
   */
  protected T target;

  private View rlSfClickView;

  private View rlDyClickView;

  private View rlJsClickView;

  private View rlXsClickView;

  private View btnApproveBackClickView;

  private View rlYxClickView;

  /**
   * Must run on the UI thread. An id missing from source throws with the quoted description,
   * leaving only the fields bound before it set.
   */
  @UiThread
  public ApproveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textAppId = Utils.findRequiredViewAsType(source, R.id.text_app_id, "field 'textAppId'", TextView.class);
    target.textAppTour = Utils.findRequiredViewAsType(source, R.id.text_app_tour, "field 'textAppTour'", TextView.class);
    target.textAppDriver = Utils.findRequiredViewAsType(source, R.id.text_app_driver, "field 'textAppDriver'", TextView.class);
    target.textAppTravel = Utils.findRequiredViewAsType(source, R.id.text_app_travel, "field 'textAppTravel'", TextView.class);
    target.textAppYx = Utils.findRequiredViewAsType(source, R.id.text_app_yx, "field 'textAppYx'", TextView.class);
    target.textIsIdcard = Utils.findRequiredViewAsType(source, R.id.text_is_idcard, "field 'textIsIdcard'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // The description names only the method because the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_sf, "method 'onViewClicked'");
    rlSfClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dy, "method 'onViewClicked'");
    rlDyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_js, "method 'onViewClicked'");
    rlJsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xs, "method 'onViewClicked'");
    rlXsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_approve_back, "method 'onViewClicked'");
    btnApproveBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yx, "method 'onViewClicked'");
    rlYxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached with a null target only on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Code that uses these labels after unbind gets null.
    target.textAppId = null;
    target.textAppTour = null;
    target.textAppDriver = null;
    target.textAppTravel = null;
    target.textAppYx = null;
    target.textIsIdcard = null;
    target.textTime = null;

    // Each listener captures target, so removing it stops the row views from keeping the activity
    // reachable.
    rlSfClickView.setOnClickListener(null);
    rlSfClickView = null;
    rlDyClickView.setOnClickListener(null);
    rlDyClickView = null;
    rlJsClickView.setOnClickListener(null);
    rlJsClickView = null;
    rlXsClickView.setOnClickListener(null);
    rlXsClickView = null;
    btnApproveBackClickView.setOnClickListener(null);
    btnApproveBackClickView = null;
    rlYxClickView.setOnClickListener(null);
    rlYxClickView = null;

    // Cleared last, so the guard above trips only after a complete cleanup.
    this.target = null;
  }
}
