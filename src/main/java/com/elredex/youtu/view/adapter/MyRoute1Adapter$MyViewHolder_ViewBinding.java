/*
 * Looks up the six views of a route row inside a given root view and stores them in the holder's
 * fields, then nulls those fields again in unbind. unbind works once: a second call finds target
 * already null and throws IllegalStateException.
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

public class MyRoute1Adapter$MyViewHolder_ViewBinding<T extends MyRoute1Adapter.MyViewHolder> implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MyRoute1Adapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row or the
    // view has a different type, so the layout must contain every id bound here.
    target.ivHomeTour = Utils.findRequiredViewAsType(source, R.id.iv_home_tour, "field 'ivHomeTour'", RoundImageView10.class);
    target.textSpace = Utils.findRequiredViewAsType(source, R.id.text_space, "field 'textSpace'", TextView.class);
    target.textSpaceName = Utils.findRequiredViewAsType(source, R.id.text_space_name, "field 'textSpaceName'", TextView.class);
    target.textSpaceMoney = Utils.findRequiredViewAsType(source, R.id.text_space_money, "field 'textSpaceMoney'", TextView.class);
    target.llItemRoute = Utils.findRequiredViewAsType(source, R.id.ll_item_route, "field 'llItemRoute'", LinearLayout.class);
    // Fetched as a plain View with no type check, since only its visibility is used.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHomeTour = null;
    target.textSpace = null;
    target.textSpaceName = null;
    target.textSpaceMoney = null;
    target.llItemRoute = null;
    target.viewTop = null;

    this.target = null;
  }
}
