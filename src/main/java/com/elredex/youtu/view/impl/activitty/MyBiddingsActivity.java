/*
 * Shows the current user's bid requests in a list and opens details or a chat from it. onCreate
 * binds the views, wires the list and adapter callbacks, then calls getFindTour. That request
 * sends the stored user id and, on a zero code, parses the data array into FindTourList items,
 * hands them to the adapter, and swaps between the list and an empty-state image. Row taps open
 * NeedInfoActivity with the tapped item; the message callback remembers the row in chatPosition
 * and shows one shared ChatDialog, whose button opens a chat for that row.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.FindTourList;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.ChatDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的招标
 */
public class MyBiddingsActivity extends BaseActivity {

    @BindView(R.id.btn_mybid_back)
    Button btnMybidBack;
    @BindView(R.id.list_mybid)
    XListView listMybid;
    @BindView(R.id.list_myno_com)
    ImageView listMynoCom;
    /**
     * The user id as a string, so it can be compared with each item's sid string.
     */
    private String userid;
    private ArrayList<FindTourList> findTourLists = new ArrayList<>();
    /**
     * Starts on an empty list; getFindTour later replaces both the list and the adapter's data
     * through update().
     */
    MyBidAdapter listAdapter = new MyBidAdapter(findTourLists);
    private ChatDialog mChatDialog = null;
    /**
     * Row picked by the last message click; the dialog button reads it only when clicked, so it
     * always targets the latest row.
     */
    private int chatPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bidding);
        ButterKnife.bind(this);
        // A missing "userid" preference becomes "0".
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        listMybid.setAdapter(listAdapter);
        listMybid.setPullLoadEnable(false);
        listMybid.setPullRefreshEnable(false);
        listMybid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MyBiddingsActivity.this, NeedInfoActivity.class);
                Bundle bundle = new Bundle();
                // One is subtracted from the list position here, while the adapter callback below
                // passes the adapter index as it is.
                bundle.putSerializable("needInfo", listAdapter.getArr().get(i - 1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        listAdapter.setOnItemClickListener(new MyBidAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyBiddingsActivity.this, NeedInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("needInfo", listAdapter.getArr().get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onMessClick(View view, int position) {
                // Compares the stored user id with the item's sid and blocks a chat when they are
                // equal.
                if (userid.equals(listAdapter.getArr().get(position).sid)) {
                    ToastUtils.show(MyBiddingsActivity.this, "不能和自己聊天");

                } else {
                    chatPosition = position;
                    showChatDialog();
                }

            }
        });
        getFindTour();
    }

    private void showChatDialog() {
        // The dialog is created once and reused; since its button reads chatPosition at click
        // time, later message clicks need no new dialog.
        if (mChatDialog == null) {
            mChatDialog = new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chat is opened with the item's username and the sid with "yt" put in
                    // front of it.
                    YxChatActivity.start(MyBiddingsActivity.this, listAdapter.getArr().get(chatPosition).username,
                            "yt" + listAdapter.getArr().get(chatPosition).sid, null);
                }
            });
        }
        mChatDialog.show();
    }

    @OnClick(R.id.btn_mybid_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getFindTour() {
        // This local int shadows the field and is sent as a string, with 0 when the preference is
        // missing.
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        HttpParams params = new HttpParams()
                .put("userid", userid + "");
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/demand/getGuideDemand.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String body) {
                if(body!=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int status = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code 0 counts as success; any other code shows the server's msg as
                        // a toast.
                        if(status==0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // The parsed list replaces findTourLists, and the same list is then
                            // passed to the adapter.
                            findTourLists = new Gson().fromJson(jsonArray.toString(),
                                    new TypeToken<ArrayList<FindTourList>>() {
                                    }.getType());
                            // An empty result hides the list and shows the listMynoCom image
                            // instead.
                            if(findTourLists.size()>0) {
                                listMybid.setVisibility(View.VISIBLE);
                                listMynoCom.setVisibility(View.GONE);
                            } else {
                                listMybid.setVisibility(View.GONE);
                                listMynoCom.setVisibility(View.VISIBLE);
                            }
                            listAdapter.update(findTourLists);
                        } else {
                            ToastUtils.show(MyBiddingsActivity.this, msg);
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void error(Throwable error, String content) {
                // Shows the error content from the engine as a toast.
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }

}
