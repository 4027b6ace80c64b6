/*
 * Binds the image and background views of an UpdateShowImageAdapter row holder and releases them
 * later. The constructor resolves each view by ID from the inflated row and assigns it to the
 * holder. unbind sets both fields to null and refuses a second call.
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

public class UpdateShowImageAdapter$ViewHolder_ViewBinding<T extends UpdateShowImageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateShowImageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the ID is missing from the layout or points to a view of a
    // different type.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.llImageBg = Utils.findRequiredViewAsType(source, R.id.ll_image_bg, "field 'llImageBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemImage = null;
    target.llImageBg = null;

    this.target = null;
  }
}
