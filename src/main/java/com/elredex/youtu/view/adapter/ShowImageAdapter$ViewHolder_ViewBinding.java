/*
 * Binds the two views of a ShowImageAdapter row holder from its inflated layout and clears them
 * again on request. The constructor looks up each view by ID and assigns it to the holder. unbind
 * nulls those fields and can succeed only once per binding.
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

public class ShowImageAdapter$ViewHolder_ViewBinding<T extends ShowImageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShowImageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks this ID
    // or the view has another type.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.llImageBg = Utils.findRequiredViewAsType(source, R.id.ll_image_bg, "field 'llImageBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemImage = null;
    target.llImageBg = null;

    this.target = null;
  }
}
