/*
 * Shows a guide's order list for one status and lets the user delete, confirm or cancel orders
 * from it. onCreate wires the pull-to-refresh list and the adapter's item callbacks, and onResume
 * loads the first page. Each list request posts the paging cursor `time` and appends the decoded
 * `MyOrder` items to `mDataList`, which feeds the adapter. Item actions store the target order and
 * status in fields, then open one shared confirm dialog. Its confirm button sends a delete or
 * status-change request, and each one that succeeds reloads the list from the first page.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MyOrder;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.GoodOrderListAdapter;
import com.elredex.youtu.view.impl.activitty.TourBackMoneyActivity;
import com.elredex.youtu.view.impl.activitty.UpdateMoneyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：我的订单
 */

public class GoodOrderListFragment1 extends BaseFragment {
    /**
     * Image shown instead of the list when no orders are loaded. ButterKnife binds it in
     * onCreateView and clears it on unbind, so the callbacks check it for null.
     */
    @BindView(R.id.list_on_order)
    ImageView listOnOrder;
    /**
     * Status filter from the fragment arguments. -1 selects the all-orders endpoint; any other
     * value is posted as `orderstatus` to the other endpoint.
     */
    private int mStatus;
    private XListView mListView;
    private GoodOrderListAdapter mAdapter;
    /**
     * Paging cursor sent as `time`. "0" requests the first page; later pages use the time value of
     * the last loaded order.
     */
    private String time = "0";
    /**
     * Orders accumulated across pages in display order. Each successful list reply appends to it,
     * and it is then passed to the adapter.
     */
    private ArrayList<MyOrder> mDataList = new ArrayList<MyOrder>();
    /**
     * Status of the order the pending dialog acts on. The confirm button reads it and may
     * increment it before it is posted as the new status.
     */
    private int mstatue;
    /**
     * Incremented by every list request. A callback whose captured value no longer matches belongs
     * to a superseded request.
     */
    private int mRequestSeq = 0;

    /**
     * Created on first use and reused, so its buttons read the action fields at click time rather
     * than capturing them.
     */
    private ConfirmDialog mRetryDialog = null;
    /**
     * Order number for the pending dialog action, read by deleteOrder's caller and by
     * changeStatueOrder.
     */
    private String mOrderno;
    private String userid;

    /**
     * Passes the status through the argument bundle, where onCreate reads it back under the key
     * "status".
     */
    public static GoodOrderListFragment1 newInstance(int status) {
        GoodOrderListFragment1 fragment = new GoodOrderListFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_list);
        // getArguments() is non-null only for fragments built through newInstance.
        mStatus = getArguments().getInt("status");
        // The stored integer id is sent as a string; an id that was never stored gives "0".
        userid = SharedPreferencesUtil.getInt("userid",0)+"";


        mListView = (XListView) findViewById(R.id.list_view);
        mAdapter = new GoodOrderListAdapter(getActivity(), null);
        mListView.setAdapter(mAdapter);

        // Load-more starts disabled and is switched on only after a page comes back non-empty.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                mDataList.clear();
                // Clears the adapter right away, so stale rows disappear before the new first page
                // arrives.
                mAdapter.update(mDataList);
                // Resets the cursor so the following request fetches the first page.
                time = "0";

