/*
 * Binds the twelve view fields of BackMoneyInfoActivity from the given source view. Clicks on the
 * back button, the message row and the hotline row all go to the single onViewClicked(View), which
 * tells them apart by view id. unbind clears every field, detaches the three listeners and may run
 * only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class BackMoneyInfoActivity_ViewBinding<T extends BackMoneyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener after the
   * target fields are nulled.
   */
  private View view2131296386;

  private View view2131297084;

  private View view2131297022;

  @UiThread
  public BackMoneyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.btn_info_back, "field 'btnInfoBack' and method 'onViewClicked'");
    target.btnInfoBack = Utils.castView(view, R.id.btn_info_back, "field 'btnInfoBack'", Button.class);
    view2131296386 = view;
    // A debouncing listener suppresses rapid repeated clicks before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on getId can pick the action.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, and fails if the view is missing or of
    // another type.
    target.imageSpace = Utils.findRequiredViewAsType(source, R.id.image_space, "field 'imageSpace'", ImageView.class);
    target.textSpaceName = Utils.findRequiredViewAsType(source, R.id.text_space_name, "field 'textSpaceName'", TextView.class);
    target.textSpaceSign = Utils.findRequiredViewAsType(source, R.id.text_space_sign, "field 'textSpaceSign'", TextView.class);
    target.textCause = Utils.findRequiredViewAsType(source, R.id.text_cause, "field 'textCause'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textOrderno = Utils.findRequiredViewAsType(source, R.id.text_orderno, "field 'textOrderno'", TextView.class);
    // The message row shares the same handler and is both stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_mess, "field 'llMess' and method 'onViewClicked'");
    target.llMess = Utils.castView(view, R.id.ll_mess, "field 'llMess'", LinearLayout.class);
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hotline row is bound the same way and also dispatches to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_atline, "field 'llAtline' and method 'onViewClicked'");
    target.llAtline = Utils.castView(view, R.id.ll_atline, "field 'llAtline'", LinearLayout.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and subtitle views are plain bindings without listeners.
    target.textBackmoneyTitle = Utils.findRequiredViewAsType(source, R.id.text_backmoney_title, "field 'textBackmoneyTitle'", TextView.class);
    target.textBackmoneySubt = Utils.findRequiredViewAsType(source, R.id.text_backmoney_subt, "field 'textBackmoneySubt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field leaves no view reachable through the activity after unbind.
    target.btnInfoBack = null;
    target.imageSpace = null;
    target.textSpaceName = null;
    target.textSpaceSign = null;
    target.textCause = null;
    target.textMoney = null;
    target.textTime = null;
    target.textOrderno = null;
    target.llMess = null;
    target.llAtline = null;
    target.textBackmoneyTitle = null;
    target.textBackmoneySubt = null;

    // Removing the listeners drops each view's reference back to the activity.
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;

    // Clearing target is what makes any later unbind call fail.
    this.target = null;
  }
}
