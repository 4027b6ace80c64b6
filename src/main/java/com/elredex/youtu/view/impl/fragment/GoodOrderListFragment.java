/*
 * Shows a guide's orders in a pull-to-refresh list. Orders are fetched page by page from the
 * server and filtered by the status passed to newInstance: -1 selects the all-orders endpoint, and
 * any other value is sent as orderstatus. onCreate wires the list, the adapter and the item
 * callbacks; onResume and pull-to-refresh reset the paging cursor and reload, while load-more
 * sends the last loaded item's timestamp so the next page is appended to mDataList. Item buttons
 * either open another activity or store the status and order number in fields and open a shared
 * confirm dialog, whose confirm button deletes the order or posts a new status and then reloads
 * from the first page. mRequestSeq lets only the newest list request's reply change the list.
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
 * Extends BaseFragment, whose setContentView, findViewById and progress-dialog helpers are used
 * from onCreate and from the request callbacks.
 */
public class GoodOrderListFragment extends BaseFragment{

    /**
     * 列表
     **/
    private XListView mListView;
    /**
     * 状态
     **/
    private int mStatus;
    /**
     * 适配器
     **/
    private GoodOrderListAdapter mAdapter;

    /**
     * User id as a String, read once in onCreate and sent with every request.
     */
    private String userid;
    /**
     * Paging cursor sent as "time". "0" asks for the first page; otherwise it holds the time or
     * lastdate of the last item already shown.
     */
    private String time = "0";
    /**
     * Order number of the item whose action is waiting for confirmation; read by the dialog's
     * confirm button and by changeStatueOrder.
     */
    private String mOrderno;

    /**
     * Orders collected across pages; list replies append here and the whole list is pushed to the
     * adapter.
     */
    private ArrayList<MyOrder> mDataList = new ArrayList<>();
    /**
     * Created on first use and then reused, so its button handlers read mstatue and mOrderno at
     * click time instead of capturing them.
     */
    private ConfirmDialog mRetryDialog = null;
    /**
     * Status of the item being acted on, later rewritten into the status sent to the server (1
     * becomes 2, 4 becomes 8).
     */
    private int mstatue;
    /**
     * Incremented by each list request; a callback whose captured number no longer matches has
     * been superseded and drops its reply.
     */
    private int mRequestSeq = 0;

    Unbinder unbinder;
    /**
     * Filled by ButterKnife.bind in onCreateView and released in onDestroyView, so listOnOrder can
     * be null outside that span, which is why the callbacks check it.
     */
    @BindView(R.id.list_on_order)
    ImageView listOnOrder;

    /**
     * The status goes into the arguments bundle, so onCreate can read it back even when the system
     * recreates the fragment.
     */
    public static GoodOrderListFragment newInstance(int status) {
        GoodOrderListFragment fragment = new GoodOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_list);

        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        mStatus = getArguments().getInt("status");
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";

        mListView = (XListView) findViewById(R.id.list_view);
        mAdapter = new GoodOrderListAdapter(getActivity(), null);
        mListView.setAdapter(mAdapter);

