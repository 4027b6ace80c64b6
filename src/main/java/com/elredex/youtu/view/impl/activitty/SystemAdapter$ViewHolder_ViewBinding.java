/*
 * Binds the three text views of a SystemAdapter.ViewHolder from an inflated row and clears them on
 * unbind(); it attaches no listeners.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class SystemAdapter$ViewHolder_ViewBinding<T extends SystemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SystemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row layout lacks the id or the view there is
    // not a TextView.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTime = null;
    target.itemTitle = null;
    target.itemContent = null;

    this.target = null;
  }
}
