/*
 * Connects the seven view fields of RvRouteAdapter.MyViewHolder to children of one route card and
 * clears them again. The constructor fills each field from source by resource id. unbind() nulls
 * the same seven fields and then its own target, so calling unbind() a second time fails.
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

public class RvRouteAdapter$MyViewHolder_ViewBinding<T extends RvRouteAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RvRouteAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // has a different type.
    target.ivRoutePicture = Utils.findRequiredViewAsType(source, R.id.iv_route_picture, "field 'ivRoutePicture'", RoundImageViewTop.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    target.llRouteDetail = Utils.findRequiredViewAsType(source, R.id.ll_route_detail, "field 'llRouteDetail'", LinearLayout.class);
    target.describes = Utils.findRequiredViewAsType(source, R.id.describes, "field 'describes'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind().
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
