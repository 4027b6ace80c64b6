/*
 * Binds twenty-two views of the top-up screen into TopUpActivity fields and attaches a debounced
 * click listener to twelve of them, each forwarding the tapped view to the activity's single
 * onViewClicked(View). The constructor must get the inflated top-up layout. Any required id that
 * is missing or has the wrong widget type stops binding with an IllegalStateException that names
 * the field. The twelve clickable views are also kept in private fields here, so unbind can null
 * every activity field, remove each listener and finally clear target, after which a second unbind
 * throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyListView;
import com.jungly.gridpasswordview.GridPasswordView;

public class TopUpActivity_ViewBinding<T extends TopUpActivity> implements Unbinder {
    protected T target;

    /**
     * Holder for the back button's listener. Every view* field below plays the same role for one
     * clickable id and is nulled in unbind.
     */
    private View viewBtnUinfoBack;

    private View viewLlAddSelect;

    private View viewLlAliPay;

    private View viewLlWechatPay;

    private View viewLlBankPay;

    private View viewTextTopupOk;

    private View viewLlAddBank;

    private View viewImageDel;

    private View viewViewCheck;

    private View viewImageDel1;

    private View viewViewCheck1;

    private View viewLlSelectBank1;

    @UiThread
    public TopUpActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable, reassigned for each clickable id in turn.
        View view;
        // The description names both a field and a method because this view is stored on the
        // activity and is also clickable.
        view = Utils.findRequiredView(source, R.id.btn_uinfo_back, "field 'btnUinfoBack' and method 'onViewClicked'");
        target.btnUinfoBack = Utils.castView(view, R.id.btn_uinfo_back, "field 'btnUinfoBack'", Button.class);
        viewBtnUinfoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_select, "field 'llAddSelect' and method 'onViewClicked'");
        target.llAddSelect = Utils.castView(view, R.id.ll_add_select, "field 'llAddSelect'", LinearLayout.class);
        viewLlAddSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llAliPay, llWechatPay and llBankPay share the one handler; the matching imageAli,
        // imageWechat and imageBank views are bound later without listeners.
        view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
        target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
        viewLlAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onViewClicked'");
        target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
        viewLlWechatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The clickable views from btn_uinfo_back to ll_bank_pay are LinearLayouts, except the
        // back view, which must be a Button.
        view = Utils.findRequiredView(source, R.id.ll_bank_pay, "field 'llBankPay' and method 'onViewClicked'");
        target.llBankPay = Utils.castView(view, R.id.ll_bank_pay, "field 'llBankPay'", LinearLayout.class);
        viewLlBankPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etTopupMoney must be a ContainsEmojiEditText; a plain EditText under this id fails the
        // type check and binding throws.
        target.etTopupMoney = Utils.findRequiredViewAsType(source, R.id.et_topup_money, "field 'etTopupMoney'", ContainsEmojiEditText.class);
        // textTopupOk is a TextView but still clickable, since any view type can carry a click
        // listener.
        view = Utils.findRequiredView(source, R.id.text_topup_ok, "field 'textTopupOk' and method 'onViewClicked'");
        target.textTopupOk = Utils.castView(view, R.id.text_topup_ok, "field 'textTopupOk'", TextView.class);
        viewTextTopupOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textAddSelect = Utils.findRequiredViewAsType(source, R.id.text_add_select, "field 'textAddSelect'", TextView.class);
        target.imageAli = Utils.findRequiredViewAsType(source, R.id.image_ali, "field 'imageAli'", ImageView.class);
        target.imageWechat = Utils.findRequiredViewAsType(source, R.id.image_wechat, "field 'imageWechat'", ImageView.class);
        target.imageBank = Utils.findRequiredViewAsType(source, R.id.image_bank, "field 'imageBank'", ImageView.class);
        // gridpassword must be a GridPasswordView from the imported library, and it gets no
        // listener here.
        target.gridpassword = Utils.findRequiredViewAsType(source, R.id.gridpassword, "field 'gridpassword'", GridPasswordView.class);
        // bankList must be the MyListView type; this class wires no row taps on it.
        target.bankList = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'bankList'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_bank, "field 'llAddBank' and method 'onViewClicked'");
        target.llAddBank = Utils.castView(view, R.id.ll_add_bank, "field 'llAddBank'", LinearLayout.class);
        viewLlAddBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_del, "field 'imageDel' and method 'onViewClicked'");
        target.imageDel = Utils.castView(view, R.id.image_del, "field 'imageDel'", ImageView.class);
        viewImageDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewCheck keeps the plain View type, so there is no castView step and any widget under
        // view_check is accepted.
        view = Utils.findRequiredView(source, R.id.view_check, "field 'viewCheck' and method 'onViewClicked'");
        target.viewCheck = view;
        viewViewCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llSelectBank is a RelativeLayout while llSelectBank1 below is a LinearLayout, and each
        // id must match its own declared type.
        target.llSelectBank = Utils.findRequiredViewAsType(source, R.id.ll_select_bank, "field 'llSelectBank'", RelativeLayout.class);
        // The image_del1, view_check1 and ll_select_bank1 ids follow the same pattern as
        // image_del, view_check and ll_select_bank. The one difference is that ll_select_bank1 is
        // clickable and ll_select_bank is not.
        view = Utils.findRequiredView(source, R.id.image_del1, "field 'imageDel1' and method 'onViewClicked'");
        target.imageDel1 = Utils.castView(view, R.id.image_del1, "field 'imageDel1'", ImageView.class);
        viewImageDel1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'textBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_check1, "field 'viewCheck1' and method 'onViewClicked'");
        target.viewCheck1 = view;
        viewViewCheck1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_bank1, "field 'llSelectBank1' and method 'onViewClicked'");
        target.llSelectBank1 = Utils.castView(view, R.id.ll_select_bank1, "field 'llSelectBank1'", LinearLayout.class);
        viewLlSelectBank1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llInMoney is display-only and, like every lookup without a click method, has no holder
        // field.
        target.llInMoney = Utils.findRequiredViewAsType(source, R.id.ll_in_money, "field 'llInMoney'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twenty-two activity fields are cleared first, in the order they were bound.
        target.btnUinfoBack = null;
        target.llAddSelect = null;
        target.llAliPay = null;
        target.llWechatPay = null;
        target.llBankPay = null;
        target.etTopupMoney = null;
        target.textTopupOk = null;
        target.textAddSelect = null;
        target.imageAli = null;
        target.imageWechat = null;
        target.imageBank = null;
        target.gridpassword = null;
        target.bankList = null;
        target.llAddBank = null;
        target.imageDel = null;
        // viewCheck and viewCheck1 are also held as viewViewCheck and viewViewCheck1, so they are
        // released in both places.
        target.viewCheck = null;
        target.llSelectBank = null;
        target.imageDel1 = null;
        target.textBankName = null;
        target.viewCheck1 = null;
        target.llSelectBank1 = null;
        target.llInMoney = null;

        // Each of the twelve listeners is removed before its holder is dropped. Dropping only the
        // holder would leave the listener, which captures target, attached to the view.
        viewBtnUinfoBack.setOnClickListener(null);
        viewBtnUinfoBack = null;
        viewLlAddSelect.setOnClickListener(null);
        viewLlAddSelect = null;
        viewLlAliPay.setOnClickListener(null);
        viewLlAliPay = null;
        viewLlWechatPay.setOnClickListener(null);
        viewLlWechatPay = null;
        viewLlBankPay.setOnClickListener(null);
        viewLlBankPay = null;
        viewTextTopupOk.setOnClickListener(null);
        viewTextTopupOk = null;
        viewLlAddBank.setOnClickListener(null);
        viewLlAddBank = null;
        viewImageDel.setOnClickListener(null);
        viewImageDel = null;
        viewViewCheck.setOnClickListener(null);
        viewViewCheck = null;
        viewImageDel1.setOnClickListener(null);
        viewImageDel1 = null;
        viewViewCheck1.setOnClickListener(null);
        viewViewCheck1 = null;
        viewLlSelectBank1.setOnClickListener(null);
        viewLlSelectBank1 = null;

        // Cleared last so the null check at the top turns a second call into an
        // IllegalStateException.
        this.target = null;
    }
}
