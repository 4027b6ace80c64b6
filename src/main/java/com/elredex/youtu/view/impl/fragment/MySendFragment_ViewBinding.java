/*
 * Connects MySendFragment's back button, list and empty-state image to views found in a root view,
 * and routes back-button clicks to onViewClicked. unbind undoes all of this.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.XListView;

public class MySendFragment_ViewBinding<T extends MySendFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the click listener after the target's field has been cleared.
     */
    private View btnMysendBackView;

    @UiThread
    public MySendFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first, so the same instance receives both the cast field and
        // the listener.
        view = Utils.findRequiredView(source, R.id.btn_mysend_back, "field 'btnMysendBack' and method 'onViewClicked'");
        target.btnMysendBack = Utils.castView(view, R.id.btn_mysend_back, "field 'btnMysendBack'", Button.class);
        btnMysendBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.listMysend = Utils.findRequiredViewAsType(source, R.id.list_mysend, "field 'listMysend'", XListView.class);
        target.listMysendNeed = Utils.findRequiredViewAsType(source, R.id.list_mysend_need, "field 'listMysendNeed'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnMysendBack = null;
        target.listMysend = null;
        target.listMysendNeed = null;

        // Removing the listener stops a later click from reaching a fragment whose bindings are
        // gone.
        btnMysendBackView.setOnClickListener(null);
        btnMysendBackView = null;

        this.target = null;
    }
}
