/*
 * Shows the signed-in user's own companion postings in a list. onCreate binds the views and the
 * adapter, then getFindTour posts the stored user id to the server and, on success, parses the
 * data array with Gson into mySendCompanionLists. That same list object backs the adapter and the
 * row click handler, so a tap reads a fetched entry and opens CompanionInfoActivity with its
 * mateid and sid. When nothing is held after a fetch, an empty-state image takes the list's place.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MySendComData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.impl.activitty.CompanionInfoActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySendCompanionFragment extends BaseFragment {
    /**
     * Shared by the adapter, the row click handler and the success callback; it is cleared before
     * each fetch and then appended to as results arrive.
     */
    private ArrayList<MySendComData> mySendCompanionLists = new ArrayList<>();
    @BindView(R.id.list_companion)
    XListView listCompanion;
    Unbinder unbinder;
    @BindView(R.id.list_mysend_com)
    ImageView listMysendCom;
    /**
     * Built at field initialisation around the same list instance, so appended entries appear once
     * update is called.
     */
    private SendComAdapter mySendComAdapter = new SendComAdapter(mySendCompanionLists);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_send_companion);
        // Binding against the content view here is what makes listCompanion non-null for the
        // adapter and listener set just below; the Unbinder returned here is not kept, only the
        // one from onCreateView is.
        ButterKnife.bind(this,getContentView());
        listCompanion.setAdapter(mySendComAdapter);
        listCompanion.setPullLoadEnable(false);
        listCompanion.setPullRefreshEnable(false);
        listCompanion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CompanionInfoActivity.class);
                // The list position runs one ahead of the data index, so a tap at position 1 reads
                // element 0.
                intent.putExtra("mateid", mySendCompanionLists.get(position - 1).mateid);
                intent.putExtra("sid", mySendCompanionLists.get(position - 1).sid);
                startActivity(intent);
            }
        });
        // The success callback appends rather than replaces, so emptying the list first keeps one
        // copy of each fetched entry.
        mySendCompanionLists.clear();
        getFindTour();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getFindTour() {
        // Falls back to 0 when no user id is stored; the id is sent as a form string.
        int user_id = SharedPreferencesUtil.getInt("userid", 0);
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", user_id + "");
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://youtu.example/mate/getMyCompanionship.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int what, String jsonString) {
                dismissProgressDialog();
                // The reply can arrive after the fragment is detached or its views are unbound,
                // and returning early avoids touching a null view.
                if (getActivity() == null || listCompanion == null) {
                    return;
                }
                if (jsonString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            // getJSONArray throws JSONException when data is missing or is not an
                            // array, which lands in the catch below.
                            JSONArray array = jsonObject.getJSONArray("data");
                            String str = array.toString();
                            Gson gson = new Gson();
                            ArrayList<MySendComData> lists = gson.fromJson(str,
                                    new TypeToken<ArrayList<MySendComData>>() {
                                    }.getType());
                            for (int i = 0; i < lists.size(); i++) {
                                mySendCompanionLists.add(lists.get(i));
                            }
                            // Visibility follows the accumulated list: an empty data array, with
                            // nothing already held, hides the list and shows the image.
                            if(mySendCompanionLists.size()>0) {
                                listCompanion.setVisibility(View.VISIBLE);
                                listMysendCom.setVisibility(View.GONE);
                            }else{
                                listCompanion.setVisibility(View.GONE);
                                listMysendCom.setVisibility(View.VISIBLE);
                            }
                            mySendComAdapter.update(mySendCompanionLists);
                        } else {
                            // A nonzero code shows the server's msg and leaves the list as it was.
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
            }
            @Override
            public void error(Throwable e, String httpErrorMsg) {
                // Network failures also dismiss the dialog, so it does not stay on screen.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), httpErrorMsg);
            }
        });
    }

}
