/*
 * Connects an add-order screen's layout to an AddOrderActivity using Butterknife's helpers. The
 * constructor looks up each view by resource id inside the source view, casts it where needed, and
 * stores it in a field on the activity. For every clickable view it also attaches a debouncing
 * listener that forwards the click to the activity's single onViewClicked method and keeps its own
 * reference to that view. unbind later nulls every activity field, removes each listener through
 * those kept references, and then drops the activity, so it must be called at most once after the
 * constructor succeeded.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.MyListView;

/**
 * Holds the bound activity plus private references to the clickable views, because some of those
 * views are not stored on the activity at all and unbind still needs to reach them to detach
 * listeners.
 */
public class AddOrderActivity_ViewBinding<T extends AddOrderActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind uses a null value here to detect a
     * second call.
     */
    protected T target;

    /**
     * One reference per view that received a click listener, twenty in all; each is set in the
     * constructor and only read in unbind to clear its listener.
     */
    private View btnOrderBackViewRef;
    private View imageOrderLessViewRef;
    private View imageOrderAddViewRef;
    private View btnOrderInsuranceViewRef;
    private View textOrderSubmitViewRef;
    private View viewAddPersionViewRef;
    private View textAddCancelViewRef;
    private View textAddFinishViewRef;
    private View viewAgainPersionViewRef;
    private View llAgainAddViewRef;
    private View textAgainCancelViewRef;
    private View textAgainFinishViewRef;
    private View viewSelectPersionViewRef;
    private View textSelectCancelViewRef;
    private View textSelectFinishViewRef;
    private View llAddorderStimeViewRef;
    private View llAddorderEtimeViewRef;
    private View llAgainBottomViewRef;
    private View textAddPersionViewRef;
    private View llSelectPersionViewRef;

    /**
     * Must run on the main thread because it touches views and sets listeners; any required id
     * missing from source, or a view of the wrong type, makes the lookup throw and leaves the
     * activity partly bound.
     */
    @UiThread
    public AddOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the same looked-up
        // instance is cast, remembered and wired without a second search.
        View view;
        // The description string is only used in the exception message when R.id.btn_order_back is
        // not found under source, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_order_back, "field 'btnOrderBack' and method 'onViewClicked'");
        // castView checks the found view against Button and throws with the given description if
        // it is another type, instead of failing later with a ClassCastException.
        target.btnOrderBack = Utils.castView(view, R.id.btn_order_back, "field 'btnOrderBack'", Button.class);
        // Kept here as well as on the activity because unbind nulls the activity field first and
        // then still needs this view to remove its listener.
        btnOrderBackViewRef = view;
        // Butterknife's debouncing listeners share one enabled flag, so after a click on any bound
        // view further clicks on all of them are ignored until that flag is reset on the main
        // thread; the anonymous class captures target, which is why unbind has to detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method, so onViewClicked must
                // tell the views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // Views that only need a field and no listener use findRequiredViewAsType, which does the
        // lookup and the type check in one call and needs no kept reference.
        target.imageOrderPic = Utils.findRequiredViewAsType(source, R.id.image_order_pic, "field 'imageOrderPic'", ImageView.class);
        target.textOrderName = Utils.findRequiredViewAsType(source, R.id.text_order_name, "field 'textOrderName'", TextView.class);
        target.textOrderSign = Utils.findRequiredViewAsType(source, R.id.text_order_sign, "field 'textOrderSign'", TextView.class);
        target.textOrderMoney = Utils.findRequiredViewAsType(source, R.id.text_order_money, "field 'textOrderMoney'", TextView.class);
        target.textOrderStime = Utils.findRequiredViewAsType(source, R.id.text_order_stime, "field 'textOrderStime'", TextView.class);
        target.textOrderEtime = Utils.findRequiredViewAsType(source, R.id.text_order_etime, "field 'textOrderEtime'", TextView.class);
        // Like the back button, this view gets both a field and a listener, but it is cast to
        // ImageView rather than Button.
        view = Utils.findRequiredView(source, R.id.image_order_less, "field 'imageOrderLess' and method 'onViewClicked'");
        target.imageOrderLess = Utils.castView(view, R.id.image_order_less, "field 'imageOrderLess'", ImageView.class);
        imageOrderLessViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textOrderPeople = Utils.findRequiredViewAsType(source, R.id.text_order_people, "field 'textOrderPeople'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_order_add, "field 'imageOrderAdd' and method 'onViewClicked'");
        target.imageOrderAdd = Utils.castView(view, R.id.image_order_add, "field 'imageOrderAdd'", ImageView.class);
        imageOrderAddViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_insurance, "field 'btnOrderInsurance' and method 'onViewClicked'");
        // Despite the field name, the view is cast to ImageView, so the layout entry for this id
        // must be an ImageView or a subclass.
        target.btnOrderInsurance = Utils.castView(view, R.id.btn_order_insurance, "field 'btnOrderInsurance'", ImageView.class);
        btnOrderInsuranceViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Checked as TextView even though the field name suggests a layout, so the declared field
        // type on the activity must accept a TextView.
        target.llInsuranceName = Utils.findRequiredViewAsType(source, R.id.ll_insurance_name, "field 'llInsuranceName'", TextView.class);
        target.textInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.text_insurance_money, "field 'textInsuranceMoney'", TextView.class);
        target.llOrderInsurance = Utils.findRequiredViewAsType(source, R.id.ll_order_insurance, "field 'llOrderInsurance'", LinearLayout.class);
        // Bound as the custom MyListView type; a plain ListView in the layout for this id would
        // fail the type check.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", MyListView.class);
        // The contact name, phone and remarks inputs are all required to be ContainsEmojiEditText,
        // as are the two inputs bound further down.
        target.textOrderPName = Utils.findRequiredViewAsType(source, R.id.text_order_pname, "field 'textOrderPName'", ContainsEmojiEditText.class);
        target.textOrderPhone = Utils.findRequiredViewAsType(source, R.id.text_order_phone, "field 'textOrderPhone'", ContainsEmojiEditText.class);
        target.textOrderRemarks = Utils.findRequiredViewAsType(source, R.id.text_order_remarks, "field 'textOrderRemarks'", ContainsEmojiEditText.class);
        target.textOrderTotal = Utils.findRequiredViewAsType(source, R.id.text_order_total, "field 'textOrderTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_order_submit, "field 'textOrderSubmit' and method 'onViewClicked'");
        target.textOrderSubmit = Utils.castView(view, R.id.text_order_submit, "field 'textOrderSubmit'", TextView.class);
        textOrderSubmitViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_add_persion, "field 'viewAddPersion' and method 'onViewClicked'");
        // No cast is needed here: the field is typed as plain View, so any view with this id is
        // accepted as found.
        target.viewAddPersion = view;
        viewAddPersionViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ContainsEmojiEditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.text_add_cancel, "field 'textAddCancel' and method 'onViewClicked'");
        target.textAddCancel = Utils.castView(view, R.id.text_add_cancel, "field 'textAddCancel'", TextView.class);
        textAddCancelViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_add_finish, "field 'textAddFinish' and method 'onViewClicked'");
        target.textAddFinish = Utils.castView(view, R.id.text_add_finish, "field 'textAddFinish'", TextView.class);
        textAddFinishViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddBottom = Utils.findRequiredViewAsType(source, R.id.ll_add_bottom, "field 'llAddBottom'", LinearLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.myGridTime = Utils.findRequiredViewAsType(source, R.id.my_grid_time, "field 'myGridTime'", MyGridView.class);
        target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.imagePersionIco = Utils.findRequiredViewAsType(source, R.id.image_persion_ico, "field 'imagePersionIco'", ImageView.class);
        // Also stored as a plain View, but without a listener, so there is no kept reference for
        // it and unbind only nulls the field.
        target.viewPersionNum = Utils.findRequiredView(source, R.id.view_persion_num, "field 'viewPersionNum'");
        view = Utils.findRequiredView(source, R.id.view_again_persion, "field 'viewAgainPersion' and method 'onViewClicked'");
        target.viewAgainPersion = view;
        viewAgainPersionViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A LinearLayout that is clickable as a whole; clicks on its children reach this listener
        // only if those children do not handle clicks themselves.
        view = Utils.findRequiredView(source, R.id.ll_again_add, "field 'llAgainAdd' and method 'onViewClicked'");
        target.llAgainAdd = Utils.castView(view, R.id.ll_again_add, "field 'llAgainAdd'", LinearLayout.class);
        llAgainAddViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.myAddList = Utils.findRequiredViewAsType(source, R.id.my_add_list, "field 'myAddList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.text_again_cancel, "field 'textAgainCancel' and method 'onViewClicked'");
        target.textAgainCancel = Utils.castView(view, R.id.text_again_cancel, "field 'textAgainCancel'", TextView.class);
        textAgainCancelViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_again_finish, "field 'textAgainFinish' and method 'onViewClicked'");
        target.textAgainFinish = Utils.castView(view, R.id.text_again_finish, "field 'textAgainFinish'", TextView.class);
        textAgainFinishViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This bottom bar is both a field on the activity and a click target, unlike llAddBottom
        // and llSelectBottom, which are only fields.
        view = Utils.findRequiredView(source, R.id.ll_again_bottom, "field 'llAgainBottom' and method 'onViewClicked'");
        target.llAgainBottom = Utils.castView(view, R.id.ll_again_bottom, "field 'llAgainBottom'", LinearLayout.class);
        llAgainBottomViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_select_persion, "field 'viewSelectPersion' and method 'onViewClicked'");
        target.viewSelectPersion = view;
        viewSelectPersionViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mySelectList = Utils.findRequiredViewAsType(source, R.id.my_select_list, "field 'mySelectList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.text_select_cancel, "field 'textSelectCancel' and method 'onViewClicked'");
        target.textSelectCancel = Utils.castView(view, R.id.text_select_cancel, "field 'textSelectCancel'", TextView.class);
        textSelectCancelViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_select_finish, "field 'textSelectFinish' and method 'onViewClicked'");
        target.textSelectFinish = Utils.castView(view, R.id.text_select_finish, "field 'textSelectFinish'", TextView.class);
        textSelectFinishViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last field-only binding; the remaining four ids are bound for clicks only.
        target.llSelectBottom = Utils.findRequiredViewAsType(source, R.id.ll_select_bottom, "field 'llSelectBottom'", LinearLayout.class);
        // This and the next three views have no field on the activity, so the kept reference is
        // the only handle to them and the only way unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.ll_addorder_stime, "method 'onViewClicked'");
        llAddorderStimeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addorder_etime, "method 'onViewClicked'");
        llAddorderEtimeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method, so a missing R.id.text_add_persion reports that
        // onViewClicked needed it.
        view = Utils.findRequiredView(source, R.id.text_add_persion, "method 'onViewClicked'");
        textAddPersionViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Final click binding; after this every listener view has a kept reference, which unbind
        // relies on when it dereferences them without null checks.
        view = Utils.findRequiredView(source, R.id.ll_select_persion, "method 'onViewClicked'");
        llSelectPersionViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this one so the activity fields and listeners here
     * are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at the end while the activity fields are
        // still reachable here.
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling all forty-three activity fields stops the activity from holding the old view
        // tree, for example after the layout is discarded; any later use of these fields on the
        // activity will see null.
        target.btnOrderBack = null;
        target.imageOrderPic = null;
        target.textOrderName = null;
        target.textOrderSign = null;
        target.textOrderMoney = null;
        target.textOrderStime = null;
        target.textOrderEtime = null;
        target.imageOrderLess = null;
        target.textOrderPeople = null;
        target.imageOrderAdd = null;
        target.btnOrderInsurance = null;
        target.llInsuranceName = null;
        target.textInsuranceMoney = null;
        target.llOrderInsurance = null;
        target.rvOrder = null;
        target.textOrderPName = null;
        target.textOrderPhone = null;
        target.textOrderRemarks = null;
        target.textOrderTotal = null;
        target.textOrderSubmit = null;
        target.viewAddPersion = null;
        target.etName = null;
        target.etIdcard = null;
        target.textAddCancel = null;
        target.textAddFinish = null;
        target.llAddBottom = null;
        target.llTime = null;
        target.myGridTime = null;
        target.llSelectTime = null;
        target.textName = null;
        target.imagePersionIco = null;
        target.viewPersionNum = null;
        target.viewAgainPersion = null;
        target.llAgainAdd = null;
        target.myAddList = null;
        target.textAgainCancel = null;
        target.textAgainFinish = null;
        target.llAgainBottom = null;
        target.viewSelectPersion = null;
        target.mySelectList = null;
        target.textSelectCancel = null;
        target.textSelectFinish = null;
        target.llSelectBottom = null;

        // Each listener holds the activity through its captured target, so clearing it breaks the
        // view-to-activity link; these refs are never null here because findRequiredView throws
        // rather than returning null.
        btnOrderBackViewRef.setOnClickListener(null);
        btnOrderBackViewRef = null;
        imageOrderLessViewRef.setOnClickListener(null);
        imageOrderLessViewRef = null;
        imageOrderAddViewRef.setOnClickListener(null);
        imageOrderAddViewRef = null;
        btnOrderInsuranceViewRef.setOnClickListener(null);
        btnOrderInsuranceViewRef = null;
        textOrderSubmitViewRef.setOnClickListener(null);
        textOrderSubmitViewRef = null;
        viewAddPersionViewRef.setOnClickListener(null);
        viewAddPersionViewRef = null;
        textAddCancelViewRef.setOnClickListener(null);
        textAddCancelViewRef = null;
        textAddFinishViewRef.setOnClickListener(null);
        textAddFinishViewRef = null;
        viewAgainPersionViewRef.setOnClickListener(null);
        viewAgainPersionViewRef = null;
        llAgainAddViewRef.setOnClickListener(null);
        llAgainAddViewRef = null;
        textAgainCancelViewRef.setOnClickListener(null);
        textAgainCancelViewRef = null;
        textAgainFinishViewRef.setOnClickListener(null);
        textAgainFinishViewRef = null;
        viewSelectPersionViewRef.setOnClickListener(null);
        viewSelectPersionViewRef = null;
        textSelectCancelViewRef.setOnClickListener(null);
        textSelectCancelViewRef = null;
        textSelectFinishViewRef.setOnClickListener(null);
        textSelectFinishViewRef = null;
        llAddorderStimeViewRef.setOnClickListener(null);
        llAddorderStimeViewRef = null;
        llAddorderEtimeViewRef.setOnClickListener(null);
        llAddorderEtimeViewRef = null;
        llAgainBottomViewRef.setOnClickListener(null);
        llAgainBottomViewRef = null;
        // The two click-only views bound last in the constructor are cleared here, after
        // llAgainBottom, so this order does not mirror the constructor and any new click binding
        // needs its own pair of lines added here.
        textAddPersionViewRef.setOnClickListener(null);
        textAddPersionViewRef = null;
        llSelectPersionViewRef.setOnClickListener(null);
        llSelectPersionViewRef = null;

        // Cleared last so that a repeated call fails at the guard above, and so this object stops
        // holding the activity.
        this.target = null;
    }
}
