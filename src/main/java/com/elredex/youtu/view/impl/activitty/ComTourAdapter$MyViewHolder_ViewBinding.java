/*
 * Fills the avatar and name fields of a friend-list view holder from its item view, and nulls them
 * on unbind. Each lookup fails if the id is absent or the view has another type. A second unbind
 * throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

public class ComTourAdapter$MyViewHolder_ViewBinding<T extends ComTourAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ComTourAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.circleTour = Utils.findRequiredViewAsType(source, R.id.circle_tour, "field 'circleTour'", CircleImageView.class);
    target.textFriendName = Utils.findRequiredViewAsType(source, R.id.text_friend_name, "field 'textFriendName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleTour = null;
    target.textFriendName = null;
  }
}
