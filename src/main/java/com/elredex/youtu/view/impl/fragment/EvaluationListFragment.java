/*
 * Loads user evaluations for the item given by sid and a type, both passed through newInstance,
 * and shows them in a list with pulling disabled. onCreate builds the list and adapter. Each
 * onResume calls requestOtherOrderList, which replaces the list with the server's data and hands
 * it to the adapter.
 */
package com.elredex.youtu.view.impl.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.NewAllEvaluationData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.ListScoringAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户评价列表
 */

public class EvaluationListFragment extends BaseFragment {
    private XListView mListView;
    private ListScoringAdapter mAdapter;

    private int type;
    private String sid;
    /**
     * Stored user id as text, which is "0" when none is saved.
     */
    private String userid;
    private ArrayList<NewAllEvaluationData> allEvaluation = new ArrayList<>();

    public static EvaluationListFragment newInstance(int type, String sid) {
        EvaluationListFragment newFragment = new EvaluationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("sid", sid);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_evaluation_list);
        type = getArguments().getInt("type");
        sid = getArguments().getString("sid");
        int iuserid = SharedPreferencesUtil.getInt("userid", 0);
        userid = "" + iuserid;

        mListView = (XListView) findViewById(R.id.list_view);
        mAdapter = new ListScoringAdapter(allEvaluation);
        mListView.setAdapter(mAdapter);

        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so returning to the screen reloads the evaluations.
        allEvaluation = new ArrayList<>();
        requestOtherOrderList();
    }

    /**
     * Sends userid, sid and type. On code 0 the parsed array becomes allEvaluation and the adapter
     * is updated with it; otherwise msg is shown in a toast. Malformed JSON shows a parse-failure
     * toast.
     */
    private void requestOtherOrderList() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", "" + userid)
                .put("sid", sid)
                .put("type", "" + type);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel-api.example/guide/getGuideEvaluate.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int reason, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        String msg = json.getString("msg");
                        if (code == 0) {
                            JSONArray arrayData = json.getJSONArray("data");
                            // The list is replaced by the parsed one rather than appended to, so
                            // repeated resumes never duplicate rows.
                            allEvaluation = new Gson().fromJson(arrayData.toString(), new TypeToken<ArrayList<NewAllEvaluationData>>() {
                            }.getType());
                            mAdapter.update(allEvaluation);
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
}
