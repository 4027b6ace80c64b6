/*
 * Wires the views of SearchInfoActivity's layout to that activity. The constructor looks up each
 * view by resource id inside a given root and stores it in a field on the target. For clickable
 * views it also installs a listener that forwards every click to the target's single
 * onViewClicked(View) method, and keeps the raw view in this object's own private fields so
 * unbind() can later detach that listener. unbind() is meant to follow construction once: it nulls
 * the target's view fields, removes each listener and drops the target, and a second call throws.
 * Both construction and unbinding touch views and belong on the UI thread.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class SearchInfoActivity_ViewBinding<T extends SearchInfoActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared as the very last step of unbind(); a null here is what
     * marks the binding as already cleared, so unbind() checks it before touching anything else.
     */
    protected T target;

    /**
     * Raw references to each view that received a click listener, kept apart from the target's
     * typed fields so unbind() can call setOnClickListener(null) on them without going through the
     * activity.
     */
    private View tabTourView;
    private View tabRouteView;
    private View tabScreeningView;
    private View viewTourView;
    private View btnTourEatView;
    private View btnTourLiveView;
    private View btnTourWifiView;
    private View btnTourAeroplaneView;
    private View btnTourNodayView;
    private View btnTourOnedayView;
    private View btnTourThreedayView;
    private View textTourCancelView;
    private View textTourOkView;
    private View btnRouteSexView;
    private View btnRouteBoyView;
    private View btnRouteGirlView;
    private View btnRouteAeroplaneView;
    private View btnRouteCardView;
    private View btnRouteNogradeView;
    private View btnRouteFivegradeView;
    private View btnRouteThreegradeView;
    private View btnRouteCancelView;
    private View btnRouteOkView;
    private View viewRouteView;
    private View btnBackView;
    private View imageBackView;

    /**
     * Bound the same way as the fields above, except that imageBack1View has a click listener but
     * no matching field on the target, so this field is the only handle used to detach it.
     */
    private View imageBack1View;
    private View llZhongheSearchView;
    private View llWelcomeSearchView;
    private View llGradeSearchView;
    private View llNumSearchView;
    private View textTourPhotoView;
    private View textTourCarView;
    private View btnRouteDriverView;

    /**
     * None of these four views has a field on the target; they exist here only to be clicked, so
     * these fields are the sole references unbind() uses to remove their listeners.
     */
    private View tabSelectView;
    private View textAllCancelView;
    private View textAllOkView;
    private View viewAllCancelView;

    /**
     * source is the root whose subtree must contain every id looked up below. Any lookup that
     * fails throws an IllegalStateException whose message includes the description string passed
     * with the id, and fields assigned before that point stay assigned.
     */
    @UiThread
    public SearchInfoActivity_ViewBinding(final T target, View source) {
        // Saved for unbind(); the listeners below do not read this field but capture the final
        // parameter instead, so clearing this field alone would not stop clicks from reaching the
        // activity.
        this.target = target;

        // One scratch variable is reused for every click-bound view. Each block finds the view,
        // assigns the typed target field, copies the raw view into this object's field and then
        // sets the listener, so those steps must stay together before the next lookup overwrites
        // the variable.
        View view;
        // The description names both the field and the method, so an error for a missing tab_tour
        // reports both bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.tab_tour, "field 'tabTour' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and throws IllegalStateException if
        // the layout declares another type for this id; changing the view type in the layout
        // therefore means changing the field type in the activity too.
        target.tabTour = Utils.castView(view, R.id.tab_tour, "field 'tabTour'", LinearLayout.class);
        tabTourView = view;
        // DebouncingOnClickListener ignores clicks that arrive before a reset it posts to the
        // view's queue has run, and that flag is shared by all its instances. Two quick taps on
        // different views before the reset therefore deliver only the first to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this constructor calls the same method with the clicked view,
                // so onViewClicked gets no other hint of which control fired and has to branch on
                // the view it is given.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_route, "field 'tabRoute' and method 'onViewClicked'");
        target.tabRoute = Utils.castView(view, R.id.tab_route, "field 'tabRoute'", LinearLayout.class);
        tabRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that are only read or shown, never clicked, are found and cast in one call and get
        // no entry in this object's fields, since there is no listener to remove later.
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tab_screening, "field 'tabScreening' and method 'onViewClicked'");
        target.tabScreening = Utils.castView(view, R.id.tab_screening, "field 'tabScreening'", LinearLayout.class);
        tabScreeningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // viewTour is assigned without a cast, so any view type is accepted for view_tour;
        // attaching the listener also makes the view clickable.
        view = Utils.findRequiredView(source, R.id.view_tour, "field 'viewTour' and method 'onViewClicked'");
        target.viewTour = view;
        viewTourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each tour option below follows the same pattern. Adding one needs a new private field
        // above, a block like this one, and a matching pair of lines in unbind(), or its listener
        // stays attached after unbinding.
        view = Utils.findRequiredView(source, R.id.btn_tour_eat, "field 'btnTourEat' and method 'onViewClicked'");
        target.btnTourEat = Utils.castView(view, R.id.btn_tour_eat, "field 'btnTourEat'", TextView.class);
        btnTourEatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tour_live, "field 'btnTourLive' and method 'onViewClicked'");
        target.btnTourLive = Utils.castView(view, R.id.btn_tour_live, "field 'btnTourLive'", TextView.class);
        btnTourLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tour_wifi, "field 'btnTourWifi' and method 'onViewClicked'");
        target.btnTourWifi = Utils.castView(view, R.id.btn_tour_wifi, "field 'btnTourWifi'", TextView.class);
        btnTourWifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tour_aeroplane, "field 'btnTourAeroplane' and method 'onViewClicked'");
        target.btnTourAeroplane = Utils.castView(view, R.id.btn_tour_aeroplane, "field 'btnTourAeroplane'", TextView.class);
        btnTourAeroplaneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tour_noday, "field 'btnTourNoday' and method 'onViewClicked'");
        target.btnTourNoday = Utils.castView(view, R.id.btn_tour_noday, "field 'btnTourNoday'", TextView.class);
        btnTourNodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tour_oneday, "field 'btnTourOneday' and method 'onViewClicked'");
        target.btnTourOneday = Utils.castView(view, R.id.btn_tour_oneday, "field 'btnTourOneday'", TextView.class);
        btnTourOnedayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tour_threeday, "field 'btnTourThreeday' and method 'onViewClicked'");
        target.btnTourThreeday = Utils.castView(view, R.id.btn_tour_threeday, "field 'btnTourThreeday'", TextView.class);
        btnTourThreedayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both range inputs are cast to ContainsEmojiEditText, so the call throws if the layout
        // declares any view that is not of that class for either id.
        target.textTourMin = Utils.findRequiredViewAsType(source, R.id.text_tour_min, "field 'textTourMin'", ContainsEmojiEditText.class);
        target.textTourMax = Utils.findRequiredViewAsType(source, R.id.text_tour_max, "field 'textTourMax'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.text_tour_cancel, "field 'textTourCancel' and method 'onViewClicked'");
        target.textTourCancel = Utils.castView(view, R.id.text_tour_cancel, "field 'textTourCancel'", TextView.class);
        textTourCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_tour_ok, "field 'textTourOk' and method 'onViewClicked'");
        target.textTourOk = Utils.castView(view, R.id.text_tour_ok, "field 'textTourOk'", TextView.class);
        textTourOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Lookup order has no effect on the bound result; it only decides which missing id is
        // reported first when the layout lacks several.
        target.llRouteFilter = Utils.findRequiredViewAsType(source, R.id.ll_route_filter, "field 'llRouteFilter'", LinearLayout.class);
        // The route options repeat the tour pattern: typed TextView field, raw view kept here,
        // listener forwarding to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_route_sex, "field 'btnRouteSex' and method 'onViewClicked'");
        target.btnRouteSex = Utils.castView(view, R.id.btn_route_sex, "field 'btnRouteSex'", TextView.class);
        btnRouteSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_boy, "field 'btnRouteBoy' and method 'onViewClicked'");
        target.btnRouteBoy = Utils.castView(view, R.id.btn_route_boy, "field 'btnRouteBoy'", TextView.class);
        btnRouteBoyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_girl, "field 'btnRouteGirl' and method 'onViewClicked'");
        target.btnRouteGirl = Utils.castView(view, R.id.btn_route_girl, "field 'btnRouteGirl'", TextView.class);
        btnRouteGirlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_aeroplane, "field 'btnRouteAeroplane' and method 'onViewClicked'");
        target.btnRouteAeroplane = Utils.castView(view, R.id.btn_route_aeroplane, "field 'btnRouteAeroplane'", TextView.class);
        btnRouteAeroplaneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_card, "field 'btnRouteCard' and method 'onViewClicked'");
        target.btnRouteCard = Utils.castView(view, R.id.btn_route_card, "field 'btnRouteCard'", TextView.class);
        btnRouteCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_nograde, "field 'btnRouteNograde' and method 'onViewClicked'");
        target.btnRouteNograde = Utils.castView(view, R.id.btn_route_nograde, "field 'btnRouteNograde'", TextView.class);
        btnRouteNogradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_fivegrade, "field 'btnRouteFivegrade' and method 'onViewClicked'");
        target.btnRouteFivegrade = Utils.castView(view, R.id.btn_route_fivegrade, "field 'btnRouteFivegrade'", TextView.class);
        btnRouteFivegradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_threegrade, "field 'btnRouteThreegrade' and method 'onViewClicked'");
        target.btnRouteThreegrade = Utils.castView(view, R.id.btn_route_threegrade, "field 'btnRouteThreegrade'", TextView.class);
        btnRouteThreegradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_cancel, "field 'btnRouteCancel' and method 'onViewClicked'");
        target.btnRouteCancel = Utils.castView(view, R.id.btn_route_cancel, "field 'btnRouteCancel'", TextView.class);
        btnRouteCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_ok, "field 'btnRouteOk' and method 'onViewClicked'");
        target.btnRouteOk = Utils.castView(view, R.id.btn_route_ok, "field 'btnRouteOk'", TextView.class);
        btnRouteOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llTourFilter = Utils.findRequiredViewAsType(source, R.id.ll_tour_filter, "field 'llTourFilter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_route, "field 'viewRoute' and method 'onViewClicked'");
        target.viewRoute = view;
        viewRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field textSearch1 is paired with R.id.text_search rather than an id spelled like the
        // field, so renaming either side means keeping this pairing by hand.
        target.textSearch1 = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // btnBack is cast to Button while most other clickable controls here are cast to TextView,
        // so the layout must declare a Button or a subclass of it for btn_back.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        // imageBack and the later imageBack1 are separate ids that both forward to onViewClicked;
        // only imageBack gets a typed field on the target.
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llTourAnim = Utils.findRequiredViewAsType(source, R.id.ll_tour_anim, "field 'llTourAnim'", LinearLayout.class);
        target.llRouteAnim = Utils.findRequiredViewAsType(source, R.id.ll_route_anim, "field 'llRouteAnim'", LinearLayout.class);
        target.llAllSearch = Utils.findRequiredViewAsType(source, R.id.ll_all_search, "field 'llAllSearch'", LinearLayout.class);
        // With no field to fill, the description names only the method and no castView call is
        // made, so any view type is accepted for image_back1.
        view = Utils.findRequiredView(source, R.id.image_back1, "method 'onViewClicked'");
        imageBack1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llAllMove, textAllTitle and imageTopBottom get no listener here; the activity reaches
        // them only through these fields.
        target.llAllMove = Utils.findRequiredViewAsType(source, R.id.ll_all_move, "field 'llAllMove'", LinearLayout.class);
        target.textAllTitle = Utils.findRequiredViewAsType(source, R.id.text_all_title, "field 'textAllTitle'", TextView.class);
        target.imageTopBottom = Utils.findRequiredViewAsType(source, R.id.image_top_bottom, "field 'imageTopBottom'", ImageView.class);
        // This block and the three after it make whole LinearLayout rows click targets, so a tap
        // in the row that no child consumes reaches onViewClicked with the row itself as the
        // argument.
        view = Utils.findRequiredView(source, R.id.ll_zhonghe_search, "field 'llZhongheSearch' and method 'onViewClicked'");
        target.llZhongheSearch = Utils.castView(view, R.id.ll_zhonghe_search, "field 'llZhongheSearch'", LinearLayout.class);
        llZhongheSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_welcome_search, "field 'llWelcomeSearch' and method 'onViewClicked'");
        target.llWelcomeSearch = Utils.castView(view, R.id.ll_welcome_search, "field 'llWelcomeSearch'", LinearLayout.class);
        llWelcomeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grade_search, "field 'llGradeSearch' and method 'onViewClicked'");
        target.llGradeSearch = Utils.castView(view, R.id.ll_grade_search, "field 'llGradeSearch'", LinearLayout.class);
        llGradeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_num_search, "field 'llNumSearch' and method 'onViewClicked'");
        target.llNumSearch = Utils.castView(view, R.id.ll_num_search, "field 'llNumSearch'", LinearLayout.class);
        llNumSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // viewGrade is found as a plain View with no cast and no listener, so the layout may use
        // any view type for view_grade.
        target.viewGrade = Utils.findRequiredView(source, R.id.view_grade, "field 'viewGrade'");
        view = Utils.findRequiredView(source, R.id.text_tour_photo, "field 'textTourPhoto' and method 'onViewClicked'");
        target.textTourPhoto = Utils.castView(view, R.id.text_tour_photo, "field 'textTourPhoto'", TextView.class);
        textTourPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_tour_car, "field 'textTourCar' and method 'onViewClicked'");
        target.textTourCar = Utils.castView(view, R.id.text_tour_car, "field 'textTourCar'", TextView.class);
        textTourCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_driver, "field 'btnRouteDriver' and method 'onViewClicked'");
        target.btnRouteDriver = Utils.castView(view, R.id.btn_route_driver, "field 'btnRouteDriver'", TextView.class);
        btnRouteDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here to the end of the constructor each id is bound to the click method only;
        // unbind() clears them through tabSelectView and the three fields after it.
        view = Utils.findRequiredView(source, R.id.tab_select, "method 'onViewClicked'");
        tabSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_all_cancel, "method 'onViewClicked'");
        textAllCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_all_ok, "method 'onViewClicked'");
        textAllOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_all_cancel, "method 'onViewClicked'");
        viewAllCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * After this returns, the target's bound fields are null, so activity code that runs later and
     * touches these views will see null rather than a stale view.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the field clearing below all use the same
        // reference.
        T target = this.target;
        // A second call fails fast here instead of calling setOnClickListener on the already
        // nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each typed field on the target so the activity no longer holds the views; views
        // bound only to the click method have no field here and are handled in the listener
        // section below.
        target.tabTour = null;
        target.tabRoute = null;
        target.searchContainer = null;
        target.tabScreening = null;
        target.viewTour = null;
        target.btnTourEat = null;
        target.btnTourLive = null;
        target.btnTourWifi = null;
        target.btnTourAeroplane = null;
        target.btnTourNoday = null;
        target.btnTourOneday = null;
        target.btnTourThreeday = null;
        target.textTourMin = null;
        target.textTourMax = null;
        target.textTourCancel = null;
        target.textTourOk = null;
        target.llRouteFilter = null;
        target.btnRouteSex = null;
        target.btnRouteBoy = null;
        target.btnRouteGirl = null;
        target.btnRouteAeroplane = null;
        target.btnRouteCard = null;
        target.btnRouteNograde = null;
        target.btnRouteFivegrade = null;
        target.btnRouteThreegrade = null;
        target.btnRouteCancel = null;
        target.btnRouteOk = null;
        target.llTourFilter = null;
        target.viewRoute = null;
        target.textSearch1 = null;
        target.btnBack = null;
        target.imageBack = null;
        target.llTourAnim = null;
        target.llRouteAnim = null;
        target.llAllSearch = null;
        target.llAllMove = null;
        target.textAllTitle = null;
        target.imageTopBottom = null;
        target.llZhongheSearch = null;
        target.llWelcomeSearch = null;
        target.llGradeSearch = null;
        target.llNumSearch = null;
        target.viewGrade = null;
        target.textTourPhoto = null;
        target.textTourCar = null;
        target.btnRouteDriver = null;

        // Removing each listener breaks the reference from the view to the anonymous listener,
        // which holds the target captured in the constructor. The field is nulled right after, so
        // each pair must keep this order or setOnClickListener would be called on null.
        tabTourView.setOnClickListener(null);
        tabTourView = null;
        tabRouteView.setOnClickListener(null);
        tabRouteView = null;
        tabScreeningView.setOnClickListener(null);
        tabScreeningView = null;
        viewTourView.setOnClickListener(null);
        viewTourView = null;
        btnTourEatView.setOnClickListener(null);
        btnTourEatView = null;
        btnTourLiveView.setOnClickListener(null);
        btnTourLiveView = null;
        btnTourWifiView.setOnClickListener(null);
        btnTourWifiView = null;
        btnTourAeroplaneView.setOnClickListener(null);
        btnTourAeroplaneView = null;
        btnTourNodayView.setOnClickListener(null);
        btnTourNodayView = null;
        btnTourOnedayView.setOnClickListener(null);
        btnTourOnedayView = null;
        btnTourThreedayView.setOnClickListener(null);
        btnTourThreedayView = null;
        textTourCancelView.setOnClickListener(null);
        textTourCancelView = null;
        textTourOkView.setOnClickListener(null);
        textTourOkView = null;
        btnRouteSexView.setOnClickListener(null);
        btnRouteSexView = null;
        btnRouteBoyView.setOnClickListener(null);
        btnRouteBoyView = null;
        btnRouteGirlView.setOnClickListener(null);
        btnRouteGirlView = null;
        btnRouteAeroplaneView.setOnClickListener(null);
        btnRouteAeroplaneView = null;
        btnRouteCardView.setOnClickListener(null);
        btnRouteCardView = null;
        btnRouteNogradeView.setOnClickListener(null);
        btnRouteNogradeView = null;
        btnRouteFivegradeView.setOnClickListener(null);
        btnRouteFivegradeView = null;
        btnRouteThreegradeView.setOnClickListener(null);
        btnRouteThreegradeView = null;
        btnRouteCancelView.setOnClickListener(null);
        btnRouteCancelView = null;
        btnRouteOkView.setOnClickListener(null);
        btnRouteOkView = null;
        viewRouteView.setOnClickListener(null);
        viewRouteView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        // imageBack1 has no target field, so detaching its listener through this object's field is
        // the only cleanup it gets.
        imageBack1View.setOnClickListener(null);
        imageBack1View = null;
        llZhongheSearchView.setOnClickListener(null);
        llZhongheSearchView = null;
        llWelcomeSearchView.setOnClickListener(null);
        llWelcomeSearchView = null;
        llGradeSearchView.setOnClickListener(null);
        llGradeSearchView = null;
        llNumSearchView.setOnClickListener(null);
        llNumSearchView = null;
        textTourPhotoView.setOnClickListener(null);
        textTourPhotoView = null;
        textTourCarView.setOnClickListener(null);
        textTourCarView = null;
        btnRouteDriverView.setOnClickListener(null);
        btnRouteDriverView = null;
        // These four views had nothing to null on the target above; removing their listeners here
        // is all the cleanup they need.
        tabSelectView.setOnClickListener(null);
        tabSelectView = null;
        textAllCancelView.setOnClickListener(null);
        textAllCancelView = null;
        textAllOkView.setOnClickListener(null);
        textAllOkView = null;
        viewAllCancelView.setOnClickListener(null);
        viewAllCancelView = null;

        // Cleared last; this null is exactly what the guard at the top tests, so after a completed
        // unbind() any further call throws IllegalStateException.
        this.target = null;
    }
}
