/*
 * Fills a MySendNeedAdapter row holder with the six views of one row layout. Each view is found by
 * id under source and cast to its field's type, so a missing id or a wrong view type fails in the
 * constructor. No listeners are attached, so unbind only nulls the six fields and target, and
 * calling it twice throws IllegalStateException. The holder's constructor creates this binding
 * through ButterKnife.bind, once for each inflated row.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class MySendNeedAdapter$ViewHolder_ViewBinding<T extends MySendNeedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MySendNeedAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textFindtourTitle = Utils.findRequiredViewAsType(source, R.id.text_findtour_title, "field 'textFindtourTitle'", TextView.class);
    target.textFindtourPeople = Utils.findRequiredViewAsType(source, R.id.text_findtour_people, "field 'textFindtourPeople'", TextView.class);
    target.textFindtourPrice = Utils.findRequiredViewAsType(source, R.id.text_findtour_price, "field 'textFindtourPrice'", TextView.class);
    target.textFindtourTime = Utils.findRequiredViewAsType(source, R.id.text_findtour_time, "field 'textFindtourTime'", TextView.class);
    target.textFindtourRemarks = Utils.findRequiredViewAsType(source, R.id.text_findtour_remarks, "field 'textFindtourRemarks'", TextView.class);
    // This field is an ImageView. The adapter sets its image and its click listener on every bind.
    target.textFindtourBidding = Utils.findRequiredViewAsType(source, R.id.text_findtour_bidding, "field 'textFindtourBidding'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textFindtourTitle = null;
    target.textFindtourPeople = null;
    target.textFindtourPrice = null;
    target.textFindtourTime = null;
    target.textFindtourRemarks = null;
    target.textFindtourBidding = null;

    this.target = null;
  }
}
