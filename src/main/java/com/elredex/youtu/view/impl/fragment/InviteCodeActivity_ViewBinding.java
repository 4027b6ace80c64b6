/*
 * Binds InviteCodeActivity's views to its fields and sends clicks on the back and submit buttons
 * to onViewClicked. The constructor looks up each required view in the source view, casts it to
 * the field's type and assigns it. The two clickable views are also kept in fields so that unbind
 * can remove their listeners. unbind clears the fields, the listeners and the target, and a second
 * call throws.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class InviteCodeActivity_ViewBinding<T extends InviteCodeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back-button view so that unbind can detach its click listener.
     */
    private View view2131296472;

    private View view2131296461;

    @UiThread
    public InviteCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view, and the description
        // string is used in that error message.
        view = Utils.findRequiredView(source, R.id.btn_text_back, "field 'btnTextBack' and method 'onViewClicked'");
        target.btnTextBack = Utils.castView(view, R.id.btn_text_back, "field 'btnTextBack'", Button.class);
        view2131296472 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
        target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", TextView.class);
        view2131296461 = view;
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
        // A null target means unbind has already run, so calling it twice fails loudly instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnTextBack = null;
        target.editCode = null;
        target.btnSub = null;

        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296461.setOnClickListener(null);
        view2131296461 = null;

        this.target = null;
    }
}
