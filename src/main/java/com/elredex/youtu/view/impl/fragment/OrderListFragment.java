/*
 * Shows the signed-in user's orders in a pull-to-refresh list, either all of them or only those
 * with the status passed to newInstance. Paging works through the shared time cursor. "0" asks for
 * the first page, and later pages send the time or lastdate of the last loaded order. Each list
 * request takes a new sequence number, and a success reply that a later request has overtaken is
 * dropped. Delete and status-change actions from list items go through one shared confirm dialog,
 * which reads the pending order from fields. After the server accepts an action, the list reloads
 * from the first page.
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
import com.elredex.youtu.view.adapter.OrderListAdapter;
import com.elredex.youtu.view.impl.activitty.PayOrderActivity;
import com.elredex.youtu.view.impl.activitty.SubComplaintsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseFragment {
    Unbinder unbinder;
    private XListView mListView;
    private OrderListAdapter mAdapter;
    // -1 lists all orders, any other value filters by order status
    private int mStatus;
    private String userid;
    /**
     * Paging cursor sent as "time". Refresh, resume and completed actions reset it to "0";
     * onLoadMore sets it from the last item in mDataList.
     */
    private String time = "0";
    /**
     * Raised by each list request before it is sent; each callback keeps its own copy and compares
     * it with this field to tell whether it is still the newest.
     */
    private int mRequestSeq = 0;
    /**
     * The same list object is handed to the adapter. List replies append to it, and refresh,
     * resume and completed actions clear it.
     */
    private ArrayList<MyOrder> mDataList = new ArrayList<>();
/**
 * Status of the order whose action is waiting for confirmation. The confirm handler acts only on
 * 5, 2 or 4, and changes 2 and 4 before sending them.
 */
