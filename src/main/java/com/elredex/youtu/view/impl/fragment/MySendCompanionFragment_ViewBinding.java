/*
 * Binds MySendCompanionFragment's list and empty-state image from a root view, and clears both
 * fields again on unbind.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.XListView;

public class MySendCompanionFragment_ViewBinding<T extends MySendCompanionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MySendCompanionFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view has
        // another type.
        target.listCompanion = Utils.findRequiredViewAsType(source, R.id.list_companion, "field 'listCompanion'", XListView.class);
        target.listMysendCom = Utils.findRequiredViewAsType(source, R.id.list_mysend_com, "field 'listMysendCom'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws; nulling target at the end is what marks the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listCompanion = null;
        target.listMysendCom = null;

        this.target = null;
    }
}
