/*
 * Binds the listMyNo image of a CompanionListFragment to the list_my_no view in a source view, and
 * fails if it is missing or not an ImageView; unbind clears that field and the target.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class CompanionListFragment_ViewBinding<T extends CompanionListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CompanionListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.listMyNo = Utils.findRequiredViewAsType(source, R.id.list_my_no, "field 'listMyNo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listMyNo = null;

        this.target = null;
    }
}
