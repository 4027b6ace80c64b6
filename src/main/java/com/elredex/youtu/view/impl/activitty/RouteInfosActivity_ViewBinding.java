/*
 * Connects the views of a RouteInfosActivity instance to its fields and click handler, in the
 * Butter Knife generated-binding style. The constructor looks up each view by id in the source
 * view and stores it in the activity's field. It wires nine clickable views to the activity's
 * single onViewClicked(View) method and keeps its own reference to each of them. unbind reverses
 * this: it nulls the activity's fields, detaches every listener and clears the target. After that,
 * any further unbind call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

/**
 * The type parameter lets a subclass of RouteInfosActivity reuse this binding. Every field
 * assignment goes through target, so the activity's bound fields must be non-private.
 */
public class RouteInfosActivity_ViewBinding<T extends RouteInfosActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and the null check in
     * unbind uses that to detect a second call.
     */
    protected T target;
    /**
     * These nine references exist only so unbind can remove click listeners. They are held apart
     * from the target's fields because unbind nulls those first, and image_user_more has no target
     * field at all.
     */
    private View tabTripView;
    private View tabPriceView;
    private View tabPromptView;
    private View imageInfosBackView;
    private View imageInfosCollectView;
    private View imageInfosHeadView;
    private View textInfosAtlineView;
    private View textInfosPredeterminedView;
    private View imageUserMoreView;

    /**
     * Must run on the UI thread. Each required lookup throws if its id is absent from source, and
     * the message includes the quoted description string. castView also fails when the view is not
     * of the requested class.
     */
    @UiThread
    public RouteInfosActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.vpInfosBanner = Utils.findRequiredViewAsType(source, R.id.vp_infos_banner, "field 'vpInfosBanner'", ViewPager.class);
        // Clickable views are looked up untyped and then cast in a second step. The untyped View
        // is what gets stored for unbind and receives the listener.
        View tabTrip = Utils.findRequiredView(source, R.id.tab_trip, "field 'tabTrip' and method 'onViewClicked'");
        target.tabTrip = Utils.castView(tabTrip, R.id.tab_trip, "field 'tabTrip'", LinearLayout.class);
        tabTripView = tabTrip;
        // Butter Knife's debouncing listener ignores further clicks until a re-enable posted to
        // the main thread runs. Quick double taps on any of these views therefore reach the
        // activity once.
        tabTrip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards the clicked view itself. The
                // activity's one onViewClicked(View) must tell the nine sources apart from that
                // argument.
                target.onViewClicked(p0);
            }
        });
        View tabPrice = Utils.findRequiredView(source, R.id.tab_price, "field 'tabPrice' and method 'onViewClicked'");
        target.tabPrice = Utils.castView(tabPrice, R.id.tab_price, "field 'tabPrice'", LinearLayout.class);
        tabPriceView = tabPrice;
        tabPrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tabPrompt = Utils.findRequiredView(source, R.id.tab_prompt, "field 'tabPrompt' and method 'onViewClicked'");
        target.tabPrompt = Utils.castView(tabPrompt, R.id.tab_prompt, "field 'tabPrompt'", LinearLayout.class);
        tabPromptView = tabPrompt;
        tabPrompt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View imageBack = Utils.findRequiredView(source, R.id.image_infos_back, "field 'imageInfosBack' and method 'onViewClicked'");
        target.imageInfosBack = Utils.castView(imageBack, R.id.image_infos_back, "field 'imageInfosBack'", ImageView.class);
        imageInfosBackView = imageBack;
        imageBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View imageCollect = Utils.findRequiredView(source, R.id.image_infos_collect, "field 'imageInfosCollect' and method 'onViewClicked'");
        target.imageInfosCollect = Utils.castView(imageCollect, R.id.image_infos_collect, "field 'imageInfosCollect'", ImageView.class);
        imageInfosCollectView = imageCollect;
        imageCollect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View imageHead = Utils.findRequiredView(source, R.id.image_infos_head, "field 'imageInfosHead' and method 'onViewClicked'");
        target.imageInfosHead = Utils.castView(imageHead, R.id.image_infos_head, "field 'imageInfosHead'", CircleImageView.class);
        imageInfosHeadView = imageHead;
        imageHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call. The field named viewPager is bound as a FrameLayout, as that
        // class argument requires.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FrameLayout.class);
        View textAtline = Utils.findRequiredView(source, R.id.text_infos_atline, "field 'textInfosAtline' and method 'onViewClicked'");
        target.textInfosAtline = Utils.castView(textAtline, R.id.text_infos_atline, "field 'textInfosAtline'", RelativeLayout.class);
        textInfosAtlineView = textAtline;
        textAtline.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View textPredetermined = Utils.findRequiredView(source, R.id.text_infos_predetermined, "field 'textInfosPredetermined' and method 'onViewClicked'");
        target.textInfosPredetermined = Utils.castView(textPredetermined, R.id.text_infos_predetermined, "field 'textInfosPredetermined'", RelativeLayout.class);
        textInfosPredeterminedView = textPredetermined;
        textPredetermined.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInfosBottom = Utils.findRequiredViewAsType(source, R.id.ll_infos_bottom, "field 'llInfosBottom'", LinearLayout.class);
        target.textRouteTitle = Utils.findRequiredViewAsType(source, R.id.text_route_title, "field 'textRouteTitle'", TextView.class);
        target.textRouteSub = Utils.findRequiredViewAsType(source, R.id.text_route_sub, "field 'textRouteSub'", TextView.class);
        target.textRouteid = Utils.findRequiredViewAsType(source, R.id.text_routeid, "field 'textRouteid'", TextView.class);
        target.lltDots = Utils.findRequiredViewAsType(source, R.id.llt_dots, "field 'lltDots'", LinearLayout.class);
        target.textRouteDays = Utils.findRequiredViewAsType(source, R.id.text_route_days, "field 'textRouteDays'", TextView.class);
        target.textPersionNum = Utils.findRequiredViewAsType(source, R.id.text_persion_num, "field 'textPersionNum'", TextView.class);
        target.textRouteSpace = Utils.findRequiredViewAsType(source, R.id.text_route_space, "field 'textRouteSpace'", TextView.class);
        target.textRouteService = Utils.findRequiredViewAsType(source, R.id.text_route_service, "field 'textRouteService'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
        target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
        target.imageHeadCircle = Utils.findRequiredViewAsType(source, R.id.image_head_circle, "field 'imageHeadCircle'", ImageView.class);
        // Only the click is bound here, so the description names the method alone and no target
        // field is assigned.
        View imageUserMore = Utils.findRequiredView(source, R.id.image_user_more, "method 'onViewClicked'");
        imageUserMoreView = imageUserMore;
        imageUserMore.setOnClickListener(new DebouncingOnClickListener() {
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

        target.vpInfosBanner = null;
        target.tabTrip = null;
        target.tabPrice = null;
        target.tabPrompt = null;
        target.imageInfosBack = null;
        target.imageInfosCollect = null;
        target.imageInfosHead = null;
        target.viewPager = null;
        target.textInfosAtline = null;
        target.textInfosPredetermined = null;
        target.llInfosBottom = null;
        target.textRouteTitle = null;
        target.textRouteSub = null;
        target.textRouteid = null;
        target.lltDots = null;
        target.textRouteDays = null;
        target.textPersionNum = null;
        target.textRouteSpace = null;
        target.textRouteService = null;
        target.rl = null;
        target.tvLinePrice = null;
        target.imageVip = null;
        target.imageHeadCircle = null;

        // The anonymous listeners capture the final target parameter. Setting them to null stops
        // these views from keeping the activity reachable after unbinding.
        tabTripView.setOnClickListener(null);
        tabTripView = null;
        tabPriceView.setOnClickListener(null);
        tabPriceView = null;
        tabPromptView.setOnClickListener(null);
        tabPromptView = null;
        imageInfosBackView.setOnClickListener(null);
        imageInfosBackView = null;
        imageInfosCollectView.setOnClickListener(null);
        imageInfosCollectView = null;
        imageInfosHeadView.setOnClickListener(null);
        imageInfosHeadView = null;
        textInfosAtlineView.setOnClickListener(null);
        textInfosAtlineView = null;
        textInfosPredeterminedView.setOnClickListener(null);
        textInfosPredeterminedView = null;
        imageUserMoreView.setOnClickListener(null);
        imageUserMoreView = null;

        // Done last so the fields above are cleared first. A second unbind call then reaches the
        // null check and throws IllegalStateException.
        this.target = null;
    }
}