private int mstatue;
    /**
     * Order number for the pending action, set together with mstatue before the dialog opens.
     */
    private String mOrderno;
    /**
     * Image shown in place of the list when no orders are loaded. It is bound in onCreateView and
     * becomes null after onDestroyView unbinds it, which the list callbacks check.
     */
    @BindView(R.id.list_on_order)
    ImageView listOnOrder;

    /**
     * The status goes into the arguments under "status", the key onCreate reads back with getInt.
     */
    public static OrderListFragment newInstance(int mStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", mStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and the list are set up here, before onCreateView binds listOnOrder
        // with ButterKnife.
        setContentView(R.layout.fragment_order_list);

        mStatus = getArguments().getInt("status");
        // Kept as text because it is only sent as a form value; a missing preference gives "0".
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        mListView = (XListView) findViewById(R.id.list_view);
        mAdapter = new OrderListAdapter(getActivity(), mDataList);
        mListView.setAdapter(mAdapter);

        // Load-more stays off until a reply brings a non-empty page.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);

        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Emptying the list and resetting the cursor makes the reply replace the shown
                // orders instead of appending to them.
                mDataList.clear();
                mAdapter.update(mDataList);
                time = "0";
                if (mStatus == -1) {
                    requestAllOrderList();
                } else {
                    requestOtherOrderList();
                }
                // The request finishes asynchronously, so the header is stopped before the reply
                // arrives.
                mListView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // Load-more needs the last loaded order to build its cursor, so with an empty list
                // no request is sent.
                if (mDataList.size() > 0) {
                    if (mStatus == -1) {
                        // The two lists page on different fields: time for all orders, lastdate
                        // for a filtered status.
                        time = mDataList.get(mDataList.size() - 1).time;
                        requestAllOrderList();
                    } else {
                        time = mDataList.get(mDataList.size() - 1).lastdate;
                        requestOtherOrderList();
                    }
                }
                mListView.stopLoadMore();
            }
        });
        mAdapter.setmItemOnClickListener(new OrderListAdapter.ItemOnClickListener() {
            @Override
            public void itemFinishClickListener(int statue, String orderno, String ordertype) {
                // Status 0 opens the payment screen with the order number and type; every other
                // status asks for confirmation first.
                if (statue == 0){
                    Intent intent=new Intent(getActivity(), PayOrderActivity.class);
                    intent.putExtra("orderno",orderno);
                    intent.putExtra("ordertype",ordertype);
                    startActivity(intent);
                }else {
                    // Statuses other than 2 and 4 keep an empty message but still open the dialog.
                    String msg="";
                    if (statue ==2){
                        msg="确认结束该行程?";
                    }else if (statue==4){
                        msg="确定关闭该订单?";
                    }
                    // The dialog's listeners are attached once and read these fields, not the
                    // call's arguments, so both must be set before showRetryDialog.
                    mstatue=statue;
                    mOrderno=orderno;
                            showRetryDialog(msg);
                    
                }
            }

            @Override
            public void itemDeleteClickListener(int statue, String orderno) {
                mstatue=statue;
                mOrderno=orderno;
                showRetryDialog("确认删除该订单?");
            }

            @Override
            public void itemSubComplaintsClickListener(int position,String orderno) {
                Intent intent=new Intent(getActivity(), SubComplaintsActivity.class);
                // The sid is taken from mDataList by position, so the position has to index the
                // list that the adapter was last given.
                intent.putExtra("sid",mDataList.get(position).sid);
                intent.putExtra("orderno",orderno);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from the first page, including the first display after onCreate and
        // the return from the payment or complaint screen.
        time = "0";
        mDataList.clear();
        mAdapter.update(mDataList);
        if (mStatus == -1) {
            requestAllOrderList();
        } else {
            requestOtherOrderList();
        }
    }

    /**
     * Requests one page of all orders for the user, starting after the current time cursor, and
     * appends it to mDataList.
     */
    private void requestAllOrderList() {
        // Incremented before it is captured, so this request becomes the newest, and any earlier
        // reply that arrives later fails the check below.
        final int requestSeq = ++mRequestSeq;
        showProgressDialog();

        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("time", time);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/order/getMyOrder.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String results) {
                // A reply to a request that a later one has superseded is ignored.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                dismissProgressDialog();
                if (results != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(results);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {//成功
                            JSONArray data = jsonObject.getJSONArray("data");
                            // Gson turns the "data" array into MyOrder objects by way of its JSON
                            // text.
                            ArrayList<MyOrder> list = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<MyOrder>>() {
                            }.getType());

                            // A non-empty page turns load-more on, and an empty page turns it off,
                            // which ends paging.
                            if (list.size() > 0) {
                                mListView.setPullLoadEnable(true);
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                            if (list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    mDataList.add(list.get(i));
                                }
                            }

                            // Once the view is unbound the image is null. The method then returns
                            // after the new orders are appended but before any view or the adapter
                            // is touched.
                            if (listOnOrder == null) {
                                return;
                            }
                            // Visibility depends on the whole accumulated list, not on this page.
                            // For example, an empty second page after ten orders still shows the
                            // list.
                            if (mDataList.size()>0){
                                mListView.setVisibility(View.VISIBLE);
                                listOnOrder.setVisibility(View.GONE);
                            }else {
                                mListView.setVisibility(View.GONE);
                                listOnOrder.setVisibility(View.VISIBLE);
                            }
                            mAdapter.update(mDataList);
                        } else {
                            // A non-zero code shows the server's msg and leaves the list as it
                            // was.
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        // Missing code, msg or data fields land here before anything is appended.
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * Works like requestAllOrderList, but uses a separate endpoint and adds the status filter.
     */
    private void requestOtherOrderList() {
        final int requestSeq = ++mRequestSeq;
        showProgressDialog();

        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("time", time);
        // The fragment's status is sent as orderstatus, so this list only holds orders with that
        // status.
        params.put("orderstatus", mStatus + "");
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/order/getMyOrderUnpaidr.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String results) {
                // A reply to a request that a later one has superseded is ignored.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                dismissProgressDialog();
                if (results != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(results);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {//成功
                            JSONArray data = jsonObject.getJSONArray("data");
                            ArrayList<MyOrder> list = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<MyOrder>>() {
                            }.getType());

                            if (list.size() > 0) {
                                mListView.setPullLoadEnable(true);
                            } else {
                                mListView.setPullLoadEnable(false);
                            }

                            if (list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    mDataList.add(list.get(i));
                                }
                            }

                            if (listOnOrder == null) {
                                return;
                            }
                            if (mDataList.size()>0){
                                mListView.setVisibility(View.VISIBLE);
                                listOnOrder.setVisibility(View.GONE);
                            }else {
                                mListView.setVisibility(View.GONE);
                                listOnOrder.setVisibility(View.VISIBLE);
                            }

                            mAdapter.update(mDataList);
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * Created on first use and then reused. Its button listeners are attached only once, so they
     * depend on mstatue and mOrderno instead of captured arguments.
     */
    private ConfirmDialog mRetryDialog = null;

    private void showRetryDialog(String msg) {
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
                    // Confirming 5 deletes the order. Confirming 2 sends 3 (2 + 1), and confirming
                    // 4 sends 8 (4 + 4). Any other status closes the dialog without a request.
                    if (mstatue == 5) {
                        System.out.println("5");
                        deleteOrder(mOrderno);
                    } else if (mstatue == 2) {
                        System.out.println("2");
                        mstatue++;
                        changeStatueOrder("该订单已结束");
                    } else if (mstatue == 4) {
                        System.out.println("4");
                        mstatue += 4;
                        changeStatueOrder("该订单已关闭");
                    }
                }
            });
        }
        // The message is replaced on every call, even though the dialog instance is reused.
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }

    /**
     * Deletes the order for this user. On success it clears the list, resets the cursor and
     * reloads the first page for the fragment's status.
     */
    private void deleteOrder(String orderno) {
        showProgressDialog();

        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("orderno", orderno);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/order/getDeleteOrder.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String results) {
                dismissProgressDialog();
                if (results != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(results);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {//成功
                            ToastUtils.show(getActivity(), "删除成功");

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
            public void error(Throwable e, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * Sends mOrderno with the already adjusted mstatue as the new status. On success msgg is shown
     * as a toast and the list reloads from the first page.
     */
    private void changeStatueOrder(String msgg) {
        showProgressDialog();

        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("orderno", mOrderno);
        params.put("orderstatus", mstatue + "");

        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("https://api.example/order/getOrderStatus.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String results) {
                dismissProgressDialog();
                if (results != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(results);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {//成功
                            ToastUtils.show(getActivity(), msgg);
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
            public void error(Throwable e, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder kept here is released in onDestroyView, which sets listOnOrder back to
        // null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
