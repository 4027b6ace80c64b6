/*
 * Lists the user's routes that the server returns for status "3" in a pull-to-refresh
 * RecyclerView, and lets each route be edited or, after a confirmation dialog, deleted. getRoute
 * posts the user id, a paging cursor in time and the status, then appends the reply's "data"
 * objects to routePath, the same list the adapter renders, and switches between the empty-state
 * image and the list. Full reloads (resume, pull-down, successful delete) first reset time to "0"
 * and clear routePath; load-more instead sets time to the last item's "lastdate" and appends. Each
 * getRoute call takes a new number from mRequestSeq so that only the newest reply is applied.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.PreferenceUtils;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.MySendRouteAdapter1;
import com.elredex.youtu.view.impl.activitty.UpdateRouteActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendRouteNoFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, whose unbind nulls the three bound view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_mysend_downroute)
    RecyclerView rvMysendDownroute;

    //RecyclerView 上拉下拉
    @BindView(R.id.rrl_more_down)
    RecyclerRefreshLayout rrlMoreDown;

    //未发现图
    @BindView(R.id.list_down_route)
    ImageView listDownRoute;

    /**
     * Holds one JSON object per route in display order and is shared with rvRouteAdapter; adapter
     * positions index straight into it, so any change must be followed by notifyDataSetChanged.
     */
    private ArrayList<JSONObject> routePath = new ArrayList<JSONObject>();
    private MySendRouteAdapter1 rvRouteAdapter = new MySendRouteAdapter1(routePath, false);
    /**
     * Paging cursor sent as the "time" parameter: "0" asks for the first page, otherwise it holds
     * the "lastdate" string of the last loaded route.
     */
    private String time = "0";
    /**
     * Built on first use in showRetryDialog and reused afterwards.
     */
    private ConfirmDialog mRetryDialog = null;
    /**
     * Position chosen by the last delete click; the dialog's confirm button reads it when pressed.
     */
    private int delPosition = 0;
    /**
     * Counter of getRoute calls; a reply is applied only if its captured number still equals this
     * value.
     */
    private int mRequestSeq = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_down_route);
        // Views must be bound here, before initViewRoute and the listener setup below, because
        // both dereference the bound fields.
        ButterKnife.bind(this, getContentView());
        initViewRoute();

        //设置RecyclerView下拉刷新
        rrlMoreDown.setCanLoadMore(true);
        rrlMoreDown.setColorSchemeResources(R.color.colorPrimaryDark);
        rrlMoreDown.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Reset the cursor and drop the old rows, notifying at once so stale items vanish
                // before the first page arrives.
                time = "0";
                routePath.clear();
                rvRouteAdapter.notifyDataSetChanged();
                getRoute();
                // The refresh indicator is closed as soon as the request is started, not when its
                // reply arrives; the progress dialog covers the wait.
                rrlMoreDown.onComplete();
            }

            @Override
            public void onLoadMore() {
                // Paging needs a last item to read the cursor from, so with an empty list nothing
                // is requested. For example, if the last loaded route has lastdate L, the next
                // request sends time=L and its results are appended after the existing rows.
                if (routePath.size() > 0) {
                    try {
                        JSONObject jsonObject = routePath.get(routePath.size() - 1);
                        // If the last item lacks "lastdate", the exception is swallowed and no
                        // request is made.
                        String date1 = jsonObject.getString("lastdate");
                        time = date1;
                        getRoute();
                    } catch (JSONException e) {
                    }
                }
                rrlMoreDown.onComplete();
            }
        });

        rvRouteAdapter.setOnItemClickListener(new MySendRouteAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemdeleteClick(View view, int postion) {

                try {
                    // Stored in a field because the confirm listener is created only once and must
                    // learn which row to delete at click time.
                    delPosition = postion;
                    showRetryDialog("确定删除改路线吗?");

                } catch (JSONException e) {
                }

            }

            @Override
            public void onItemupdateClick(View view, int postion) {
                try {
                    Intent updateIntent = new Intent(getActivity(), UpdateRouteActivity.class);
                    // A route without "routeid" throws before startActivity, so nothing opens.
                    updateIntent.putExtra("routeid", routePath.get(postion).getString("routeid"));
                    startActivity(updateIntent);
                } catch (JSONException e) {
                }
            }
        });

    }

    /**
     * On the first call creates the dialog with cancel and confirm buttons; later calls only
     * replace the message and show it again. Confirm looks up routePath at delPosition when
     * pressed and sends that route's id for deletion.
     */
    private void showRetryDialog(String msg) throws JSONException {
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(getActivity());
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        JSONObject jsonObject = routePath.get(delPosition);
                        String date1 = jsonObject.getString("routeid");
                        updateStatueRoute(date1);
                    } catch (JSONException e) {
                    }

                    // Dismissed whether or not the delete request was sent.
                    mRetryDialog.dismiss();

                }
            });
        }
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page; the list is cleared without notifying here,
        // and getRoute's success handler notifies after filling it.
        time = "0";
        routePath.clear();
        getRoute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields again to the view this call returns and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which is why getRoute's success handler checks them
        // before use.
        unbinder.unbind();
    }

    private void initViewRoute() {
        MyLinearLayoutManager mlayoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        mlayoutManager.setOrientation(LinearLayout.VERTICAL);
        // Nested scrolling is disabled, and the vertical layout manager and the shared adapter are
        // attached once, from onCreate.
        rvMysendDownroute.setNestedScrollingEnabled(false);
        rvMysendDownroute.setLayoutManager(mlayoutManager);
        rvMysendDownroute.setAdapter(rvRouteAdapter);
    }

    //获取路线信息
    private void getRoute() {
        // Pre-increment gives this request the newest number. For example, if request 3 is still
        // pending when a pull-down starts request 4, reply 3 finds 3 != 4 and is dropped without
        // touching the list or the progress dialog.
        final int requestSeq = ++mRequestSeq;
        // The user id is read from preferences on every call and sent as a decimal string.
        int userid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        HttpParams params = new HttpParams()
                .put("userid", "" + userid)
                .put("time", time)
                .put("routestruts", "3");  //路线状态: 0已发布 1已下架  3:未发布 2:已删除
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/guide/getGuideRoute.action", params, 0, new OkHttpEngine.HttpCallback() {

            @Override
            public void error(Throwable throwable, String errorMsg) {
                // The error path has no sequence check, so the failure of any request, even a
                // superseded one, closes the dialog and shows its message.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errorMsg);
            }

            @Override
            public void success(int code, String result) {
                // A reply to a request that a later one has superseded is ignored.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                dismissProgressDialog();

                // A null body leaves the list as it was and only shows a server-error toast.
                if (result != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Objects are added one at a time, so if parsing fails partway the routes
                        // added before the failure stay in the list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            routePath.add(jsonArray.getJSONObject(i));
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                    // The fields are null once onDestroyView has unbound them; the appended data
                    // is still kept.
                    if (listDownRoute == null || rrlMoreDown == null) {
                        // The fragment's views are gone, so only the data is kept.
                    } else if (routePath.size() > 0) {
                        listDownRoute.setVisibility(View.GONE);
                        rrlMoreDown.setVisibility(View.VISIBLE);
                    } else {
                        listDownRoute.setVisibility(View.VISIBLE);
                        rrlMoreDown.setVisibility(View.GONE);
                    }

                    // Runs even when the views are gone, and whether or not parsing succeeded.
                    rvRouteAdapter.notifyDataSetChanged();


                } else {
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                }


            }

        });
    }

    //删除路线信息
    private void updateStatueRoute(String routeid) {
        // Sends the route id with status "2" to the shelf endpoint; on reply code 0 it resets the
        // cursor, clears routePath and reloads from the first page, otherwise it shows the
        // server's "msg".
        int userid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("routeid", routeid)
                .put("routestruts", "2");  //0已发布 1已下架  2:已删除 3未发布
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/route/getShelfDown.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();

                // A null body only closes the dialog, with no message.
                if (result != null) {

                    String code1 = null;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The integer code is turned into a string for the comparison; if "code"
                        // or "msg" is missing the exception is swallowed and no toast is shown.
                        code1 = jsonObject.getInt("code") + "";
                        String msg = jsonObject.getString("msg");

                        if (code1.equals("0")) {
                            ToastUtils.show(getActivity(), "删除成功");
                            time = "0";
                            routePath.clear();
                            getRoute();
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                    }


                }
            }

            @Override
            public void error(Throwable throwable, String errorMsg) {
                dismissProgressDialog();

                MyToast.show(UIUtils.getContext(), errorMsg);
            }

        });

    }

}
