/*
 * Connects HomeRouteAdapter.MyViewHolder to its row layout. The constructor looks up each view by
 * id in source and writes it into the holder's field. unbind sets those same fields back to null
 * and drops the target. A missing id or a view of the wrong class makes findRequiredViewAsType
 * throw, and the field name in the message shows which binding failed.
 */
package com.elredex.youtu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.RoundImageView10;

public class HomeRouteAdapter$MyViewHolder_ViewBinding<T extends HomeRouteAdapter.MyViewHolder> implements Unbinder {
  /**
   * target is kept only so unbind can clear its fields, and it is null once unbind has run.
   */
  protected T target;

  @UiThread
  public HomeRouteAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHomeTour = Utils.findRequiredViewAsType(source, R.id.iv_home_tour, "field 'ivHomeTour'", RoundImageView10.class);
    target.textSpace = Utils.findRequiredViewAsType(source, R.id.text_space, "field 'textSpace'", TextView.class);
    target.textSpaceName = Utils.findRequiredViewAsType(source, R.id.text_space_name, "field 'textSpaceName'", TextView.class);
    target.textSpaceMoney = Utils.findRequiredViewAsType(source, R.id.text_space_money, "field 'textSpaceMoney'", TextView.class);
    target.llItemRoute = Utils.findRequiredViewAsType(source, R.id.ll_item_route, "field 'llItemRoute'", LinearLayout.class);
    // viewTop is needed only as a plain View for visibility, so it is looked up without a type
    // check.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivHomeTour = null;
    target.textSpace = null;
    target.textSpaceName = null;
    target.textSpaceMoney = null;
    target.llItemRoute = null;
    target.viewTop = null;

    // Dropping target releases the holder and marks this binding as cleared.
    this.target = null;
  }
}
