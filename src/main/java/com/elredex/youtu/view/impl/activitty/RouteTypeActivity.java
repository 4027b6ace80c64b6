/*
 * Lists every route category as a tab that has its own fragment page, plus two category grids. The
 * categories load once in onCreate. On a successful parse they replace the static tabTitle list
 * and initviews builds the pager, the tabs and both grids from it. Tapping a grid item selects the
 * tab at the same index, and changing page tells the overlay grid's adapter which index is
 * current. Clicks show or hide the llTopType overlay, open HomeSearchActivity, or finish the
 * activity.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeTypeData;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.GvTypeAdapter;
import com.elredex.youtu.view.adapter.RouteTypeAdapter;
import com.elredex.youtu.view.adapter.TabRouteTypeAdapter;
import com.elredex.youtu.view.impl.fragment.TabRouteTypeFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路线分类
 */
public class RouteTypeActivity extends BaseActivity {
    /**
     * Static, so one list is shared by every instance of this activity and survives after it
     * finishes. It is replaced wholesale in getAllType, not modified in place.
     */
    public static ArrayList<HomeTypeData> tabTitle = new ArrayList<>();
    @BindView(R.id.image_show_type)
    ImageView imageShowType;
    @BindView(R.id.image_show_type1)
    ImageView imageShowType1;
    @BindView(R.id.scroll_show_type)
    ScrollView scrollShowType;
    @BindView(R.id.route_type_type)
    MyGridView routeTypeType;
    @BindView(R.id.tab_route)
    XTabLayout tabRoute;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_top_type)
    LinearLayout llTopType;
    @BindView(R.id.my_grid_type)
    MyGridView myGridType;
    @BindView(R.id.image_delete_type)
    ImageView imageDeleteType;
    @BindView(R.id.view_cancel_type)
    View viewCancelType;
    @BindView(R.id.ll_route)
    LinearLayout llRoute;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private TabRouteTypeAdapter adapter;
    private RouteTypeAdapter routeTypeAdapter;
    private GvTypeAdapter gvTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_type);
        ButterKnife.bind(this);
        getAllType();
    }

    private void getAllType() {
        // No parameters are sent and there is no paging, so one request returns every category.
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://travel.example/homePageInfo/getAllType.action", null, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String data = jsonObject.getJSONArray("data").toString();
                        Gson gson = new Gson();
                        // The list is replaced only when parsing succeeds. On JSONException the
                        // previous list stays and the views are not built.
                        tabTitle = gson.fromJson(data, new TypeToken<ArrayList<HomeTypeData>>() {
                        }.getType());
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                        return;
                    }
                    // This runs only when parsing succeeded, building the views from the new
                    // tabTitle.
                    initviews();
                } else {
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                }
            }

            @Override
            public void error(Throwable ex, String errMsg) {
                MyToast.show(UIUtils.getContext(), errMsg);
            }
        });
    }

    /**
     * Fragment i, tab i and grid item i all stand for tabTitle.get(i). The grid click handlers
     * depend on that alignment to select the matching tab by position.
     */
    private void initviews() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitle.size(); i++) {
            // Each page fragment receives its category's type_id and its own index.
            TabRouteTypeFragment tabRouteTypeFragment = TabRouteTypeFragment.newInstance(tabTitle.get(i).type_id, i);
            fragments.add(tabRouteTypeFragment);
        }
        adapter = new TabRouteTypeAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);

        // Creates one tab per adapter page. Selecting a tab then moves the pager to that page.
        tabRoute.setupWithViewPager(viewpager);
        tabRoute.setTabMode(0);

        routeTypeAdapter = new RouteTypeAdapter(tabTitle);
        routeTypeType.setAdapter(routeTypeAdapter);
        // A tap in the scrollable category grid hides that panel, reveals llRoute and jumps to the
        // tab for category pos.
        routeTypeType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                scrollShowType.setVisibility(View.GONE);
                llRoute.setVisibility(View.VISIBLE);
                tabRoute.getTabAt(pos).select();
            }
        });

        gvTypeAdapter = new GvTypeAdapter(tabTitle);
        myGridType.setAdapter(gvTypeAdapter);
        // A tap in the overlay grid selects the matching tab and closes the overlay. The scroll
        // panel's visibility is left as it is.
        myGridType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                tabRoute.getTabAt(pos).select();
                llTopType.setVisibility(View.GONE);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Passes the new page index and the list so the overlay grid can reflect the
                // current category.
                gvTypeAdapter.update(i, tabTitle);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Handles six views through one method. The two show buttons are interchangeable, as are the
     * two dismiss controls.
     */
    @OnClick({R.id.image_delete_type, R.id.view_cancel_type, R.id.image_show_type1, R.id.image_show_type,R.id.ll_search,R.id.btn_sendroute_back})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(this, HomeSearchActivity.class));
                break;
            case R.id.image_show_type:
                //全部分类出现
                llTopType.setVisibility(View.VISIBLE);
                break;
            case R.id.image_show_type1:
                //全部分类出现
                llTopType.setVisibility(View.VISIBLE);
                break;

            case R.id.image_delete_type:
                //全部分类消失
                llTopType.setVisibility(View.GONE);
                break;
            case R.id.view_cancel_type:
                //全部分类消失
                llTopType.setVisibility(View.GONE);
                break;
            case R.id.btn_sendroute_back:
                finish();
                break;
            default:
                break;
        }
    }
}
