/*
 * Attaches nine views from a MySendRouteAdapter1.MyViewHolder's row layout to the holder's fields
 * when constructed, and clears them again on unbind. The constructor does all the lookups, so
 * every field is set before the holder is used, and unbind may succeed only once for each binding.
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

public class MySendRouteAdapter1$MyViewHolder_ViewBinding<T extends MySendRouteAdapter1.MyViewHolder> implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards; that null is what marks this binding
   * as cleared.
   */
  protected T target;

  @UiThread
  public MySendRouteAdapter1$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view has another
    // type, and the quoted string names the field in that error.
    target.textUpdate = Utils.findRequiredViewAsType(source, R.id.text_update, "field 'textUpdate'", TextView.class);
    target.textDelete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'textDelete'", TextView.class);
    target.textUp = Utils.findRequiredViewAsType(source, R.id.text_up, "field 'textUp'", TextView.class);
    target.ivRoutePicture = Utils.findRequiredViewAsType(source, R.id.iv_route_picture, "field 'ivRoutePicture'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    target.llRouteDetail = Utils.findRequiredViewAsType(source, R.id.ll_route_detail, "field 'llRouteDetail'", LinearLayout.class);
    target.textRouteType = Utils.findRequiredViewAsType(source, R.id.text_route_type, "field 'textRouteType'", TextView.class);
    target.textPalyerNum = Utils.findRequiredViewAsType(source, R.id.text_palyer_num, "field 'textPalyerNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check and throws, because the first call nulled target on its
    // way out.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to the row's views.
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
