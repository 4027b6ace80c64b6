/*
 * Connects a SendRouteActivity's layout to its fields and routes the layout's taps back to the
 * activity, then undoes all of it. The constructor looks up each view in source by ID, checks its
 * class and stores it on the target. For the seventeen tappable views it also attaches a listener
 * that calls target.onViewClicked and keeps its own reference to the view. unbind clears the
 * target's fields, then uses those kept references to detach every listener, and finally drops the
 * target. It must follow construction and may run only once, because a second call finds target
 * null and throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.ScrollEditText;

/**
 * Generic over T so that a subclass of SendRouteActivity can be bound too. The fields it fills
 * must therefore be visible from this package, since they are assigned directly rather than
 * through setters.
 */
public class SendRouteActivity_ViewBinding<T extends SendRouteActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as "already unbound".
     */
    protected T target;

    /**
     * These seventeen fields hold only the views that received a click listener. They are kept
     * apart from the target's fields because unbind nulls the target's fields first and still
     * needs these references to remove the listeners.
     */
    private View view2131296459;
    private View view2131296438;
    private View view2131296954;
    private View view2131297137;
    private View view2131296853;
    private View view2131296839;
    private View view2131296591;
    private View view2131297286;
    private View view2131297958;
    private View view2131297905;
    private View view2131296748;
    private View view2131296735;
    private View view2131297498;
    private View view2131297133;
    private View view2131297762;
    private View view2131297765;
    private View view2131297400;

    /**
     * Must run on the main thread because it reads views and attaches listeners to them.
     */
    @UiThread
    public SendRouteActivity_ViewBinding(final T target, View source) {
        // The listeners below capture the final constructor parameter, not this field. Clearing
        // this.target in unbind therefore does not stop them on its own, which is why unbind also
        // detaches each listener.
        this.target = target;

        View view;
        // Lookup and cast are split for views that need both a field and a listener. The
        // description string names the field and the method, so a failure for a missing view can
        // say which binding broke.
        view = Utils.findRequiredView(source, R.id.btn_sendroute_back, "field 'btnSendrouteBack' and method 'onViewClicked'");
        // The cast fails if the layout's btn_sendroute_back is not a Button. Changing its widget
        // type in XML means changing the field type and this class argument together.
        target.btnSendrouteBack = Utils.castView(view, R.id.btn_sendroute_back, "field 'btnSendrouteBack'", Button.class);
        view2131296459 = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a quick double
        // tap on back does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every tappable view forwards to this same method with itself as v. onViewClicked
                // has to tell the views apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        // Views with no click handler use the combined find-and-cast call and are not copied into
        // a view field, because there is no listener to remove later.
        target.etRouteTitle = Utils.findRequiredViewAsType(source, R.id.et_route_title, "field 'etRouteTitle'", ScrollEditText.class);
        target.etRouteRou = Utils.findRequiredViewAsType(source, R.id.et_route_rou, "field 'etRouteRou'", ContainsEmojiEditText.class);
        target.etRoutePersion = Utils.findRequiredViewAsType(source, R.id.et_route_persion, "field 'etRoutePersion'", ContainsEmojiEditText.class);
        target.etRoutePrice = Utils.findRequiredViewAsType(source, R.id.et_route_price, "field 'etRoutePrice'", ContainsEmojiEditText.class);
        // btnRouteNext is typed as TextView, not Button, so its layout element only has to be a
        // TextView or a subclass of one.
        view = Utils.findRequiredView(source, R.id.btn_route_next, "field 'btnRouteNext' and method 'onViewClicked'");
        target.btnRouteNext = Utils.castView(view, R.id.btn_route_next, "field 'btnRouteNext'", TextView.class);
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edSendContent = Utils.findRequiredViewAsType(source, R.id.ed_send_content, "field 'edSendContent'", ScrollEditText.class);
        view = Utils.findRequiredView(source, R.id.ivItemAdd, "field 'ivItemAdd' and method 'onViewClicked'");
        target.ivItemAdd = Utils.castView(view, R.id.ivItemAdd, "field 'ivItemAdd'", ImageView.class);
        view2131296954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etRouteDays = Utils.findRequiredViewAsType(source, R.id.et_route_days, "field 'etRouteDays'", ContainsEmojiEditText.class);
        target.textSelectType = Utils.findRequiredViewAsType(source, R.id.text_select_type, "field 'textSelectType'", TextView.class);
        // The whole LinearLayout takes the tap, not just the textSelectType label inside it, so
        // taps anywhere in the row reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
        target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
        view2131297137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textTitleNum = Utils.findRequiredViewAsType(source, R.id.text_title_num, "field 'textTitleNum'", TextView.class);
        target.vpRouteBanner = Utils.findRequiredViewAsType(source, R.id.vp_route_banner, "field 'vpRouteBanner'", ViewPager.class);
        target.lltDots = Utils.findRequiredViewAsType(source, R.id.llt_dots, "field 'lltDots'", LinearLayout.class);
        // imageNoNum and imageHaveNum each get their own listener. Both arrive at onViewClicked,
        // so which one was tapped is known only from v.
        view = Utils.findRequiredView(source, R.id.image_no_num, "field 'imageNoNum' and method 'onViewClicked'");
        target.imageNoNum = Utils.castView(view, R.id.image_no_num, "field 'imageNoNum'", ImageView.class);
        view2131296853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_have_num, "field 'imageHaveNum' and method 'onViewClicked'");
        target.imageHaveNum = Utils.castView(view, R.id.image_have_num, "field 'imageHaveNum'", ImageView.class);
        view2131296839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
        // mygridAllImage is only bound here. Any per-item taps on the grid are not wired by this
        // class.
        target.mygridAllImage = Utils.findRequiredViewAsType(source, R.id.mygrid_all_image, "field 'mygridAllImage'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.delete_image, "field 'deleteImage' and method 'onViewClicked'");
        target.deleteImage = Utils.castView(view, R.id.delete_image, "field 'deleteImage'", ImageView.class);
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDoImage = Utils.findRequiredViewAsType(source, R.id.ll_do_image, "field 'llDoImage'", LinearLayout.class);
        // The six service TextViews are bound identically, each with its own listener and view
        // field. Adding a seventh needs a target field, a lookup with listener here, a view field,
        // and both nulling and listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.one_service, "field 'oneService' and method 'onViewClicked'");
        target.oneService = Utils.castView(view, R.id.one_service, "field 'oneService'", TextView.class);
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_service, "field 'twoService' and method 'onViewClicked'");
        target.twoService = Utils.castView(view, R.id.two_service, "field 'twoService'", TextView.class);
        view2131297958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_service, "field 'threeService' and method 'onViewClicked'");
        target.threeService = Utils.castView(view, R.id.three_service, "field 'threeService'", TextView.class);
        view2131297905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.four_service, "field 'fourService' and method 'onViewClicked'");
        target.fourService = Utils.castView(view, R.id.four_service, "field 'fourService'", TextView.class);
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.five_service, "field 'fiveService' and method 'onViewClicked'");
        target.fiveService = Utils.castView(view, R.id.five_service, "field 'fiveService'", TextView.class);
        view2131296735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.six_service, "field 'sixService' and method 'onViewClicked'");
        target.sixService = Utils.castView(view, R.id.six_service, "field 'sixService'", TextView.class);
        view2131297498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
        // As with llSelectType, the tap target is the containing row, while textCity holds the
        // text shown inside it.
        view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
        target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
        view2131297133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textContentNum = Utils.findRequiredViewAsType(source, R.id.text_content_num, "field 'textContentNum'", TextView.class);
        target.textDeparture = Utils.findRequiredViewAsType(source, R.id.text_departure, "field 'textDeparture'", TextView.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        // textNo and textOk are two separate tappable views that share the one handler. Any yes/no
        // choice made through them is decided inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.text_no, "field 'textNo' and method 'onViewClicked'");
        target.textNo = Utils.castView(view, R.id.text_no, "field 'textNo'", TextView.class);
        view2131297762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onViewClicked'");
        target.textOk = Utils.castView(view, R.id.text_ok, "field 'textOk'", TextView.class);
        view2131297765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlDeleteImage and deleteImage are both wired to onViewClicked, so a tap on either one
        // reaches the same method.
        view = Utils.findRequiredView(source, R.id.rl_delete_image, "field 'rlDeleteImage' and method 'onViewClicked'");
        target.rlDeleteImage = Utils.castView(view, R.id.rl_delete_image, "field 'rlDeleteImage'", RelativeLayout.class);
        view2131297400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call super so that these fields and listeners are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and all the field writes below act on the same
        // reference.
        T target = this.target;
        // A second call, or a call after the target was cleared, fails here instead of
        // dereferencing null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field stops the activity from keeping views alive through this
        // binding. Code in the activity that reads these fields after unbind will get null.
        target.btnSendrouteBack = null;
        target.etRouteTitle = null;
        target.etRouteRou = null;
        target.etRoutePersion = null;
        target.etRoutePrice = null;
        target.btnRouteNext = null;
        target.edSendContent = null;
        target.ivItemAdd = null;
        target.etRouteDays = null;
        target.textSelectType = null;
        target.llSelectType = null;
        target.textTitleNum = null;
        target.vpRouteBanner = null;
        target.lltDots = null;
        target.imageNoNum = null;
        target.imageHaveNum = null;
        target.textTitle = null;
        target.scrollView = null;
        target.imageSelect = null;
        target.mygridAllImage = null;
        target.deleteImage = null;
        target.llDoImage = null;
        target.oneService = null;
        target.twoService = null;
        target.threeService = null;
        target.fourService = null;
        target.fiveService = null;
        target.sixService = null;
        target.textCity = null;
        target.llSelectCity = null;
        target.textContentNum = null;
        target.textDeparture = null;
        target.rlBanner = null;
        target.textNo = null;
        target.textOk = null;
        target.rlDeleteImage = null;

        // Each listener is removed before its view field is cleared. Its captured target would
        // otherwise still receive taps, and the view would keep the activity reachable.
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131296954.setOnClickListener(null);
        view2131296954 = null;
        view2131297137.setOnClickListener(null);
        view2131297137 = null;
        view2131296853.setOnClickListener(null);
        view2131296853 = null;
        view2131296839.setOnClickListener(null);
        view2131296839 = null;
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        view2131297958.setOnClickListener(null);
        view2131297958 = null;
        view2131297905.setOnClickListener(null);
        view2131297905 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
        view2131296735.setOnClickListener(null);
        view2131296735 = null;
        view2131297498.setOnClickListener(null);
        view2131297498 = null;
        view2131297133.setOnClickListener(null);
        view2131297133 = null;
        view2131297762.setOnClickListener(null);
        view2131297762 = null;
        view2131297765.setOnClickListener(null);
        view2131297765 = null;
        view2131297400.setOnClickListener(null);
        view2131297400 = null;

        // Cleared last so the earlier null check marks this binding as spent for any later call.
        this.target = null;
    }
}
