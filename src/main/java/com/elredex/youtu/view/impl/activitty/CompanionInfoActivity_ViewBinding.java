/*
 * Binds the views of a CompanionInfoActivity layout to the activity's fields and sends clicks on
 * six of them to the activity's onViewClicked method. The constructor looks up each id in the
 * source view, casts it to the declared type and stores it in the target. For each clickable view
 * it also keeps the view in a private field and attaches a listener. unbind reverses this: it
 * clears every target field, removes the six listeners and nulls the target. unbind may be called
 * only once, because a second call throws IllegalStateException.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.MyListView;

/**
 * T lets the same binding fill a subclass of CompanionInfoActivity, since only the fields and
 * onViewClicked declared there are touched.
 */
public class CompanionInfoActivity_ViewBinding<T extends CompanionInfoActivity> implements Unbinder {
  /**
   * Points to the activity being filled; once it is null the binding counts as cleared, and
   * unbind's guard checks exactly that.
   */
  protected T target;

  /**
   * Each of the six *Click fields keeps a clickable view only so unbind can still reach it to
   * remove its listener after the target's matching field has been nulled.
   */
  private View btnComBackClick;

  private View textCominfoMoreClick;

  private View textSuccessAtlineClick;

  private View textSuccessClick;

  private View textCominfoSendClick;

  private View imageAddFriendClick;

  /**
   * Must run on the UI thread; each description string names the field (and method) that a missing
   * or mistyped id would be reported against.
   */
  @UiThread
  public CompanionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The local view is reused for every clickable id: it is looked up once, cast into the target
    // field, remembered for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_com_back, "field 'btnComBack' and method 'onViewClicked'");
    target.btnComBack = Utils.castView(view, R.id.btn_com_back, "field 'btnComBack'", Button.class);
    btnComBackClick = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the activity has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are found and cast in one step and are not remembered here;
    // unbind reaches them only through the target's fields.
    target.imageInfoHead = Utils.findRequiredViewAsType(source, R.id.image_info_head, "field 'imageInfoHead'", CircleImageView.class);
    target.textInfoName = Utils.findRequiredViewAsType(source, R.id.text_info_name, "field 'textInfoName'", TextView.class);
    target.imageInfoSex = Utils.findRequiredViewAsType(source, R.id.image_info_sex, "field 'imageInfoSex'", ImageView.class);
    target.textInfoTime = Utils.findRequiredViewAsType(source, R.id.text_info_time, "field 'textInfoTime'", TextView.class);
    target.textCompanionCity = Utils.findRequiredViewAsType(source, R.id.text_companion_city, "field 'textCompanionCity'", TextView.class);
    target.textCompanionTime = Utils.findRequiredViewAsType(source, R.id.text_companion_time, "field 'textCompanionTime'", TextView.class);
    target.textCompanionDay = Utils.findRequiredViewAsType(source, R.id.text_companion_day, "field 'textCompanionDay'", TextView.class);
    target.textCompanionPrice = Utils.findRequiredViewAsType(source, R.id.text_companion_price, "field 'textCompanionPrice'", TextView.class);
    target.textCompanionCon = Utils.findRequiredViewAsType(source, R.id.text_companion_con, "field 'textCompanionCon'", TextView.class);
    target.mgMysendCom = Utils.findRequiredViewAsType(source, R.id.mg_mysend_com, "field 'mgMysendCom'", MyGridView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_cominfo_more, "field 'textCominfoMore' and method 'onViewClicked'");
    target.textCominfoMore = Utils.castView(view, R.id.text_cominfo_more, "field 'textCominfoMore'", TextView.class);
    textCominfoMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listCompanion = Utils.findRequiredViewAsType(source, R.id.list_companion, "field 'listCompanion'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.text_success_atline, "field 'textSuccessAtline' and method 'onViewClicked'");
    // This id is cast to LinearLayout, so the layout element must really be a LinearLayout or the
    // cast fails at bind time.
    target.textSuccessAtline = Utils.castView(view, R.id.text_success_atline, "field 'textSuccessAtline'", LinearLayout.class);
    textSuccessAtlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_success, "field 'textSuccess' and method 'onViewClicked'");
    target.textSuccess = Utils.castView(view, R.id.text_success, "field 'textSuccess'", LinearLayout.class);
    textSuccessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCominfoBottom = Utils.findRequiredViewAsType(source, R.id.ll_cominfo_bottom, "field 'llCominfoBottom'", LinearLayout.class);
    target.cedCominfo = Utils.findRequiredViewAsType(source, R.id.ced_cominfo, "field 'cedCominfo'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.text_cominfo_send, "field 'textCominfoSend' and method 'onViewClicked'");
    target.textCominfoSend = Utils.castView(view, R.id.text_cominfo_send, "field 'textCominfoSend'", TextView.class);
    textCominfoSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCominfoSub = Utils.findRequiredViewAsType(source, R.id.ll_cominfo_sub, "field 'llCominfoSub'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'textAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_add_friend, "field 'imageAddFriend' and method 'onViewClicked'");
    target.imageAddFriend = Utils.castView(view, R.id.image_add_friend, "field 'imageAddFriend'", ImageView.class);
    imageAddFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPlNum = Utils.findRequiredViewAsType(source, R.id.text_pl_num, "field 'textPlNum'", TextView.class);
    target.llSexBg = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'llSexBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeat call fail with a clear message; without it the call would fail
    // later on btnComBackClick, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the views be released even if the activity object is
    // still referenced.
    target.btnComBack = null;
    target.imageInfoHead = null;
    target.textInfoName = null;
    target.imageInfoSex = null;
    target.textInfoTime = null;
    target.textCompanionCity = null;
    target.textCompanionTime = null;
    target.textCompanionDay = null;
    target.textCompanionPrice = null;
    target.textCompanionCon = null;
    target.mgMysendCom = null;
    target.gvImage = null;
    target.textCominfoMore = null;
    target.listCompanion = null;
    target.textSuccessAtline = null;
    target.textSuccess = null;
    target.llCominfoBottom = null;
    target.cedCominfo = null;
    target.textCominfoSend = null;
    target.llCominfoSub = null;
    target.llMain = null;
    target.llMore = null;
    target.textAge = null;
    target.imageAddFriend = null;
    target.textPlNum = null;
    target.llSexBg = null;

    // The listeners are anonymous classes that capture target, so removing them cuts the path from
    // each view back to the activity.
    btnComBackClick.setOnClickListener(null);
    btnComBackClick = null;
    textCominfoMoreClick.setOnClickListener(null);
    textCominfoMoreClick = null;
    textSuccessAtlineClick.setOnClickListener(null);
    textSuccessAtlineClick = null;
    textSuccessClick.setOnClickListener(null);
    textSuccessClick = null;
    textCominfoSendClick.setOnClickListener(null);
    textCominfoSendClick = null;
    imageAddFriendClick.setOnClickListener(null);
    imageAddFriendClick = null;

    // The target is cleared last, after every field has been released, so the guard above fires on
    // any later call.
    this.target = null;
  }
}
