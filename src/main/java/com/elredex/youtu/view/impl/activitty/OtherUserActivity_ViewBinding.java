/*
 * Binds the views of an OtherUserActivity layout to the activity's fields and sends clicks on six
 * of them to the activity's onViewClicked method. The constructor looks up each view by id inside
 * the source view, casts it to the field's type and stores it on the target. The six clickable
 * views are also kept in this object's private fields so that unbind can detach their listeners
 * later. unbind may run only once: it clears every bound field on the target, removes the
 * listeners and drops its own references, and a second call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

public class OtherUserActivity_ViewBinding<T extends OtherUserActivity> implements Unbinder {
  /**
   * Held until unbind; a null value is how unbind detects that the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same view object is also stored in
   * target.textSuccessAtline.
   */
  private View atlineView;

  private View successView;

  private View userBackView;

  private View userCollectView;

  private View userMoreView;

  private View userMsgView;

  @UiThread
  public OtherUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here so the one View object can be stored both as the typed field
    // and as the listener holder below.
    view = Utils.findRequiredView(source, R.id.text_success_atline, "field 'textSuccessAtline' and method 'onViewClicked'");
    target.textSuccessAtline = Utils.castView(view, R.id.text_success_atline, "field 'textSuccessAtline'", LinearLayout.class);
    atlineView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler; the activity tells them apart by the id
        // of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_success, "field 'textSuccess' and method 'onViewClicked'");
    target.textSuccess = Utils.castView(view, R.id.text_success, "field 'textSuccess'", LinearLayout.class);
    successView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks need no private copy, so lookup and cast are done in one call.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'textAge'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    // Bound as a plain View, so no cast is applied.
    target.viewSexColor = Utils.findRequiredView(source, R.id.view_sex_color, "field 'viewSexColor'");
    target.llSexBg = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'llSexBg'", LinearLayout.class);
    target.rvHomeRoute = Utils.findRequiredViewAsType(source, R.id.rv_home_route, "field 'rvHomeRoute'", RecyclerView.class);
    target.viewSexColor1 = Utils.findRequiredView(source, R.id.view_sex_color1, "field 'viewSexColor1'");
    target.imageNoImage = Utils.findRequiredViewAsType(source, R.id.image_no_image, "field 'imageNoImage'", LinearLayout.class);
    target.vpUserBanner = Utils.findRequiredViewAsType(source, R.id.vp_user_banner, "field 'vpUserBanner'", ViewPager.class);
    target.lltUserDots = Utils.findRequiredViewAsType(source, R.id.llt_user_dots, "field 'lltUserDots'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_user_back, "field 'imageUserBack' and method 'onViewClicked'");
    target.imageUserBack = Utils.castView(view, R.id.image_user_back, "field 'imageUserBack'", ImageView.class);
    userBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_user_collect, "field 'imageUserCollect' and method 'onViewClicked'");
    target.imageUserCollect = Utils.castView(view, R.id.image_user_collect, "field 'imageUserCollect'", ImageView.class);
    userCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_user_more, "field 'imageUserMore' and method 'onViewClicked'");
    target.imageUserMore = Utils.castView(view, R.id.image_user_more, "field 'imageUserMore'", ImageView.class);
    userMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageUserHead = Utils.findRequiredViewAsType(source, R.id.image_user_head, "field 'imageUserHead'", CircleImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.imageUserSex = Utils.findRequiredViewAsType(source, R.id.image_user_sex, "field 'imageUserSex'", ImageView.class);
    target.textUserPlace = Utils.findRequiredViewAsType(source, R.id.text_user_place, "field 'textUserPlace'", TextView.class);
    target.textUserPosition = Utils.findRequiredViewAsType(source, R.id.text_user_position, "field 'textUserPosition'", TextView.class);
    target.textUserSign = Utils.findRequiredViewAsType(source, R.id.text_user_sign, "field 'textUserSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_msg, "field 'btnUserMsg' and method 'onViewClicked'");
    target.btnUserMsg = Utils.castView(view, R.id.btn_user_msg, "field 'btnUserMsg'", LinearLayout.class);
    userMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hobbyList = Utils.findRequiredViewAsType(source, R.id.hobby_list, "field 'hobbyList'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null.
    T target = this.target;
    // A second unbind reaches here with a null target and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.textSuccessAtline = null;
    target.textSuccess = null;
    target.llBottom = null;
    target.textAge = null;
    target.introduce = null;
    target.viewSexColor = null;
    target.llSexBg = null;
    target.rvHomeRoute = null;
    target.viewSexColor1 = null;
    target.imageNoImage = null;
    target.vpUserBanner = null;
    target.lltUserDots = null;
    target.imageUserBack = null;
    target.imageUserCollect = null;
    target.imageUserMore = null;
    target.imageUserHead = null;
    target.textUserName = null;
    target.imageUserSex = null;
    target.textUserPlace = null;
    target.textUserPosition = null;
    target.textUserSign = null;
    target.btnUserMsg = null;
    target.hobbyList = null;

    // The anonymous listeners capture target, so removing them breaks the link from each view back
    // to the activity.
    atlineView.setOnClickListener(null);
    atlineView = null;
    successView.setOnClickListener(null);
    successView = null;
    userBackView.setOnClickListener(null);
    userBackView = null;
    userCollectView.setOnClickListener(null);
    userCollectView = null;
    userMoreView.setOnClickListener(null);
    userMoreView = null;
    userMsgView.setOnClickListener(null);
    userMsgView = null;
  }
}
