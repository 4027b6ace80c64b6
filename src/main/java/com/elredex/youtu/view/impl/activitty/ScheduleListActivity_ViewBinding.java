/*
 * Binds the schedule activity's back button, title text and list, and routes back-button clicks to
 * the no-argument onViewClicked(). unbind clears the three fields, removes the click listener held
 * in the one private view field, and throws if called twice.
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
import com.elredex.youtu.ui.XListView;

public class ScheduleListActivity_ViewBinding<T extends ScheduleListActivity> implements Unbinder {
  protected T target;

  private View view7f080250;

  @UiThread
  public ScheduleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_schedule_back, "field 'btnScheduleBack' and method 'onViewClicked'");
    target.btnScheduleBack = Utils.castView(view, R.id.btn_schedule_back, "field 'btnScheduleBack'", Button.class);
    // Kept only so that unbind can remove the listener set next.
    view7f080250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no parameter.
        target.onViewClicked();
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.listSchedule = Utils.findRequiredViewAsType(source, R.id.list_schedule, "field 'listSchedule'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnScheduleBack = null;
    target.textTitle = null;
    target.listSchedule = null;

    view7f080250.setOnClickListener(null);
    view7f080250 = null;

    this.target = null;
  }
}
