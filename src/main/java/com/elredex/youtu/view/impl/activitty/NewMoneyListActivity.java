/*
 * Shows the current user's money records in a pull-to-refresh list. The records are fetched from
 * the server on creation and again on each refresh. getMoneyList posts the user id, parses the
 * JSON reply into MoneyList objects and hands the new list to the adapter, and it shows a
 * placeholder image when the list is empty. Load-more paging is switched off, so one request
 * supplies every row shown.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MoneyList;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.Constants;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMoneyListActivity extends BaseActivity {

    @BindView(R.id.btn_com_back)
    Button btnComBack;
    @BindView(R.id.list_comm)
    XListView listComm;
    @BindView(R.id.list_no_money)
    ImageView listNoMoney;
    /**
     * Starts empty and is replaced, not filled, by each successful fetch. The adapter receives the
     * new list through update.
     */
    private ArrayList<MoneyList> arrMoneyList = new ArrayList<>();

    private NewMoreListAdapter moreListAdapter = new NewMoreListAdapter(arrMoneyList);
    private String userid;// 用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_money_list);
        ButterKnife.bind(this);
        // Built by string concatenation from the stored int, so a missing preference gives "0".
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);
        listComm.setAdapter(moreListAdapter);
        // Only pull-to-refresh is enabled, and onLoadMore just ends the load-more state.
        listComm.setPullLoadEnable(false);
        listComm.setPullRefreshEnable(true);
        listComm.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getMoneyList();
            }

            @Override
            public void onLoadMore() {
                arrMoneyList.size();
                listComm.stopLoadMore();
            }
        });
        // The first load goes through the same path as a pull refresh.
        getMoneyList();
    }

    private void getMoneyList() {
        HttpParams params = new HttpParams().put("userid", userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm(Constants.OUTMONEYLIST_URL, params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                // Stopping the refresh first ends the spinner whether the reply parses, reports an
                // error code, or throws JSONException.
                listComm.stopRefresh();
                try {
                    JSONObject object = new JSONObject(result);
                    // A code of 0 means success. Any other code shows the server's msg text as a
                    // toast and leaves the current rows on screen.
                    if (object.getInt("code") == 0) {
                        // The TypeToken carries the generic element type, so Gson builds MoneyList
                        // instances rather than maps.
                        arrMoneyList = new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<ArrayList<MoneyList>>() {
                        }.getType());
                        moreListAdapter.update(arrMoneyList);
                        // For example, a reply with "data": [] gives an empty list, so the
                        // placeholder image appears and the list has no rows.
                        listNoMoney.setVisibility(arrMoneyList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.show(NewMoneyListActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    ToastUtils.show(NewMoneyListActivity.this, "数据解析失败");
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                // Network failures also end the refresh, so the list does not stay in its loading
                // state.
                listComm.stopRefresh();
                ToastUtils.show(NewMoneyListActivity.this, msg);
            }
        });
    }


    @OnClick(R.id.btn_com_back)
    public void onViewClicked() {
        finish();
    }
}
