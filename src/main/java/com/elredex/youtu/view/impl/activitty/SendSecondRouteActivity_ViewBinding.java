/*
 * Connects SendSecondRouteActivity's annotated fields and its click handler to the views under a
 * given root view, and undoes that in unbind. The constructor must run first: it stores the
 * target, looks up each required view and casts it into the matching field. For the four clickable
 * views it also keeps a reference and installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses all of this once, clearing the fields, removing the listeners and
 * dropping the target.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class SendSecondRouteActivity_ViewBinding<T extends SendSecondRouteActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each of these four fields keeps a clickable view only so that unbind can remove its listener
   * later.
   */
  private View view2131296381;

  private View view2131297761;

  private View view2131297617;

  private View view2131297430;

  @UiThread
  public SendSecondRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails here rather
    // than later as a null field; the string only labels that error.
    view = Utils.findRequiredView(source, R.id.btn_fsend_back, "field 'btnFsendBack' and method 'onViewClicked'");
    target.btnFsendBack = Utils.castView(view, R.id.btn_fsend_back, "field 'btnFsendBack'", Button.class);
    view2131296381 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuceng, "field 'rlTuceng' and method 'onViewClicked'");
    target.rlTuceng = Utils.castView(view, R.id.rl_tuceng, "field 'rlTuceng'", RelativeLayout.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_trip, "field 'textAddTrip' and method 'onViewClicked'");
    target.textAddTrip = Utils.castView(view, R.id.text_add_trip, "field 'textAddTrip'", TextView.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoTrip = Utils.findRequiredViewAsType(source, R.id.ll_no_trip, "field 'llNoTrip'", LinearLayout.class);
    target.rvFsendRoute = Utils.findRequiredViewAsType(source, R.id.rv_fsend_route, "field 'rvFsendRoute'", RecyclerView.class);
    target.llHaveTrip = Utils.findRequiredViewAsType(source, R.id.ll_have_trip, "field 'llHaveTrip'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // text_next is looked up only to attach its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.text_next, "method 'onViewClicked'");
    view2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnFsendBack = null;
    target.rlTuceng = null;
    target.textAddTrip = null;
    target.llNoTrip = null;
    target.rvFsendRoute = null;
    target.llHaveTrip = null;
    target.textTitle = null;

    // Removing the listeners stops these views from keeping references back to the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;

    this.target = null;
  }
}
