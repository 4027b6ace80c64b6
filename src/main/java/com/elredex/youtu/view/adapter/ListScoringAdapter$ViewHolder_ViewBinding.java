/*
 * Connects ListScoringAdapter.ViewHolder to the item_scoring layout. The constructor finds the
 * avatar, name, star bar, time, comment, photo grid and divider views in source and stores them in
 * the holder. unbind nulls every one of those fields and then the target reference.
 * ListScoringAdapter.ViewHolder reads viewLine's background right after binding, so viewLine must
 * be set by this constructor before that read.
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
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.RatingBar;

public class ListScoringAdapter$ViewHolder_ViewBinding<T extends ListScoringAdapter.ViewHolder> implements Unbinder {
  /**
   * target stays non-null until unbind runs, and it is used as the marker for whether bindings
   * were already cleared.
   */
  protected T target;

  @UiThread
  public ListScoringAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not the expected class, so
    // a broken layout fails when the holder is built.
    target.itemScoringHead = Utils.findRequiredViewAsType(source, R.id.item_scoring_head, "field 'itemScoringHead'", CircleImageView.class);
    target.itemScoringName = Utils.findRequiredViewAsType(source, R.id.item_scoring_name, "field 'itemScoringName'", TextView.class);
    target.itemScoringStar = Utils.findRequiredViewAsType(source, R.id.item_scoring_star, "field 'itemScoringStar'", RatingBar.class);
    target.itemScoringTime = Utils.findRequiredViewAsType(source, R.id.item_scoring_time, "field 'itemScoringTime'", TextView.class);
    target.itemScoringCon = Utils.findRequiredViewAsType(source, R.id.item_scoring_con, "field 'itemScoringCon'", TextView.class);
    target.itemMygrid = Utils.findRequiredViewAsType(source, R.id.item_mygrid, "field 'itemMygrid'", MyGridView.class);
    // The divider needs only visibility and background calls, so it is stored as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemScoringHead = null;
    target.itemScoringName = null;
    target.itemScoringStar = null;
    target.itemScoringTime = null;
    target.itemScoringCon = null;
    target.itemMygrid = null;
    target.viewLine = null;

    this.target = null;
  }
}
