/*
 * Shows a vertically scrolling list of routes fetched page by page from the server, using a time
 * value as the paging cursor. getRoute sends the current time and appends each returned JSON
 * object to routePath, which is the same list the adapter was built on, then notifies the adapter.
 * Pull-to-refresh resets the cursor to "0" and empties the list before fetching. Load-more sets
 * the cursor to the lastdate of the last loaded route. Tapping a row opens RouteInfosActivity with
 * that row's routeid, and the back button finishes the activity.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.PreferenceUtils;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.RvRouteAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreRouteActivity extends BaseActivity {

    @BindView(R.id.btn_sendfroute_back)
    Button btnSendfrouteBack;
    @BindView(R.id.rv_mysend_route)
    RecyclerView rvMysendRoute;
    @BindView(R.id.rrl_more)
    RecyclerRefreshLayout rrlMore;

    /**
     * Shared with rvRouteAdapter, so adding or clearing items here changes what the list shows
     * once the adapter is notified.
     */
    private ArrayList<JSONObject> routePath = new ArrayList<>();
    private RvRouteAdapter rvRouteAdapter = new RvRouteAdapter(routePath);
    /**
     * Paging cursor sent as the time parameter: "0" asks for the first page, otherwise it holds
     * the lastdate of the last route shown.
     */
    private String time;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_route);
        ButterKnife.bind(this);

        time = "0";
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";

        // getRoute only starts the request, and rows are added when the response arrives, so the
        // list can be set up after it.
        getRoute();
        initViewRoute();

        rrlMore.setCanLoadMore(true);
        rrlMore.setColorSchemeResources(R.color.colorPrimaryDark);
        rrlMore.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                time = "0";
                // Clearing and notifying before the fetch keeps old rows from staying on screen or
                // mixing with the new first page.
                routePath.clear();
                rvRouteAdapter.notifyDataSetChanged();
                getRoute();
                // onComplete runs right after the request is started, not when its response
                // arrives.
                rrlMore.onComplete();
            }

            @Override
            public void onLoadMore() {
                // With an empty list there is no cursor to continue from, so only the loading
                // indicator is stopped. For example, with 10 routes loaded, the lastdate of index
                // 9 becomes the next time value.
                if (routePath.size() > 0) {
                    try {
                        time = routePath.get(routePath.size() - 1).getString("lastdate");
                        getRoute();
                    } catch (JSONException e) {
                    }
                }
                rrlMore.onComplete();
            }
        });

        rvRouteAdapter.setOnItemClickListener(new RvRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    final Intent intent = new Intent(MoreRouteActivity.this, RouteInfosActivity.class);
                    // position indexes routePath directly, so the adapter's row order must match
                    // the list's order.
                    intent.putExtra("routeid", routePath.get(position).getString("routeid"));
                    startActivity(intent);
                } catch (JSONException e) {
                }
            }
        });
    }

    /**
     * Both views are wired here, but a click on the list view itself does nothing, since row taps
     * go through the adapter's item listener.
     */
    @OnClick({ R.id.btn_sendfroute_back, R.id.rv_mysend_route })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sendfroute_back:
                finish();
                break;
            case R.id.rv_mysend_route:
                break;
        }
    }

    /**
     * 显示路线
     */
    private void initViewRoute() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list does not hand its scroll movements to a
        // nested-scrolling parent.
        rvMysendRoute.setNestedScrollingEnabled(false);
        rvMysendRoute.setLayoutManager(linearLayoutManager);
        rvMysendRoute.setAdapter(rvRouteAdapter);
    }

    /**
     * 获得更多路线
     */
    private void getRoute() {
        // Reads userid through PreferenceUtils on each call instead of using the field set in
        // onCreate.
        final int userid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        // The cursor is read when the request is built, so changing time later does not affect a
        // request already sent.
        params.put("time", time);

        OkHttpEngine
                .getInstance( UIUtils.getContext() )
                .get("http://app.example/homePageInfo/getRoute.action", params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requestCode, String success) {
                        // A non-null body is parsed as an object whose data array is appended in
                        // order. If parsing fails partway, the items added so far stay and the
                        // adapter is still notified.
                        if (success != null) {
                            try {
                                JSONObject jsonObject = new JSONObject( success );
                                JSONArray data = jsonObject.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    routePath.add( data.getJSONObject( i ) );
                                }
                            } catch (JSONException e) {
                            }
                            rvRouteAdapter.notifyDataSetChanged();
                        } else {
                            // A null body is shown to the user as a server error message.
                            MyToast.show(UIUtils.getContext(),"服务器错误");
                        }
                    }

                    @Override
                    public void error(Throwable throwable, String errorMsg) {
                        // Transport failures only show errorMsg, and routePath and time are left
                        // unchanged.
                        MyToast.show( UIUtils.getContext(), errorMsg );
                    }
                });
    }
}
