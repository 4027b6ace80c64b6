/*
 * Binds MyScheduleActivity's eight view fields by id from source. Three of them, the back, today
 * and all views, also get debounced click listeners that call the activity's onViewClicked, plus
 * private references kept for unbind(). The others are only looked up and cast. unbind() nulls
 * every target field, removes the three listeners and clears the target, so calling it again
 * throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CalendarView;
import com.elredex.youtu.ui.MyListView;

public class MyScheduleActivity_ViewBinding<T extends MyScheduleActivity> implements Unbinder {
  protected T target;

  /**
   * Each kept reference belongs to a view with a click listener; unbind() uses it to detach that
   * listener.
   */
  private View imageScheduleBackView;

  private View btnScheduleTodayView;

  private View btnScheduleAllView;

  @UiThread
  public MyScheduleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and appears in the failure message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.image_schedule_back, "field 'imageScheduleBack' and method 'onViewClicked'");
    target.imageScheduleBack = Utils.castView(view, R.id.image_schedule_back, "field 'imageScheduleBack'", LinearLayout.class);
    imageScheduleBackView = view;
    // The activity's handler tells the three clickable views apart by p0's id; the debouncing base
    // class ignores a second tap that comes too soon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and keep no private reference.
    target.textScheduleDay = Utils.findRequiredViewAsType(source, R.id.text_schedule_day, "field 'textScheduleDay'", TextView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    target.activityMultiChoose = Utils.findRequiredViewAsType(source, R.id.activity_multi_choose, "field 'activityMultiChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_schedule_today, "field 'btnScheduleToday' and method 'onViewClicked'");
    target.btnScheduleToday = Utils.castView(view, R.id.btn_schedule_today, "field 'btnScheduleToday'", LinearLayout.class);
    btnScheduleTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_schedule_all, "field 'btnScheduleAll' and method 'onViewClicked'");
    target.btnScheduleAll = Utils.castView(view, R.id.btn_schedule_all, "field 'btnScheduleAll'", LinearLayout.class);
    btnScheduleAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // curList and textScheduleToday are bound here too, before onCreate uses them, because the
    // activity binds before filling them.
    target.curList = Utils.findRequiredViewAsType(source, R.id.cur_list, "field 'curList'", MyListView.class);
    target.textScheduleToday = Utils.findRequiredViewAsType(source, R.id.text_schedule_today, "field 'textScheduleToday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageScheduleBack = null;
    target.textScheduleDay = null;
    target.calendar = null;
    target.activityMultiChoose = null;
    target.btnScheduleToday = null;
    target.btnScheduleAll = null;
    target.curList = null;
    target.textScheduleToday = null;

    // The listeners capture the target, so they are removed before the view references are
    // dropped.
    imageScheduleBackView.setOnClickListener(null);
    imageScheduleBackView = null;
    btnScheduleTodayView.setOnClickListener(null);
    btnScheduleTodayView = null;
    btnScheduleAllView.setOnClickListener(null);
    btnScheduleAllView = null;

    // Clearing the target marks the binding as spent.
    this.target = null;
  }
}
