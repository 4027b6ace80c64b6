/*
 * Looks up the nine views of a route row with its action buttons inside a given root view and
 * assigns them to MySendRouteAdapter.MyViewHolder's fields. unbind nulls every field and then
 * target. Calling unbind a second time throws IllegalStateException, because target is already
 * null.
 */
package com.elredex.youtu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class MySendRouteAdapter$MyViewHolder_ViewBinding<T extends MySendRouteAdapter.MyViewHolder> implements Unbinder {
  /**
   * The holder being filled; unbind clears it, and that marks the binding as released.
   */
  protected T target;

  @UiThread
  public MySendRouteAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the field, when the id is missing from the
    // row or the view has a different type, so the row layout must hold all nine ids.
    target.textUpdate = Utils.findRequiredViewAsType(source, R.id.text_update, "field 'textUpdate'", TextView.class);
    target.textDelete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'textDelete'", TextView.class);
    target.textUp = Utils.findRequiredViewAsType(source, R.id.text_up, "field 'textUp'", TextView.class);
    // Here the picture is a plain ImageView, so any ImageView subclass in the layout is accepted.
    target.ivRoutePicture = Utils.findRequiredViewAsType(source, R.id.iv_route_picture, "field 'ivRoutePicture'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    target.llRouteDetail = Utils.findRequiredViewAsType(source, R.id.ll_route_detail, "field 'llRouteDetail'", LinearLayout.class);
    target.textRouteType = Utils.findRequiredViewAsType(source, R.id.text_route_type, "field 'textRouteType'", TextView.class);
    target.textPalyerNum = Utils.findRequiredViewAsType(source, R.id.text_palyer_num, "field 'textPalyerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise write to a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textUpdate = null;
    target.textDelete = null;
    target.textUp = null;
    target.ivRoutePicture = null;
    target.title = null;
    target.tvLinePrice = null;
    target.llRouteDetail = null;
    target.textRouteType = null;
    target.textPalyerNum = null;

    this.target = null;
  }
}
