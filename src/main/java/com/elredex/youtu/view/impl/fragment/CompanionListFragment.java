/*
 * Lists the current user's companion-travel entries of one category, given by the type passed to
 * newInstance, and opens a detail screen for a tapped row. onCreate sets up a list with refresh
 * and load-more turned off, then calls getFindTour once. The response is appended to
 * mySendCompanionLists and pushed to the adapter. Whether any rows came back decides between
 * showing the list and a category-specific empty image.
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

/**
 * 我的伴游订单列表
 */

public class CompanionListFragment extends BaseFragment {
    /**
     * Category sent to the server and used to pick the empty-state image: 0, 1, or any other
     * value.
     */
    private int type;//伴游类别
    /**
     * Found by id in onCreate rather than bound, unlike listMyNo.
     */
    private XListView listCompanion;

    Unbinder unbinder;
    @BindView(R.id.list_my_no)
    ImageView listMyNo;
    private ArrayList<MySendComData> mySendCompanionLists = new ArrayList<>();
    private SendComAdapter1 mySendComAdapter = new SendComAdapter1(mySendCompanionLists);

    /**
     * The fragment must be created through this method, since onCreate reads type from the
     * arguments bundle it sets.
     */
    public static CompanionListFragment newInstance(int type) {
        CompanionListFragment newFragment = new CompanionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.companion_fragment);
        type = getArguments().getInt("type");
        listCompanion = (XListView) findViewById(R.id.list_companion);

        listCompanion.setAdapter(mySendComAdapter);
        listCompanion.setPullLoadEnable(false);
        // With both pulls off, the only fetch is the one made in onCreate.
        listCompanion.setPullRefreshEnable(false);

        listCompanion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CompanionInfoActivity.class);
                // Position is shifted by one because position 0 belongs to the list header, so the
                // first data row is position 1.
                intent.putExtra("mateid", mySendCompanionLists.get(position - 1).mateid);
                intent.putExtra("sid", mySendCompanionLists.get(position - 1).sid);
                startActivity(intent);

            }
        });
        // Clearing first means the fetch below appends to an empty list.
        mySendCompanionLists.clear();
        getFindTour();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts userid (0 if none is stored) and type, and on success appends the returned rows.
     * Errors and non-zero codes only show a toast.
     */
    private void getFindTour() {
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", "" + userid)
                .put("type", "" + type);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel-api.example/mate/getMyCompanionships.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int reason, String result) {
                        dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");

                                if (code == 0) {
                                    JSONArray jsonarrayData = json.getJSONArray("data");
                                    ArrayList<MySendComData> mySendComData = new Gson().fromJson(jsonarrayData.toString(), new TypeToken<ArrayList<MySendComData>>() {
                                    }.getType());

                                    for (int i = 0; i < mySendComData.size(); i++) {
                                        mySendCompanionLists.add(mySendComData.get(i));
                                    }
                                    // When empty, the image depends on the category: type 0 shows
                                    // list_no_inteste, type 1 shows list_no_pl, and any other
                                    // value shows list_no_success.
                                    if (mySendCompanionLists.size() > 0) {
                                        listCompanion.setVisibility(View.VISIBLE);
                                        listMyNo.setVisibility(View.GONE);
                                    } else {
                                        listCompanion.setVisibility(View.GONE);
                                        if (type==0){
                                            listMyNo.setImageResource(R.drawable.list_no_inteste);
                                        }else if (type==1){
                                            listMyNo.setImageResource(R.drawable.list_no_pl);
                                        }else {
                                            listMyNo.setImageResource(R.drawable.list_no_success);
                                        }
                                        listMyNo.setVisibility(View.VISIBLE);
                                    }
                                    mySendComAdapter.update(mySendCompanionLists);
                                } else {
                                    ToastUtils.show(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        }

                    }

                    @Override
                    public void error(Throwable exception, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder that onDestroyView uses to clear listMyNo.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
