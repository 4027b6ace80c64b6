/*
 * Connects the views of an inflated layout to fields of an UpdateRouteActivity and sends their
 * clicks to a single handler, then undoes all of it on request. The constructor looks up each view
 * by resource id under the given root, checks its type and stores it on the target. For the 17
 * clickable views it also keeps a private reference and installs a listener that forwards to
 * target.onViewClicked. unbind clears every target field, removes every listener and drops the
 * target, so it works only once after construction; a second call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;

/**
 * The type bound lets the binding write into an UpdateRouteActivity or any subclass, which must
 * expose fields with these exact names and an onViewClicked(View) method.
 */
public class UpdateRouteActivity_ViewBinding<T extends UpdateRouteActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that bindings were already released.
   */
  protected T target;

  /**
   * Each ClickView field keeps the exact view that received a listener. unbind nulls the target's
   * fields before removing listeners, so it needs these separate references to reach the views.
   */
  private View btnSendrouteBackClickView;

  private View btnRouteNextClickView;

  private View ivItemAddClickView;

  private View llSelectTypeClickView;

  private View oneServiceClickView;

  private View twoServiceClickView;

  private View threeServiceClickView;

  private View fourServiceClickView;

  private View fiveServiceClickView;

  private View sixServiceClickView;

  private View imageNoNumClickView;

  private View imageHaveNumClickView;

  private View llSelectCityClickView;

  private View deleteImageClickView;

  private View textNoClickView;

  private View textOkClickView;

  private View rlDeleteImageClickView;

  /**
   * Must run on the main thread. The source is the root searched for every id. A missing id or a
   * view of the wrong class makes Butter Knife throw at once, with the quoted description in the
   * message, so layout and fields must stay in step.
   */
  @UiThread
  public UpdateRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a listener; it is
    // overwritten after each listener is set.
    View view;
    // For a clickable view the steps are: find without casting, cast into the target field,
    // remember the raw view for unbind, then attach the listener. For example btn_sendroute_back
    // must exist under source and be a Button, or construction fails here.
    view = Utils.findRequiredView(source, R.id.btn_sendroute_back, "field 'btnSendrouteBack' and method 'onViewClicked'");
    target.btnSendrouteBack = Utils.castView(view, R.id.btn_sendroute_back, "field 'btnSendrouteBack'", Button.class);
    btnSendrouteBackClickView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click from
    // any such listener is still pending. A quick double tap therefore runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler with itself as the argument, so
        // onViewClicked has to tell the views apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // Views that are only read or written, and never clicked, are found and cast in a single call
    // and need no private reference, because they get no listener to remove.
    target.etRouteTitle = Utils.findRequiredViewAsType(source, R.id.et_route_title, "field 'etRouteTitle'", ContainsEmojiEditText.class);
    target.etRouteRou = Utils.findRequiredViewAsType(source, R.id.et_route_rou, "field 'etRouteRou'", ContainsEmojiEditText.class);
    target.etRoutePersion = Utils.findRequiredViewAsType(source, R.id.et_route_persion, "field 'etRoutePersion'", ContainsEmojiEditText.class);
    target.etRoutePrice = Utils.findRequiredViewAsType(source, R.id.et_route_price, "field 'etRoutePrice'", ContainsEmojiEditText.class);
    view=Utils.findRequiredView(source, R.id.btn_route_next, "field 'btnRouteNext' and method 'onViewClicked'");
      // The stored type must match the field's declared type. Here the layout view has to be a
      // TextView or a subclass of it.
      target.btnRouteNext = Utils.castView(view, R.id.btn_route_next, "field 'btnRouteNext'",TextView.class);
      btnRouteNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edSendContent = Utils.findRequiredViewAsType(source, R.id.ed_send_content, "field 'edSendContent'", ContainsEmojiEditText.class);
    // The add image view is also clickable and is handled like the others through onViewClicked.
    view=Utils.findRequiredView(source, R.id.ivItemAdd, "field 'ivItemAdd' and method 'onViewClicked'");
      target.ivItemAdd = Utils.castView(view, R.id.ivItemAdd,  "field 'ivItemAdd'",ImageView.class);
      ivItemAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRouteDays = Utils.findRequiredViewAsType(source, R.id.et_route_days, "field 'etRouteDays'", ContainsEmojiEditText.class);
    target.textSelectType = Utils.findRequiredViewAsType(source, R.id.text_select_type, "field 'textSelectType'", TextView.class);
    view=Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
      target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
      llSelectTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    target.textDeparture = Utils.findRequiredViewAsType(source, R.id.text_departure, "field 'textDeparture'", ContainsEmojiEditText.class);
    // The six service views are each bound the same way and all share the one click handler.
    // Adding a seventh means a new field, a new listener block and a new cleanup pair in unbind.
    view=Utils.findRequiredView(source, R.id.one_service, "field 'oneService' and method 'onViewClicked'");
      target.oneService = Utils.castView(view, R.id.one_service, "field 'oneService'",TextView.class);
      oneServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.two_service, "field 'twoService' and method 'onViewClicked'");
      target.twoService = Utils.castView(view, R.id.two_service, "field 'twoService'",TextView.class);
      twoServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.three_service, "field 'threeService' and method 'onViewClicked'");
      target.threeService = Utils.castView(view, R.id.three_service, "field 'threeService'",TextView.class);
      threeServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.four_service, "field 'fourService' and method 'onViewClicked'");
      target.fourService = Utils.castView(view, R.id.four_service, "field 'fourService'",TextView.class);
      fourServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.five_service, "field 'fiveService' and method 'onViewClicked'");
      target.fiveService = Utils.castView(view, R.id.five_service, "field 'fiveService'",TextView.class);
      fiveServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.six_service, "field 'sixService' and method 'onViewClicked'");
      target.sixService = Utils.castView(view, R.id.six_service, "field 'sixService'",TextView.class);
      sixServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The banner pager is bound without a listener; it is stored in the activity so the activity
    // can drive it directly.
    target.vpRouteBanner = Utils.findRequiredViewAsType(source, R.id.vp_route_banner, "field 'vpRouteBanner'", ViewPager.class);
    // The two number images both forward their clicks to onViewClicked, just like the buttons.
    view=Utils.findRequiredView(source, R.id.image_no_num, "field 'imageNoNum' and method 'onViewClicked'");
      target.imageNoNum = Utils.castView(view, R.id.image_no_num, "field 'imageNoNum'",ImageView.class);
      imageNoNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.image_have_num, "field 'imageHaveNum' and method 'onViewClicked'");
      target.imageHaveNum = Utils.castView(view, R.id.image_have_num, "field 'imageHaveNum'",ImageView.class);
      imageHaveNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lltDots = Utils.findRequiredViewAsType(source, R.id.llt_dots, "field 'lltDots'", LinearLayout.class);
    target.textTitleNum = Utils.findRequiredViewAsType(source, R.id.text_title_num, "field 'textTitleNum'", TextView.class);
    view=Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
      target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
      llSelectCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textContentNum = Utils.findRequiredViewAsType(source, R.id.text_content_num, "field 'textContentNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'",  ImageView.class);
    // A project view type, so its id in the layout must refer to a MyGridView or a subclass.
    target.mygridAllImage = Utils.findRequiredViewAsType(source, R.id.mygrid_all_image, "field 'mygridAllImage'", MyGridView.class);
    // The delete image and its surrounding layout each get their own listener, so a tap on either
    // one reaches onViewClicked with a different view.
    view=Utils.findRequiredView(source, R.id.delete_image, "field 'deleteImage' and method 'onViewClicked'");
      target.deleteImage = Utils.castView(view, R.id.delete_image, "field 'deleteImage'", ImageView.class);
      deleteImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDoImage = Utils.findRequiredViewAsType(source, R.id.ll_do_image, "field 'llDoImage'", LinearLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'",RelativeLayout.class);
    // The two text views used for cancel and confirm follow the same find, cast, remember and
    // listen pattern.
    view=Utils.findRequiredView(source, R.id.text_no, "field 'textNo' and method 'onViewClicked'");
      target.textNo = Utils.castView(view, R.id.text_no, "field 'textNo'", TextView.class);
      textNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onViewClicked'");
      target.textOk = Utils.castView(view, R.id.text_ok, "field 'textOk'", TextView.class);
      textOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable binding. Its remembered view is released at the end of unbind.
    view=Utils.findRequiredView(source, R.id.rl_delete_image, "field 'rlDeleteImage' and method 'onViewClicked'");
      target.rlDeleteImage = Utils.castView(view, R.id.rl_delete_image, "field 'rlDeleteImage'",  RelativeLayout.class);
      rlDeleteImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed clear, stops here instead of hitting null ClickView
    // references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 36 fields set in the constructor are nulled. Any activity code that touches them after
    // unbind will hit a NullPointerException, so such code must check for null or run only while
    // bound.
    target.btnSendrouteBack = null;
    target.etRouteTitle = null;
    target.etRouteRou = null;
    target.etRoutePersion = null;
    target.etRoutePrice = null;
    target.btnRouteNext = null;
    target.edSendContent = null;
    target.ivItemAdd = null;
    target.etRouteDays = null;
    target.textSelectType = null;
    target.llSelectType = null;
    target.textCity = null;
    target.textDeparture = null;
    target.oneService = null;
    target.twoService = null;
    target.threeService = null;
    target.fourService = null;
    target.fiveService = null;
    target.sixService = null;
    target.textTitle = null;
    target.vpRouteBanner = null;
    target.imageNoNum = null;
    target.imageHaveNum = null;
    target.lltDots = null;
    target.textTitleNum = null;
    target.llSelectCity = null;
    target.textContentNum = null;
    target.scrollView = null;
    target.imageSelect = null;
    target.mygridAllImage = null;
    target.deleteImage = null;
    target.llDoImage = null;
    target.rlBanner = null;
    target.textNo = null;
    target.textOk = null;
    target.rlDeleteImage = null;

    // Removing each listener drops the anonymous class, which holds the target, from the view.
    // Each reference is then cleared so this binding no longer holds the views either.
    btnSendrouteBackClickView.setOnClickListener(null);
    btnSendrouteBackClickView = null;
    btnRouteNextClickView.setOnClickListener(null);
    btnRouteNextClickView = null;
    ivItemAddClickView.setOnClickListener(null);
    ivItemAddClickView = null;
    llSelectTypeClickView.setOnClickListener(null);
    llSelectTypeClickView = null;
    oneServiceClickView.setOnClickListener(null);
    oneServiceClickView = null;
    twoServiceClickView.setOnClickListener(null);
    twoServiceClickView = null;
    threeServiceClickView.setOnClickListener(null);
    threeServiceClickView = null;
    fourServiceClickView.setOnClickListener(null);
    fourServiceClickView = null;
    fiveServiceClickView.setOnClickListener(null);
    fiveServiceClickView = null;
    sixServiceClickView.setOnClickListener(null);
    sixServiceClickView = null;
    imageNoNumClickView.setOnClickListener(null);
    imageNoNumClickView = null;
    imageHaveNumClickView.setOnClickListener(null);
    imageHaveNumClickView = null;
    llSelectCityClickView.setOnClickListener(null);
    llSelectCityClickView = null;
    deleteImageClickView.setOnClickListener(null);
    deleteImageClickView = null;
    textNoClickView.setOnClickListener(null);
    textNoClickView = null;
    textOkClickView.setOnClickListener(null);
    textOkClickView = null;
    rlDeleteImageClickView.setOnClickListener(null);
    rlDeleteImageClickView = null;

    // Clearing the target last makes a repeated unbind fail at the earlier check rather than
    // partway through the cleanup.
    this.target = null;
  }
}
