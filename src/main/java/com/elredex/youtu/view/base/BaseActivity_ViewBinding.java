/*
 * Connects a BaseActivity's header and content fields to views found under a source view, and
 * routes clicks on the back button and both right icons to the activity's onClick. The constructor
 * does every lookup and listener registration. unbind reverses this, nulling the activity's fields
 * and detaching the three listeners whose views it keeps. The target field also acts as a guard,
 * so unbind can succeed only once.
 */
package com.elredex.youtu.view.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  private View ibBackClickView;

  private View headerRight2ClickView;

  private View headerRightClickView;

  @UiThread
  public BaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent,
    // so a layout missing any of these ids stops here at construction.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    // Kept so unbind can detach this listener later.
    ibBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one call, so no separate reference to
    // them is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.header_right2, "field 'headerRight2' and method 'onClick'");
    target.headerRight2 = Utils.castView(view, R.id.header_right2, "field 'headerRight2'", ImageView.class);
    headerRight2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onClick'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", ImageView.class);
    headerRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBack = null;
    target.tvTitle = null;
    target.content = null;
    target.rlRoot = null;
    target.headerRight2 = null;
    target.headerRight = null;

    // Listeners are removed from the views themselves, so those views no longer reach the target
    // after unbinding.
    ibBackClickView.setOnClickListener(null);
    ibBackClickView = null;
    headerRight2ClickView.setOnClickListener(null);
    headerRight2ClickView = null;
    headerRightClickView.setOnClickListener(null);
    headerRightClickView = null;

    // Cleared last; this is the marker checked at the top.
    this.target = null;
  }
}
