/*
 * Shows the current user's posted demands in a list and opens a detail screen for entries whose
 * demandtype is "0". The activity and the adapter share one ArrayList. onResume clears it,
 * redraws, and then posts the stored user id. On a success response with code 0, the parsed items
 * are appended to that list and the adapter redraws. A tap on a row or on the adapter's per-row
 * image opens the same detail screen, with the selected item passed as a Serializable extra.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MySendNeed;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySendNeedActivity extends BaseActivity {

    @BindView(R.id.btn_mysend_back)
    Button btnMysendBack;
    @BindView(R.id.list_mysend)
    XListView listMysend;
    /**
     * The adapter receives this list at construction, so items added here appear once
     * notifyDataSetChanged runs.
     */
    private ArrayList<MySendNeed> findTourLists = new ArrayList<MySendNeed>();
    private MySendNeedAdapter mySendNeedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_send_need);
        ButterKnife.bind(this);

        mySendNeedAdapter = new MySendNeedAdapter(findTourLists);
        listMysend.setAdapter(mySendNeedAdapter);
        // Pull-to-refresh and load-more are turned off, so the list reloads only through onResume.
        listMysend.setPullLoadEnable(false);
        listMysend.setPullRefreshEnable(false);

        listMysend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One is subtracted from the list position to get the data index, so the row at
                // position 1 reads element 0.
                if (findTourLists.get(position - 1).demandtype.equals("0")) {
                    Intent intent = new Intent(MySendNeedActivity.this, MySendNeedInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast is needed because putSerializable takes a Serializable. A bean that
                    // does not implement it fails here with ClassCastException.
                    bundle.putSerializable("needInfo", (Serializable) findTourLists.get(position - 1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        mySendNeedAdapter.setOnItemClickListener(new MySendNeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter already passes its own data index, so no offset is applied, unlike
                // in the list listener above.
                if (findTourLists.get(position).demandtype.equals("0")) {
                    Intent intent = new Intent(MySendNeedActivity.this, MySendNeedInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("needInfo", (Serializable) mySendNeedAdapter.getArr().get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the list after returning from the detail screen or
        // any other activity.
        initData();
    }

    private void initData() {
        // Clearing and notifying first empties the screen at once and keeps the response from
        // appending to the previous load's items.
        findTourLists.clear();
        mySendNeedAdapter.notifyDataSetChanged();
        getFindTour();
    }

    @OnClick(R.id.btn_mysend_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取发布需求列表
     */
    private void getFindTour() {
        // Falls back to 0 when no user id is stored, and the request is still sent with that
        // value.
        int userid = SharedPreferencesUtil.getInt("userid", 0);

        // The dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("userid", userid + "");

        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://youtu.example/demand/getMyNeeds.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String result) {
                dismissProgressDialog();
                // A null result leaves the list empty and shows no message.
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        String msg = json.getString("msg");
                        if (code == 0) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            // Gson maps each element of data to a MySendNeed. The anonymous
                            // TypeToken keeps the generic element type, which a plain ArrayList
                            // class literal would lose.
                            ArrayList<MySendNeed> arrayList = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<MySendNeed>>() {
                            }.getType());

                            for (int i = 0; i < arrayList.size(); i++) {
                                findTourLists.add(arrayList.get(i));
                            }
                            // update receives the same list the adapter already holds, so here it
                            // only triggers the redraw.
                            mySendNeedAdapter.update(findTourLists);
                        } else {
                            // A non-zero code shows the server's msg text.
                            ToastUtils.show(MySendNeedActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        // A missing code, msg or data key also throws JSONException and ends up
                        // here.
                        ToastUtils.show(MySendNeedActivity.this, "数据解析失败");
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