                if (mStatus == -1) {
                    requestAllOrderList();
                } else {
                    requestOtherOrderList();
                }
                // Called right after the request starts, without waiting for the response.
                mListView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // 加载更多
                if (mDataList.size() > 0) {
                    if (mStatus == -1) {
                        // The all-orders list pages by the last item's `time`, e.g. a last order
                        // with time "1500" makes the next request post time=1500.
                        time = mDataList.get(mDataList.size() - 1).time;
                    } else {
                        // The filtered list pages by the last item's `lastdate` instead of `time`.
                        time = mDataList.get(mDataList.size() - 1).lastdate;
                    }
                    if (mStatus == -1) {
                        requestAllOrderList();
                    } else {
                        requestOtherOrderList();
                    }
                }
                // The footer is stopped immediately whether or not a request was sent.
                mListView.stopLoadMore();
            }
        });
        // Adapter rows report the clicked order's status and number through these two callbacks.
        mAdapter.setmItemOnClickListener(new GoodOrderListAdapter.ItemOnClickListener() {
            @Override
            public void itemDeleteClickListener(int status, String orderNo) {
                // Both fields must be set before the dialog is shown, because the shared confirm
                // button reads them when clicked.
                mstatue = status;
                mOrderno = orderNo;
                showRetryDialog("确认删除改订单?");
            }

            @Override
            public void itemFinishClickListener(int status, String orderNo, String orderType) {
                // Status 0 opens UpdateMoneyActivity and status 40 opens TourBackMoneyActivity,
                // both without the dialog. Any other status goes through the confirm dialog.
                if (status == 0) {
                    Intent intent = new Intent(getActivity(), UpdateMoneyActivity.class);
                    intent.putExtra("orderno", orderNo);
                    intent.putExtra("ordertype", orderType);
                    startActivity(intent);
                } else if (status == 40) {
                    Intent intent = new Intent(getActivity(), TourBackMoneyActivity.class);
                    intent.putExtra("orderno", orderNo);
                    intent.putExtra("ordertype", orderType);
                    startActivity(intent);
                }
                else {
                    // For statuses other than 1 and 4 the message stays empty. The dialog still
                    // opens, but confirming it takes no branch.
                    String str = "";
                    if (status == 1) {
                        str = "确认出行?";
                    } else if (status == 4) {
                        str = "确认取消订单?";
                    }
                    // Stored for the confirm button. Status 1 becomes 2 and status 4 becomes 8
                    // before being posted.
                    mstatue = status;
                    mOrderno = orderNo;
                    showRetryDialog(str);
                }


            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads from the first page, so returning from the money activities shows
        // fresh data.
        time = "0";
        // Replaces the list rather than clearing it. The adapter keeps showing the previous list
        // until the next update call.
        mDataList = new ArrayList<MyOrder>();

        if (mStatus == -1) {
            requestAllOrderList();
        } else {
            requestOtherOrderList();
        }
    }

    /**
     * 请求全部订单数据
     */
    private void requestAllOrderList() {
        // Captured so the callback can tell whether a newer list request started after this one.
        final int requestSeq = ++mRequestSeq;
        showProgressDialog();

        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("time", time);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://youtu.example/order/getGuideAllOrder.action",
                params, 0, new OkHttpEngine.HttpCallback() {

                    @Override
                    public void success(int code, String result) {
                        // A reply to a request that a later one has superseded is ignored.
                        if (requestSeq != mRequestSeq) {
                            // A stale reply returns before dismissing the progress dialog and
                            // before touching the list.
                            return;
                        }
                        // A null body skips parsing but still dismisses the progress dialog below.
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int codeType = json.getInt("code");
                                String msg = json.getString("msg");
                                if (codeType == 0) {


                                    JSONArray jsonArray = json.getJSONArray("data");
                                    Gson gson = new Gson();
                                    // Gson decodes the `data` array into orders. JSON errors from
                                    // reading `code`, `msg` or `data` fall to the parse-failure
                                    // toast.
                                    ArrayList<MyOrder> jsonList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MyOrder>>() {
                                    }.getType());
                                    // An empty page disables pull-to-load, so paging stops after
                                    // the first empty reply.
                                    if (jsonList.size() > 0) {
                                        mListView.setPullLoadEnable(true);
                                    } else {
                                        mListView.setPullLoadEnable(false);
                                    }
                                    // Appends rather than replaces, so a load-more reply extends
                                    // the rows already shown.
                                    if (jsonList.size() > 0) {
                                        for (int i = 0; i < jsonList.size(); i++) {
                                            mDataList.add(jsonList.get(i));
                                        }
                                    }

                                    // Visibility depends on the whole accumulated list, so an
                                    // empty later page keeps the earlier rows visible.
                                    if (mDataList.size() > 0) {
                                        mListView.setVisibility(View.VISIBLE);
                                        if (listOnOrder != null) listOnOrder.setVisibility(View.GONE);
                                    } else {
                                        mListView.setVisibility(View.GONE);
                                        if (listOnOrder != null) listOnOrder.setVisibility(View.VISIBLE);
                                    }
                                    mAdapter.update(mDataList);
                                } else {
                                    ToastUtils.show(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        }
                        // Runs for a null body, a non-zero code and a parse failure alike.
                        dismissProgressDialog();
                    }

                    @Override
                    public void error(Throwable throwable, String msg) {
                        // A transport error shows the engine's message and leaves the list and
                        // cursor unchanged.
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }

    private void showRetryDialog(String msg) {
        // The buttons are attached only once; later calls only change the message.
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(getContext());
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mRetryDialog.dismiss();

                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mRetryDialog.dismiss();
                    // Status 5 deletes the order, 1 marks it travelled, and 4 closes it. Other
                    // values only close the dialog.
                    if (mstatue == 5) {
                        System.out.println("5");
                        deleteOrder(mOrderno);
                    } else if (mstatue == 1) {
                        System.out.println("1");
                        // Turns status 1 into 2, the value changeStatueOrder posts as the order's
                        // new status.
                        mstatue = mstatue + 1;
                        changeStatueOrder("确认出行成功");
                    } else if (mstatue == 4) {
                        System.out.println("1");
                        // Turns status 4 into 8, which is posted as the closed-order status.
                        mstatue = mstatue + 4;
                        changeStatueOrder("订单已关闭");
                    }
                }
            });
        }

        // Set on every call because the single dialog instance is shared by all actions.
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }

    /*
     * 其他订单数据
     */
    private void requestOtherOrderList() {
        // Uses the same sequence counter as requestAllOrderList, so a request to either endpoint
        // supersedes the other.
        final int requestSeq = ++mRequestSeq;
        showProgressDialog();

        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("time", time)
                .put("orderstatus", mStatus + "");
        // Same reply handling as requestAllOrderList, but with `mStatus` added as `orderstatus`.
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://youtu.example/order/getGuideUnpaidrOrder.action",
                params, 0, new OkHttpEngine.HttpCallback() {

                    @Override
                    public void success(int code, String result) {
                        // A reply to a request that a later one has superseded is ignored.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int codeType = json.getInt("code");
                                String msg = json.getString("msg");
                                if (codeType == 0) {


                                    JSONArray jsonArray = json.getJSONArray("data");
                                    Gson gson = new Gson();
                                    ArrayList<MyOrder> jsonList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MyOrder>>() {
                                    }.getType());
                                    // An empty page turns off pull-to-load, as in the all-orders
                                    // request.
                                    if (jsonList.size() > 0) {
                                        mListView.setPullLoadEnable(true);
                                    } else {
                                        mListView.setPullLoadEnable(false);
                                    }
                                    if (jsonList.size() > 0) {
                                        for (int i = 0; i < jsonList.size(); i++) {
                                            mDataList.add(jsonList.get(i));
                                        }
                                    }

                                    // Shows the empty-state image only when no page has produced
                                    // any order.
                                    if (mDataList.size() > 0) {
                                        mListView.setVisibility(View.VISIBLE);
                                        if (listOnOrder != null) listOnOrder.setVisibility(View.GONE);
                                    } else {
                                        mListView.setVisibility(View.GONE);
                                        if (listOnOrder != null) listOnOrder.setVisibility(View.VISIBLE);
                                    }
                                    mAdapter.update(mDataList);
                                } else {
                                    ToastUtils.show(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        }
                        // Reached for every reply that passed the sequence check.
                        dismissProgressDialog();
                    }

                    @Override
                    public void error(Throwable throwable, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }

    /**
     * Posts the user id and order number, and on success reloads the current list from its first
     * page.
     */
    private void deleteOrder(String orderno) {
        showProgressDialog();

        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("orderno", orderno);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://youtu.example/order/getDeleteOrder.action",
                params, 0, new OkHttpEngine.HttpCallback() {

                    @Override
                    public void success(int code, String json) {
                        // Dismissed before parsing; a successful delete then starts a new list
                        // request, which shows its own progress dialog.
                        dismissProgressDialog();
                        if (json != null) {
                            try {
                                JSONObject result = new JSONObject(json);
                                int codeType = result.getInt("code");
                                String msg = result.getString("msg");
                                if (codeType == 0) {
                                    ToastUtils.show(getActivity(), "删除成功");
                                    // Clearing and resetting the cursor makes the following
                                    // request rebuild the list from the first page.
                                    mDataList.clear();
                                    time = "0";

                                    if (mStatus == -1) {
                                        requestAllOrderList();
                                    } else {
                                        requestOtherOrderList();
                                    }
                                } else {
                                    ToastUtils.show(getActivity(), msg);
                                }

                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable throwable, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }

    /**
     * Posts the already incremented `mstatue` and `mOrderno`. On success it shows the caller's
     * `msg`; on a non-zero code it shows the server's message.
     */
    private void changeStatueOrder(final String msg) {
        showProgressDialog();

        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("orderno", mOrderno)
                .put("orderstatus", mstatue + "");
        // This endpoint uses https, while the list and delete requests use http.
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("https://youtu.example/order/getOrderStatus.action",
                params, 0, new OkHttpEngine.HttpCallback() {

                    @Override
                    public void success(int code, String json) {
                        dismissProgressDialog();
                        if (json != null) {
                            try {
                                JSONObject result = new JSONObject(json);
                                int codeType = result.getInt("code");
                                // Kept separate from `msg` so the server's text is shown only on
                                // failure.
                                String msg1 = result.getString("msg");

                                if (codeType == 0) {
                                    // Shows the caller's text, e.g. "确认出行成功" after a status-1
                                    // order is sent as 2.
                                    ToastUtils.show(getActivity(), msg);
                                    mDataList.clear();
                                    time = "0";

                                    if (mStatus == -1) {
                                        requestAllOrderList();
                                    } else {
                                        requestOtherOrderList();
                                    }
                                } else {
                                    // For a non-zero code the list is not reloaded.
                                    ToastUtils.show(getActivity(), msg1);
                                }

                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        }

                    }

                    @Override
                    public void error(Throwable throwable, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }

    /**
     * Binds the annotated fields to the view returned by the base class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, `listOnOrder` is null, which the null checks in the list callbacks account
        // for.
        unbinder.unbind();
    }



}
