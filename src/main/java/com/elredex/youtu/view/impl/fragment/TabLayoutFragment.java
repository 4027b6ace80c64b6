/*
 * Shows one category of home-page routes as a vertical list that is loaded from the server each
 * time the view is created. newInstance stores the category id and tab position as arguments, and
 * onCreate reads them back and wires item clicks. onCreateView binds the RecyclerView and calls
 * initView, which attaches the adapter and starts getRoute. When the server code is zero, getRoute
 * replaces routePath with the parsed list and passes it to the adapter.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeRouteData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.MainRouteAdapter;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页旅游路线的Fragment
 */

public class TabLayoutFragment  extends BaseFragment  {
    public static String TABLAYOUT_FRAGMENT = "tab_fragment";
    public static String TABLAYOUT_POSITION = "tab_fragment_position";
    private int position;
    private String type;
    /**
     * On each successful download this field is pointed at a new list rather than refilled. The
     * adapter is built around the initial empty list.
     */
    private ArrayList<HomeRouteData> routePath = new ArrayList<HomeRouteData>();
    private  MainRouteAdapter homeRouteAdapter = new MainRouteAdapter(routePath);
    @BindView(R.id.rv_home_route)
    RecyclerView rvHomeRoute;
    Unbinder unbinder;

    /**
     * param1 becomes the typeid sent to the server. Both values go through putSerializable, and
     * onCreate casts them back to String and Integer.
     */
    public static TabLayoutFragment newInstance(String param1, int position) {
        TabLayoutFragment tabLayoutFragment = new TabLayoutFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TABLAYOUT_FRAGMENT, param1);
        bundle.putSerializable(TABLAYOUT_POSITION, position);
        tabLayoutFragment.setArguments(bundle);
        return tabLayoutFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance, before any view exists, so the listener survives
        // when the view is recreated.
        homeRouteAdapter.setOnItemClickListener(new MainRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), RouteInfosActivity.class);
                // The route is looked up in routePath at tap time, so the id comes from whichever
                // list the field holds when the user taps.
                intent.putExtra("routeid", routePath.get(position).routeid);
                startActivity(intent);
            }
        });

        // Arguments exist only when the fragment is created through newInstance; otherwise type
        // stays null and position stays 0.
        if (getArguments() != null) {
            type = (String) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
            position = (Integer) getArguments().getSerializable(TABLAYOUT_POSITION);
        }
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tablayout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    protected void initView() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHomeRoute.setNestedScrollingEnabled(false);
        rvHomeRoute.setLayoutManager(linearLayoutManager);
        rvHomeRoute.setAdapter(homeRouteAdapter);
        routePath.clear();
        getRoute();
    }

    private void getRoute() {
        String url = "http://api.tripservice.example/homePageInfo/classification.action";
        // typeCode and rowNum are fixed; 0 + "" produces the string "0".
        HttpParams httpParams = new HttpParams().put("typeid", type).put("typeCode", "0").put("rowNum", 0 + "");
        // Each branch of the callback below dismisses this dialog: after parsing, in the null-body
        // branch, or in error.
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).get(url, httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String msg) {
                if (msg != null) {
                    try {
                        JSONObject jb = new JSONObject(msg);
                        // getInt and getString throw JSONException when a key is missing, which
                        // reaches the catch below and shows the parse-failure toast.
                        int code1 = jb.getInt("code");
                        String msg1 = jb.getString("msg");
                        if (code1 == 0) {
                            JSONArray js = jb.getJSONArray("data");
                            // The data array is turned back into a string so Gson can map it onto
                            // a list of HomeRouteData using the TypeToken type.
                            String date = js.toString();
                            routePath = new Gson().fromJson(date, new TypeToken<ArrayList<HomeRouteData>>() {
                            }.getType());
                            homeRouteAdapter.update(routePath);
                        } else {
                            ToastUtils.show(getActivity(), msg1);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                    dismissProgressDialog();
                } else {
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                    dismissProgressDialog();
                }
            }

            @Override
            public void error(Throwable code, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, so rvHomeRoute must not be used after this point.
        unbinder.unbind();
    }
}
