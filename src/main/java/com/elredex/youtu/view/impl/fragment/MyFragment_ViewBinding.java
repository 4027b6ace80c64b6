/*
 * Wires the profile layout to MyFragment. The constructor finds each required view under source,
 * stores typed references in the fragment's fields, and attaches a debouncing click listener that
 * sends clicks from every clickable view to the single method target.onViewClicked. Views that
 * only need a listener are held in this object's private fields, not in the fragment. unbind
 * undoes all of this: it nulls the fragment's view fields, detaches every listener it attached and
 * then forgets the target, so it must follow construction and can run only once.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.DynamicWave1;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, which relies on
     * null to detect a repeated call.
     */
    protected T target;

    /**
     * Each private View field keeps one view that got a click listener. This lets unbind detach
     * the listener even where the fragment has no field for the view, as with the ll_good_* views
     * and rl_gootour_setting.
     */
    private View viewImageMyHead;

    private View viewLlMyPay;

    private View viewLlMyGo;

    private View viewLlMyFinish;

    private View viewLlMyEvaluation;

    private View viewLlMyReimburse;

    private View viewLlMyOrders;

    private View viewTextUserApprove;

    private View viewTextUserinfo;

    private View viewRlYaoqingCode;

    private View viewRlSetting;

    private View viewRlRecommended;

    private View viewRlMoney;

    private View viewLoadGoodtourBar;

    private View viewRlMyNeed;

    private View viewRlMyCompanion;

    private View viewRlCllection;

    private View viewLlGoodMoney;

    private View viewLlGoodOrder;

    private View viewLlGoodSchedule;

    private View viewLlGoodMysend;

    private View viewLlGoodEvaluation;

    private View viewLlGoodScoring;

    private View viewLlGoodRecommend;

    private View viewLlGoodEarnings;

    private View viewRlGootourSetting;

    /**
     * Must run on the UI thread, with source already inflated from the layout that holds every id
     * below. A missing id or a view of the wrong type makes Utils throw IllegalStateException, and
     * the error message names the field or method from the description string.
     */
    @UiThread
    public MyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for each clickable lookup, so one variable carries the found view through
        // the cast, the store and the listener.
        View view;
        // Clickable views are first looked up untyped, because the same view feeds both the field
        // and the listener. The description names both uses, so an error points at either one.
        view = Utils.findRequiredView(source, R.id.image_my_head, "field 'imageMyHead' and method 'onViewClicked'");
        // castView checks the found view against CircleImageView. The id is passed again only for
        // the error message.
        target.imageMyHead = Utils.castView(view, R.id.image_my_head, "field 'imageMyHead'", CircleImageView.class);
        // Kept here rather than read back from target.imageMyHead, because unbind nulls the
        // fragment fields before it detaches the listeners.
        viewImageMyHead = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, so the fragment's one handler can tell all these
                // sources apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound by type in a single call and given no listener, so unbind
        // only nulls their fields.
        target.textMyName = Utils.findRequiredViewAsType(source, R.id.text_my_name, "field 'textMyName'", TextView.class);
        // orderNum1 to orderNum5 are five separate TextViews with ids order_num1 to order_num5.
        target.orderNum1 = Utils.findRequiredViewAsType(source, R.id.order_num1, "field 'orderNum1'", TextView.class);
        target.orderNum2 = Utils.findRequiredViewAsType(source, R.id.order_num2, "field 'orderNum2'", TextView.class);
        target.orderNum3 = Utils.findRequiredViewAsType(source, R.id.order_num3, "field 'orderNum3'", TextView.class);
        target.orderNum4 = Utils.findRequiredViewAsType(source, R.id.order_num4, "field 'orderNum4'", TextView.class);
        target.orderNum5 = Utils.findRequiredViewAsType(source, R.id.order_num5, "field 'orderNum5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_pay, "field 'llMyPay' and method 'onViewClicked'");
        // Declared as RelativeLayout. Changing the layout element's type means changing the
        // fragment field and this class argument together; otherwise castView throws at bind time.
        target.llMyPay = Utils.castView(view, R.id.ll_my_pay, "field 'llMyPay'", RelativeLayout.class);
        viewLlMyPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llMyGo, llMyFinish, llMyEvaluation and llMyReimburse follow the same four steps as
        // llMyPay: find, cast, store, listen.
        view = Utils.findRequiredView(source, R.id.ll_my_go, "field 'llMyGo' and method 'onViewClicked'");
        target.llMyGo = Utils.castView(view, R.id.ll_my_go, "field 'llMyGo'", RelativeLayout.class);
        viewLlMyGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_finish, "field 'llMyFinish' and method 'onViewClicked'");
        target.llMyFinish = Utils.castView(view, R.id.ll_my_finish, "field 'llMyFinish'", RelativeLayout.class);
        viewLlMyFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_evaluation, "field 'llMyEvaluation' and method 'onViewClicked'");
        target.llMyEvaluation = Utils.castView(view, R.id.ll_my_evaluation, "field 'llMyEvaluation'", RelativeLayout.class);
        viewLlMyEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_reimburse, "field 'llMyReimburse' and method 'onViewClicked'");
        target.llMyReimburse = Utils.castView(view, R.id.ll_my_reimburse, "field 'llMyReimburse'", RelativeLayout.class);
        viewLlMyReimburse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_orders, "field 'llMyOrders' and method 'onViewClicked'");
        // ll_my_orders is cast to LinearLayout, unlike the RelativeLayout rows around it.
        target.llMyOrders = Utils.castView(view, R.id.ll_my_orders, "field 'llMyOrders'", LinearLayout.class);
        viewLlMyOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_user_approve, "field 'textUserApprove' and method 'onViewClicked'");
        // TextViews take clicks as well; text_user_approve and text_userinfo go through the same
        // handler as the rows.
        target.textUserApprove = Utils.castView(view, R.id.text_user_approve, "field 'textUserApprove'", TextView.class);
        viewTextUserApprove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_userinfo, "field 'textUserinfo' and method 'onViewClicked'");
        target.textUserinfo = Utils.castView(view, R.id.text_userinfo, "field 'textUserinfo'", TextView.class);
        viewTextUserinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yaoqing_code, "field 'rlYaoqingCode' and method 'onViewClicked'");
        target.rlYaoqingCode = Utils.castView(view, R.id.rl_yaoqing_code, "field 'rlYaoqingCode'", RelativeLayout.class);
        viewRlYaoqingCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
        target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        viewRlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recommended, "field 'rlRecommended' and method 'onViewClicked'");
        target.rlRecommended = Utils.castView(view, R.id.rl_recommended, "field 'rlRecommended'", RelativeLayout.class);
        viewRlRecommended = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
        target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
        viewRlMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlLast = Utils.findRequiredViewAsType(source, R.id.rl_last, "field 'rlLast'", RelativeLayout.class);
        // order_num is a different view from order_num1 through order_num5 above.
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        // load_bar is bound as a field only, while load_goodtour_bar just below also gets a
        // listener, even though their ids are similar.
        target.loadBar = Utils.findRequiredViewAsType(source, R.id.load_bar, "field 'loadBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.load_goodtour_bar, "field 'loadGoodtourBar' and method 'onViewClicked'");
        target.loadGoodtourBar = Utils.castView(view, R.id.load_goodtour_bar, "field 'loadGoodtourBar'", RelativeLayout.class);
        viewLoadGoodtourBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // When adding a clickable view, keep the find, cast, store and listen steps together.
        // unbind calls setOnClickListener on every stored field, so each one must have been set.
        view = Utils.findRequiredView(source, R.id.rl_my_need, "field 'rlMyNeed' and method 'onViewClicked'");
        target.rlMyNeed = Utils.castView(view, R.id.rl_my_need, "field 'rlMyNeed'", RelativeLayout.class);
        viewRlMyNeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_companion, "field 'rlMyCompanion' and method 'onViewClicked'");
        target.rlMyCompanion = Utils.castView(view, R.id.rl_my_companion, "field 'rlMyCompanion'", RelativeLayout.class);
        viewRlMyCompanion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // waveView is the app's own DynamicWave1 view; its type is checked like that of any
        // platform widget.
        target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", DynamicWave1.class);
        target.textGoodScoring = Utils.findRequiredViewAsType(source, R.id.text_good_scoring, "field 'textGoodScoring'", TextView.class);
        target.textTravelNum = Utils.findRequiredViewAsType(source, R.id.text_travel_num, "field 'textTravelNum'", TextView.class);
        target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
        // llGoodtour and llTour are containers that the fragment holds directly, with no click
        // handling here.
        target.llGoodtour = Utils.findRequiredViewAsType(source, R.id.ll_goodtour, "field 'llGoodtour'", LinearLayout.class);
        target.llTour = Utils.findRequiredViewAsType(source, R.id.ll_tour, "field 'llTour'", LinearLayout.class);
        // This is the last binding that sets a fragment field; from here on, views get only a
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_cllection, "field 'rlCllection' and method 'onViewClicked'");
        target.rlCllection = Utils.castView(view, R.id.rl_cllection, "field 'rlCllection'", RelativeLayout.class);
        viewRlCllection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Method-only binding: the description names only onViewClicked, the fragment gets no
        // field, and viewLlGoodMoney is the only reference this class keeps for detaching the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_good_money, "method 'onViewClicked'");
        viewLlGoodMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_order, "method 'onViewClicked'");
        viewLlGoodOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_schedule, "method 'onViewClicked'");
        viewLlGoodSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_mysend, "method 'onViewClicked'");
        viewLlGoodMysend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_evaluation, "method 'onViewClicked'");
        viewLlGoodEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_scoring, "method 'onViewClicked'");
        viewLlGoodScoring = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_recommend, "method 'onViewClicked'");
        viewLlGoodRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_earnings, "method 'onViewClicked'");
        viewLlGoodEarnings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_gootour_setting ends the list. Each further clickable id needs its own private View
        // field, a lookup with a listener here and a detach in unbind.
        view = Utils.findRequiredView(source, R.id.rl_gootour_setting, "method 'onViewClicked'");
        viewRlGootourSetting = view;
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
        // A second unbind finds target null and throws, instead of calling setOnClickListener on
        // stored fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields means the fragment no longer holds views of a layout that is being
        // torn down.
        target.imageMyHead = null;
        target.textMyName = null;
        target.orderNum1 = null;
        target.orderNum2 = null;
        target.orderNum3 = null;
        target.orderNum4 = null;
        target.orderNum5 = null;
        target.llMyPay = null;
        target.llMyGo = null;
        target.llMyFinish = null;
        target.llMyEvaluation = null;
        target.llMyReimburse = null;
        target.llMyOrders = null;
        target.textUserApprove = null;
        target.textUserinfo = null;
        target.rlYaoqingCode = null;
        target.rlSetting = null;
        target.rlRecommended = null;
        target.rlMoney = null;
        target.rlLast = null;
        target.orderNum = null;
        target.loadBar = null;
        target.loadGoodtourBar = null;
        target.rlMyNeed = null;
        target.rlMyCompanion = null;
        target.waveView = null;
        target.textGoodScoring = null;
        target.textTravelNum = null;
        target.textMoney = null;
        target.llGoodtour = null;
        target.llTour = null;
        target.rlCllection = null;

        // Each anonymous listener captures target, so detaching it stops a view that outlives the
        // binding from keeping the fragment reachable.
        viewImageMyHead.setOnClickListener(null);
        viewImageMyHead = null;
        viewLlMyPay.setOnClickListener(null);
        viewLlMyPay = null;
        viewLlMyGo.setOnClickListener(null);
        viewLlMyGo = null;
        viewLlMyFinish.setOnClickListener(null);
        viewLlMyFinish = null;
        viewLlMyEvaluation.setOnClickListener(null);
        viewLlMyEvaluation = null;
        viewLlMyReimburse.setOnClickListener(null);
        viewLlMyReimburse = null;
        viewLlMyOrders.setOnClickListener(null);
        viewLlMyOrders = null;
        viewTextUserApprove.setOnClickListener(null);
        viewTextUserApprove = null;
        viewTextUserinfo.setOnClickListener(null);
        viewTextUserinfo = null;
        viewRlYaoqingCode.setOnClickListener(null);
        viewRlYaoqingCode = null;
        viewRlSetting.setOnClickListener(null);
        viewRlSetting = null;
        viewRlRecommended.setOnClickListener(null);
        viewRlRecommended = null;
        viewRlMoney.setOnClickListener(null);
        viewRlMoney = null;
        viewLoadGoodtourBar.setOnClickListener(null);
        viewLoadGoodtourBar = null;
        viewRlMyNeed.setOnClickListener(null);
        viewRlMyNeed = null;
        viewRlMyCompanion.setOnClickListener(null);
        viewRlMyCompanion = null;
        viewRlCllection.setOnClickListener(null);
        viewRlCllection = null;
        // Views from method-only bindings are reachable only through these private fields, so this
        // is the only place their listener is dropped.
        viewLlGoodMoney.setOnClickListener(null);
        viewLlGoodMoney = null;
        viewLlGoodOrder.setOnClickListener(null);
        viewLlGoodOrder = null;
        viewLlGoodSchedule.setOnClickListener(null);
        viewLlGoodSchedule = null;
        viewLlGoodMysend.setOnClickListener(null);
        viewLlGoodMysend = null;
        viewLlGoodEvaluation.setOnClickListener(null);
        viewLlGoodEvaluation = null;
        viewLlGoodScoring.setOnClickListener(null);
        viewLlGoodScoring = null;
        viewLlGoodRecommend.setOnClickListener(null);
        viewLlGoodRecommend = null;
        viewLlGoodEarnings.setOnClickListener(null);
        viewLlGoodEarnings = null;
        viewRlGootourSetting.setOnClickListener(null);
        viewRlGootourSetting = null;

        // Set last, after every listener is gone, so that the check above rejects any repeated
        // call.
        this.target = null;
    }
}
