/*
 * Builds the home screen: on creation it sets the layout, binds views, attaches the horizontal
 * tour list and starts three independent GET requests whose callbacks fill the banner carousel,
 * the tour list and the category tabs. Banner entries go into imagePath and drive an endless
 * ViewPager plus a row of dot indicators. A Handler message loop advances that carousel every 5000
 * ms; onStop pauses it and onStart resumes it. Tour entries are appended to tourPath, the list
 * handed to the tour adapter. Category data replaces the static tabTitle and gets a leading 推荐
 * entry, then builds the child pages, the XTabLayout and the category grid overlay, all indexed by
 * the same positions.
 */
package com.elredex.youtu.view.impl.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeTypeData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.ObservableScrollView;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.PreferenceUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.GvTypeAdapter;
import com.elredex.youtu.view.adapter.RvTourAdapter;
import com.elredex.youtu.view.adapter.TabAdapter;
import com.elredex.youtu.view.base.MyApplication;
import com.elredex.youtu.view.impl.activitty.FindTourActivity;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.HomeCompanionActivity;
import com.elredex.youtu.view.impl.activitty.HomeSearchActivity;
import com.elredex.youtu.view.impl.activitty.MoreNTourActivity;
import com.elredex.youtu.view.impl.activitty.RandomRouteActivity;
import com.elredex.youtu.view.impl.activitty.RouteTypeActivity;
import com.elredex.youtu.view.impl.activitty.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    /**
     * Banner objects from the banner request, only ever appended to; the carousel and the dot row
     * read it by index, so its size is the number of real slides and dots.
     */
    private ArrayList<JSONObject> imagePath = new ArrayList<>();
    /**
     * Tour objects from the data array of the guide request, passed to rvTourAdapter at
     * construction and appended to by getTour; item clicks read the entry at the clicked position.
     */
    private ArrayList<JSONObject> tourPath = new ArrayList<>();

    private RvTourAdapter rvTourAdapter = new RvTourAdapter(tourPath);
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null; getBanner's callback and onStart test vpBanner for null before touching the carousel.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_home_tour)
    RecyclerView rvHomeTour;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.llt_dots)
    LinearLayout llBannerDots;
    @BindView(R.id.ll_home_youdao)
    LinearLayout llHomeYd;
    @BindView(R.id.ll_home_route)
    LinearLayout llHomeRoute;
    @BindView(R.id.ll_home_friend)
    LinearLayout llHomeFriend;
    @BindView(R.id.ll_home_round)
    LinearLayout llHomeRound;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.my_scroll)
    ObservableScrollView myScroll;
    @BindView(R.id.tab_route)
    XTabLayout tabRoute;

    @BindView(R.id.image_show_type)
    ImageView imageShowType;
    @BindView(R.id.image_delete_type)
    ImageView imageDeleteType;
    @BindView(R.id.view_cancel_type)
    View viewCancelType;

    @BindView(R.id.ll_top_type)
    LinearLayout llTopType;
    // 轮播图
    private ArrayList<ImageView> ivList;
    /**
     * True between onStart and onStop; initVp starts the auto-advance loop only when it is set, so
     * a banner response that lands while stopped waits for onStart to post the first message.
     */
    private boolean started;
    private TabAdapter adapter;
    private GvTypeAdapter gvTypeAdapter;
    @BindView(R.id.my_grid_type)
    MyGridView myGridType;

    /**
     * Static, assigned in onCreate from the content view's viewpager id and given its adapter in
     * initviews.
     */
    public static ViewPager viewpager;

    /**
     * Static category list; getAllType replaces it with a new list rather than filling it, and the
     * pages, tabs and grid all read it by the same positions.
     */
    public static ArrayList<HomeTypeData> tabTitle = new ArrayList<>();

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(R.layout.fragment_home);
        // Binds the annotated fields against the content view before the requests start, so
        // initViewTour can use rvHomeTour right away; onCreateView binds again and keeps the
        // Unbinder.
        ButterKnife.bind(HomeFragment.this,getContentView());
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        // 初始化导游列表,然后加载轮播图、导游和分类
        initViewTour();

        // The three requests are independent and their callbacks may arrive in any order; each
        // touches its own list and views.
        getBanner();

        getTour();

        getAllType();
        // A tour click opens GtourActivity with the entry's userid as sid and a fixed demandid of
        // "0"; if the entry has no userid the JSONException is swallowed and nothing opens.
        rvTourAdapter.setOnItemClickListener(new RvTourAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent i = new Intent(getActivity(), GtourActivity.class);
                    i.putExtra("sid",tourPath.get(position).getString("userid"));
                    i.putExtra("demandid","0");
                    startActivity(i);
                }catch (JSONException e){ }
            }
        });
    }

    /**
     * Runs from getAllType's success path after tabTitle has been replaced and the 推荐 entry
     * prepended, so page i, tab i and grid cell i all refer to tabTitle.get(i).
     */
    private void initviews() {

        List<Fragment> listFragment = new ArrayList<>();

        for (int i = 0; i < tabTitle.size(); i++) {
            // Each page gets its category's type_id and its index; with the prepended entry, page
            // 0 receives type_id "0".
            listFragment.add(TabLayoutFragment.newInstance(tabTitle.get(i).type_id, i));
        }

        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = new TabAdapter(getChildFragmentManager(), listFragment);
        viewpager.setAdapter(adapter);

        // 解决viewpager和scrollview滑动有冲突
        viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myScroll.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed so the ViewPager still handles the
                // swipe; the call above only keeps the scroll view's ancestors from intercepting
                // the gesture.
                return false;
            }
        });
        // Links the tab row to the pager whose adapter was set just above, so there is one tab per
        // tabTitle entry.
        tabRoute.setupWithViewPager(viewpager);
        // xtablayout设置 MODE_SCROLLABLE 模式可以使 TabLayout 左右滚动
        tabRoute.setTabMode(XTabLayout.MODE_SCROLLABLE);

        gvTypeAdapter = new GvTypeAdapter(tabTitle);
        myGridType.setAdapter(gvTypeAdapter);
        myGridType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid cell position equals the tab position because both come from tabTitle;
                // selecting the tab moves the pager, then the overlay is hidden.
                tabRoute.getTabAt(position).select();
                llTopType.setVisibility(View.GONE);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the grid's highlighted category in step with the page, whether it changed
                // by swipe, tab or grid click.
                gvTypeAdapter.update(position,tabTitle);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void getBanner() {
        // 获取轮播图图片
        int uid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        HttpParams params = new HttpParams()
                .put("userid",uid+"");
        OkHttpEngine.getInstance(UIUtils.getContext()).get("https://api.travel.example/banner/getBannerList.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int type, String result) {
                if (result != null) {
                    try {
                        // Expects a top-level JSON array of banner objects; entries are appended
                        // one by one, so if parsing fails partway the ones read before the failure
                        // stay in imagePath.
                        JSONArray array = new JSONArray(result);
                        for (int i = 0; i < array.length(); i++) {
                            imagePath.add(array.getJSONObject(i));
                        }
                        // 请求图片成功后加载显示viewpager(没有轮播图时不显示)
                        if (imagePath.size() > 0 && vpBanner != null) initVp();
                    } catch (JSONException e) { MyToast.show(UIUtils.getContext(),"数据解析失败"); }
                }else{
                    MyToast.show(UIUtils.getContext(),"服务器错误");
                }
            }

            @Override
            public void error(Throwable e, String errorMsg) {
                MyToast.show(UIUtils.getContext(),errorMsg);
            }
        });
    }

    private void getTour() {
        int uid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        HttpParams params = new HttpParams()
                .put("userid",uid+"");
        OkHttpEngine.getInstance(UIUtils.getContext())
                .get("https://api.travel.example/homePageInfo/getHomeInfoGuide.action", params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int type, String result) {
                        // 请求数据成功
                        if (result!=null){
                            try {
                                JSONObject resultObject = new JSONObject(result);
                                // Unlike the banner response, this one is an object whose data
                                // field holds the array.
                                JSONArray jsonArray = resultObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    tourPath.add(jsonArray.getJSONObject(i));
                                }
                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(),"数据解析失败");
                            }
                            // Runs after the try as well, so entries parsed before a failure are
                            // still shown alongside the error toast.
                            rvTourAdapter.notifyDataSetChanged();

                        }else {
                            MyToast.show(UIUtils.getContext(),"服务器错误");
                        }
                    }

                    @Override
                    public void error(Throwable e, String errorMsg) {
                        MyToast.show(UIUtils.getContext(),errorMsg);
                    }
                });
    }

    /**
     * Sends no parameters. If parsing fails, a toast is shown, tabTitle keeps its previous contents
     * and initviews does not run.
     */
    private void getAllType(){

        OkHttpEngine.getInstance(UIUtils.getContext())
                .get("https://api.travel.example/homePageInfo/getAllType.action",null,0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int type, String result) {
                        if(result != null){
                            try {
                                JSONObject object = new JSONObject(result);
                                // Gson builds a fresh list that replaces the static field, so
                                // earlier contents are dropped rather than merged.
                                tabTitle = new Gson().fromJson(object.getJSONArray("data").toString(),new TypeToken<ArrayList<HomeTypeData>>(){}.getType());

                                // Inserts a 推荐 category at index 0 with type_id "0" and an empty
                                // type_img, shifting every server category up one; a response with
                                // 4 types gives 5 tabs, the first server type at index 1.
                                HomeTypeData data = new HomeTypeData();
                                data.type_img = "";
                                data.type_id = "0";
                                data.type_name = "推荐";
                                tabTitle.add(0,data);

                            } catch (JSONException e) { MyToast.show(UIUtils.getContext(),"数据解析失败"); return; }
                            // Reached only when parsing succeeded, because the catch returns
                            // before it.
                            initviews();
                        }else {
                            MyToast.show(UIUtils.getContext(),"服务器错误");
                        }
                    }
                    @Override
                    public void error(Throwable e, String errorMsg) {
                        MyToast.show(UIUtils.getContext(),errorMsg);
                    }
                });
    }



    /**
     * Called only with a non-empty imagePath, which keeps the modulo in instantiateItem and the
     * dot recoloring from dividing by zero.
     */
    private void initVp() {
        vpBanner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reports a page count of Integer.MAX_VALUE so the carousel can keep advancing;
                // each page maps back to a real banner by position modulo the banner count.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough.
                return arg0 == arg1;
            }

            /**
             * position:当前需要显示的条目的位置
             */
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A fresh ImageView per page; with 3 banners, page 7 shows banner 7 % 3 = 1, the
                // second one.
                ImageView imageView = new ImageView(getActivity());

                // 按图片数量取模得到实际的图片下标
                int index = position % imagePath.size();

                // 轮播图点击事件
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Only jumpFlag "1" opens a page; any other value, or a missing field
                            // caught by the outer handler, makes the click do nothing.
                            if (imagePath.get(index).getString("jumpFlag").equals("1")) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("title", "");
                                intent.putExtra("url", imagePath.get(index).getString("bannerLink"));

                                try{
                                    // routeId falls back to "0" when the banner has none.
                                    intent.putExtra("routeId", imagePath.get(index).getString("routeId"));
                                }catch (JSONException e){
                                    intent.putExtra("routeId", "0");
                                }

                                try{
                                    // isplay is put only when roleActivityId exists; otherwise
                                    // roleActivityId is "0" and isplay is left unset.
                                    intent.putExtra("roleActivityId", imagePath.get(index).getString("roleActivityId"));
                                    intent.putExtra("isplay",true);
                                }catch (JSONException e){
                                    intent.putExtra("roleActivityId", "0");
                                }
                                startActivity(intent);
                            }
                        } catch (Exception e) { }
                    }
                });
                // 加载图片
                try {
                    // The image path is appended to a fixed host, with scenery_one passed to the
                    // display option builder.
                    ImageLoader.getInstance().displayImage("https://img.travel.example/" + imagePath.get(index).getString("bannerImg"), imageView, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                } catch (JSONException e) {
                    // Without bannerImg an empty URI is given, with scenery_one_home passed to the
                    // option builder instead.
                    ImageLoader.getInstance().displayImage("", imageView, MyApplication.buildDisplayOption(R.drawable.scenery_one_home));
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // PagerAdapter expects the page added to the container here; destroyItem removes
                // the same view when the pager drops it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // 初始化点的位置
        initDots();
        // 每隔一段时间切换图片(发延迟消息)
        if (started) handler.sendEmptyMessageDelayed(0, 5000);

        // On each page change the dot at position modulo the dot count gets home_dots_normal and
        // the rest home_dots_focus, the same marking initDots gives dot 0 at start; with 3 dots,
        // page 5 marks dot 2.
        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 更改点
                for (int i = 0; i < ivList.size(); i++) {
                    if (i == position % ivList.size()) {// 这样写是为了兼容viewPager 左右两边无限循环 要不position就很大
                        ivList.get(i).setImageResource(R.drawable.home_dots_normal);
                    } else {
                        ivList.get(i).setImageResource(R.drawable.home_dots_focus);

                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Rebuilds the dot row from scratch with one dot per banner; removeAllViews keeps a repeated
     * call from stacking old dots.
     */
    private void initDots() {
        ivList = new ArrayList<ImageView>();
        llBannerDots.removeAllViews();
        for (int i = 0; i < imagePath.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            if (i == 0) {
                imageView.setImageResource((R.drawable.home_dots_normal));
            } else {
                imageView.setImageResource((R.drawable.home_dots_focus));
            }

            // LayoutParams sizes and margins are raw pixels, so each dot is 24 by 4 px with 5 px
            // on each side at any screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(24,4);
            params.setMargins(5, 0, 5, 0);
            ivList.add(imageView);
            llBannerDots.addView(imageView, params);
        }
    }

    /**
     * Each what==0 message moves the banner one page forward and posts the next one 5000 ms later,
     * so the loop runs until onStop removes the pending message; it reads vpBanner on every tick.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int currentItem = vpBanner.getCurrentItem();
                currentItem++;
                vpBanner.setCurrentItem(currentItem);
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    /**
     * Lays tours out horizontally and turns off nested scrolling so the list does not pass nested
     * scroll to the enclosing scroll view.
     */
    private void initViewTour() {
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        myLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHomeTour.setNestedScrollingEnabled(false);
        rvHomeTour.setLayoutManager(myLinearLayoutManager);
        rvHomeTour.setAdapter(rvTourAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // 回到首页时继续轮播: onStop removed the pending message, so it is posted again once the
        // carousel exists.
        if (vpBanner != null && vpBanner.getAdapter() != null) handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        // Removes the pending what==0 message, which pauses the auto-advance loop until onStart.
        handler.removeMessages(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fields bound in onCreateView and detaches their click listeners; the same
        // Unbinder throws if unbound twice.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the root view from BaseFragment and keeps the Unbinder that onDestroyView
        // releases.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    /**
     * One handler for every bound click: the navigation ids each open a screen, while the two show
     * ids and the delete and cancel ids toggle the category overlay llTopType.
     */
    @OnClick({R.id.ll_home_youdao, R.id.ll_home_route, R.id.ll_home_friend, R.id.ll_home_round, R.id.ll_search, R.id.image_show_type, R.id.image_delete_type, R.id.view_cancel_type, R.id.text_more_tour, R.id.image_show_type1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_youdao:
                startActivity(new Intent(getActivity(), FindTourActivity.class));
                break;
            case R.id.ll_home_route:
                startActivity(new Intent(getActivity(), RandomRouteActivity.class));
                break;
            case R.id.ll_home_friend:
                startActivity(new Intent(getActivity(), HomeCompanionActivity.class));
                break;
            case R.id.ll_home_round:
                startActivity(new Intent(getActivity(), RouteTypeActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                break;
            case R.id.image_show_type:
                llTopType.setVisibility(View.VISIBLE);
                break;
            case R.id.image_show_type1:
                llTopType.setVisibility(View.VISIBLE);
                break;
            case R.id.image_delete_type:
                llTopType.setVisibility(View.GONE);
                break;
            case R.id.view_cancel_type:
                llTopType.setVisibility(View.GONE);
                break;
            case R.id.text_more_tour:
                startActivity(new Intent(getActivity(), MoreNTourActivity.class));
                break;
        }
    }
}
