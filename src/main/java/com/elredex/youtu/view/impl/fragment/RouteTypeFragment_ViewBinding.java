/*
 * ButterKnife's binder for RouteTypeFragment. It finds the scroll view, the grid and the search
 * layout, and puts a debouncing click listener on the search layout that forwards to
 * onViewClicked. unbind clears the three fields and removes that listener.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.MyGridView;

public class RouteTypeFragment_ViewBinding<T extends RouteTypeFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the search layout so unbind can detach the click listener it set.
   */
  private View view2131297129;

  @UiThread
  public RouteTypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.scrollShowType = Utils.findRequiredViewAsType(source, R.id.scroll_show_type, "field 'scrollShowType'", ScrollView.class);
    target.routeTypeType = Utils.findRequiredViewAsType(source, R.id.route_type_type, "field 'routeTypeType'", MyGridView.class);
    // Looked up once as a plain View so it can serve both the llSearch field, cast next, and the
    // click listener, and the message names both.
    View view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131297129 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach doClick, so quick
    // double taps do not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollShowType = null;
    target.routeTypeType = null;
    target.llSearch = null;

    // Removing the listener keeps the view from holding the fragment through the anonymous class
    // after unbinding.
    view2131297129.setOnClickListener(null);
    view2131297129 = null;

    this.target = null;
  }
}
