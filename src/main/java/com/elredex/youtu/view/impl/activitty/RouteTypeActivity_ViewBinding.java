/*
 * Connects a RouteTypeActivity to the views of its inflated layout. The constructor looks up each
 * required id under source, stores the views in the activity's fields, and attaches debouncing
 * click listeners that all forward to the activity's single onViewClicked(View) handler. The six
 * private view fields keep the clickable views so that unbind can later detach those listeners.
 * unbind then nulls every activity field it set and drops the target, so a second call throws. The
 * constructor must run on the UI thread after the layout is set, because each lookup throws when
 * an id is absent or has the wrong type.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.MyGridView;

public class RouteTypeActivity_ViewBinding<T extends RouteTypeActivity> implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * Held only so that unbind can remove this view's listener; the other private view fields below
   * play the same role for their clickable views.
   */
  private View view7f080347;

  private View view7f08034f;

  private View view7f08034d;

  private View view7f08034c;

  private View view7f0803ed;

  private View view7f0801a7;

  /**
   * target is final because the anonymous listeners capture it. They call target directly, not
   * this.target, so they would still reach the activity after unbind nulls the field, which is why
   * unbind must also remove them.
   */
  @UiThread
  public RouteTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.routeTypeType = Utils.findRequiredViewAsType(source, R.id.route_type_type, "field 'routeTypeType'", MyGridView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description string names
    // both, so an error for a missing view points at each use.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f080347 = view;
    // Debouncing drops repeat taps that arrive before the listener re-enables. Each of the six
    // listeners passes the clicked view, which is the only argument the shared handler gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollShowType = Utils.findRequiredViewAsType(source, R.id.scroll_show_type, "field 'scrollShowType'", ScrollView.class);
    target.tabRoute = Utils.findRequiredViewAsType(source, R.id.tab_route, "field 'tabRoute'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.image_show_type1, "field 'imageShowType1' and method 'onViewClicked'");
    target.imageShowType1 = Utils.castView(view, R.id.image_show_type1, "field 'imageShowType1'", ImageView.class);
    view7f08034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_show_type, "field 'imageShowType' and method 'onViewClicked'");
    target.imageShowType = Utils.castView(view, R.id.image_show_type, "field 'imageShowType'", ImageView.class);
    view7f08034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_delete_type, "field 'imageDeleteType' and method 'onViewClicked'");
    target.imageDeleteType = Utils.castView(view, R.id.image_delete_type, "field 'imageDeleteType'", ImageView.class);
    view7f08034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myGridType = Utils.findRequiredViewAsType(source, R.id.my_grid_type, "field 'myGridType'", MyGridView.class);
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_cancel_type, "field 'viewCancelType' and method 'onViewClicked'");
    target.viewCancelType = view;
    view7f0803ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopType = Utils.findRequiredViewAsType(source, R.id.ll_top_type, "field 'llTopType'", LinearLayout.class);
    target.llRoute = Utils.findRequiredViewAsType(source, R.id.ll_route, "field 'llRoute'", LinearLayout.class);
    // Bound for its click only: no activity field receives this view, so unbind only removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_sendroute_back, "method 'onViewClicked'");
    view7f0801a7 = view;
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
    // A second unbind fails here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.routeTypeType = null;
    target.llSearch = null;
    target.scrollShowType = null;
    target.tabRoute = null;
    target.imageShowType1 = null;
    target.imageShowType = null;
    target.viewpager = null;
    target.imageDeleteType = null;
    target.myGridType = null;
    target.viewCancelType = null;
    target.llTopType = null;
    target.llRoute = null;

    // The listeners are removed after the fields are nulled. The private view fields are still set
    // at this point, because only the activity's fields were cleared above.
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
    view7f08034f.setOnClickListener(null);
    view7f08034f = null;
    view7f08034d.setOnClickListener(null);
    view7f08034d = null;
    view7f08034c.setOnClickListener(null);
    view7f08034c = null;
    view7f0803ed.setOnClickListener(null);
    view7f0803ed = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;

    this.target = null;
  }
}
