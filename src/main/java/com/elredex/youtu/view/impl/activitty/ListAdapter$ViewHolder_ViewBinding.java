/*
 * Fills the fifteen view fields of a ListAdapter.ViewHolder from one inflated row, and clears them
 * again. ButterKnife.bind in the ViewHolder constructor reaches this class, which looks up each id
 * in source and casts the view to the field's declared type. unbind nulls the same fields and then
 * its own target, so a holder can be unbound only once. The ids and types here must match the
 * @BindView declarations in ListAdapter.ViewHolder and the row layout.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

public class ListAdapter$ViewHolder_ViewBinding<T extends ListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder being filled; unbind uses null here to mean the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public ListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or if the view is not of the
    // requested class; the quoted text names the field in that message.
    target.textFindtourTitle = Utils.findRequiredViewAsType(source, R.id.text_findtour_title, "field 'textFindtourTitle'", TextView.class);
    target.imageFindtourHead = Utils.findRequiredViewAsType(source, R.id.image_findtour_head, "field 'imageFindtourHead'", CircleImageView.class);
    target.textFindtourName = Utils.findRequiredViewAsType(source, R.id.text_findtour_name, "field 'textFindtourName'", TextView.class);
    target.textFindtourPeople = Utils.findRequiredViewAsType(source, R.id.text_findtour_people, "field 'textFindtourPeople'", TextView.class);
    target.textFindtourPrice = Utils.findRequiredViewAsType(source, R.id.text_findtour_price, "field 'textFindtourPrice'", TextView.class);
    target.textFindtourTime = Utils.findRequiredViewAsType(source, R.id.text_findtour_time, "field 'textFindtourTime'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.textFindtourRemarks = Utils.findRequiredViewAsType(source, R.id.text_findtour_remarks, "field 'textFindtourRemarks'", TextView.class);
    // These two fields are bound as ImageView, matching their declarations in the holder, so the
    // row layout must use image views for both ids.
    target.textFindtourCon = Utils.findRequiredViewAsType(source, R.id.text_findtour_con, "field 'textFindtourCon'", ImageView.class);
    target.textFindtourBidding = Utils.findRequiredViewAsType(source, R.id.text_findtour_bidding, "field 'textFindtourBidding'", ImageView.class);
    target.textEndSpace = Utils.findRequiredViewAsType(source, R.id.text_end_space, "field 'textEndSpace'", TextView.class);
    target.textYear = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'textYear'", TextView.class);
    target.bindPeopleNum = Utils.findRequiredViewAsType(source, R.id.bind_people_num, "field 'bindPeopleNum'", TextView.class);
    target.travleNum = Utils.findRequiredViewAsType(source, R.id.travle_num, "field 'travleNum'", TextView.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'profession'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the null check and every field reset below work on the same reference.
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textFindtourTitle = null;
    target.imageFindtourHead = null;
    target.textFindtourName = null;
    target.textFindtourPeople = null;
    target.textFindtourPrice = null;
    target.textFindtourTime = null;
    target.flexboxLayout = null;
    target.textFindtourRemarks = null;
    target.textFindtourCon = null;
    target.textFindtourBidding = null;
    target.textEndSpace = null;
    target.textYear = null;
    target.bindPeopleNum = null;
    target.travleNum = null;
    target.profession = null;

    // Clearing target last makes any later unbind fail the check above.
    this.target = null;
  }
}
