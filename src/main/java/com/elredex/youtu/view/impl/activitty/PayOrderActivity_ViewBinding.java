/*
 * Wires PayOrderActivity to its layout by filling nine view fields, five of which also get a
 * debounced click listener. Each listener forwards the tapped view to the activity's single
 * onViewClicked(View) handler. The five clickable views are also kept in private fields here, so
 * unbind can null the activity's fields, remove each listener and then clear target, after which a
 * repeat call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove this view's listener. Each view* field below does the same
     * for one clickable id.
     */
    private View viewBack;

    private View viewIamgePayorderBack;

    private View viewTextPayorderAlipay;

    private View viewTextPayorderVachat;

    private View viewLlPayorderPay;

    @UiThread
    public PayOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable id: the view is found once, then cast for
        // the field and reused as the listener host.
        View view;
        // Throws IllegalStateException naming this description when the id is absent from the
        // source layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        viewBack = view;
        // The debounced listener drops any further debounced tap, on this or another view, until a
        // re-enable posted to the view's queue has run, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iamge_payorder_back, "field 'iamgePayorderBack' and method 'onViewClicked'");
        target.iamgePayorderBack = Utils.castView(view, R.id.iamge_payorder_back, "field 'iamgePayorderBack'", Button.class);
        viewIamgePayorderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one call; a wrong widget type throws instead of
        // yielding null.
        target.imagePayorderApliy = Utils.findRequiredViewAsType(source, R.id.image_payorder_apliy, "field 'imagePayorderApliy'", ImageView.class);
        // The field imagePayorderWechat is filled from the id image_payorder_vachat, so renaming
        // either side must keep this pairing.
        target.imagePayorderWechat = Utils.findRequiredViewAsType(source, R.id.image_payorder_vachat, "field 'imagePayorderWechat'", ImageView.class);
        target.textPayorderMoney = Utils.findRequiredViewAsType(source, R.id.text_payorder_money, "field 'textPayorderMoney'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_payorder_alipay, "field 'textPayorderAlipay' and method 'onViewClicked'");
        target.textPayorderAlipay = Utils.castView(view, R.id.text_payorder_alipay, "field 'textPayorderAlipay'", LinearLayout.class);
        viewTextPayorderAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_payorder_vachat, "field 'textPayorderVachat' and method 'onViewClicked'");
        target.textPayorderVachat = Utils.castView(view, R.id.text_payorder_vachat, "field 'textPayorderVachat'", LinearLayout.class);
        viewTextPayorderVachat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payorder_pay, "field 'llPayorderPay' and method 'onViewClicked'");
        target.llPayorderPay = Utils.castView(view, R.id.ll_payorder_pay, "field 'llPayorderPay'", LinearLayout.class);
        viewLlPayorderPay = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared first so the activity keeps no view references after unbinding.
        target.back = null;
        target.iamgePayorderBack = null;
        target.imagePayorderApliy = null;
        target.imagePayorderWechat = null;
        target.textPayorderMoney = null;
        target.pay = null;
        target.textPayorderAlipay = null;
        target.textPayorderVachat = null;
        target.llPayorderPay = null;

        // Removing each listener stops a late tap from calling onViewClicked on an activity whose
        // fields are already null.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewIamgePayorderBack.setOnClickListener(null);
        viewIamgePayorderBack = null;
        viewTextPayorderAlipay.setOnClickListener(null);
        viewTextPayorderAlipay = null;
        viewTextPayorderVachat.setOnClickListener(null);
        viewTextPayorderVachat = null;
        viewLlPayorderPay.setOnClickListener(null);
        viewLlPayorderPay = null;

        // Cleared last so any later unbind fails the null check above.
        this.target = null;
    }
}
