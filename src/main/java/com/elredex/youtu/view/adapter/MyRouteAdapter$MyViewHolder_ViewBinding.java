/*
 * Looks up the seven views of a route card inside a given root view and stores them in
 * MyRouteAdapter.MyViewHolder's fields, then nulls them in unbind. The binding must be built
 * before the holder's views are used. unbind may run only once: the second call sees target as
 * null and throws IllegalStateException.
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
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.RoundImageViewTop;

public class MyRouteAdapter$MyViewHolder_ViewBinding<T extends MyRouteAdapter.MyViewHolder> implements Unbinder {
  /**
   * The holder being filled; set to null by unbind so that a repeated call can be detected.
   */
  protected T target;

  @UiThread
  public MyRouteAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not a
    // RoundImageViewTop.
    target.ivRoutePicture = Utils.findRequiredViewAsType(source, R.id.iv_route_picture, "field 'ivRoutePicture'", RoundImageViewTop.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    target.llRouteDetail = Utils.findRequiredViewAsType(source, R.id.ll_route_detail, "field 'llRouteDetail'", LinearLayout.class);
    target.describes = Utils.findRequiredViewAsType(source, R.id.describes, "field 'describes'", TextView.class);
    // The portrait must be a CircleImageView in the layout, otherwise binding fails here.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRoutePicture = null;
    target.title = null;
    target.tvLinePrice = null;
    target.llRouteDetail = null;
    target.describes = null;
    target.userHead = null;
    target.username = null;

    this.target = null;
  }
}
