/*
 * Looks up the order-detail screen's views in a given root view and stores each one into the
 * matching field of a TourOrderInfoActivity, then undoes that on unbind. The constructor does all
 * lookups at once, and a missing id or a view of the wrong class makes the ButterKnife Utils
 * helpers throw. Six views also get a click listener that forwards to the activity's single
 * onViewClicked(View), which has to tell them apart by id. Those six views are also kept in
 * private fields, because unbind clears the target's fields first and still needs the views
 * afterwards to detach the listeners.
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
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.MyListView;

/**
 * The type parameter lets a subclass of TourOrderInfoActivity be bound by the same code, since
 * only fields and onViewClicked reachable through TourOrderInfoActivity are touched.
 */
public class TourOrderInfoActivity_ViewBinding<T extends TourOrderInfoActivity> implements Unbinder {
    /**
     * The bound activity; it is non-null from construction until unbind sets it to null, and a
     * second unbind call fails the check that depends on that.
     */
    protected T target;
    /**
     * This field and the two after it are private copies of the back button, head image and refund
     * text, held only so unbind can remove their click listeners after the target's fields are
     * nulled.
     */
    private View btnMyorderBackView;
    private View textMyorderHeadView;
    private View textMyorderBackmoneyView;

    /**
     * These play the same role for the message row and the copy and delete texts.
     */
    private View textMyorderMessView;
    private View textMyorderCopyView;
    private View textMyorderDeleteView;

