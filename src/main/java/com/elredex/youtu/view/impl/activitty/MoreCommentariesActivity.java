/*
 * Shows a pull-to-refresh list of comments fetched from the server for the mateid and sid passed
 * in the launching Intent, using the user id kept in shared preferences. onCreate wires the list
 * and its listener, and onResume clears the shared list and requests the first page with time "0".
 * Each successful response is appended to arrCommentaries before the adapter redraws. Paging sends
 * the createdate of the last loaded comment as the time cursor, and load-more is switched on only
 * after a page comes back with at least one item.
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
import com.elredex.youtu.modle.bean.MoreCommentaries;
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

public class MoreCommentariesActivity extends BaseActivity {

    @BindView(R.id.btn_com_back)
    Button btnComBack;
    @BindView(R.id.list_comm)
    XListView listComm;
    /**
     * Backing list handed to the adapter at construction; the adapter draws whichever list
     * reference it last received through its constructor or update.
     */
    private ArrayList<MoreCommentaries> arrCommentaries = new ArrayList<>();
    private MoreCompanionAdapter listCompanionAdapter = new MoreCompanionAdapter(arrCommentaries);
    private String mateid;
    private String userid;
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_commentaries);
        ButterKnife.bind(this);
        mateid = getIntent().getStringExtra("mateid");
        // The stored user id is an int turned into a string for the form, giving "0" when nothing
        // has been saved.
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        sid = getIntent().getStringExtra("sid");
        listComm.setAdapter(listCompanionAdapter);
        // Load-more stays off until a response returns at least one comment.
        listComm.setPullLoadEnable(false);
        listComm.setPullRefreshEnable(true);
        listComm.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                arrCommentaries = new ArrayList<>();
                getCommentaries("0");
                listComm.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // With no comments loaded there is no createdate to page from, so no request is
                // sent and only the footer is stopped.
                if (arrCommentaries.size()>0){
                    getCommentaries(arrCommentaries.get(arrCommentaries.size()-1).createdate);
                }
                listComm.stopLoadMore();
            }
        });

    }

    @OnClick(R.id.btn_com_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing in place keeps this field and the adapter on the same list, so each resume
        // refetches the first page without appending it to stale rows.
        arrCommentaries.clear();
        listCompanionAdapter.update(arrCommentaries);
        getCommentaries("0");
    }

    /**
     * Posts userid, mateid, sid and time, where time is the paging cursor: "0" for the first page,
     * otherwise a createdate. On code 0 the parsed comments are appended to arrCommentaries; other
     * codes show the server message, and parse or transport failures show a toast.
     */
    private void getCommentaries(String time) {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("mateid", mateid)
                .put("sid",sid)
                .put("time", time);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/mate/getCommentMoreDetail.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Any nonzero code counts as failure, and its msg text is shown to the
                        // user.
                        if (code == 0) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            Gson gson = new Gson();
                            ArrayList<MoreCommentaries> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MoreCommentaries>>() {
                            }.getType());
                            // An empty page turns load-more off, so paging stops once the server
                            // has no older comments.
                            if (list.size()>0){
                                listComm.setPullLoadEnable(true);
                            }else {
                                listComm.setPullLoadEnable(false);
                            }
                            for (int i = 0; i < list.size(); i++) {
                                arrCommentaries.add(list.get(i));
                            }
                            listCompanionAdapter.update(arrCommentaries);
                        }else {
                            ToastUtils.show(MoreCommentariesActivity.this,msg);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable error, String content) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), content);
            }
        });

    }
}
