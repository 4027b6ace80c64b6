/*
 * Binds the views of a GtourActivity layout into the activity's fields and routes clicks from ten
 * of them to its onViewClicked method. The constructor looks up each id in the given source view,
 * checks its widget type and stores it on the target. For each clickable view it also keeps its
 * own reference and attaches a debouncing listener. unbind reverses this: it nulls every target
 * field, detaches the ten listeners through the kept references and then clears target, so it can
 * succeed only once per binding.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

/**
 * The generic bound lets a subclass of GtourActivity use this binding, since every field is
 * reached through T.
 */
public class GtourActivity_ViewBinding<T extends GtourActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind completes; unbind treats null here as a sign it
   * already ran.
   */
  protected T target;

  /**
   * Each of these view fields holds the exact view a listener was attached to, because unbind
   * nulls the target's fields before it detaches listeners, and the activity could also have
   * reassigned those fields in the meantime.
   */
  private View imageUserBackView;

  private View  imageUserCollectView;

  private View  imageUserMoreView;

  private View  tabInfoView;

  private View  tabRouteView;

  private View  tabGradeView;

  private View  btnUserMsgView;

  private View  textSuccessAtlineView;

  private View  textSuccessView;

  private View  llUserOnemoneyView;

  @UiThread
  public GtourActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.vpUserBanner = Utils.findRequiredViewAsType(source, R.id.vp_user_banner, "field 'vpUserBanner'", ViewPager.class);
    target.lltUserDots = Utils.findRequiredViewAsType(source, R.id.llt_user_dots, "field 'lltUserDots'", LinearLayout.class);
    // A scratch slot reused for each clickable view, so the same reference can go both to the
    // target field and to the kept listener field.
    View view;
    view = Utils.findRequiredView(source, R.id.image_user_back, "field 'imageUserBack' and method 'onViewClicked'");
    target.imageUserBack = Utils.castView(view, R.id.image_user_back, "field 'imageUserBack'", ImageView.class);
    imageUserBackView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the re-enable
    // posted by the first one has run. A fast double tap therefore fires onViewClicked once, and
    // this guard is shared by all listeners of this kind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same handler with the clicked view, so onViewClicked has to
        // tell the sources apart itself.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_user_collect, "field 'imageUserCollect' and method 'onViewClicked'");
    target.imageUserCollect = Utils.castView(view, R.id.image_user_collect, "field 'imageUserCollect'", ImageView.class);
    imageUserCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_user_more, "field 'imageUserMore' and method 'onViewClicked'");
    // Cast as LinearLayout, not ImageView, so the element with this id must be a LinearLayout or
    // the cast throws.
    target.imageUserMore = Utils.castView(view, R.id.image_user_more, "field 'imageUserMore'", LinearLayout.class);
    imageUserMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageUserHead = Utils.findRequiredViewAsType(source, R.id.image_user_head, "field 'imageUserHead'", CircleImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.imageUserSex = Utils.findRequiredViewAsType(source, R.id.image_user_sex, "field 'imageUserSex'", ImageView.class);
    target.textUserPlace = Utils.findRequiredViewAsType(source, R.id.text_user_place, "field 'textUserPlace'", TextView.class);
    target.textUserPosition = Utils.findRequiredViewAsType(source, R.id.text_user_position, "field 'textUserPosition'", TextView.class);
    target.textUserSign = Utils.findRequiredViewAsType(source, R.id.text_user_sign, "field 'textUserSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_info, "field 'tabInfo' and method 'onViewClicked'");
    target.tabInfo = Utils.castView(view, R.id.tab_info, "field 'tabInfo'", RelativeLayout.class);
    tabInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_route, "field 'tabRoute' and method 'onViewClicked'");
    target.tabRoute = Utils.castView(view, R.id.tab_route, "field 'tabRoute'", RelativeLayout.class);
    tabRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_grade, "field 'tabGrade' and method 'onViewClicked'");
    target.tabGrade = Utils.castView(view, R.id.tab_grade, "field 'tabGrade'", RelativeLayout.class);
    tabGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Typed as FrameLayout here, so the view_pager element must be a FrameLayout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_user_msg, "field 'btnUserMsg' and method 'onViewClicked'");
    target.btnUserMsg = Utils.castView(view, R.id.btn_user_msg, "field 'btnUserMsg'", LinearLayout.class);
    btnUserMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_success_atline, "field 'textSuccessAtline' and method 'onViewClicked'");
    // Also typed as LinearLayout, so the element under text_success_atline must be one.
    target.textSuccessAtline = Utils.castView(view, R.id.text_success_atline, "field 'textSuccessAtline'", LinearLayout.class);
    textSuccessAtlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_success, "field 'textSuccess' and method 'onViewClicked'");
    target.textSuccess = Utils.castView(view, R.id.text_success, "field 'textSuccess'", LinearLayout.class);
    textSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.hobbyList = Utils.findRequiredViewAsType(source, R.id.hobby_list, "field 'hobbyList'", FlexboxLayout.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'textAge'", TextView.class);
    target.textUserOnemoney = Utils.findRequiredViewAsType(source, R.id.text_user_onemoney, "field 'textUserOnemoney'", TextView.class);
    target.llSexBg = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'llSexBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_onemoney, "field 'llUserOnemoney' and method 'onViewClicked'");
    target.llUserOnemoney = Utils.castView(view, R.id.ll_user_onemoney, "field 'llUserOnemoney'", LinearLayout.class);
    llUserOnemoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
    target.routeinfoImageCircle = Utils.findRequiredViewAsType(source, R.id.routeinfo_image_circle, "field 'routeinfoImageCircle'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because target becomes null only at the end of a
   * full pass. The CallSuper annotation requires any override to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying target into a local first lets the guard and all the clears below use one reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so activity code that reads them after
    // unbind gets NullPointerException.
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
    target.tabInfo = null;
    target.tabRoute = null;
    target.tabGrade = null;
    target.viewPager = null;
    target.btnUserMsg = null;
    target.textSuccessAtline = null;
    target.textSuccess = null;
    target.llSuccess = null;
    target.hobbyList = null;
    target.textAge = null;
    target.textUserOnemoney = null;
    target.llSexBg = null;
    target.llUserOnemoney = null;
    target.rl = null;
    target.imageVip = null;
    target.routeinfoImageCircle = null;

    // Each anonymous listener captured target, so removing it stops the view from holding the
    // activity through that listener.
    imageUserBackView.setOnClickListener(null);
    imageUserBackView = null;
    imageUserCollectView.setOnClickListener(null);
    imageUserCollectView = null;
    imageUserMoreView.setOnClickListener(null);
    imageUserMoreView = null;
    tabInfoView.setOnClickListener(null);
    tabInfoView = null;
    tabRouteView.setOnClickListener(null);
    tabRouteView = null;
    tabGradeView.setOnClickListener(null);
    tabGradeView = null;
    btnUserMsgView.setOnClickListener(null);
    btnUserMsgView = null;
    textSuccessAtlineView.setOnClickListener(null);
    textSuccessAtlineView = null;
    textSuccessView.setOnClickListener(null);
    textSuccessView = null;
    llUserOnemoneyView.setOnClickListener(null);
    llUserOnemoneyView = null;

    // Cleared last, which is what lets a repeated call reach the guard above.
    this.target = null;
  }
}
