/*
 * Shows a guide's rating summary and list of evaluations for the user id stored in
 * SharedPreferences. onCreate binds the views, locks the four rating bars and attaches an adapter
 * over an empty list. It then fires two independent requests: a GET for the overall and
 * per-category scores, and a form POST for the evaluation list. Each response is parsed as JSON
 * with code, msg and data fields; code 0 fills the views and any other code toasts msg. Both
 * requests show the progress dialog, and each callback dismisses it on success or error.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.GradeShowData;
import com.elredex.youtu.modle.bean.NewAllEvaluationData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.ui.RatingBar;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.NewListScoringAdapter;
import com.elredex.youtu.view.impl.fragment.UserScoringFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:查看评价
 **/

public class GoodScoringActivity extends BaseActivity
{

    @BindView(R.id.btn_scoring_back)
    Button btnScoringBack;
    @BindView(R.id.text_scoring_grade)
    TextView textScoringGrade;
    @BindView(R.id.star_scoring_all)
    RatingBar starScoringAll;
    @BindView(R.id.service_scoring)
    RatingBar serviceScoring;
    @BindView(R.id.majors_scoring)
    RatingBar majorsScoring;
    @BindView(R.id.experience_scoring) RatingBar experienceScoring;
    @BindView(R.id.list_scoring)
    MyListView listScoring;
    @BindView(R.id.ll_more)
    RelativeLayout llMore;
    @BindView(R.id.view_more)
    View viewMore;
    /**
     * Starts as an empty object and is replaced by the parsed response in getShowGrade.
     */
    private GradeShowData gradeShowData=new GradeShowData();
    /**
     * The stored integer id as a string, so a missing preference gives "0". Both requests send it
     * as userid and as sid.
     */
    private String userid;
    private NewListScoringAdapter mAdapter;

    /**
     * Handed to the adapter in onCreate; the list request later points this field at a freshly
     * parsed list and passes that list to mAdapter.update.
     */
    private ArrayList<NewAllEvaluationData> allEvaluation=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_scoring1);
        // Binding has to run before any use of the annotated fields below; without it they stay
        // null.
        ButterKnife.bind(this);
        userid=SharedPreferencesUtil.getInt("userid",0)+"";
        // Clickable is turned off on all four bars here, before any score arrives; their stars are
        // set only from getShowGrade.
        starScoringAll.setClickable(false);
        serviceScoring.setClickable(false);
        majorsScoring.setClickable(false);
        experienceScoring.setClickable(false);
        // The adapter is attached before the requests start, so the list callback always finds
        // mAdapter ready to update.
        mAdapter=new NewListScoringAdapter(allEvaluation);
        listScoring.setAdapter(mAdapter);
        getShowGrade();
        requestOtherOrderList();
    }

    /**
     * Only the back button is bound to this handler, so the switch has a single case, which closes
     * the screen.
     */
    @OnClick(R.id.btn_scoring_back) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scoring_back:
                finish();
                break;
        }
    }

    /**
     * Fetches the overall grade and the service, professional and appearance scores. A null body
     * only dismisses the dialog; a JSON error shows a parse-failure toast instead of updating the
     * views.
     */
    private void getShowGrade() {
        showProgressDialog();
        HttpParams httpParams=new HttpParams()
                .put("sid",userid)
                .put("userid",userid);
        OkHttpEngine.getInstance(UIUtils.getContext())
                .get("http://app.example/comment/getEvaluates.action",httpParams,0, new OkHttpEngine.HttpCallback()
                {
                    @Override
                    public void success(int code, String data) {
                        dismissProgressDialog();
                        if (data != null) {
                            try {
                                JSONObject jsonObject=new JSONObject(data);
                                int  code1= jsonObject.getInt("code");
                                String msg=jsonObject.getString("msg");
                                if (code1==0)
                                {
                                    JSONObject object=jsonObject.getJSONObject("data");

                                    // The data object is serialized back to text and mapped by
                                    // Gson onto a new GradeShowData.
                                    gradeShowData=new Gson().fromJson(object.toString(),GradeShowData.class);

                                    textScoringGrade.setText(gradeShowData.grade);
                                    // The text view shows grade as received, while each bar gets
                                    // the value parseScore derives from the matching field.
                                    starScoringAll.setStar(UserScoringFragment.parseScore(gradeShowData.grade));
                                    serviceScoring.setStar(UserScoringFragment.parseScore(gradeShowData.servicescore));
                                    majorsScoring.setStar(UserScoringFragment.parseScore(gradeShowData.professionalscore));
                                    experienceScoring.setStar(UserScoringFragment.parseScore(gradeShowData.appearancescore));
                                }else {
                                    ToastUtils.show(GoodScoringActivity.this,msg);
                                }

                            }catch (JSONException e)
                            {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable throwable, String error) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), error);
                    }
                });

    }

    /**
     * Posts type "0" with the user id as userid and sid, and expects data to be a JSON array of
     * evaluations.
     */
    private void requestOtherOrderList() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams()
                .put("userid", userid + "")
                .put("sid", userid + "")
                .put("type", "0");
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postForm("http://app.example/guide/getGuideEvaluate.action", httpParams,0, new OkHttpEngine.HttpCallback() {

                    @Override
                    public void success(int code, String data) {
                        dismissProgressDialog();
                        if (data != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int code1 = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code1 == 0) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                                    // The TypeToken carries the generic list type, so Gson builds
                                    // NewAllEvaluationData elements rather than untyped maps.
                                    allEvaluation = (ArrayList<NewAllEvaluationData>) new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<NewAllEvaluationData>>() {
                                    }.getType());
                                    mAdapter.update(allEvaluation);
                                } else {
                                    ToastUtils.show(GoodScoringActivity.this, msg);

                                }

                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable throwable, String error) {
                        // Network failures show the error string passed in by the engine.
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), error);
                    }


                });
    }
}
