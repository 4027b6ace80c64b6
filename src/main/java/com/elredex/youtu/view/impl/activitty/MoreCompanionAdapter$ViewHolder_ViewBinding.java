/*
 * Fills the five view fields of a MoreCompanionAdapter.ViewHolder from one inflated comment row
 * and nulls them again on unbind. The holder constructor triggers this through ButterKnife.bind,
 * so each listed id must be present in the row layout or binding fails.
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

public class MoreCompanionAdapter$ViewHolder_ViewBinding<T extends MoreCompanionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MoreCompanionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.comHead = Utils.findRequiredViewAsType(source, R.id.com_head, "field 'comHead'", CircleImageView.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.com_name, "field 'comName'", TextView.class);
    target.comCon = Utils.findRequiredViewAsType(source, R.id.com_con, "field 'comCon'", TextView.class);
    target.comTime = Utils.findRequiredViewAsType(source, R.id.com_time, "field 'comTime'", TextView.class);
    // line is bound as a plain View with no cast, unlike the typed fields above.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comHead = null;
    target.comName = null;
    target.comCon = null;
    target.comTime = null;
    target.line = null;

    this.target = null;
  }
}
