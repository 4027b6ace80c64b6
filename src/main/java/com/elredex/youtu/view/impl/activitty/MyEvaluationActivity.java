/*
 * Shows a user's evaluations in five pager tabs whose titles carry per-category counts. onCreate
 * reads the stored userid and the sid extra, then getGuideInformation posts both. Only a response
 * with code 0 parses the counts into evaluateNumData and calls initView, which attaches the pager
 * adapter and the tab strip. Until then, or if the request fails, the pager has no adapter. Each
 * tab is an EvaluationListFragment built with its position as the category index and the same sid.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.EvaluateNumData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ViewPagerTab;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.impl.fragment.EvaluationListFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEvaluationActivity extends BaseActivity {

    @BindView(R.id.btn_evaluation_back)
    Button btnEvaluationBack;
    @BindView(R.id.tab_layout)
    ViewPagerTab tabLayout;
    @BindView(R.id.vr_evaluation)
    ViewPager vrEvaluation;

    private String userid;
    private String sid;

    /**
     * Starts as an empty instance and is replaced by the parsed response before initView reads its
     * counts for the tab titles.
     */
    private EvaluateNumData evaluateNumData = new EvaluateNumData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluation);
        ButterKnife.bind(this);
        userid = "" +  SharedPreferencesUtil.getInt("userid", 0);
        // Null if the launching intent has no sid extra; the value is passed as is to the request
        // and to every fragment.
        sid = getIntent().getStringExtra("sid");
        getGuideInformation();
    }

    @OnClick(R.id.btn_evaluation_back)
    public void onViewClicked() {
        finish();
    }

    private void getGuideInformation() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", ""+ userid)
                .put("sid",sid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/comment/getEvaluateNum.action", params, 0,new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code2 = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code2 == 0) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            evaluateNumData = new Gson().fromJson(jsonObject.toString(),EvaluateNumData.class);
                            // Called only after the counts are parsed, because getPageTitle reads
                            // them.
                            initView();
                        } else {
                            ToastUtils.show(MyEvaluationActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(MyEvaluationActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(),msg);
            }
        });
    }

    private void initView() {
        vrEvaluation.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position n gives category n for n from 0 to 4, and the getCount of 5 limits the
                // pager to those positions.
                if (position == 0) return EvaluationListFragment.newInstance(0,sid);
                else if (position == 1) return  EvaluationListFragment.newInstance(1,sid);
                else if (position == 2) return  EvaluationListFragment.newInstance(2,sid);
                else if (position == 3) return  EvaluationListFragment.newInstance(3,sid);
                else if (position == 4) return  EvaluationListFragment.newInstance(4,sid);
                return null;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles read all, good, middle, bad and with-images, each with its count in
                // parentheses; for example an allnum of 12 gives 全部(12).
                if (position == 0) return "全部("+evaluateNumData.allnum+")";
                else if (position == 1) return "优评("+evaluateNumData.goodnum+")";
                else if (position == 2) return "中评("+evaluateNumData.middenum+")";
                else if (position == 3) return "差评("+evaluateNumData.badnum+")";
                else if (position == 4) return "有图("+evaluateNumData.imagenum+")";
                return null;
            }

            @Override
            public int getCount() {
                return 5;
            }
        });
        // Finds again the same view that ButterKnife already bound to tabLayout.
        tabLayout = (ViewPagerTab) findViewById(R.id.tab_layout);
        tabLayout.setDividerColorResource(R.color.touming);
        tabLayout.setDividerWidth(4);
        tabLayout.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.y20));
        tabLayout.setIndicatorHeight(4);
        tabLayout.setIndicatorColorResource(R.color.colorPrimaryDark);
        // Links the strip to the pager only after the adapter above is attached.
        tabLayout.setViewPager(vrEvaluation);
    }
}
