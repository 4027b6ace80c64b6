/*
 * Binds the RecyclerView with id rv_home_route to TabRouteTypeFragment's rvHomeRoute field. unbind
 * releases it along with the target, and throws if it is called a second time.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class TabRouteTypeFragment_ViewBinding<T extends TabRouteTypeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabRouteTypeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.rvHomeRoute = Utils.findRequiredViewAsType(source, R.id.rv_home_route, "field 'rvHomeRoute'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the field keeps the fragment from holding the RecyclerView after unbind.
        target.rvHomeRoute = null;

        this.target = null;
    }
}
