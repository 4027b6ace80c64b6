/*
 * Binds NewMyPurseActivity's views from the source layout and wires five of them to the single
 * onViewClicked(View) handler. Each clickable view is found, cast to its field type, and stored
 * both on the target and in a private field so its listener can be removed later. listMyMoney is
 * bound without a listener, because its item clicks are set up by the activity itself. unbind
 * reverses all of this once, then rejects further calls.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.MyListView;

public class NewMyPurseActivity_ViewBinding<T extends NewMyPurseActivity> implements Unbinder {
    protected T target;

    /**
     * These five references mirror the clickable target fields. They stay set after the target's
     * fields are nulled, so unbind can still reach the views.
     */
    private View btnUinfoBackView;
    private View textMyMoneyView;
    private View rlAddBankView;
    private View textAddOkView;
    private View textAddNoView;

    @UiThread
    public NewMyPurseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so a missing view points to both
        // annotations that need it.
        view = Utils.findRequiredView(source, R.id.btn_uinfo_back, "field 'btnUinfoBack' and method 'onViewClicked'");
        target.btnUinfoBack = Utils.castView(view, R.id.btn_uinfo_back, "field 'btnUinfoBack'", Button.class);
        btnUinfoBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so onViewClicked can tell the five sources
                // apart by id.
                target.onViewClicked(v);
            }
        });
        // This follows the same pattern as the back button: find, cast, remember the view, and
        // attach a listener that passes the view through.
        view = Utils.findRequiredView(source, R.id.text_my_money, "field 'textMyMoney' and method 'onViewClicked'");
        target.textMyMoney = Utils.castView(view, R.id.text_my_money, "field 'textMyMoney'", TextView.class);
        textMyMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain field, because item clicks on this list are registered by the activity,
        // not here.
        target.listMyMoney = Utils.findRequiredViewAsType(source, R.id.list_my_money, "field 'listMyMoney'", MyListView.class);
        // The two prompt answers share the handler and are told apart there by id.
        view = Utils.findRequiredView(source, R.id.text_add_no, "field 'textAddNo' and method 'onViewClicked'");
        target.textAddNo = Utils.castView(view, R.id.text_add_no, "field 'textAddNo'", TextView.class);
        textAddNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_add_ok, "field 'textAddOk' and method 'onViewClicked'");
        target.textAddOk = Utils.castView(view, R.id.text_add_ok, "field 'textAddOk'", TextView.class);
        textAddOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The listener is set on the whole add-bank container, so it receives the container itself
        // and passes it to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_add_bank, "field 'rlAddBank' and method 'onViewClicked'");
        target.rlAddBank = Utils.castView(view, R.id.rl_add_bank, "field 'rlAddBank'", RelativeLayout.class);
        rlAddBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override@CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, which would otherwise hit the already-null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target's fields are nulled first; the private View copies are what the detach step
        // below uses.
        target.btnUinfoBack = null;
        target.textMyMoney = null;
        target.listMyMoney = null;
        target.textAddNo = null;
        target.textAddOk = null;
        target.rlAddBank = null;

        // All five listeners are removed so none of them keeps the activity reachable after
        // unbinding.
        btnUinfoBackView.setOnClickListener(null);
        btnUinfoBackView = null;
        textMyMoneyView.setOnClickListener(null);
        textMyMoneyView = null;
        textAddNoView.setOnClickListener(null);
        textAddNoView = null;
        textAddOkView.setOnClickListener(null);
        textAddOkView = null;
        rlAddBankView.setOnClickListener(null);
        rlAddBankView = null;

        // Marks the binding as spent; the check at the top relies on this.
        this.target = null;
    }
}
