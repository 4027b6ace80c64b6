/*
 * Connects RandomRouteInfoActivity's annotated fields to views in a given layout and sends clicks
 * on its five clickable views to onViewClicked. The constructor finds each view by id in source,
 * casts it to the field's type and stores it on target. A required view that is absent makes the
 * lookup fail, with the description string naming the field. unbind reverses this by clearing the
 * fields and click listeners, and it may run only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

public class RandomRouteInfoActivity_ViewBinding<T extends RandomRouteInfoActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners, which hold a reference to
   * target.
   */
  private View tabTripView, tabPriceView, tabPromptView, textInfosAtlineView, textInfosPredeterminedView;

  @UiThread
  public RandomRouteInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast in one call, for fields that have no click handler.
    target.vpInfosBanner = Utils.findRequiredViewAsType(source, R.id.vp_infos_banner, "field 'vpInfosBanner'", ViewPager.class);
    // The description names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.tab_trip, "field 'tabTrip' and method 'onViewClicked'");
    target.tabTrip = Utils.castView(view, R.id.tab_trip, "field 'tabTrip'", LinearLayout.class);
    tabTripView = view;
    // The debouncing listener filters rapid repeat clicks; p0 is the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {target.onViewClicked(p0);}
    });
    view = Utils.findRequiredView(source, R.id.tab_price, "field 'tabPrice' and method 'onViewClicked'");
    target.tabPrice = Utils.castView(view, R.id.tab_price, "field 'tabPrice'", LinearLayout.class);
    tabPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {target.onViewClicked(p0);}
    });
    view = Utils.findRequiredView(source, R.id.tab_prompt, "field 'tabPrompt' and method 'onViewClicked'");
    target.tabPrompt = Utils.castView(view, R.id.tab_prompt, "field 'tabPrompt'", LinearLayout.class);
    tabPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {target.onViewClicked(p0);}
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.text_infos_atline, "field 'textInfosAtline' and method 'onViewClicked'");
    target.textInfosAtline = Utils.castView(view, R.id.text_infos_atline, "field 'textInfosAtline'", TextView.class);
    textInfosAtlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {target.onViewClicked(p0);}
    });
    view = Utils.findRequiredView(source, R.id.text_infos_predetermined, "field 'textInfosPredetermined' and method 'onViewClicked'");
    target.textInfosPredetermined = Utils.castView(view, R.id.text_infos_predetermined, "field 'textInfosPredetermined'", TextView.class);
    textInfosPredeterminedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {target.onViewClicked(p0);}
    });
    target.llInfosBottom = Utils.findRequiredViewAsType(source, R.id.ll_infos_bottom, "field 'llInfosBottom'", LinearLayout.class);
    target.lltDots = Utils.findRequiredViewAsType(source, R.id.llt_dots, "field 'lltDots'", LinearLayout.class);
    target.imageRandomHead = Utils.findRequiredViewAsType(source, R.id.image_random_head, "field 'imageRandomHead'", CircleImageView.class);
    target.imageRandomName = Utils.findRequiredViewAsType(source, R.id.image_random_name, "field 'imageRandomName'", TextView.class);
    target.imageRandomMoney = Utils.findRequiredViewAsType(source, R.id.image_random_money, "field 'imageRandomMoney'", TextView.class);
    target.textRouteid = Utils.findRequiredViewAsType(source, R.id.text_routeid, "field 'textRouteid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.vpInfosBanner = null;
    target.tabTrip = null;
    target.tabPrice = null;
    target.tabPrompt = null;
    target.viewPager = null;
    target.textInfosAtline = null;
    target.textInfosPredetermined = null;
    target.llInfosBottom = null;
    target.lltDots = null;
    target.imageRandomHead = null;
    target.imageRandomName = null;
    target.imageRandomMoney = null;
    target.textRouteid = null;

    // Listener removal comes before dropping each view reference, so no click can reach a cleared
    // target.
    tabTripView.setOnClickListener(null);
    tabTripView = null;
    tabPriceView.setOnClickListener(null);
    tabPriceView = null;
    tabPromptView.setOnClickListener(null);
    tabPromptView = null;
    textInfosAtlineView.setOnClickListener(null);
    textInfosAtlineView = null;
    textInfosPredeterminedView.setOnClickListener(null);
    textInfosPredeterminedView = null;

    this.target = null;
  }
}
