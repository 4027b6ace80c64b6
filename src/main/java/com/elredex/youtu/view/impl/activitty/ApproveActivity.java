/*
 * Shows the user's status for five certification rows and opens the matching submission screen
 * when a row still needs action. On every onResume the activity posts the user id to the server
 * through OkHttpEngine while a progress dialog is shown. On success it stores the returned "data"
 * object in dataJson, and when code is 0, updateText turns each numeric status into a label, a
 * colour and a background. onViewClicked then reads those labels back: a row opens its screen only
 * while its label reads "去认证" or "认证失败", so the strings in updateText and onViewClicked must stay
 * identical.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveActivity extends BaseActivity{

    /**
     * One status label per row. The text is both what the user sees and the state that
     * onViewClicked tests before it starts a screen.
     */
    @BindView(R.id.text_app_id)
    TextView textAppId;
    @BindView(R.id.text_app_tour)
    TextView textAppTour;
    @BindView(R.id.text_app_driver)
    TextView textAppDriver;
    @BindView(R.id.text_app_travel)
    TextView textAppTravel;
    @BindView(R.id.text_app_yx)
    TextView textAppYx;
    /**
     * Shown only when the rl_yx row is tapped while idtype is anything other than 2.
     */
    @BindView(R.id.text_is_idcard)
    TextView textIsIdcard;
    @BindView(R.id.text_time)
    TextView textTime;
    /**
     * Starts empty, so until the first response arrives every getInt on it in onViewClicked throws
     * JSONException. Each response's "data" object replaces it whole.
     */
    private JSONObject dataJson = new JSONObject();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up views in the inflated layout, so bind must come after
        // setContentView.
        setContentView(R.layout.activity_approve);
        ButterKnife.bind(this);


    }

    /**
     * Fetching here rather than in onCreate refreshes the labels each time the screen returns to
     * the foreground, including after a submission screen started below is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        appCheck();
    }
    /**
     * One handler serves all six ids. The first four rows share the same gate: for example, a
     * label of "审核中" or "已认证" makes a tap do nothing.
     */
    @OnClick({R.id.rl_sf, R.id.rl_dy, R.id.rl_js, R.id.rl_xs, R.id.btn_approve_back,R.id.rl_yx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sf:
                if(textAppId.getText().toString().equals("去认证") ||
                        textAppId.getText().toString().equals("认证失败")){
                    startActivity(new Intent(ApproveActivity.this,ApproveIDCardActivity.class));
                }
                break;
            case R.id.rl_dy:
                if(textAppTour.getText().toString().equals("去认证") ||
                        textAppTour.getText().toString().equals("认证失败")){
                    startActivity(new Intent(ApproveActivity.this,ApproveTourActivity.class));
                }
                break;
            case R.id.rl_js:
                if(textAppDriver.getText().toString().equals("去认证")||
                        textAppDriver.getText().toString().equals("认证失败")){
                    startActivity(new Intent(ApproveActivity.this,ApproveDriverActivity.class));
                }
                break;
            case R.id.rl_xs:
                if(textAppTravel.getText().toString().equals("去认证")||
                        textAppTravel.getText().toString().equals("认证失败")){
                    startActivity(new Intent(ApproveActivity.this,ApproveCarActivity.class));
                }
                break;
            case R.id.btn_approve_back:
                finish();
                break;
            case R.id.rl_yx:
                try {
                    // If dataJson has no idtype yet (no response so far, or "data" lacked the
                    // key), the JSONException is swallowed and the check is skipped, so the tap
                    // falls through to the label test below. Any idtype other than 2 shows the
                    // hint, toasts a request to finish ID card certification first, and returns.
                    if(dataJson.getInt("idtype")!=2){
                        textIsIdcard.setVisibility(View.VISIBLE);
                        MyToast.show(UIUtils.getContext(),"请先完成身份证认证");
                        return;
                    }else{
                        textIsIdcard.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {

                }

                // This is the same label gate the other rows use, reached only after the idtype
                // check has not returned.
                if(textAppYx.getText().toString().equals("去认证")||
                        textAppYx.getText().toString().equals("认证失败")){
                    Intent intent = new Intent(ApproveActivity.this,ApproveYxActivity.class);

                    // isexpire is passed on as the string from dataJson. When the key is absent
                    // the extra falls back to "0", so the started screen always receives a value.
                    try {
                        intent.putExtra("isexpire",dataJson.getString("isexpire"));
                    } catch (JSONException e) {
                        intent.putExtra("isexpire","0");
                    }
                    startActivity(intent);
                }
                break;
        }



    }




    /**
     * 获取认证状态
     */
    private void appCheck() {
        // The user id is sent as a form field in string form. Request code 0 is echoed back to
        // success, where it is not checked.
        int userid = UserInfoManager.getInstance().userid;
        HttpParams params = new HttpParams().put("userid", userid + "");

        // Both callbacks dismiss the dialog as their first step, so every outcome of the request
        // closes it.
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/guide/getGuideIdentityType.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String body) {
                dismissProgressDialog();

                // A null body is ignored without showing any message.
                if (body != null) {
                    try {
                        JSONObject json = new JSONObject(body);

                        // code, msg and data must all be present; if any is missing, the
                        // JSONException is swallowed and neither the labels nor the toast change.
                        int code = json.getInt("code");
                        String msg = json.getString("msg");

                        // Assigned before code is checked, so a non-zero response that carries
                        // data still changes what onViewClicked reads, while the labels keep their
                        // previous text.
                        dataJson = json.getJSONObject("data");

                        if (code == 0) {
                            updateText(dataJson);

                        } else {
                            // The server's msg is shown only for a non-zero code.
                            ToastUtils.show(ApproveActivity.this, msg);

                        }
                    } catch (JSONException e) {

                    }
                }
            }

            @Override
            public void error(Throwable e, String msg) {
                // Transport failures show the engine's message through MyToast rather than
                // ToastUtils.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });


    }

    /**
     * Every status field maps the same way: 0 gives "去认证", 1 gives "审核中", 2 gives "已认证" with
     * #FFD002 text and the no_y23 background, and any other value gives "认证失败". For example, an
     * idtype of 3 shows "认证失败", and tapping rl_sf then opens ApproveIDCardActivity again. All
     * reads share one try, so a missing key stops the update there and later labels keep their old
     * text.
     */
    private void updateText(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("idtype")==0) {
                textAppId.setText("去认证");
                textAppId.setTextColor(Color.parseColor("#ffffff"));
                textAppId.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("idtype") == 1) {
                textAppId.setText("审核中");
                textAppId.setTextColor(Color.parseColor("#ffffff"));
                textAppId.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("idtype") == 2) {
                textAppId.setText("已认证");
                textAppId.setTextColor(Color.parseColor("#FFD002"));
                textAppId.setBackgroundResource(R.drawable.shape_goapprove_no_y23);
            } else {
                textAppId.setText("认证失败");
                textAppId.setTextColor(Color.parseColor("#ffffff"));
                textAppId.setBackgroundResource(R.drawable.shape_goapprove_y23);
            }

            // guidetype drives the label that the rl_dy row checks.
            if (jsonObject.getInt("guidetype") == 0) {
                textAppTour.setText("去认证");
                textAppTour.setTextColor(Color.parseColor("#ffffff"));
                textAppTour.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("guidetype") == 1) {
                textAppTour.setText("审核中");
                textAppTour.setTextColor(Color.parseColor("#ffffff"));
                textAppTour.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("guidetype") == 2) {
                textAppTour.setText("已认证");
                textAppTour.setTextColor(Color.parseColor("#FFD002"));
                textAppTour.setBackgroundResource(R.drawable.shape_goapprove_no_y23);
            } else {
                textAppTour.setText("认证失败");
                textAppTour.setTextColor(Color.parseColor("#ffffff"));
                textAppTour.setBackgroundResource(R.drawable.shape_goapprove_y23);
            }

            // traveltype drives textAppDriver, which is the label that the rl_js row checks.
            if (jsonObject.getInt("traveltype") == 0) {
                textAppDriver.setText("去认证");
                textAppDriver.setTextColor(Color.parseColor("#ffffff"));
                textAppDriver.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("traveltype") == 1) {
                textAppDriver.setText("审核中");
                textAppDriver.setTextColor(Color.parseColor("#ffffff"));
                textAppDriver.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("traveltype") == 2) {
                textAppDriver.setText("已认证");
                textAppDriver.setTextColor(Color.parseColor("#FFD002"));
                textAppDriver.setBackgroundResource(R.drawable.shape_goapprove_no_y23);
            } else {
                textAppDriver.setText("认证失败");
                textAppDriver.setTextColor(Color.parseColor("#ffffff"));
                textAppDriver.setBackgroundResource(R.drawable.shape_goapprove_y23);
            }

            // drivertype drives textAppTravel, which is the label that the rl_xs row checks.
            if (jsonObject.getInt("drivertype") == 0) {
                textAppTravel.setText("去认证");
                textAppTravel.setTextColor(Color.parseColor("#ffffff"));
                textAppTravel.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("drivertype") == 1) {
                textAppTravel.setText("审核中");
                textAppTravel.setTextColor(Color.parseColor("#ffffff"));
                textAppTravel.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("drivertype") == 2) {
                textAppTravel.setText("已认证");
                textAppTravel.setTextColor(Color.parseColor("#FFD002"));
                textAppTravel.setBackgroundResource(R.drawable.shape_goapprove_no_y23);
            } else {
                textAppTravel.setText("认证失败");
                textAppTravel.setTextColor(Color.parseColor("#ffffff"));
                textAppTravel.setBackgroundResource(R.drawable.shape_goapprove_y23);
            }
            // An expiredate of "0" hides the time label; any other string is shown as it stands.
            if(jsonObject.getString("expiredate").equals("0")){
                textTime.setVisibility(View.GONE);
            }else{
                textTime.setVisibility(View.VISIBLE);
                textTime.setText(jsonObject.getString("expiredate"));
            }

            // vipstate drives the rl_yx label, which onViewClicked tests only after the idtype
            // check has not returned.
            if (jsonObject.getInt("vipstate") == 0) {
                textAppYx.setText("去认证");
                textAppYx.setTextColor(Color.parseColor("#ffffff"));
                textAppYx.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("vipstate") == 1) {
                textAppYx.setText("审核中");
                textAppYx.setTextColor(Color.parseColor("#ffffff"));
                textAppYx.setBackgroundResource(R.drawable.shape_goapprove_y23);
            } else if (jsonObject.getInt("vipstate") == 2) {
                textAppYx.setText("已认证");
                textAppYx.setTextColor(Color.parseColor("#FFD002"));
                textAppYx.setBackgroundResource(R.drawable.shape_goapprove_no_y23);
            } else {
                textAppYx.setText("认证失败");
                textAppYx.setTextColor(Color.parseColor("#ffffff"));
                textAppYx.setBackgroundResource(R.drawable.shape_goapprove_y23);
            }

        } catch (JSONException e) {

        }
    }

}
