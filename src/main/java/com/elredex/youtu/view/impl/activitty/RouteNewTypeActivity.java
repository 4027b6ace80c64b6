/*
 * Shows the routes of one category in a two-column pull-to-refresh grid. The category name and id
 * arrive as intent extras, and tapping a route opens RouteInfosActivity for its routeid. getRoute
 * requests a page keyed by the rowNum cursor and appends the parsed HomeRouteData items to
 * routePath, which the adapter displays. Refresh resets the cursor and clears the list. Load-more
 * takes the cursor from the last loaded item. A sequence counter makes each callback ignore
 * replies from requests that were superseded.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeRouteData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.HomeRouteAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNewTypeActivity extends BaseActivity {
    @BindView(R.id.btn_sendroute_back)
    Button btnSendrouteBack;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.rv_home_route)
    RecyclerView rvHomeRoute;
    /**
     * Both come from the launching intent. typeName is only displayed in textName, while typeId is
     * sent as the typeid request parameter.
     */
    private String typeName;
    private String typeId;
    private ArrayList<HomeRouteData> routePath = new ArrayList<>();
    /**
     * The adapter is built over this same list instance, so clearing or appending routePath
     * changes what it shows once it is notified.
     */
    private HomeRouteAdapter homeRouteAdapter = new HomeRouteAdapter(routePath);
    @BindView(R.id.rrl_more)
    RecyclerRefreshLayout rrlMore;
    /**
     * Paging cursor sent to the server. "0" requests the first page. After that it holds the
     * rowNum string of the last item already loaded.
     */
    private String rowNum= "0";
    /**
     * Counts requests issued by getRoute. Each callback compares its own captured number against
     * this counter.
     */
    private int mRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_new_type);
        ButterKnife.bind(this);
        typeName = getIntent().getStringExtra("type_name");
        typeId = getIntent().getStringExtra("type_id");
        textName.setText(typeName);
        initView();

    }

    @OnClick({R.id.btn_sendroute_back})
    public void onViewClicked() {
        finish();
    }

    protected void initView() {
        rrlMore.setCanLoadMore(true);
        rrlMore.setColorSchemeResources(R.color.colorPrimaryDark);
        rrlMore.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh restarts from the first page, and the old items are cleared and the
                // adapter notified before the new request is sent.
                rowNum = "0";
                routePath.clear();
                homeRouteAdapter.notifyDataSetChanged();
                getRoute();
                rrlMore.onComplete();
            }

            @Override
            public void onLoadMore() {
                // An empty list has no last item to take a cursor from, so load-more issues no
                // request then and only ends the loading indicator.
                if (routePath.size() > 0) {
                    rowNum = routePath.get(routePath.size() - 1).rowNum;
                    getRoute();
                }
                rrlMore.onComplete();
            }
        });

        rvHomeRoute.setLayoutManager(new GridLayoutManager(UIUtils.getContext(), 2));
        rvHomeRoute.setAdapter(homeRouteAdapter);
        routePath.clear();
        getRoute();
        homeRouteAdapter.setOnItemClickListener(new HomeRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //              点击跳转详情
                Intent intent = new Intent(RouteNewTypeActivity.this, RouteInfosActivity.class);
                // postion indexes routePath directly, so it matches the adapter position only
                // while the adapter is backed by this list.
                intent.putExtra("routeid", routePath.get(postion).routeid);
                startActivity(intent);
            }
        });

    }

    /**
     * 获取分类下的路线
     */
    private void getRoute() {
        // The first call gets 1. If a refresh calls again before that reply arrives, the counter
        // becomes 2, and the reply tagged 1 then fails the check in success.
        final int requestSeq = ++mRequestSeq;
        HttpParams params = new HttpParams()
                .put("typeid", typeId)
                .put("typeCode", "1")
                .put("rowNum", rowNum);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://travel.example/homePageInfo/classification.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String response) {
                // A reply to a request that a later one has superseded is ignored.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Both code and msg must be present, even when code is 0. A missing key
                        // throws JSONException and shows the parse-failure toast instead.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code==0 ) {
                            String data = jsonObject.getJSONArray("data").toString();
                            Gson gson = new Gson();
                            ArrayList<HomeRouteData> homeRouteData = gson.fromJson(data, new TypeToken<ArrayList<HomeRouteData>>() {
                            }.getType());
                            // New items are appended, not replacing the list. On load-more each
                            // page extends the grid, and a refresh relies on the earlier clear to
                            // start fresh.
                            for (int i = 0; i < homeRouteData.size(); i++) {
                                routePath.add(homeRouteData.get(i));
                            }
                            homeRouteAdapter.update(routePath);
                        } else {
                            ToastUtils.show(RouteNewTypeActivity.this, msg);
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
            public void error(Throwable ex, String errMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errMsg);
            }
        });
    }
}
