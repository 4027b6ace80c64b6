/*
 * Looks up the title field, the introduction field, the cover image and the delete button of one
 * editable spot row, and stores them in a RvSpaceInfoAdapter.MyViewHolder until unbind nulls them.
 * A second unbind throws.
 */
package com.elredex.youtu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.ScrollEditText;

public class RvSpaceInfoAdapter$MyViewHolder_ViewBinding<T extends RvSpaceInfoAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  protected T target;

  @UiThread
  public RvSpaceInfoAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type; the
    // delete button must be a LinearLayout.
    target.edSpace = Utils.findRequiredViewAsType(source, R.id.ed_space, "field 'edSpace'", ContainsEmojiEditText.class);
    target.edSpaceinfo = Utils.findRequiredViewAsType(source, R.id.ed_spaceinfo, "field 'edSpaceinfo'", ScrollEditText.class);
    target.imageSpaceImage = Utils.findRequiredViewAsType(source, R.id.image_space_image, "field 'imageSpaceImage'", ImageView.class);
    target.imageDelSpace = Utils.findRequiredViewAsType(source, R.id.image_delete_sapce, "field 'imageDelSpace'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Cleared bindings cannot be cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edSpace = null;
    target.edSpaceinfo = null;
    target.imageSpaceImage = null;
    target.imageDelSpace = null;

    this.target = null;
  }
}
