/*
 * Shows the signed-in user's refund orders in a pull-to-refresh list that loads one page at a
 * time. The time field works as a paging cursor. onResume and pull-to-refresh reset it to "0" and
 * reload from the start. Load-more sets it to the lastdate of the last loaded item.
 * requestBackMoneyList posts userid and time, parses the JSON reply, appends the new orders to
 * mDataList and hands the whole list to the adapter. Load-more is enabled only while the last page
 * came back non-empty.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MyOrder;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.BackMoneyAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackMoneyActivity extends BaseActivity {

    @BindView(R.id.btn_backmoney_back)
    Button btnBackmoneyBack;
    @BindView(R.id.list_view)
    XListView listView;

    private XListView mListView;
    private BackMoneyAdapter mAdapter;
    private String userid;
    /**
     * Paging cursor sent as the "time" parameter: "0" asks for the first page, otherwise it holds
     * the lastdate of the last item already shown.
     */
    private String time = "0";
    /**
     * Accumulates every page loaded since the last reset, and each successful response appends to
     * it.
     */
    private ArrayList<MyOrder> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_money);
        ButterKnife.bind(this);

        // The user id is stored as an int and turned into a string here; with nothing stored it
        // becomes "0".
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);

        mListView = (XListView) findViewById(R.id.list_view);
        // The adapter starts with no data and is filled through update once the first response
        // arrives.
        mAdapter = new BackMoneyAdapter(this, null);
        mListView.setAdapter(mAdapter);
        // Load-more stays off until a response returns at least one order.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, so earlier items are cleared before the
                // response appends to the list.
                mDataList.clear();
                time = "0";
                requestBackMoneyList();
                mListView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // the next page starts after the last loaded item's date
                if (mDataList.size() > 0) {
                    time = mDataList.get(mDataList.size() - 1).lastdate;
                    requestBackMoneyList();
                }
                // Called whether or not a request was sent, including when the list is empty and
                // the cursor cannot be taken.
                mListView.stopLoadMore();
            }
        });
    }

    @OnClick(R.id.btn_backmoney_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh empty list lets the reloaded first page avoid being appended to the items shown
        // before.
        time = "0";
        mDataList = new ArrayList<>();
        requestBackMoneyList();
    }

    private void requestBackMoneyList() {
        // The dialog is dismissed in both the success and the error callbacks.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid)
                .put("time", time);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel.example/order/getAllRefundOrder.action", params, 0,
                new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int statusCode, String result) {
                        dismissProgressDialog();
                        // With a null body only the dialog is dismissed, and the list stays as it
                        // was.
                        if (result != null) {
                            try {
                                JSONObject obj = new JSONObject(result);
                                int code = obj.getInt("code");
                                String msg = obj.getString("msg");
                                // Code 0 means success; any other code shows the server's msg text
                                // instead.
                                if (code == 0) {
                                    JSONArray dataArray = obj.getJSONArray("data");
                                    Gson gson = new Gson();

                                    // The TypeToken keeps the generic element type so Gson builds
                                    // MyOrder objects rather than plain maps.
                                    ArrayList<MyOrder> list = gson.fromJson(dataArray.toString(),
                                            new TypeToken<ArrayList<MyOrder>>() {
                                            }.getType());

                                    // A page with items enables load-more and an empty page
                                    // disables it. For example, 10 items leave it on and 0 items
                                    // turn it off.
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
                                    // Passes the whole accumulated list, not just the new page.
                                    mAdapter.update(mDataList);

                                } else {
                                    ToastUtils.show(BackMoneyActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                // A missing code, msg or data key, or a malformed body, throws
                                // JSONException and lands here.
                                ToastUtils.show(BackMoneyActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable exception, String msg) {
                        dismissProgressDialog();
                        // Network failures show the engine's message using the application
                        // context.
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }
}
