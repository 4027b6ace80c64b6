/*
 * Connects a HomeFragment to the views under a given root and forwards their clicks, then undoes
 * that on unbind. The constructor looks up each required id, casts it to the field's type and
 * assigns it on the target. Ids with a click handler are also kept in a private field and given a
 * DebouncingOnClickListener that calls target.onViewClicked. unbind nulls the same target fields,
 * detaches each stored listener and drops the target, so it can succeed once per instance.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.ObservableScrollView;

/**
 * T lets the binding accept any HomeFragment subtype; target is null after unbind, which the guard
 * in unbind checks.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each private view field keeps a clickable view so unbind can clear its listener, including the
   * two ids that have no target field.
   */
  private View view2131297070;

  private View view2131297069;

  private View view2131297067;

  private View view2131297068;

  private View view2131297129;

  private View view2131296876;

  private View view2131296831;

  private View view2131297978;

  private View view2131297711;

  private View view2131296877;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent under source or
    // the view is of another type.
    target.rvHomeTour = Utils.findRequiredViewAsType(source, R.id.rv_home_tour, "field 'rvHomeTour'", RecyclerView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.llBannerDots = Utils.findRequiredViewAsType(source, R.id.llt_dots, "field 'llBannerDots'", LinearLayout.class);
    // For each clickable field the view is fetched once, cast into the field, stored for unbind
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_home_youdao, "field 'llHomeYd' and method 'onViewClicked'");
    target.llHomeYd = Utils.castView(view, R.id.ll_home_youdao, "field 'llHomeYd'", LinearLayout.class);
    view2131297070 = view;
    // The debouncing listener ignores a click that arrives before the previous accepted one is
    // reset, keeping a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_route, "field 'llHomeRoute' and method 'onViewClicked'");
    target.llHomeRoute = Utils.castView(view, R.id.ll_home_route, "field 'llHomeRoute'", LinearLayout.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_friend, "field 'llHomeFriend' and method 'onViewClicked'");
    target.llHomeFriend = Utils.castView(view, R.id.ll_home_friend, "field 'llHomeFriend'", LinearLayout.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_round, "field 'llHomeRound' and method 'onViewClicked'");
    target.llHomeRound = Utils.castView(view, R.id.ll_home_round, "field 'llHomeRound'", LinearLayout.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", ObservableScrollView.class);
    target.tabRoute = Utils.findRequiredViewAsType(source, R.id.tab_route, "field 'tabRoute'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.image_show_type, "field 'imageShowType' and method 'onViewClicked'");
    target.imageShowType = Utils.castView(view, R.id.image_show_type, "field 'imageShowType'", ImageView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myGridType = Utils.findRequiredViewAsType(source, R.id.my_grid_type, "field 'myGridType'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.image_delete_type, "field 'imageDeleteType' and method 'onViewClicked'");
    target.imageDeleteType = Utils.castView(view, R.id.image_delete_type, "field 'imageDeleteType'", ImageView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_cancel_type, "field 'viewCancelType' and method 'onViewClicked'");
    // viewCancelType is declared as plain View, so it is assigned without a cast.
    target.viewCancelType = view;
    view2131297978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopType = Utils.findRequiredViewAsType(source, R.id.ll_top_type, "field 'llTopType'", LinearLayout.class);
    // text_more_tour and image_show_type1 have no target field; they are looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.text_more_tour, "method 'onViewClicked'");
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_show_type1, "method 'onViewClicked'");
    view2131296877 = view;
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
    // Rejects a second unbind, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each bound field on the fragment, so code in HomeFragment that runs later sees null
    // instead of detached views.
    target.rvHomeTour = null;
    target.vpBanner = null;
    target.llBannerDots = null;
    target.llHomeYd = null;
    target.llHomeRoute = null;
    target.llHomeFriend = null;
    target.llHomeRound = null;
    target.llSearch = null;
    target.myScroll = null;
    target.tabRoute = null;
    target.imageShowType = null;
    target.myGridType = null;
    target.imageDeleteType = null;
    target.viewCancelType = null;
    target.llTopType = null;

    // Removes the listeners so the views no longer hold a reference back to the target through
    // them.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131297978.setOnClickListener(null);
    view2131297978 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;

    this.target = null;
  }
}
