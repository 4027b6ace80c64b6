/*
 * Lists the user's companionship entries in an XListView and reloads them from the server on every
 * onResume. getFindTour posts the stored userid. On a code of 0 it parses the data array with Gson
 * into the list the adapter shares, then refreshes the adapter. A row tap opens
 * CompanionInfoActivity with that entry's mateid and sid, except for entries whose matetype is
 * "1". Any other code shows the server's msg, and malformed JSON or a network error shows a toast.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MySendComData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCompanionActivity extends BaseActivity {

    @BindView(R.id.btn_com_back)
    Button btnComBack;
    @BindView(R.id.list_companion)
    XListView listCompanion;


    /**
     * The same list object backs the adapter, so it is cleared and refilled in place, never
     * reassigned.
     */
    private  ArrayList<MySendComData> mySendCompanionLists = new ArrayList<MySendComData>();

    private SendComAdapter mySendComAdapter = new SendComAdapter(mySendCompanionLists);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_companion);
        ButterKnife.bind(this);
        listCompanion.setAdapter(mySendComAdapter);
        // Pull-to-load and pull-to-refresh are both off, so reloading happens only in onResume.
        listCompanion.setPullLoadEnable(false);
        listCompanion.setPullRefreshEnable(false);
        listCompanion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Adapter positions run one ahead of list indexes, so position 1 reads index 0.
                if(mySendCompanionLists.get(position-1).matetype.equals("1")) return;
                Intent intent = new Intent(MyCompanionActivity.this,CompanionInfoActivity.class);
                intent.putExtra("mateid",mySendCompanionLists.get(position-1).mateid);
                intent.putExtra("sid",mySendCompanionLists.get(position-1).sid);
                startActivity(intent);
            }
        });


        // The back button is wired here by id; the bound btnComBack field is not used for it.
        findViewById(R.id.btn_com_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user returns, for example from
        // CompanionInfoActivity.
        getFindTour();
    }

    private void getFindTour() {
        // Defaults to 0 when no userid is stored, and that 0 is still sent.
        int userid = SharedPreferencesUtil.getInt("userid",0);
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", "" + userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/mate/getMyCompanionship.action", params,0,new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                // A null result only dismisses the dialog and leaves the list as it was.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code2 = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code2 == 0) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            ArrayList<MySendComData> comData = new Gson().fromJson(jsonArray.toString()
                                    , new TypeToken<ArrayList<MySendComData>>() {
                                    }.getType());
                            // Clearing first means an empty data array leaves the list empty, with
                            // no old entries left over.
                            mySendCompanionLists.clear();
                            for (int i = 0; i < comData.size(); i++) {
                                mySendCompanionLists.add(comData.get(i));
                            }
                            mySendComAdapter.update( mySendCompanionLists);
                        } else {
                            ToastUtils.show(MyCompanionActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(MyCompanionActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

}
