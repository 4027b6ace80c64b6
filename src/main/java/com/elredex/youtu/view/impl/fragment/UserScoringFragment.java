package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.NewAllEvaluationData;
import com.elredex.youtu.modle.bean.GradeShowData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.ui.RatingBar;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.ListScoringAdapter;
import com.elredex.youtu.view.impl.activitty.MyEvaluationActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one service's overall and per-category scores and its comment list, for the sid given to
 * newInstance.
 */
public class UserScoringFragment extends BaseFragment {
    @BindView(R.id.btn_scoring_back)
    Button btnScoringBack;
    @BindView(R.id.rl_scoring_title)
    RelativeLayout rlScoringTitle;
    @BindView(R.id.text_scoring_grade)
    TextView textScoringGrade;
    @BindView(R.id.star_scoring_all)
    RatingBar starScoringAll;
    @BindView(R.id.service_scoring)
    RatingBar serviceScoring;
    @BindView(R.id.majors_scoring)
    RatingBar majorsScoring;
    @BindView(R.id.experience_scoring)
    RatingBar experienceScoring;
    @BindView(R.id.text_scoring_allnum)
    TextView textScoringAllnum;
    @BindView(R.id.text_scoring_more)
    TextView textScoringMore;
    @BindView(R.id.list_scoring)
    MyListView listScoring;
    @BindView(R.id.gone_line)
    View goneLine;
    @BindView(R.id.ll_more)
    RelativeLayout llMore;
    @BindView(R.id.view_more)
    View viewMore;

    private GradeShowData gradeShowData = new GradeShowData();
    private ArrayList<NewAllEvaluationData> allEvaluation = new ArrayList<>();
    private ListScoringAdapter mAdapter;
    Unbinder unbinder;
    private String userid;
    private String sid;

    /**
     * The sid is stored under "sid" as a String, so onCreate can read it back with getString.
     */
    public static UserScoringFragment newInstance(String sids) {
        UserScoringFragment userScoringFragment = new UserScoringFragment();
        Bundle args = new Bundle();
        args.putSerializable("sid", sids);

        userScoringFragment.setArguments(args);
        return userScoringFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here in onCreate, so the rating bars and list exist before the two
        // requests below start.
        setContentView(R.layout.activity_good_scoring);
        ButterKnife.bind(this, getContentView());
        sid = getArguments().getString("sid");
        // The user id is read as an int and turned into text; when none is stored it is sent as
        // "0".
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);
        // The rating bars only display server scores and take no input.
        starScoringAll.setClickable(false);
        serviceScoring.setClickable(false);
        majorsScoring.setClickable(false);
        experienceScoring.setClickable(false);
        rlScoringTitle.setVisibility(View.GONE);
        goneLine.setVisibility(View.VISIBLE);
        // The adapter starts on the empty list; requestOtherOrderList later hands it the parsed
        // list through update.
        mAdapter=new ListScoringAdapter(allEvaluation);
        listScoring.setAdapter(mAdapter);
        getShowGrade();
        requestOtherOrderList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds again to the view returned by the base class; onDestroyView releases this binding
        // through unbinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }


    /**
     * 查看更多查评论
     */
    @OnClick(R.id.text_scoring_more)
    public void onViewClicked() {
        // MyEvaluationActivity gets the same sid under "sid".
        Intent ment = new Intent(getActivity(), MyEvaluationActivity.class);
        ment.putExtra("sid", sid);
        startActivity(ment);
    }

    /**
     * 向后台请求数据
     * 评论打分接口
     */
    private void getShowGrade() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams()
                .put("sid", sid)
                .put("userid", userid);

        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/comment/getEvaluates.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String result) {
                // The dialog is dismissed before parsing, so it also closes when the reply cannot
                // be parsed.
                dismissProgressDialog();
                if (result != null && textScoringGrade != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing code or msg throws JSONException, which is caught and ignored,
                        // leaving the views unchanged.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            gradeShowData = new Gson().fromJson(data.toString(), GradeShowData.class);
                            textScoringGrade.setText(gradeShowData.grade);
                            // The scores come as strings, e.g. "4.5" gives 4.5 stars. A missing
                            // score or text that is not a number shows as 0 stars.
                            starScoringAll.setStar(parseScore(gradeShowData.grade));
                            serviceScoring.setStar(parseScore(gradeShowData.servicescore));
                            majorsScoring.setStar(parseScore(gradeShowData.professionalscore));
                            experienceScoring.setStar(parseScore(gradeShowData.appearancescore));
                            // For example, allnum 12 shows as "评论(12)".
                            textScoringAllnum.setText("评论(" + gradeShowData.allnum + ")");
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }

                    } catch (JSONException e) {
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

    public static float parseScore(String score) {
        if (score == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(score);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 评论列表接口
     */
    private void requestOtherOrderList() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams()
                .put("userid", "" + userid)
                .put("sid", sid);

        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/comment/getEvaluatetwo.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            // The TypeToken keeps the element type, so Gson builds
                            // NewAllEvaluationData items. The field is replaced, not appended to.
                            allEvaluation = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<NewAllEvaluationData>>() {
                            }.getType());
                            mAdapter.update(allEvaluation);
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }

                    } catch (JSONException e) {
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
