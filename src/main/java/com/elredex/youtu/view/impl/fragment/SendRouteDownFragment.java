/*
 * Lists the user's routes requested with routestruts "1", the status that updateStatueRoute's
 * success toast calls taken down. Pages are fetched with a time cursor: "0" asks for the first
 * page, and later pages send the lastdate of the last loaded route. Replies are appended to
 * routePath, the same list that MySendRouteAdapter draws from. Row actions open the route's
 * details, put a route back up (status "0"), delete it after a confirm dialog (status "2"), or
 * open the editor. Refresh, onResume and every successful status change reset the cursor and
 * reload from the first page. mRequestSeq drops route replies that a newer request has superseded.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.elredex.youtu.view.adapter.MySendRouteAdapter;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.UpdateRouteActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendRouteDownFragment extends BaseFragment {
    @BindView(R.id.rv_mysend_downroute)
    RecyclerView rvMysendDownroute;
    @BindView(R.id.rrl_more_down)
    RecyclerRefreshLayout rrlMoreDown;
    @BindView(R.id.list_down_route)
    ImageView listDownRoute;
    /**
     * The adapter is built on this exact list, so the code changes it in place and then notifies.
     * Assigning a new list would cut the adapter off from the data.
     */
    private ArrayList<JSONObject> routePath = new ArrayList<JSONObject>();
    private MySendRouteAdapter rvRouteAdapter = new MySendRouteAdapter(routePath,false);//路线adapter
    /**
     * This is sent as the "time" form field. "0" means the first page; otherwise it holds the
     * lastdate of the last loaded route.
     */
    private String time = "0";
    Unbinder unbinder;
    private ConfirmDialog mRetryDialog = null;
    /**
     * The delete click stores the position here. The confirm button, created only once, reads it
     * when pressed, so it acts on the row chosen last.
     */
    private int delPosition = 0 ;
    /**
     * Incremented by each getRoute call. A success reply is applied only if its captured value
     * still equals this field.
     */
    private int mRequestSeq = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_down_route);
        // The views must be bound here, because initViewRoute and the refresh setup below use them
        // straight away.
        ButterKnife.bind(this,getContentView());
        initViewRoute();

        //设置可以加载更多
        rrlMoreDown.setCanLoadMore(true);
        rrlMoreDown.setColorSchemeResources(R.color.colorPrimaryDark);
        rrlMoreDown.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Refresh resets the cursor, then clears and notifies so stale rows disappear
                // before the reply arrives. onComplete runs right after getRoute returns, not from
                // the callback.
                time = "0";
                routePath.clear();
                rvRouteAdapter.notifyDataSetChanged();
                getRoute();
                rrlMoreDown.onComplete();
            }

            @Override
            public void onLoadMore() {
                // With routes loaded, the next page starts at the last route's lastdate. For
                // example, if the last lastdate is X, the request sends time=X. An empty list, or
                // a route without lastdate, sends nothing.
                if (routePath.size()>0){
                    try {
                        time = routePath.get(routePath.size()-1).getString("lastdate");
                        getRoute();
                    } catch (JSONException e) {
                    }
                }
                rrlMoreDown.onComplete();
            }
        });
        //路线条目点击
        rvRouteAdapter.setOnItemClickListener(new MySendRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intent = new Intent(getActivity(), RouteInfosActivity.class);
                    intent.putExtra("routeid",routePath.get(position).getString("routeid"));//路线id
                    startActivity(intent);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onItemUpClick(View view, int position) {
                try {
                    // Status "0" is the value whose success toast reads as put back up.
                    if (routePath.size()>0){
                        updateStatueRoute(routePath.get(position).getString("routeid"),"0");
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onItemdeleteClick(View view, int position) {
                try {
                    // Only the position is stored here. The delete request is sent later, from the
                    // dialog's confirm button.
                    delPosition = position;
                    showRetryDialog("确定删除改路线吗?");
                } catch (JSONException e) {

                }
            }

            @Override
            public void onItemupdateClick(View view, int position) {
                try {
                    Intent intent = new Intent(getActivity(), UpdateRouteActivity.class);
                    intent.putExtra("routeid",routePath.get(position).getString("routeid"));//路线id
                    startActivity(intent);
                } catch (JSONException e) {
                }

            }

        });
    }
    /**
     * The dialog and its buttons are created on first use and reused afterwards. Only the message
     * changes between calls. Confirming sends status "2" for the route at delPosition.
     */
    private void showRetryDialog(String msg) throws JSONException {
        if (null == mRetryDialog) {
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
                        updateStatueRoute(routePath.get(delPosition).getString("routeid"),"2");
                    } catch (JSONException e) {
                    }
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
        // Each resume, including a return from the detail or edit screen, reloads from the first
        // page. The list is cleared without a notify; the reply's notify redraws it.
        time = "0";
        routePath.clear();
        getRoute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is kept so onDestroyView can release these views.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. getRoute's success callback checks for that before
        // touching visibility.
        unbinder.unbind();
    }

    private void initViewRoute() {
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向
        rvMysendDownroute.setNestedScrollingEnabled(false);
        rvMysendDownroute.setLayoutManager(myLinearLayoutManager);
        rvMysendDownroute.setAdapter(rvRouteAdapter);
    }
    //获取已下架路线
    private void getRoute() {
        // If a refresh sends sequence 3 and a load-more then sends 4, the reply to 3 is dropped.
        // The error callback does not check the sequence.
        final int requestSeq = ++mRequestSeq;
        int userid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");//userid
        final HttpParams params = new HttpParams()
                .put("userid",userid+"")
                .put("time",time)
                .put("routestruts","1");
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.travelapp.example/guide/getGuideRoute.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int flag, String result) {
                // A reply to a request that a later one has superseded is ignored.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                dismissProgressDialog();
                // Each object in "data" is appended in order. If parsing fails partway, the
                // objects added so far stay. A toast is shown, but visibility and the notify below
                // still run.
                if (result != null){
                    try {
                        JSONObject routeObject = new JSONObject(result);
                        JSONArray jsonArray = routeObject.getJSONArray("data");
                        for (int i =0 ;i < jsonArray.length();i++){
                            routePath.add(jsonArray.getJSONObject(i));
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(),"数据解析失败");
                    }
                    if (listDownRoute == null || rrlMoreDown == null) {
                        // The fragment's views are gone, so only the data is kept.
                    } else if (routePath.size() > 0){
                        listDownRoute.setVisibility(View.GONE);
                        rrlMoreDown.setVisibility(View.VISIBLE);
                    }else {
                        listDownRoute.setVisibility(View.VISIBLE);
                        rrlMoreDown.setVisibility(View.GONE);
                    }
                    // This runs even when the views are gone, so the adapter stays in step with
                    // routePath.
                    rvRouteAdapter.notifyDataSetChanged();

                }else {
                    MyToast.show(UIUtils.getContext(),"服务器错误");
                }
            }

            @Override
            public void error(Throwable t, String strMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(),strMsg);
            }
        });
    }
    //路线上架/下架/删除
    private void updateStatueRoute(String routeid,final String routestruts) {
        int userid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");//userid

        final HttpParams params = new HttpParams()
                .put("userid",userid+"")
                .put("routeid",routeid)
                .put("routestruts",routestruts);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.travelapp.example/route/getShelfDown.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int flag, String result) {
                dismissProgressDialog();
                if (result != null){
                    try {
                        JSONObject updateObject = new JSONObject(result);
                        int code = updateObject.getInt("code");
                        String msg = updateObject.getString("msg");
                        // Code 0 means success, and a toast matching the sent status is shown. Any
                        // other code shows the server's msg. A null result or a parse failure only
                        // closes the progress dialog.
                        if (code == 0){
                            if (routestruts.equals("0")){
                                ToastUtils.show(getActivity(),"上架成功");

                            }else if (routestruts.equals("1")){
                                ToastUtils.show(getActivity(),"下架成功");
                            }else if (routestruts.equals("2")){
                                ToastUtils.show(getActivity(),"删除成功");
                            }
                            // Reloading from the first page makes the list reflect the route whose
                            // status just changed.
                            time = "0";
                            routePath.clear();
                            getRoute();
                        }else {
                            ToastUtils.show(getActivity(),msg);
                        }
                    } catch (JSONException e) {

                    }
                }


            }

            @Override
            public void error(Throwable t, String strMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(),strMsg);
            }
        });
    }
}
