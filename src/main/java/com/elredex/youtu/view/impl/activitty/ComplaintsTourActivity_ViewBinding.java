/*
 * Binds the three views of ComplaintsTourActivity to its fields and sends clicks on each one to
 * its onViewClicked method. Each view is also kept in a private field, so unbind can remove its
 * listener after the activity's fields are cleared. unbind then nulls the target, and any later
 * call throws IllegalStateException.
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
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class ComplaintsTourActivity_ViewBinding<T extends ComplaintsTourActivity> implements Unbinder {
  protected T target;

  private View btnComplaintsBackClick;

  private View textComplaintsConClick;

  private View textComplaintsSubClick;

  @UiThread
  public ComplaintsTourActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is found once, cast into the activity's field, kept for unbind and given a
    // debounced listener, so a quick double tap calls onViewClicked once.
    view = Utils.findRequiredView(source, R.id.btn_complaints_back, "field 'btnComplaintsBack' and method 'onViewClicked'");
    target.btnComplaintsBack = Utils.castView(view, R.id.btn_complaints_back, "field 'btnComplaintsBack'", Button.class);
    btnComplaintsBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field gets a click listener only because its id is in the activity's @OnClick
    // list; the cast needs the layout element to be a ContainsEmojiEditText.
    view = Utils.findRequiredView(source, R.id.text_complaints_con, "field 'textComplaintsCon' and method 'onViewClicked'");
    target.textComplaintsCon = Utils.castView(view, R.id.text_complaints_con, "field 'textComplaintsCon'", ContainsEmojiEditText.class);
    textComplaintsConClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_complaints_sub, "field 'textComplaintsSub' and method 'onViewClicked'");
    target.textComplaintsSub = Utils.castView(view, R.id.text_complaints_sub, "field 'textComplaintsSub'", TextView.class);
    textComplaintsSubClick = view;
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
    // Without this guard a second call would fail on the click fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnComplaintsBack = null;
    target.textComplaintsCon = null;
    target.textComplaintsSub = null;

    // Removing the listeners drops their captured reference to the activity.
    btnComplaintsBackClick.setOnClickListener(null);
    btnComplaintsBackClick = null;
    textComplaintsConClick.setOnClickListener(null);
    textComplaintsConClick = null;
    textComplaintsSubClick.setOnClickListener(null);
    textComplaintsSubClick = null;

    // The target is cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
