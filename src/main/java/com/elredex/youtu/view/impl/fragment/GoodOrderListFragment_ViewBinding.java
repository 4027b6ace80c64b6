/*
 * Puts the ImageView with id list_on_order into GoodOrderListFragment's listOnOrder field when the
 * binding is built, and takes it out again on unbind, which also drops the target.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class GoodOrderListFragment_ViewBinding<T extends GoodOrderListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GoodOrderListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, so a
        // layout mismatch shows up as soon as the binding is built.
        target.listOnOrder = Utils.findRequiredViewAsType(source, R.id.list_on_order, "field 'listOnOrder'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listOnOrder = null;

        this.target = null;
    }
}
