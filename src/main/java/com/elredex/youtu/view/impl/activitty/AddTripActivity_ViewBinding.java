/*
 * Wires AddTripActivity's views and clicks for ButterKnife. The constructor looks up four required
 * views in source and assigns them to the target's fields. Both clickable views forward to
 * target.onViewClicked through DebouncingOnClickListener. unbind reverses this by clearing the
 * fields and removing the listeners.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class AddTripActivity_ViewBinding<T extends AddTripActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View btnFsendBackView;

  private View textSaveView;

  @UiThread
  public AddTripActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_fsend_back, "field 'btnFsendBack' and method 'onViewClicked'");
    target.btnFsendBack = Utils.castView(view, R.id.btn_fsend_back, "field 'btnFsendBack'", Button.class);
    btnFsendBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAddTrip = Utils.findRequiredViewAsType(source, R.id.rv_add_trip, "field 'rvAddTrip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_save, "field 'textSave' and method 'onViewClicked'");
    target.textSave = Utils.castView(view, R.id.text_save, "field 'textSave'", TextView.class);
    textSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFsendBack = null;
    target.rvAddTrip = null;
    target.textSave = null;
    target.textTitle = null;

    btnFsendBackView.setOnClickListener(null);
    btnFsendBackView = null;
    textSaveView.setOnClickListener(null);
    textSaveView = null;
  }
}
