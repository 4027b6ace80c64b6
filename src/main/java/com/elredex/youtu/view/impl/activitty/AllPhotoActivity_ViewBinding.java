/*
 * Connects the photo-list screen's fields to views in a given layout and routes their clicks back
 * to it. The constructor finds each required view by id in source and stores it in the screen's
 * field. For four of the five views it also attaches a click listener that calls
 * target.onViewClicked with the clicked view. unbind undoes this: it nulls the fields, detaches
 * those listeners and drops target, so it may run only once per binding.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.MyGridView;

public class AllPhotoActivity_ViewBinding<T extends AllPhotoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a second
     * call.
     */
    protected T target;
    /**
     * Each of these holds a view that got a listener, so unbind can remove it; the grid view gets
     * no listener and is not kept.
     */
    private View btnUinfoBackView;
    private View textEdAllView;
    private View btnAllUploadView;
    private View llDeleteAllView;

    @UiThread
    public AllPhotoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method when the id
        // is absent from source, so a layout missing any of these ids fails here at bind time.
        view = Utils.findRequiredView(source, R.id.btn_uinfo_back, "field 'btnUinfoBack' and method 'onViewClicked'");
        target.btnUinfoBack = Utils.castView(view, R.id.btn_uinfo_back, "field 'btnUinfoBack'", Button.class);
        btnUinfoBackView = view;
        // The debouncing listener drops extra clicks that arrive before the first has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mgAllPhoto = Utils.findRequiredViewAsType(source, R.id.mg_all_photo, "field 'mgAllPhoto'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.text_ed_all, "field 'textEdAll' and method 'onViewClicked'");
        target.textEdAll = Utils.castView(view, R.id.text_ed_all, "field 'textEdAll'", TextView.class);
        textEdAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_upload, "field 'btnAllUpload' and method 'onViewClicked'");
        target.btnAllUpload = Utils.castView(view, R.id.btn_all_upload, "field 'btnAllUpload'", TextView.class);
        btnAllUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete_all, "field 'llDeleteAll' and method 'onViewClicked'");
        target.llDeleteAll = Utils.castView(view, R.id.ll_delete_all, "field 'llDeleteAll'", LinearLayout.class);
        llDeleteAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind ends here, because the last step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnUinfoBack = null;
        target.mgAllPhoto = null;
        target.textEdAll = null;
        target.btnAllUpload = null;
        target.llDeleteAll = null;

        // Clearing each listener stops these views from holding the anonymous listeners, and
        // through them the screen.
        btnUinfoBackView.setOnClickListener(null);
        btnUinfoBackView = null;
        textEdAllView.setOnClickListener(null);
        textEdAllView = null;
        btnAllUploadView.setOnClickListener(null);
        btnAllUploadView = null;
        llDeleteAllView.setOnClickListener(null);
        llDeleteAllView = null;

        this.target = null;
    }
}
