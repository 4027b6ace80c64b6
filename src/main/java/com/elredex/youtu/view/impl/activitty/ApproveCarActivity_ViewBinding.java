/*
 * Connects an ApproveCarActivity to its layout. The constructor finds the four annotated views
 * inside source, stores them in the activity's fields and hooks each one to onViewClicked. unbind
 * later undoes exactly that. The view fields kept here exist so unbind can detach the listeners it
 * set.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class ApproveCarActivity_ViewBinding<T extends ApproveCarActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    protected T target;

    private View view2131296372;
    private View view2131296374;
    private View view2131296373;
    private View view2131296336;

    @UiThread
    public ApproveCarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_driving_back, "field 'btnDrivingBack' and method 'onViewClicked'");
        // castView throws if the found view is not a Button, so the layout type must match the
        // field type.
        target.btnDrivingBack = Utils.castView(view, R.id.btn_driving_back, "field 'btnDrivingBack'", Button.class);
        view2131296372 = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_driving_positive, "field 'btnDrivingPositive' and method 'onViewClicked'");
        target.btnDrivingPositive = Utils.castView(view, R.id.btn_driving_positive, "field 'btnDrivingPositive'", ImageView.class);
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_driving_negative, "field 'btnDrivingNegative' and method 'onViewClicked'");
        target.btnDrivingNegative = Utils.castView(view, R.id.btn_driving_negative, "field 'btnDrivingNegative'", ImageView.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_approve_commit, "field 'btnApproveCommit' and method 'onViewClicked'");
        target.btnApproveCommit = Utils.castView(view, R.id.btn_approve_commit, "field 'btnApproveCommit'", TextView.class);
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the layout's views.
        target.btnDrivingBack = null;
        target.btnDrivingPositive = null;
        target.btnDrivingNegative = null;
        target.btnApproveCommit = null;

        // Listeners are removed before the references go, so these views stop calling back into
        // the unbound activity.
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;

        this.target = null;
    }
}
