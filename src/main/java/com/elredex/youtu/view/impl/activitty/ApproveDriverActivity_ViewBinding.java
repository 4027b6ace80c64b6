/*
 * Connects an ApproveDriverActivity to its layout. The constructor finds the four annotated views
 * in source, assigns them to the activity's fields and routes each one's clicks to onViewClicked.
 * unbind reverses every one of those steps. The private view fields are kept only so unbind can
 * clear the listeners.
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

public class ApproveDriverActivity_ViewBinding<T extends ApproveDriverActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; after unbind it is null, which marks the bindings as
     * released.
     */
    protected T target;

    private View view2131296369;
    private View view2131296371;
    private View view2131296370;
    private View view2131296336;

    @UiThread
    public ApproveDriverActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the description string identifies the
        // field and method in the message.
        view = Utils.findRequiredView(source, R.id.btn_driver_back, "field 'btnDriverBack' and method 'onViewClicked'");
        // Throws if the view is not a Button, so changing the widget type in the layout breaks
        // binding here.
        target.btnDriverBack = Utils.castView(view, R.id.btn_driver_back, "field 'btnDriverBack'", Button.class);
        view2131296369 = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled, so rapid taps trigger a single onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_driver_positive, "field 'btnDriverPositive' and method 'onViewClicked'");
        target.btnDriverPositive = Utils.castView(view, R.id.btn_driver_positive, "field 'btnDriverPositive'", ImageView.class);
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_driver_negative, "field 'btnDriverNegative' and method 'onViewClicked'");
        target.btnDriverNegative = Utils.castView(view, R.id.btn_driver_negative, "field 'btnDriverNegative'", ImageView.class);
        view2131296370 = view;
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
        // Calling unbind twice fails here rather than acting on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields leaves the activity holding no references to the layout's views.
        target.btnDriverBack = null;
        target.btnDriverPositive = null;
        target.btnDriverNegative = null;
        target.btnApproveCommit = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // reach the activity.
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;

        this.target = null;
    }
}
