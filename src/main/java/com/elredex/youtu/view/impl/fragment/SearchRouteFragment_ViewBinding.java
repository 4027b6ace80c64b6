/*
 * Connects a SearchRouteFragment to its views. The constructor looks up each required view under
 * source and stores it in the matching target field. For ten of those views, it also installs a
 * click listener that forwards to target.onViewClicked. The clickable views are also kept in this
 * object's own fields, because unbind needs them to remove those listeners after it has cleared
 * the target's fields. The order is fixed: construct first, then call unbind exactly once. unbind
 * marks itself done by nulling target, so a second call throws.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.RecyclerRefreshLayout;

public class SearchRouteFragment_ViewBinding<T extends SearchRouteFragment> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind treats null here as "already cleared".
   */
  protected T target;

  /**
   * This field and the nine View fields below each hold one view that was given a click listener,
   * so unbind can detach it later. Views bound without a listener get no field here.
   */
  private View view2131296434;

  private View view2131296437;

  private View view2131296448;

  private View view2131296443;

  private View view2131296439;

  private View view2131296442;

  private View view2131296446;

  private View view2131296431;

  private View view2131296445;

  private View view2131297981;

  @UiThread
  public SearchRouteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // If the id is missing, or the view is of another type, the lookup throws. The quoted text
    // names the field in the error message.
    target.rvMysendRoute = Utils.findRequiredViewAsType(source, R.id.rv_mysend_route, "field 'rvMysendRoute'", RecyclerView.class);
    target.rrlMore = Utils.findRequiredViewAsType(source, R.id.rrl_more, "field 'rrlMore'", RecyclerRefreshLayout.class);
    // Reused for each clickable view, in this order: find it, cast it into the target field, keep
    // it for unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_route_eat, "field 'btnRouteEat' and method 'onViewClicked'");
    target.btnRouteEat = Utils.castView(view, R.id.btn_route_eat, "field 'btnRouteEat'", TextView.class);
    view2131296434 = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same handler, so the handler has to tell the buttons apart by
        // p0, the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_live, "field 'btnRouteLive' and method 'onViewClicked'");
    target.btnRouteLive = Utils.castView(view, R.id.btn_route_live, "field 'btnRouteLive'", TextView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_wifi, "field 'btnRouteWifi' and method 'onViewClicked'");
    target.btnRouteWifi = Utils.castView(view, R.id.btn_route_wifi, "field 'btnRouteWifi'", TextView.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_plane, "field 'btnRoutePlane' and method 'onViewClicked'");
    target.btnRoutePlane = Utils.castView(view, R.id.btn_route_plane, "field 'btnRoutePlane'", TextView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_noday, "field 'btnRouteNoday' and method 'onViewClicked'");
    target.btnRouteNoday = Utils.castView(view, R.id.btn_route_noday, "field 'btnRouteNoday'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_oneday, "field 'btnRouteOneday' and method 'onViewClicked'");
    target.btnRouteOneday = Utils.castView(view, R.id.btn_route_oneday, "field 'btnRouteOneday'", TextView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_threeday, "field 'btnRouteThreeday' and method 'onViewClicked'");
    target.btnRouteThreeday = Utils.castView(view, R.id.btn_route_threeday, "field 'btnRouteThreeday'", TextView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two entry fields are only stored on target. They get no listener, so this object needs
    // no field for them.
    target.textRouteMin = Utils.findRequiredViewAsType(source, R.id.text_route_min, "field 'textRouteMin'", ContainsEmojiEditText.class);
    target.textRouteMax = Utils.findRequiredViewAsType(source, R.id.text_route_max, "field 'textRouteMax'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_route_cancel, "field 'btnRouteCancel' and method 'onViewClicked'");
    target.btnRouteCancel = Utils.castView(view, R.id.btn_route_cancel, "field 'btnRouteCancel'", TextView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_sub, "field 'btnRouteSub' and method 'onViewClicked'");
    target.btnRouteSub = Utils.castView(view, R.id.btn_route_sub, "field 'btnRouteSub'", TextView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without a cast, so target.viewCom must accept a plain View. Only the click and the
    // reference are needed.
    view = Utils.findRequiredView(source, R.id.view_com, "field 'viewCom' and method 'onViewClicked'");
    target.viewCom = view;
    view2131297981 = view;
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
    // Read into a local so that the null check and the clearing below work on the same value.
    T target = this.target;
    // A second call to unbind throws here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field means the fragment no longer holds references to its views after
    // unbinding.
    target.rvMysendRoute = null;
    target.rrlMore = null;
    target.btnRouteEat = null;
    target.btnRouteLive = null;
    target.btnRouteWifi = null;
    target.btnRoutePlane = null;
    target.btnRouteNoday = null;
    target.btnRouteOneday = null;
    target.btnRouteThreeday = null;
    target.textRouteMin = null;
    target.textRouteMax = null;
    target.btnRouteCancel = null;
    target.btnRouteSub = null;
    target.viewCom = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // fragment. The stored field is then nulled in turn.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131297981.setOnClickListener(null);
    view2131297981 = null;

    // Cleared last; a later call finds null here and fails the check at the top.
    this.target = null;
  }
}
