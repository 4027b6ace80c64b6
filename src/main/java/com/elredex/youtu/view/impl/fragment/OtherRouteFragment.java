/*
 * Shows the routes that one request returns for the current user and a given sid, as a vertical
 * RecyclerView list. Each route is kept as the raw JSON object from the reply. Tapping a row opens
 * RouteInfosActivity with that row's routeid. The fetch runs once, in onCreate.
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

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.PreferenceUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.MyRouteAdapter;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherRouteFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rv_home_route)
    RecyclerView rvHomeRoute;
    private String sid;

    /**
     * The adapter below holds this same list, so appending to it and then notifying the adapter
     * shows the new rows.
     */
    private  ArrayList<JSONObject> routePath=new ArrayList<>();
    private MyRouteAdapter rvRouteAdapter =new MyRouteAdapter(routePath);
    public static OtherRouteFragment newInstance(String sid) {
        OtherRouteFragment fragment = new OtherRouteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sid", sid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myroute_fragment);
        // Binding to the content view here makes rvHomeRoute usable in onCreate; onCreateView
        // binds again and keeps that unbinder.
        ButterKnife.bind(this, getContentView());
        sid = getArguments().getString("sid");
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent.
        rvHomeRoute.setNestedScrollingEnabled(false);
        rvHomeRoute.setLayoutManager(linearLayoutManager);
        rvHomeRoute.setAdapter(rvRouteAdapter);
        getRoute();
        //设置监听器
        rvRouteAdapter.setOnItemClickListener(new MyRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row without routeid, or a position outside routePath, throws here and is
                // ignored, and no screen opens.
                try {
                    Intent intent = new Intent(getActivity(), RouteInfosActivity.class);
                    intent.putExtra("routeid",  routePath.get(position).getString("routeid"));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取该用户所有路线
     */
    private void getRoute() {
        int userid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        HttpParams params = new HttpParams();
        // put returns the params object, so the two values can be chained.
        params.put("userid", userid + "").put("sid", sid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/user/getUserAllRoute.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String results) {
                if (results != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(results);
                        // The reply's code is not checked: the data array is read directly, and
                        // each element is appended unchanged.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            routePath.add(jsonArray.getJSONObject(i));
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                    // Called outside the try block, so rows appended before a parse error still
                    // show.
                    rvRouteAdapter.notifyDataSetChanged();
                } else {
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                }
            }

            @Override
            public void error(Throwable e, String msg) {
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }
}
