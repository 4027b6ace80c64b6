/*
 * Shows themed home-page routes in a two-column grid, loaded from the server for the category id
 * given to newInstance. The lifecycle matches TabLayoutFragment: onCreate restores the arguments
 * and registers the click handler, and onCreateView binds the RecyclerView and runs initView.
 * initView attaches the adapter and calls getRoute. When the server code is zero, getRoute
 * replaces routePath with the parsed list and starts a background thread that posts the adapter
 * update back to the UI thread. Any other code is shown in a toast, and a null body or a parse
 * error shows its own toast.
 */
package com.elredex.youtu.view.impl.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.HomeRouteAdapter;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页主题路线的Fragment
 */

public class TabRouteTypeFragment extends BaseFragment {
    public static  String TABLAYOUT_FRAGMENT = "tab_fragment";
    public static  String  TABLAYOUT_POSITION = "tab_fragment_position";
    private int  position;
    private String type;
    private ArrayList<HomeRouteData> routePath = new ArrayList<HomeRouteData>();
    private HomeRouteAdapter homeRouteAdapter = new HomeRouteAdapter(routePath);
    @BindView(R.id.rv_home_route)
    RecyclerView rvHomeRoute;
    Unbinder unbinder;
    /**
     * param1 is stored under TABLAYOUT_FRAGMENT and read back in onCreate as the typeid. Both
     * values are stored as Serializables, so the String and Integer casts in onCreate match what
     * is stored here.
     */
    public static TabRouteTypeFragment newInstance(String param1, int position) {
        TabRouteTypeFragment tabLayoutFragment = new TabRouteTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TABLAYOUT_FRAGMENT, param1);
        bundle.putSerializable(TABLAYOUT_POSITION, position);
        tabLayoutFragment.setArguments(bundle);
        return tabLayoutFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeRouteAdapter.setOnItemClickListener(new HomeRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), RouteInfosActivity.class);
                // The route is looked up in routePath at tap time, so the id comes from whatever
                // list the field holds when the user taps.
                intent.putExtra("routeid",routePath.get(position).routeid);
                startActivity(intent);
            }
        });

        // Without arguments from newInstance, type stays null and position stays 0.
        if (getArguments() != null) {
            type = (String) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
            position = (Integer) getArguments().getSerializable(TABLAYOUT_POSITION);
        }
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_tablayout, container, false);
        unbinder = ButterKnife.bind(this,view);
        initView();
        return view;
    }


    protected void initView() {
        // 创建GridLayoutManager对象，将其设置为每行2列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(UIUtils.getContext(),2);
        rvHomeRoute.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid does not send nested scroll events to a scrolling
        // parent.
        rvHomeRoute.setNestedScrollingEnabled(false);
        rvHomeRoute.setAdapter(homeRouteAdapter);
        // Clears the list the field currently points to before a new request is sent.
        routePath.clear();
        getRoute();
    }
    private void  getRoute() {
        String url = "http://api.tripservice.example/homePageInfo/classification.action";
        // Only typeid is sent, whereas TabLayoutFragment also sends typeCode and rowNum as "0".
        HttpParams httpParams = new HttpParams().put("typeid", type);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).get(url, httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String msg) {
                if(msg!=null){
                    try {
                        JSONObject jb = new JSONObject(msg);
                        int code1 = jb.getInt("code");
                        String msg1 = jb.getString("msg");
                        if(code1==0){
                            JSONArray js = jb.getJSONArray("data");
                            String date = js.toString();
                            // The field points to the new list at this point; the Runnable posted
                            // below reads routePath when it runs, not when it is created.
                            routePath = new Gson().fromJson(date, new TypeToken<ArrayList<HomeRouteData>>() {}.getType());

                            // 创建一个新的线程
                            Thread thread = new Thread() {
                                // The update is posted from this thread to the UI thread.
                                // getActivity() is called when the thread runs; a fragment that
                                // is no longer attached skips the update.
                                @Override
                                public void run() {
                                    // 跳转到主线程
                                    Activity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    // runOnUiThread runs the Runnable at once if called on the UI
                                    // thread; otherwise it queues the Runnable there.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 在主线程中更新UI...
                                            homeRouteAdapter.update(routePath);
                                        }
                                    });
                                }
                            };

                            // 启动线程
                            thread.start();
                        }else{
                            ToastUtils.show(getActivity(),msg1);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                    // Runs right after the thread is started, so the dialog can close before the
                    // adapter receives the new list.
                    dismissProgressDialog();
                }else{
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
        // unbind sets rvHomeRoute to null, so view work after this point would fail.
        unbinder.unbind();
    }

}
