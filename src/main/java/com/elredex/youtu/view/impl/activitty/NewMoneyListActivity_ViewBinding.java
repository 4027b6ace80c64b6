/*
 * Binds NewMoneyListActivity's back button, list and empty-state image from the source view, and
 * routes back-button clicks to onViewClicked. unbind clears those three fields and the listener,
 * and it can run only once per binding.
 */
package com.elredex.youtu.view.impl.activitty;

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

public class NewMoneyListActivity_ViewBinding<T extends NewMoneyListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the target's own field has been nulled.
     */
    private View btnComBackView;

    @UiThread
    public NewMoneyListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_com_back, "field 'btnComBack' and method 'onViewClicked'");
        target.btnComBack = Utils.castView(view, R.id.btn_com_back, "field 'btnComBack'", Button.class);
        btnComBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // These two views are bound as fields only, with no listener, so unbind just nulls them.
        target.listComm = Utils.findRequiredViewAsType(source, R.id.list_comm, "field 'listComm'", XListView.class);
        target.listNoMoney = Utils.findRequiredViewAsType(source, R.id.list_no_money, "field 'listNoMoney'", ImageView.class);
    }

    @Override@CallSuper
    public void unbind() {
        T target = this.target;
        // Once target has been cleared, any further unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnComBack = null;
        target.listComm = null;
        target.listNoMoney = null;

        btnComBackView.setOnClickListener(null);
        btnComBackView = null;

        this.target = null;
    }
}
