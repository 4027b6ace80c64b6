/*
 * Binds UpdateMoneyActivity's annotated fields to the views of its inflated layout. The back and
 * submit buttons get listeners that call the activity's onViewClicked, and the other ten views are
 * only looked up and cast. Every lookup happens in the constructor, so the layout must already be
 * set. unbind nulls all twelve fields, removes both listeners, and rejects a second call.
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
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class UpdateMoneyActivity_ViewBinding<T extends UpdateMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * These are the raw views that got click listeners. They are kept so unbind can detach the
   * listeners independently of the target's fields.
   */
  private View btnUpdateBackView;

  private View btnUpdateSubmitView;

  @UiThread
  public UpdateMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing. castView then throws
    // if the view is not a Button, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_update_back, "field 'btnUpdateBack' and method 'onViewClicked'");
    target.btnUpdateBack = Utils.castView(view, R.id.btn_update_back, "field 'btnUpdateBack'", Button.class);
    btnUpdateBackView = view;
    // The debouncing listener ignores clicks that arrive before it is re-enabled after the
    // previous one, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. These fields need no listener, so
    // no raw view is kept for them.
    target.btnUpdateHead = Utils.findRequiredViewAsType(source, R.id.btn_update_head, "field 'btnUpdateHead'", CircleImageView.class);
    target.btnUpdateName = Utils.findRequiredViewAsType(source, R.id.btn_update_name, "field 'btnUpdateName'", TextView.class);
    target.btnUpdatePic = Utils.findRequiredViewAsType(source, R.id.btn_update_pic, "field 'btnUpdatePic'", ImageView.class);
    target.btnUpdateTitle = Utils.findRequiredViewAsType(source, R.id.btn_update_title, "field 'btnUpdateTitle'", TextView.class);
    target.btnUpdateSign = Utils.findRequiredViewAsType(source, R.id.btn_update_sign, "field 'btnUpdateSign'", TextView.class);
    target.btnUpdateRouteprice = Utils.findRequiredViewAsType(source, R.id.btn_update_routeprice, "field 'btnUpdateRouteprice'", TextView.class);
    target.btnUpdateServiceprice = Utils.findRequiredViewAsType(source, R.id.btn_update_serviceprice, "field 'btnUpdateServiceprice'", TextView.class);
    target.btnUpdateTotal = Utils.findRequiredViewAsType(source, R.id.btn_update_total, "field 'btnUpdateTotal'", TextView.class);
    target.btnUpdateUpdatemoney = Utils.findRequiredViewAsType(source, R.id.btn_update_updatemoney, "field 'btnUpdateUpdatemoney'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_submit, "field 'btnUpdateSubmit' and method 'onViewClicked'");
    target.btnUpdateSubmit = Utils.castView(view, R.id.btn_update_submit, "field 'btnUpdateSubmit'", TextView.class);
    btnUpdateSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textOrdertypeTitle = Utils.findRequiredViewAsType(source, R.id.text_ordertype_title, "field 'textOrdertypeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here before it can touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnUpdateBack = null;
    target.btnUpdateHead = null;
    target.btnUpdateName = null;
    target.btnUpdatePic = null;
    target.btnUpdateTitle = null;
    target.btnUpdateSign = null;
    target.btnUpdateRouteprice = null;
    target.btnUpdateServiceprice = null;
    target.btnUpdateTotal = null;
    target.btnUpdateUpdatemoney = null;
    target.btnUpdateSubmit = null;
    target.textOrdertypeTitle = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // target.
    btnUpdateBackView.setOnClickListener(null);
    btnUpdateBackView = null;
    btnUpdateSubmitView.setOnClickListener(null);
    btnUpdateSubmitView = null;

    this.target = null;
  }
}
