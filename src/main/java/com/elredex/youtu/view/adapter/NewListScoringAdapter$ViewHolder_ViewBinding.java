/*
 * Attaches seven views of a NewListScoringAdapter.ViewHolder's row (avatar, name, time, divider
 * and three ratings) to its fields on construction, and nulls them on unbind. Lookups happen only
 * in the constructor, and only the first unbind succeeds.
 */
package com.elredex.youtu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.RatingBar;

public class NewListScoringAdapter$ViewHolder_ViewBinding<T extends NewListScoringAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  protected T target;

  @UiThread
  public NewListScoringAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view is of
    // another type.
    target.itemScoringHead = Utils.findRequiredViewAsType(source, R.id.item_scoring_head, "field 'itemScoringHead'", CircleImageView.class);
    target.itemScoringName = Utils.findRequiredViewAsType(source, R.id.item_scoring_name, "field 'itemScoringName'", TextView.class);
    target.itemScoringTime = Utils.findRequiredViewAsType(source, R.id.item_scoring_time, "field 'itemScoringTime'", TextView.class);
    // viewLine is a plain View, so it is looked up without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.servicescore = Utils.findRequiredViewAsType(source, R.id.servicescore, "field 'servicescore'", RatingBar.class);
    target.professionalscore = Utils.findRequiredViewAsType(source, R.id.professionalscore, "field 'professionalscore'", RatingBar.class);
    target.appearancescore = Utils.findRequiredViewAsType(source, R.id.appearancescore, "field 'appearancescore'", RatingBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls throw here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemScoringHead = null;
    target.itemScoringName = null;
    target.itemScoringTime = null;
    target.viewLine = null;
    target.servicescore = null;
    target.professionalscore = null;
    target.appearancescore = null;

    this.target = null;
  }
}
