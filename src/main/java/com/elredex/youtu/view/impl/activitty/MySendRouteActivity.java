/*
 * Shows the current user's routes in a paged list with pull-to-refresh and load-more. getRoute
 * sends the stored user id and a time cursor to the route service. It appends each object from the
 * reply's data array to routePath, and the adapter renders that list. Refresh resets the cursor to
 * "0" and clears the list, while load-more sends the last loaded route's lastdate as the cursor. A
 * sequence counter lets only the newest request's reply change the list, and tapping a row opens
 * RouteInfosActivity for that route's id.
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
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.PreferenceUtils;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.MySendRouteAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySendRouteActivity extends BaseActivity {

    @BindView(R.id.btn_sendfroute_back)
    Button btnSendfrouteBack;


    @BindView(R.id.rv_mysend_route)
    RecyclerView rvMysendRoute;
    @BindView(R.id.rrl_more)
    RecyclerRefreshLayout rrlMore;
    private ConfirmDialog mRetryDialog = null;
    /**
     * Route JSON objects in display order; the adapter is given this list at construction, and
     * every change here is followed by a notify call on the adapter.
     */
    private ArrayList<JSONObject> routePath = new ArrayList<>();
    private MySendRouteAdapter rvRouteAdapter = new MySendRouteAdapter(routePath, false);
    /**
     * Paging cursor sent as the time parameter: "0" for the first page, otherwise the lastdate of
     * the last loaded route.
     */
    private String time="0";
    /**
     * Incremented for each request; only the reply to the latest request is applied.
     */
    private int mRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_send_route);
        ButterKnife.bind(this);
        // Loads the first page with the cursor still at "0".
        getRoute();
        initViewRoute();
        rrlMore.setCanLoadMore(true); //是否可以加载更多
        rrlMore.setColorSchemeResources(R.color.colorPrimaryDark); //进度条颜 色
        rrlMore.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // The cursor is reset and the list emptied before reloading, so the first page
                // replaces the old rows instead of extending them. getRoute then bumps
                // mRequestSeq, so a reply still pending from an earlier load is dropped rather
                // than appended to the new list.
                time="0";
                routePath.clear();
                rvRouteAdapter.notifyDataSetChanged();
                getRoute();
                // onComplete runs right after the request is issued, not when its reply arrives.
                rrlMore.onComplete();
            }

            @Override
            public void onLoadMore() {
                // With an empty list there is no cursor to take, so nothing is requested and only
                // the spinner is stopped.
                if (routePath.size() > 0) {
                    try {
                        // Example: if the last loaded route has lastdate X, the next request sends
                        // time=X. A route without lastdate makes getString throw; the exception is
                        // swallowed and no request is sent.
                        time = routePath.get(routePath.size() - 1).getString("lastdate");
                        getRoute();
                    } catch (JSONException e) {
                    }
                }
                rrlMore.onComplete();
            }
        });
        rvRouteAdapter.setOnItemClickListener(new MySendRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    Intent intent = new Intent(MySendRouteActivity.this, RouteInfosActivity.class);
                    // position indexes routePath directly, so it must match the adapter's row
                    // order; a missing routeid key makes getString throw and the tap does nothing.
                    intent.putExtra("routeid", routePath.get(position).getString("routeid"));
                    startActivity(intent);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onItemdeleteClick(View v, int position) {
            }

            @Override
            public void onItemUpClick(View v, int position) {

            }

            @Override
            public void onItemupdateClick(View v, int position) {

            }
        });
    }

    private void showRetryDialog(String message, final int position) {
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(MySendRouteActivity.this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(MySendRouteActivity.this, "删除成功");
                    rvRouteAdapter.notifyItemRemoved(position);
                    mRetryDialog.dismiss();
                }
            });
        }
        mRetryDialog.setMessage(message);
        mRetryDialog.show();
    }

    @OnClick({R.id.btn_sendfroute_back, R.id.rv_mysend_route})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sendfroute_back:
                Intent intent = new Intent(MySendRouteActivity.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.rv_mysend_route:
                break;
        }
    }

    private void initViewRoute() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMysendRoute.setNestedScrollingEnabled(false);
        rvMysendRoute.setLayoutManager(linearLayoutManager);
        rvMysendRoute.setAdapter(rvRouteAdapter);
    }
    private void getRoute(){
        // Takes a fresh sequence number that the callback compares with mRequestSeq. Example:
        // refresh issues request 3 while request 2 is pending; when 2 answers, 2 != 3 and the
        // reply is ignored.
        final int requestSeq = ++mRequestSeq;
        // The user id comes from preferences and is sent as a string with the current cursor.
        int userid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        HttpParams params = new HttpParams()
                .put("userid", userid+"")
                .put("time",time);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://trip-service.example/guide/getGuideRoute.action",
                params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int code, String response) {
                        // A reply to a request that a later one has superseded is ignored.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        if (response != null) {
                            try {
                                JSONObject json = new JSONObject(response);
                                // Elements of data are appended in order; if parsing fails part
                                // way, the elements already added stay in the list and the adapter
                                // is still notified below.
                                JSONArray jsonArray = json.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    routePath.add(jsonArray.getJSONObject(i));
                                }
                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                            rvRouteAdapter.notifyDataSetChanged();
                        } else {
                            MyToast.show(UIUtils.getContext(), "服务器错误");
                        }
                    }

                    @Override
                    public void error(Throwable e, String message) {
                        // Error messages are shown without any sequence-number check.
                        MyToast.show(UIUtils.getContext(), message);
                    }
                });
    }
}