    /**
     * Runs on the UI thread, with source being the already inflated root of the activity; each
     * lookup searches source's subtree by id, and the quoted description appears only in the
     * exception thrown for a missing or mistyped view.
     */
    @UiThread
    public TourOrderInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch reference for the six views that need both a typed field and a listener:
        // findRequiredView fetches the plain View, castView checks its class, and the same object
        // then receives the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_myorder_back, "field 'btnMyorderBack' and method 'onViewClicked'");
        target.btnMyorderBack = Utils.castView(view, R.id.btn_myorder_back, "field 'btnMyorderBack'", Button.class);
        btnMyorderBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main thread runs the re-enable message it posts, so a fast double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, so onViewClicked can switch on its id; the head
                // image, refund text, message row, copy and delete views below forward the same
                // way.
                target.onViewClicked(p0);
            }
        });
        target.textMyorderTitle = Utils.findRequiredViewAsType(source, R.id.text_myorder_title, "field 'textMyorderTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_myorder_head, "field 'textMyorderHead' and method 'onViewClicked'");
        // The cast requires the layout to use the app's CircleImageView, or a subclass of it,
        // under this id.
        target.textMyorderHead = Utils.castView(view, R.id.text_myorder_head, "field 'textMyorderHead'", CircleImageView.class);
        textMyorderHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textMyorderName1 = Utils.findRequiredViewAsType(source, R.id.text_myorder_name1, "field 'textMyorderName1'", TextView.class);
        target.textMyorderStatue = Utils.findRequiredViewAsType(source, R.id.text_myorder_statue, "field 'textMyorderStatue'", TextView.class);
        target.imageMyorderSpace = Utils.findRequiredViewAsType(source, R.id.image_myorder_space, "field 'imageMyorderSpace'", ImageView.class);
        target.textMyorderName = Utils.findRequiredViewAsType(source, R.id.text_myorder_name, "field 'textMyorderName'", TextView.class);
        target.textMyorderSign = Utils.findRequiredViewAsType(source, R.id.text_myorder_sign, "field 'textMyorderSign'", TextView.class);
        target.textMyorderMoney = Utils.findRequiredViewAsType(source, R.id.text_myorder_money, "field 'textMyorderMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_myorder_backmoney, "field 'textMyorderBackmoney' and method 'onViewClicked'");
        target.textMyorderBackmoney = Utils.castView(view, R.id.text_myorder_backmoney, "field 'textMyorderBackmoney'", TextView.class);
        textMyorderBackmoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textMyorderStime = Utils.findRequiredViewAsType(source, R.id.text_myorder_stime, "field 'textMyorderStime'", TextView.class);
        target.textMyorderEtime = Utils.findRequiredViewAsType(source, R.id.text_myorder_etime, "field 'textMyorderEtime'", TextView.class);
        target.textMyorderPersion = Utils.findRequiredViewAsType(source, R.id.text_myorder_persion, "field 'textMyorderPersion'", TextView.class);
        // The cast is to TextView, so the element with id ll_insurance_name has to be a TextView
        // or a subclass of it.
        target.llInsuranceName = Utils.findRequiredViewAsType(source, R.id.ll_insurance_name, "field 'llInsuranceName'", TextView.class);
        target.textMyorderNum = Utils.findRequiredViewAsType(source, R.id.text_myorder_num, "field 'textMyorderNum'", TextView.class);
        target.llMyorderGone = Utils.findRequiredViewAsType(source, R.id.ll_myorder_gone, "field 'llMyorderGone'", LinearLayout.class);
        target.rvMyorderInfo = Utils.findRequiredViewAsType(source, R.id.rv_myorder_info, "field 'rvMyorderInfo'", MyListView.class);
        target.rvMyorderName = Utils.findRequiredViewAsType(source, R.id.rv_myorder_name, "field 'rvMyorderName'", TextView.class);
        target.rvMyorderPhone = Utils.findRequiredViewAsType(source, R.id.rv_myorder_phone, "field 'rvMyorderPhone'", TextView.class);
        target.textMyorderRemarks = Utils.findRequiredViewAsType(source, R.id.text_myorder_remarks, "field 'textMyorderRemarks'", TextView.class);
        target.textMyorderRoutetotal = Utils.findRequiredViewAsType(source, R.id.text_myorder_routetotal, "field 'textMyorderRoutetotal'", TextView.class);
        target.textMyorderService = Utils.findRequiredViewAsType(source, R.id.text_myorder_service, "field 'textMyorderService'", TextView.class);
        target.textMyorderTotalmoney = Utils.findRequiredViewAsType(source, R.id.text_myorder_totalmoney, "field 'textMyorderTotalmoney'", TextView.class);
        target.textMyorderRelmoney = Utils.findRequiredViewAsType(source, R.id.text_myorder_relmoney, "field 'textMyorderRelmoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_myorder_mess, "field 'textMyorderMess' and method 'onViewClicked'");
        // The message target is a LinearLayout, so a click anywhere in that row reaches
        // onViewClicked.
        target.textMyorderMess = Utils.castView(view, R.id.text_myorder_mess, "field 'textMyorderMess'", LinearLayout.class);
        textMyorderMessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textMyorderOrdernum = Utils.findRequiredViewAsType(source, R.id.text_myorder_ordernum, "field 'textMyorderOrdernum'", TextView.class);
        target.textMyorderCreate = Utils.findRequiredViewAsType(source, R.id.text_myorder_create, "field 'textMyorderCreate'", TextView.class);
        target.textMyorderPay = Utils.findRequiredViewAsType(source, R.id.text_myorder_pay, "field 'textMyorderPay'", TextView.class);
        target.textMyorderTravel = Utils.findRequiredViewAsType(source, R.id.text_myorder_travel, "field 'textMyorderTravel'", TextView.class);
        target.textMyorderFinish = Utils.findRequiredViewAsType(source, R.id.text_myorder_finish, "field 'textMyorderFinish'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_myorder_copy, "field 'textMyorderCopy' and method 'onViewClicked'");
        target.textMyorderCopy = Utils.castView(view, R.id.text_myorder_copy, "field 'textMyorderCopy'", TextView.class);
        textMyorderCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_myorder_delete, "field 'textMyorderDelete' and method 'onViewClicked'");
        target.textMyorderDelete = Utils.castView(view, R.id.text_myorder_delete, "field 'textMyorderDelete'", TextView.class);
        textMyorderDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
        target.textMyorderContent = Utils.findRequiredViewAsType(source, R.id.text_myorder_content, "field 'textMyorderContent'", TextView.class);
        target.llMyorderTitle = Utils.findRequiredViewAsType(source, R.id.ll_myorder_title, "field 'llMyorderTitle'", LinearLayout.class);
        target.textInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.text_insurance_title, "field 'textInsuranceTitle'", TextView.class);
        target.llInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.ll_insurance_title, "field 'llInsuranceTitle'", LinearLayout.class);
        target.textIsselectTitle = Utils.findRequiredViewAsType(source, R.id.text_isselect_title, "field 'textIsselectTitle'", TextView.class);
        target.textOrderinfoCar = Utils.findRequiredViewAsType(source, R.id.text_orderinfo_car, "field 'textOrderinfoCar'", TextView.class);
        target.textOrderinfoHotel = Utils.findRequiredViewAsType(source, R.id.text_orderinfo_hotel, "field 'textOrderinfoHotel'", TextView.class);
        target.textOrderinfoFood = Utils.findRequiredViewAsType(source, R.id.text_orderinfo_food, "field 'textOrderinfoFood'", TextView.class);
        target.llIsselectTitle = Utils.findRequiredViewAsType(source, R.id.ll_isselect_title, "field 'llIsselectTitle'", LinearLayout.class);
        target.textType1 = Utils.findRequiredViewAsType(source, R.id.text_type1, "field 'textType1'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        // These two are fetched without a cast, so any View subclass is accepted and the activity
        // fields only need the type View.
        target.viewInsuranceTitle = Utils.findRequiredView(source, R.id.view_insurance_title, "field 'viewInsuranceTitle'");
        target.viewIsselectTitle = Utils.findRequiredView(source, R.id.view_isselect_title, "field 'viewIsselectTitle'");

        // If any earlier lookup threw, this assignment and every later one never happen, and the
        // activity is left partly bound.
        target.textPayMethod = Utils.findRequiredViewAsType(source, R.id.text_pay_method, "field 'textPayMethod'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all 47 view fields on the activity so it holds no view references after
        // unbinding; activity code that reads these fields afterwards gets null.
        target.btnMyorderBack = null;
        target.textMyorderTitle = null;
        target.textMyorderHead = null;
        target.textMyorderName1 = null;
        target.textMyorderStatue = null;
        target.imageMyorderSpace = null;
        target.textMyorderName = null;
        target.textMyorderSign = null;
        target.textMyorderMoney = null;
        target.textMyorderBackmoney = null;
        target.textMyorderStime = null;
        target.textMyorderEtime = null;
        target.textMyorderPersion = null;
        target.llInsuranceName = null;
        target.textMyorderNum = null;
        target.llMyorderGone = null;
        target.rvMyorderInfo = null;
        target.rvMyorderName = null;
        target.rvMyorderPhone = null;
        target.textMyorderRemarks = null;
        target.textMyorderRoutetotal = null;
        target.textMyorderService = null;
        target.textMyorderTotalmoney = null;
        target.textMyorderRelmoney = null;
        target.textMyorderMess = null;
        target.textMyorderOrdernum = null;
        target.textMyorderCreate = null;
        target.textMyorderPay = null;
        target.textMyorderTravel = null;
        target.textMyorderFinish = null;
        target.textMyorderCopy = null;
        target.textMyorderDelete = null;
        target.textType = null;
        target.textMyorderContent = null;
        target.llMyorderTitle = null;
        target.textInsuranceTitle = null;
        target.llInsuranceTitle = null;
        target.textIsselectTitle = null;
        target.textOrderinfoCar = null;
        target.textOrderinfoHotel = null;
        target.textOrderinfoFood = null;
        target.llIsselectTitle = null;
        target.textType1 = null;
        target.llType = null;
        target.viewInsuranceTitle = null;
        target.viewIsselectTitle = null;
        target.textPayMethod = null;
        // Listeners are detached through the private copies because the target's fields were
        // cleared above; each anonymous listener captures the target, so leaving it attached would
        // keep the activity reachable from the view.
        btnMyorderBackView.setOnClickListener(null);
        btnMyorderBackView = null;
        textMyorderHeadView.setOnClickListener(null);
        textMyorderHeadView = null;
        textMyorderBackmoneyView.setOnClickListener(null);
        textMyorderBackmoneyView = null;
        textMyorderMessView.setOnClickListener(null);
        textMyorderMessView = null;
        textMyorderCopyView.setOnClickListener(null);
        textMyorderCopyView = null;
        textMyorderDeleteView.setOnClickListener(null);
        textMyorderDeleteView = null;
        // Nulling this last marks the binding as cleared, which the check at the start of unbind
        // relies on.
        this.target = null;
    }
}
