/*
 * Wires the four views of an RvTourInfosAdapter row holder from a row's inflated layout and
 * releases them on unbind. The divider is fetched as a plain View with no type check, while the
 * text and list views are cast to their types. unbind clears all four fields and then the target,
 * so a second call throws.
 */
package com.elredex.youtu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class RvTourInfosAdapter$MyViewHolder_ViewBinding<T extends RvTourInfosAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RvTourInfosAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rvRouteinfoSpace = Utils.findRequiredViewAsType(source, R.id.rv_routeinfo_space, "field 'rvRouteinfoSpace'", RecyclerView.class);
    // Only the id is required here; any view type is accepted for the divider.
    target.viewLastLine = Utils.findRequiredView(source, R.id.view_last_line, "field 'viewLastLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textDay = null;
    target.textTitle = null;
    target.rvRouteinfoSpace = null;
    target.viewLastLine = null;

    this.target = null;
  }
}
