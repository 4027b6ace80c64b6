/*
 * Binds the activity's imageTop field to the image_top view of the inflated layout as an
 * ImageView; unbind nulls that field and the stored target, so a second unbind throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class MoreNTourActivity_ViewBinding<T extends MoreNTourActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MoreNTourActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws IllegalStateException quoting this field description when image_top is absent or
        // is not an ImageView.
        target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageTop = null;

        this.target = null;
    }
}
