/*
 * Connects the views of a RouteNewTypeActivity instance to its fields in the Butter Knife
 * generated-binding style. Only the back button gets a click handler, and unbind clears the fields
 * and that listener.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.RecyclerRefreshLayout;

public class RouteNewTypeActivity_ViewBinding<T extends RouteNewTypeActivity> implements Unbinder {
    protected T target;
    private View btnSendrouteBackView;

    @UiThread
    public RouteNewTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View btnBack = Utils.findRequiredView(source, R.id.btn_sendroute_back, "field 'btnSendrouteBack' and method 'onViewClicked'");
        target.btnSendrouteBack = Utils.castView(btnBack, R.id.btn_sendroute_back, "field 'btnSendrouteBack'", Button.class);
        btnSendrouteBackView = btnBack;
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the activity's no-argument onViewClicked, which finishes the activity. The
                // clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.rvHomeRoute = Utils.findRequiredViewAsType(source, R.id.rv_home_route, "field 'rvHomeRoute'", RecyclerView.class);
        target.rrlMore = Utils.findRequiredViewAsType(source, R.id.rrl_more, "field 'rrlMore'", RecyclerRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of this method, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnSendrouteBack = null;
        target.textName = null;
        target.rvHomeRoute = null;
        target.rrlMore = null;

        btnSendrouteBackView.setOnClickListener(null);
        btnSendrouteBackView = null;

        this.target = null;
    }
}
