/*
 * Search results screen with two tabs, route and tour, each backed by a fragment placed in
 * search_container, plus one sort panel shared by both tabs and a filter drawer for each. Every
 * click goes through onViewClicked. It updates the public static search state: the query text, the
 * searchTour and searchRoute filter objects, and the cruTour and cruRoute sort indices. When a tab
 * is shown or a choice confirmed, it also swaps in a new fragment. onCreate must run first,
 * because it resets that state and then opens the route tab by calling onViewClicked itself. Sort
 * indices 0 to 3 pair with the titles 综合, 欢迎, 评分 and 单数.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SearchRoute;
import com.elredex.youtu.modle.bean.SearchTour;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.view.impl.fragment.SearchRouteFragment;
import com.elredex.youtu.view.impl.fragment.SearchTourFragment;

import java.util.Arrays;

public class SearchInfoActivity extends BaseActivity {

    @BindView(R.id.text_search)
    TextView textSearch1;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.image_top_bottom)
    ImageView imageTopBottom;
    @BindView(R.id.tab_route)
    LinearLayout tabRoute;
    @BindView(R.id.view_grade)
    View viewGrade;
    @BindView(R.id.btn_route_nograde)
    TextView btnRouteNograde;
    @BindView(R.id.ll_all_move)
    LinearLayout llAllMove;
    @BindView(R.id.search_container)
    FrameLayout searchContainer;
    @BindView(R.id.view_route)
    View viewRoute;
    @BindView(R.id.ll_route_anim)
    LinearLayout llRouteAnim;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.btn_route_sex)
    TextView btnRouteSex;
    @BindView(R.id.btn_route_boy)
    TextView btnRouteBoy;
    @BindView(R.id.btn_route_girl)
    TextView btnRouteGirl;
    @BindView(R.id.btn_route_fivegrade)
    TextView btnRouteFivegrade;
    @BindView(R.id.btn_route_threegrade)
    TextView btnRouteThreegrade;
    @BindView(R.id.ll_zhonghe_search)
    LinearLayout llZhongheSearch;
    @BindView(R.id.ll_welcome_search)
    LinearLayout llWelcomeSearch;
    @BindView(R.id.ll_grade_search)
    LinearLayout llGradeSearch;
    @BindView(R.id.ll_num_search)
    LinearLayout llNumSearch;
    @BindView(R.id.ll_all_search)
    LinearLayout llAllSearch;
    @BindView(R.id.text_all_title)
    TextView textAllTitle;
    @BindView(R.id.tab_screening)
    LinearLayout tabScreening;
    @BindView(R.id.btn_route_aeroplane)
    TextView btnRouteAeroplane;
    @BindView(R.id.btn_route_driver)
    TextView btnRouteDriver;
    @BindView(R.id.btn_route_card)
    TextView btnRouteCard;
    @BindView(R.id.btn_route_cancel)
    TextView btnRouteCancel;
    @BindView(R.id.ll_route_filter)
    LinearLayout llRouteFilter;
    @BindView(R.id.view_tour)
    View viewTour;
    @BindView(R.id.ll_tour_anim)
    LinearLayout llTourAnim;
    @BindView(R.id.btn_tour_noday)
    TextView btnTourNoday;
    @BindView(R.id.btn_tour_oneday)
    TextView btnTourOneday;
    @BindView(R.id.btn_tour_threeday)
    TextView btnTourThreeday;
    @BindView(R.id.btn_tour_wifi)
    TextView btnTourWifi;
    @BindView(R.id.btn_tour_eat)
    TextView btnTourEat;
    @BindView(R.id.btn_tour_live)
    TextView btnTourLive;
    @BindView(R.id.btn_tour_aeroplane)
    TextView btnTourAeroplane;
    @BindView(R.id.text_tour_photo)
    TextView textTourPhoto;
    @BindView(R.id.text_tour_car)
    TextView textTourCar;
    @BindView(R.id.text_tour_min)
    ContainsEmojiEditText textTourMin;
    @BindView(R.id.text_tour_max)
    ContainsEmojiEditText textTourMax;
    @BindView(R.id.text_tour_cancel)
    TextView textTourCancel;
    @BindView(R.id.tab_tour)
    LinearLayout tabTour;
    @BindView(R.id.ll_tour_filter)
    LinearLayout llTourFilter;
    @BindView(R.id.btn_route_ok)
    TextView btnRouteOk;
    @BindView(R.id.text_tour_ok)
    TextView textTourOk;
    /**
     * Tab drawn as selected. It is only ever set to tabRoute or tabTour, and it is compared
     * against the clicked view so that a second tap on the shown tab does nothing.
     */
    private View mCurrentTab;
    /**
     * Query taken from the intent extra searchStr, or null if that extra is missing. This and the
     * other public static fields are reachable without an instance of the activity and keep their
     * values after it finishes, until the next onCreate overwrites them.
     */
    public static String textSearch;
    //旅游参数
    public static SearchTour searchTour;
    /**
     * Filters edited by the text_tour_* and btn_tour_* controls, including the price bounds, and
     * put to use when text_tour_ok or text_tour_cancel opens the route tab.
     */
    public static SearchRoute searchRoute;
    /**
     * True while the tour tab is current; it decides which sort index the shared sort panel writes
     * and which filter drawer the screening tab opens. The true start value does not last, because
     * onCreate opens the route tab, which sets this to false.
     */
    private boolean isTour = true;
    /**
     * Sort index for tours. While the sort panel is open it holds the pending pick; after a
     * confirm or cancel it matches tourTitle, for example 评分 gives 2.
     */
    public static int cruTour;
    /**
     * Sort index for routes. It only ever takes 0, 1 or 3, because the panel hides the 评分 row
     * while routes are shown.
     */
    public static int cruRoute;
    /**
     * Confirmed sort title for each tab. The cancel paths rebuild cruTour and cruRoute from these
     * by their position in the four-title list, and the panel header shows the title of the
     * current tab.
     */
    private String tourTitle="综合";
    private String routeTitle="综合";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_info);
        ButterKnife.bind(this);
        textSearch = getIntent().getStringExtra("searchStr");
        textSearch1.setText(textSearch);
        // The static filters and sorts are reset on every launch, so picks from an earlier visit
        // are dropped and the lists start sorted as the titles say (综合).
        searchTour = new SearchTour();
        searchRoute = new SearchRoute();
        cruTour = 0;
        cruRoute = 0;
        // Calling the click handler directly runs the tab_route case. Because mCurrentTab is still
        // null, nothing is deselected; isTour becomes false and a SearchRouteFragment is placed,
        // so the screen always opens on the route tab.
        onViewClicked(tabRoute);
    }

    @OnClick({R.id.view_tour, R.id.view_route, R.id.btn_back, R.id.image_back1, R.id.image_back,
            R.id.btn_route_nograde, R.id.btn_route_fivegrade, R.id.btn_route_threegrade, R.id.btn_route_boy,
            R.id.btn_route_girl, R.id.btn_route_sex, R.id.ll_zhonghe_search, R.id.ll_welcome_search,
            R.id.ll_grade_search, R.id.ll_num_search, R.id.text_all_cancel, R.id.text_all_ok,
            R.id.btn_route_aeroplane, R.id.btn_route_driver, R.id.btn_route_card, R.id.btn_route_cancel,
            R.id.btn_tour_noday, R.id.btn_tour_oneday, R.id.btn_tour_threeday, R.id.btn_tour_wifi,
            R.id.btn_tour_eat, R.id.btn_tour_live, R.id.btn_tour_aeroplane, R.id.text_tour_photo,
            R.id.text_tour_car, R.id.text_tour_cancel, R.id.tab_route, R.id.tab_tour,
            R.id.tab_screening, R.id.tab_select, R.id.text_tour_ok, R.id.btn_route_ok,
            R.id.view_all_cancel})
    public void onViewClicked(View view) {
        // Only tabRoute or tabTour can equal mCurrentTab, so tapping the tab already shown returns
        // before any fragment is rebuilt.
        if (mCurrentTab == view) {
            return;
        }
        // The current tab is unselected here and selected again at the end. Cases that leave
        // mCurrentTab unchanged therefore end with the same tab highlighted.
        if (mCurrentTab != null) {
            mCurrentTab.setSelected(false);
        }
        // Stays null in the cases that only change a filter or sort pick. The cases that show a
        // tab or confirm a choice build a new fragment instance, which replaces the one in the
        // container.
        BaseFragment fragment = null;
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.image_back:
            case R.id.image_back1:
                finish();
                break;
            // Closes the tour filter drawer without building a fragment; picks already written to
            // searchTour stay there.
            case R.id.view_tour:
                llTourFilter.setVisibility(View.GONE);
                break;
            // Closes the route drawer in the same way, and also hides the keyboard because this
            // drawer holds the price fields.
            case R.id.view_route:
                llRouteFilter.setVisibility(View.GONE);
                backJp();
                break;
            // Grade choices are exclusive: exactly one of the three buttons is selected, and
            // scoretype is set to an empty string, 1 or 0.
            case R.id.btn_route_nograde:
                btnRouteNograde.setSelected(true);
                btnRouteFivegrade.setSelected(false);
                btnRouteThreegrade.setSelected(false);
                searchTour.scoretype = "";
                break;
            case R.id.btn_route_fivegrade:
                btnRouteNograde.setSelected(false);
                btnRouteFivegrade.setSelected(true);
                btnRouteThreegrade.setSelected(false);
                searchTour.scoretype = "1";
                break;
            case R.id.btn_route_threegrade:
                btnRouteNograde.setSelected(false);
                btnRouteFivegrade.setSelected(false);
                btnRouteThreegrade.setSelected(true);
                searchTour.scoretype = "0";
                break;
            // Gender choices follow the same exclusive pattern. btn_route_sex is the no-preference
            // option and writes an empty sex.
            case R.id.btn_route_boy:
                btnRouteSex.setSelected(false);
                btnRouteBoy.setSelected(true);
                btnRouteGirl.setSelected(false);
                searchTour.sex = "0";
                break;
            case R.id.btn_route_girl:
                btnRouteSex.setSelected(false);
                btnRouteBoy.setSelected(false);
                btnRouteGirl.setSelected(true);
                searchTour.sex = "1";
                break;
            case R.id.btn_route_sex:
                btnRouteSex.setSelected(true);
                btnRouteBoy.setSelected(false);
                btnRouteGirl.setSelected(false);
                searchTour.sex = "";
                break;
            // Sort rows only record a pending index and move the highlight. Nothing is put to use
            // until text_all_ok.
            case R.id.ll_zhonghe_search:
                if (isTour) {
                    cruTour = 0;
                } else {
                    cruRoute = 0;
                }
                llZhongheSearch.setSelected(true);
                llWelcomeSearch.setSelected(false);
                llGradeSearch.setSelected(false);
                llNumSearch.setSelected(false);
                break;
            case R.id.ll_welcome_search:
                if (isTour) {
                    cruTour = 1;
                } else {
                    cruRoute = 1;
                }
                llZhongheSearch.setSelected(false);
                llWelcomeSearch.setSelected(true);
                llGradeSearch.setSelected(false);
                llNumSearch.setSelected(false);
                break;
            case R.id.ll_grade_search:
                // Written to cruTour regardless of isTour, because tab_select makes the grade row
                // visible only for tours.
                cruTour = 2;
                llZhongheSearch.setSelected(false);
                llWelcomeSearch.setSelected(false);
                llGradeSearch.setSelected(true);
                llNumSearch.setSelected(false);
                break;
            case R.id.ll_num_search:
                if (isTour) {
                    cruTour = 3;
                } else {
                    cruRoute = 3;
                }
                llZhongheSearch.setSelected(false);
                llWelcomeSearch.setSelected(false);
                llGradeSearch.setSelected(false);
                llNumSearch.setSelected(true);
                break;
            // Confirms the pending sort. The index chooses the title (for example, cruTour 3 gives
            // 单数), the header is updated and a new fragment for the current tab is created. The
            // route branch has no case for 2, a value cruRoute never takes.
            case R.id.text_all_ok:
                if (isTour) {
                    mCurrentTab = tabTour;
                    fragment = new SearchTourFragment();
                    if (cruTour == 0) {
                        tourTitle="综合";
                    } else if (cruTour == 1) {
                        tourTitle="欢迎";
                    } else if (cruTour == 2) {
                        tourTitle="评分";
                    } else if (cruTour == 3) {
                        tourTitle="单数";
                    }
                    textAllTitle.setText(tourTitle);
                } else {
                    mCurrentTab = tabRoute;
                    fragment = new SearchRouteFragment();
                    if (cruRoute == 0) {
                        routeTitle="综合";
                    } else if (cruRoute == 1) {
                        routeTitle="欢迎";
                    } else if (cruRoute == 3) {
                        routeTitle="单数";
                    }
                    textAllTitle.setText(routeTitle);
                }
                llAllSearch.setVisibility(View.GONE);
                imageTopBottom.setImageResource(R.drawable.btn_xialla);
                break;
            case R.id.text_all_cancel:
            case R.id.view_all_cancel:
                // A pick that was not confirmed goes; the sorts are again the ones the titles show.
                cruTour = Arrays.asList("综合", "欢迎", "评分", "单数").indexOf(tourTitle);
                cruRoute = Arrays.asList("综合", "欢迎", "评分", "单数").indexOf(routeTitle);
                // Closing the panel restores the down-arrow icon that tab_select swapped out when
                // it opened the panel.
                llAllSearch.setVisibility(View.GONE);
                imageTopBottom.setImageResource(R.drawable.btn_xialla);
                break;
            // Travel-mode options are independent toggles: each flips its own selection and writes
            // 1 or an empty string to its field.
            case R.id.btn_route_aeroplane:
                if (btnRouteAeroplane.isSelected()) {
                    btnRouteAeroplane.setSelected(false);
                    searchTour.traveltype = "";
                } else {
                    btnRouteAeroplane.setSelected(true);
                    searchTour.traveltype = "1";
                }
                break;
            case R.id.btn_route_driver:
                if (btnRouteDriver.isSelected()) {
                    btnRouteDriver.setSelected(false);
                    searchTour.drivertype = "";
                } else {
                    btnRouteDriver.setSelected(true);
                    searchTour.drivertype = "1";
                }
                break;
            case R.id.btn_route_card:
                if (btnRouteCard.isSelected()) {
                    btnRouteCard.setSelected(false);
                    searchTour.guidetype = "";
                } else {
                    btnRouteCard.setSelected(true);
                    searchTour.guidetype = "1";
                }
                break;
            // Clears every tour filter by replacing searchTour with a new object and unselecting
            // all of its buttons, then shows the tour tab with a fresh fragment.
            case R.id.btn_route_cancel:
                searchTour = new SearchTour();
                btnRouteSex.setSelected(false);
                btnRouteBoy.setSelected(false);
                btnRouteGirl.setSelected(false);
                btnRouteNograde.setSelected(false);
                btnRouteFivegrade.setSelected(false);
                btnRouteThreegrade.setSelected(false);
                btnRouteAeroplane.setSelected(false);
                btnRouteCard.setSelected(false);
                btnRouteDriver.setSelected(false);
                mCurrentTab = tabTour;
                isTour = true;
                fragment = new SearchTourFragment();
                break;
            // Route extras are toggles like the tour ones, writing 1 or an empty string to
            // searchRoute.
            case R.id.text_tour_car:
                if (textTourCar.isSelected()) {
                    textTourCar.setSelected(false);
                    searchRoute.vehicle = "";
                } else {
                    textTourCar.setSelected(true);
                    searchRoute.vehicle = "1";
                }
                break;
            case R.id.text_tour_photo:
                if (textTourPhoto.isSelected()) {
                    textTourPhoto.setSelected(false);
                    searchRoute.freephoto = "";
                } else {
                    textTourPhoto.setSelected(true);
                    searchRoute.freephoto = "1";
                }
                break;
            // Day ranges are exclusive; days becomes an empty string, 0 or 1.
            case R.id.btn_tour_noday:
                btnTourNoday.setSelected(true);
                btnTourOneday.setSelected(false);
                btnTourThreeday.setSelected(false);
                searchRoute.days = "";
                break;
            case R.id.btn_tour_oneday:
                btnTourNoday.setSelected(false);
                btnTourOneday.setSelected(true);
                btnTourThreeday.setSelected(false);
                searchRoute.days = "0";
                break;
            case R.id.btn_tour_threeday:
                btnTourNoday.setSelected(false);
                btnTourOneday.setSelected(false);
                btnTourThreeday.setSelected(true);
                searchRoute.days = "1";
                break;
            case R.id.btn_tour_wifi:
                if (btnTourWifi.isSelected()) {
                    btnTourWifi.setSelected(false);
                    searchRoute.movewife = "";
                } else {
                    btnTourWifi.setSelected(true);
                    searchRoute.movewife = "1";
                }
                break;
            case R.id.btn_tour_eat:
                if (btnTourEat.isSelected()) {
                    btnTourEat.setSelected(false);
                    searchRoute.bageat = "";
                } else {
                    btnTourEat.setSelected(true);
                    searchRoute.bageat = "1";
                }
                break;
            case R.id.btn_tour_live:
                if (btnTourLive.isSelected()) {
                    btnTourLive.setSelected(false);
                    searchRoute.wrap = "";
                } else {
                    btnTourLive.setSelected(true);
                    searchRoute.wrap = "1";
                }
                break;
            case R.id.btn_tour_aeroplane:
                if (btnTourAeroplane.isSelected()) {
                    btnTourAeroplane.setSelected(false);
                    searchRoute.transfe = "";
                } else {
                    btnTourAeroplane.setSelected(true);
                    searchRoute.transfe = "1";
                }
                break;
            // Resets searchRoute and every route control, including both price fields, then shows
            // the route tab.
            case R.id.text_tour_cancel:
                searchRoute = new SearchRoute();
                btnTourEat.setSelected(false);
                btnTourWifi.setSelected(false);
                btnTourLive.setSelected(false);
                btnTourAeroplane.setSelected(false);
                textTourPhoto.setSelected(false);
                textTourCar.setSelected(false);
                btnTourNoday.setSelected(false);
                btnTourOneday.setSelected(false);
                btnTourThreeday.setSelected(false);
                textTourMin.setText("");
                textTourMax.setText("");
                mCurrentTab = tabRoute;
                isTour = false;
                fragment = new SearchRouteFragment();
                break;
            // Switching tabs shows that tab's confirmed sort title. If the sort panel is open, it
            // is closed and any unconfirmed pick is dropped by recomputing both indices from the
            // titles, so the new fragment is built while the indices match the titles.
            case R.id.tab_route:
                mCurrentTab = tabRoute;
                isTour = false;
                textAllTitle.setText(routeTitle);
                if (llAllSearch.getVisibility() == View.VISIBLE) {
                    llAllSearch.setVisibility(View.GONE);
                    cruTour = Arrays.asList("综合", "欢迎", "评分", "单数").indexOf(tourTitle);
                    cruRoute = Arrays.asList("综合", "欢迎", "评分", "单数").indexOf(routeTitle);
                    imageTopBottom.setImageResource(R.drawable.btn_xialla);
                }
                fragment = new SearchRouteFragment();
                break;
            case R.id.tab_tour:
                mCurrentTab = tabTour;
                isTour = true;
                textAllTitle.setText(tourTitle);
                if (llAllSearch.getVisibility() == View.VISIBLE) {
                    llAllSearch.setVisibility(View.GONE);
                    cruTour = Arrays.asList("综合", "欢迎", "评分", "单数").indexOf(tourTitle);
                    cruRoute = Arrays.asList("综合", "欢迎", "评分", "单数").indexOf(routeTitle);
                    imageTopBottom.setImageResource(R.drawable.btn_xialla);
                }
                fragment = new SearchTourFragment();
                break;
            // Closes an open sort panel first, dropping its pending pick, then toggles the filter
            // drawer of the current tab.
            case R.id.tab_screening:
                if (llAllSearch.getVisibility() == View.VISIBLE) {
                    llAllSearch.setVisibility(View.GONE);
                    cruTour = Arrays.asList("综合", "欢迎", "评分", "单数").indexOf(tourTitle);
                    cruRoute = Arrays.asList("综合", "欢迎", "评分", "单数").indexOf(routeTitle);
                    imageTopBottom.setImageResource(R.drawable.btn_xialla);
                }
                if (isTour) {
                    if (llTourFilter.getVisibility() == View.GONE) {
                        llTourFilter.setVisibility(View.VISIBLE);
                        int width1 = getWindowManager().getDefaultDisplay().getWidth();
                        // The drawer starts 500 px past the screen width and slides to its place
                        // over 500 ms. On a display 1080 px wide, for example, it starts at an x
                        // offset of 1580.
                        TranslateAnimation translateAnimation = new TranslateAnimation(width1 + 500, 0, 0, 0);
                        translateAnimation.setDuration(500);
                        llTourAnim.setAnimation(translateAnimation);
                    } else {
                        llTourFilter.setVisibility(View.GONE);
                    }
                } else {
                    if (llRouteFilter.getVisibility() == View.GONE) {
                        llRouteFilter.setVisibility(View.VISIBLE);
                        int width1 = getWindowManager().getDefaultDisplay().getWidth();
                        TranslateAnimation translateAnimation = new TranslateAnimation(width1 + 500, 0, 0, 0);
                        translateAnimation.setDuration(500);
                        llRouteAnim.setAnimation(translateAnimation);
                    } else {
                        llRouteFilter.setVisibility(View.GONE);
                    }
                }
                break;
            // Toggles the sort panel. On opening, the header is set from the tab's confirmed
            // title, and the pending index and row highlight are synced to it, so reopening after
            // an unconfirmed pick starts from the applied sort.
            case R.id.tab_select:
                if (isTour) {
                    textAllTitle.setText(tourTitle);
                    if (llAllSearch.getVisibility() == View.GONE) {
                        imageTopBottom.setImageResource(R.drawable.btn_shanglla);
                        llGradeSearch.setVisibility(View.VISIBLE);
                        viewGrade.setVisibility(View.VISIBLE);
                        llAllSearch.setVisibility(View.VISIBLE);
                        // The panel drops in from 1000 px above its place over 500 ms.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -1000, 0);
                        translateAnimation.setDuration(500);
                        llAllMove.setAnimation(translateAnimation);
                        if (textAllTitle.getText().equals("综合")) {
                            cruTour = 0;
                            llZhongheSearch.setSelected(true);
                            llWelcomeSearch.setSelected(false);
                            llGradeSearch.setSelected(false);
                            llNumSearch.setSelected(false);
                        } else if (textAllTitle.getText().equals("欢迎")) {
                            cruTour = 1;
                            llZhongheSearch.setSelected(false);
                            llWelcomeSearch.setSelected(true);
                            llGradeSearch.setSelected(false);
                            llNumSearch.setSelected(false);
                        } else if (textAllTitle.getText().equals("评分")) {
                            cruTour = 2;
                            llZhongheSearch.setSelected(false);
                            llWelcomeSearch.setSelected(false);
                            llGradeSearch.setSelected(true);
                            llNumSearch.setSelected(false);
                        } else if (textAllTitle.getText().equals("单数")) {
                            cruTour = 3;
                            llZhongheSearch.setSelected(false);
                            llWelcomeSearch.setSelected(false);
                            llGradeSearch.setSelected(false);
                            llNumSearch.setSelected(true);
                        }
                    } else {
                        llGradeSearch.setVisibility(View.GONE);
                        viewGrade.setVisibility(View.GONE);
                        imageTopBottom.setImageResource(R.drawable.btn_xialla);
                        llAllSearch.setVisibility(View.GONE);
                    }
                } else {
                    // For routes the grade row and its divider are hidden every time. This is why
                    // cruRoute never becomes 2 and why the checks below have no 评分 branch.
                    textAllTitle.setText(routeTitle);
                    llGradeSearch.setVisibility(View.GONE);
                    viewGrade.setVisibility(View.GONE);
                    if (llAllSearch.getVisibility() == View.GONE) {
                        imageTopBottom.setImageResource(R.drawable.btn_shanglla);
                        llAllSearch.setVisibility(View.VISIBLE);
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -1000, 0);
                        translateAnimation.setDuration(500);
                        llAllMove.setAnimation(translateAnimation);
                        if (textAllTitle.getText().equals("综合")) {
                            cruRoute = 0;
                            llZhongheSearch.setSelected(true);
                            llWelcomeSearch.setSelected(false);
                            llGradeSearch.setSelected(false);
                            llNumSearch.setSelected(false);
                        } else if (textAllTitle.getText().equals("欢迎")) {
                            cruRoute = 1;
                            llZhongheSearch.setSelected(false);
                            llWelcomeSearch.setSelected(true);
                            llGradeSearch.setSelected(false);
                            llNumSearch.setSelected(false);
                        } else if (textAllTitle.getText().equals("单数")) {
                            cruRoute = 3;
                            llZhongheSearch.setSelected(false);
                            llWelcomeSearch.setSelected(false);
                            llGradeSearch.setSelected(false);
                            llNumSearch.setSelected(true);
                        }
                    } else {
                        imageTopBottom.setImageResource(R.drawable.btn_xialla);
                        llAllSearch.setVisibility(View.GONE);
                    }
                }
                break;
            // Prices are compared only when both fields are filled. A minimum of 300 with a
            // maximum of 200 shows a toast and returns before anything is stored; a single filled
            // bound is stored without a check.
            case R.id.text_tour_ok:
                if (!TextUtils.isEmpty(textTourMin.getText().toString().trim())
                        && !TextUtils.isEmpty(textTourMax.getText().toString().trim())) {
                    if (Double.parseDouble(textTourMin.getText().toString().trim()) > Double.parseDouble(textTourMax.getText().toString().trim())) {
                        ToastUtils.show(this, "最高价钱不能低于最低价钱");
                        return;
                    }
                }
                // The trimmed text is stored as it stands, so an empty field clears that bound.
                searchRoute.minprice = textTourMin.getText().toString().trim();
                searchRoute.maxprice = textTourMax.getText().toString().trim();

                mCurrentTab = tabRoute;
                isTour = false;
                fragment = new SearchRouteFragment();
                llRouteFilter.setVisibility(View.GONE);
                backJp();
                break;
            case R.id.btn_route_ok:
                mCurrentTab = tabTour;
                isTour = true;
                fragment = new SearchTourFragment();
                llTourFilter.setVisibility(View.GONE);
                break;
        }
        // mCurrentTab is already set by the time any user click arrives, because the call in
        // onCreate assigns tabRoute and nothing sets it back to null.
        mCurrentTab.setSelected(true);
        // commitAllowingStateLoss lets the swap go through even after the activity state was
        // saved, at the cost of the change not being kept if that state is restored. The handler
        // catches any exception from the transaction and only prints it.
        try {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.search_container, fragment);
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭软键盘
     */
    private void backJp() {
        // Uses the decor view's window token, so the keyboard is hidden whichever field in the
        // window has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
