/*
 * Binds the six view fields of an RvTourAdapter row holder to views looked up by id in a row's
 * inflated layout, and releases them again. The constructor fills each field from the source view.
 * unbind nulls every field and then drops its own target reference, so each binding can be cleared
 * only once.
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
import com.elredex.youtu.ui.RatingBar;
import com.elredex.youtu.ui.RoundImageView10;

public class RvTourAdapter$MyViewHolder_ViewBinding<T extends RvTourAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires a view with that id and of that type in source; the quoted text names the
   * field in the error ButterKnife raises when the lookup fails.
   */
  @UiThread
  public RvTourAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHomeTour = Utils.findRequiredViewAsType(source, R.id.iv_home_tour, "field 'ivHomeTour'", RoundImageView10.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llItemTour = Utils.findRequiredViewAsType(source, R.id.ll_item_tour, "field 'llItemTour'", LinearLayout.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingBar.class);
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
    target.imageYouxuan = Utils.findRequiredViewAsType(source, R.id.image_youxuan, "field 'imageYouxuan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first call clears the
    // reference as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHomeTour = null;
    target.tvNickname = null;
    target.llItemTour = null;
    target.star = null;
    target.imageVip = null;
    target.imageYouxuan = null;

    this.target = null;
  }
}
