/*
 * Looks up the six views of one spot row inside the inflated item view and stores each in the
 * matching field of a RvSpaceAdapter.MyViewHolder, then nulls them again on unbind. Construction
 * fills every field before any is read. A second unbind throws.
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
import com.elredex.youtu.ui.RoundImageView10;

public class RvSpaceAdapter$MyViewHolder_ViewBinding<T extends RvSpaceAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run.
   */
  protected T target;

  @UiThread
  public RvSpaceAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the spot layout must contain all six ids with these types.
    target.llSpace = Utils.findRequiredViewAsType(source, R.id.ll_space, "field 'llSpace'", LinearLayout.class);
    target.llSpaceimage = Utils.findRequiredViewAsType(source, R.id.ll_spaceimage, "field 'llSpaceimage'", LinearLayout.class);
    target.textSpaceName = Utils.findRequiredViewAsType(source, R.id.text_space_name, "field 'textSpaceName'", TextView.class);
    target.imageSpace = Utils.findRequiredViewAsType(source, R.id.image_space, "field 'imageSpace'", RoundImageView10.class);
    target.textSpaceContent = Utils.findRequiredViewAsType(source, R.id.text_space_content, "field 'textSpaceContent'", TextView.class);
    target.imageOn = Utils.findRequiredViewAsType(source, R.id.image_on, "field 'imageOn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target was cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the row's views be freed along with the holder.
    target.llSpace = null;
    target.llSpaceimage = null;
    target.textSpaceName = null;
    target.imageSpace = null;
    target.textSpaceContent = null;
    target.imageOn = null;

    this.target = null;
  }
}