        // Load-more stays off until a list reply returns at least one item.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        // Both gestures pick the endpoint from mStatus: -1 goes to requestAllOrderList, anything
        // else to requestOtherOrderList.
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing the list before the request and resetting time to "0" makes the reply
                // replace the list rather than add to it.
                mDataList.clear();
                mAdapter.update(mDataList);
                time = "0";
                if (mStatus == -1) {
                    requestAllOrderList();
                } else {
                    requestOtherOrderList();
                }
                // Stops the header animation right away; the request runs asynchronously and its
                // reply arrives later.
                mListView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // With nothing loaded there is no cursor to page from, so no request is made.
                if (mDataList.size() > 0) {
                    if (mStatus == -1) {
                        // The all-orders list pages by each item's time field and the filtered
                        // list by lastdate. For example, if the last shown item has time "X", the
                        // next request sends time=X and the reply's items are appended after it.
                        time = mDataList.get(mDataList.size() - 1).time;
                    } else {
                        time = mDataList.get(mDataList.size() - 1).lastdate;
                    }

                    if (mStatus == -1) {
                        requestAllOrderList();
                    } else {
                        requestOtherOrderList();
                    }
                }
                // Called whether or not a request was sent, so the footer does not stay in its
                // loading state.
                mListView.stopLoadMore();
            }
        });
        // Every item action goes through this listener. The delete path and the non-navigating
        // finish path store the status and order number before showing the dialog.
        mAdapter.setmItemOnClickListener(new GoodOrderListAdapter.ItemOnClickListener(){
            @Override
            public void itemDeleteClickListener(int status, String orderNo) {
                mstatue = status;
                mOrderno = orderNo;
                showRetryDialog("确认删除改订单?");
            }

            @Override
            public void itemFinishClickListener(int status, String orderNo, String ordertype) {
                // Statuses 0 and 40 open a separate activity with the order number and type; no
                // dialog or request happens here.
                if (status == 0) {
                    Intent intent = new Intent(getActivity(), UpdateMoneyActivity.class);
                    intent.putExtra("orderno",orderNo);
                    intent.putExtra("ordertype",ordertype);
                    startActivity(intent);
                } else if (status == 40) {
                    Intent intent = new Intent(getActivity(), TourBackMoneyActivity.class);
                    intent.putExtra("orderno",orderNo);
                    intent.putExtra("ordertype",ordertype);
                    startActivity(intent);
                } else {
                    // Only statuses 1 and 4 get a prompt text. Any other status shows the dialog
                    // with an empty message, and its confirm button then only closes it unless
                    // that status is 5.
                    String message = "";
                    if (status == 1) {
                        message = "确认出行?";
                    } else if (status == 4) {
                        message = "确认取消订单?";
                    }
                    mstatue = status;
                    mOrderno = orderNo;
                    showRetryDialog(message);
                }
            }
        });
    }

    /**
     * Reloads from the first page every time the fragment resumes, including on return from the
     * activities started by item clicks.
     */
    @Override
    public void onResume() {
        super.onResume();
        time = "0";
        // A new list rather than clear(); the adapter receives it on its next update call.
        mDataList = new ArrayList<>();
        if (mStatus == -1) {
            requestAllOrderList();
        } else {
            requestOtherOrderList();
        }
    }

    private void requestAllOrderList() { // 查询全部订单
        // Pre-increments so this request owns the newest number; any older callback still in
        // flight will then see a mismatch.
        final int requestSeq = ++mRequestSeq;
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("time", time);

        // Posts userid and the cursor time as a form; the callbacks below handle both the server's
        // reply and transport errors.
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://app.example/order/getGuideAllOrder.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String response) {
                // A reply to a request that a later one has superseded is ignored.
                if (requestSeq != mRequestSeq) {
                    // Returning here skips dismissProgressDialog; the newer request's own callback
                    // closes it.
                    return;
                }
                // A null response skips parsing but still reaches dismissProgressDialog below.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // A reply that lacks code or msg, or that is not JSON, throws
                        // JSONException and ends in the parse-failure toast.
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            Gson gson = new Gson();
                            // Gson maps each element of data onto MyOrder; the TypeToken keeps the
                            // element type that a plain ArrayList.class would lose.
                            ArrayList<MyOrder> recommendList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MyOrder>>() {
                            }.getType());

                            // An empty page turns load-more off, so scrolling past the end sends
                            // no new request until a refresh or resume returns items.
                            if (recommendList.size() > 0) {
                                mListView.setPullLoadEnable(true);
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                            if (recommendList.size() > 0) {
                                for (int i = 0; i < recommendList.size(); i++) {
                                    mDataList.add(recommendList.get(i));
                                }

                            }

                            // Shows the list when anything is loaded and the empty-state image
                            // otherwise; skipped once the view binding is gone.
                            if (listOnOrder != null) {
                                if (mDataList.size() > 0) {
                                    mListView.setVisibility(View.VISIBLE);
                                    listOnOrder.setVisibility(View.GONE);
                                } else {
                                    mListView.setVisibility(View.GONE);
                                    listOnOrder.setVisibility(View.VISIBLE);
                                }
                            }
                            mAdapter.update(mDataList);

                        } else {
                            // A non-zero code leaves the list unchanged and shows the server's
                            // msg.
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
                // Reached after success, a non-zero code, a parse failure or a null response
                // alike.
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
     * retry dialog
     */
    private void showRetryDialog(String message) {
        // Built only once; later calls just change the message and show it again.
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
                    // Dispatches on mstatue: 5 deletes mOrderno, 1 and 4 are rewritten before
                    // changeStatueOrder sends them, and any other value only closes the dialog.
                    if (mstatue == 5){
                        System.out.println("5");
                        deleteOrder(mOrderno);
                    }else if (mstatue == 1){
                        System.out.println("1");
                        // Turns 1 into 2, the status value sent to the server for this action.
                        mstatue ++;
                        changeStatueOrder("确认出行成功");
                    }else if (mstatue == 4){
                        System.out.println("1");
                        // Turns 4 into 8 for the request.
                        mstatue = mstatue + 4;
                        changeStatueOrder("订单已关闭");
                    }
                }
            });
        }
        // Set on every call because the one dialog instance is shared across all actions.
        mRetryDialog.setMessage(message);
        mRetryDialog.show();
    }

    /**
     * 按状态查询订单列表
     */
    private void requestOtherOrderList() {
        // Same supersede check as requestAllOrderList. Both methods share mRequestSeq, so a reply
        // from either is dropped once either has been called after it.
        final int requestSeq = ++mRequestSeq;
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("time", time)
                .put("orderstatus", mStatus+"");

        // Same form as the all-orders request, plus orderstatus taken from mStatus.
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://app.example/order/getGuideUnpaidrOrder.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String response) {
                // A reply to a request that a later one has superseded is ignored.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            Gson gson = new Gson();
                            ArrayList<MyOrder> recommendList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MyOrder>>() {
                            }.getType());

                            // Same load-more toggle, append and empty-state handling as
                            // requestAllOrderList.
                            if (recommendList.size() > 0) {
                                mListView.setPullLoadEnable(true);
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                            if (recommendList.size() > 0) {
                                for (int i = 0; i < recommendList.size(); i++) {
                                    mDataList.add(recommendList.get(i));
                                }

                            }
                            if (listOnOrder != null) {
                                if (mDataList.size() > 0) {
                                    mListView.setVisibility(View.VISIBLE);
                                    listOnOrder.setVisibility(View.GONE);
                                } else {
                                    mListView.setVisibility(View.GONE);
                                    listOnOrder.setVisibility(View.VISIBLE);
                                }
                            }
                            mAdapter.update(mDataList);
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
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
     * 导游删除订单
     * @param orderNo
     */
    private void deleteOrder(String orderNo) {
        // Takes no sequence number; the reload it starts on success takes one and supersedes any
        // list request still pending.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("orderno", orderNo);

        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://app.example/order/getDeleteOrder.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String response) {
                // Progress is closed first because success either shows a toast or starts a reload
                // that opens its own progress dialog.
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(getActivity(), "删除成功");
                            // Clearing the list and resetting time makes the following request
                            // reload from the first page rather than append.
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
     *改变订单状态
     * @param message
     */
    private void changeStatueOrder(String message) {
        // Sends the rewritten mstatue (2 or 8 from the dialog) for mOrderno; message is the toast
        // text shown once the server returns code 0.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("orderno", mOrderno)
                .put("orderstatus", mstatue + "");

        // On code 0 it reloads the list the same way deleteOrder does; a non-zero code shows the
        // server's msg and keeps the list.
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("https://app.example/order/getOrderStatus.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(getActivity(), message);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills listOnOrder from the view returned by BaseFragment.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding; after this listOnOrder is null, which the list callbacks check
        // before using it.
        unbinder.unbind();
    }
}
