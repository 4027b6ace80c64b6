/*
 * Connects four views of the tour-guide certificate screen to an ApproveTourActivity and sends all
 * their clicks to its single onViewClicked method. The constructor finds each view by id, checks
 * it against the field type and stores it on the target, keeping a private copy so unbind can
 * later detach the listener. unbind clears the target's fields and the listeners, and throws if
 * called again.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class ApproveTourActivity_ViewBinding<T extends ApproveTourActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Private copies of the clickable views stay reachable for listener removal after the target's
   * fields are set to null.
   */
  private View btnTourBackView;

  private View btnTourPositiveView;

  private View btnTourNegativeView;

  private View btnApproveCommitView;

  @UiThread
  public ApproveTourActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description at bind time.
    view = Utils.findRequiredView(source, R.id.btn_tour_back, "field 'btnTourBack' and method 'onViewClicked'");
    target.btnTourBack = Utils.castView(view, R.id.btn_tour_back, "field 'btnTourBack'", Button.class);
    btnTourBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier bound click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tour_positive, "field 'btnTourPositive' and method 'onViewClicked'");
    // castView throws if the view under this id is not an ImageView.
    target.btnTourPositive = Utils.castView(view, R.id.btn_tour_positive, "field 'btnTourPositive'", ImageView.class);
    btnTourPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tour_negative, "field 'btnTourNegative' and method 'onViewClicked'");
    target.btnTourNegative = Utils.castView(view, R.id.btn_tour_negative, "field 'btnTourNegative'", ImageView.class);
    btnTourNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_approve_commit, "field 'btnApproveCommit' and method 'onViewClicked'");
    // The commit control is bound as a TextView; castView rejects any other type.
    target.btnApproveCommit = Utils.castView(view, R.id.btn_approve_commit, "field 'btnApproveCommit'", TextView.class);
    btnApproveCommitView = view;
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
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnTourBack = null;
    target.btnTourPositive = null;
    target.btnTourNegative = null;
    target.btnApproveCommit = null;

    // Listeners are cleared so the released views no longer hold or call the activity.
    btnTourBackView.setOnClickListener(null);
    btnTourBackView = null;
    btnTourPositiveView.setOnClickListener(null);
    btnTourPositiveView = null;
    btnTourNegativeView.setOnClickListener(null);
    btnTourNegativeView = null;
    btnApproveCommitView.setOnClickListener(null);
    btnApproveCommitView = null;

    this.target = null;
  }
}
