/*
 * Lets a user request a refund for an order. onCreate binds views, reads the order type from the
 * intent and fills a header with picture, portrait, title, name and total amount. These come from
 * the order held statically by OrderInfoActivity, so that screen must have loaded it first.
 * Tapping the reason field opens a panel of preset reasons; choosing one copies its text into the
 * field and hides the panel. Submit checks that reason, amount and remarks are filled and posts
 * them with the user id and order number; a zero code returns RESULT_OK to the caller and closes.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyBackMoneyActivity extends BaseActivity {

    @BindView(R.id.btn_myorder_back)
    Button btnMyorderBack;
    @BindView(R.id.btn_myorder_pic)
    ImageView btnMyorderPic;
    @BindView(R.id.btn_myorder_head)
    CircleImageView btnMyorderHead;
    @BindView(R.id.btn_myorder_pname)
    TextView btnMyorderPname;
    @BindView(R.id.btn_myorder_name)
    TextView btnMyorderName;
    @BindView(R.id.btn_myorder_sign)
    TextView btnMyorderSign;
    /**
     * Filled from the preset reason panel; clicking it opens rlSelect.
     */
    @BindView(R.id.btn_myorder_resion)
    ContainsEmojiEditText btnMyorderResion;
    @BindView(R.id.text_all_money)
    TextView textAllMoney;
    @BindView(R.id.btn_myorder_money)
    ContainsEmojiEditText btnMyorderMoney;
    @BindView(R.id.btn_myorder_remarks)
    ContainsEmojiEditText btnMyorderRemarks;
    @BindView(R.id.btn_myorder_submit)
    TextView btnMyorderSubmit;
    @BindView(R.id.text_error)
    TextView textError;
    @BindView(R.id.text_nowant)
    TextView textNowant;
    @BindView(R.id.text_other)
    TextView textOther;
    @BindView(R.id.ll_cancel)
    View llCancel;
    /**
     * Panel of preset reasons, hidden by any choice, by text_cancel and by ll_cancel.
     */
    @BindView(R.id.rl_select)
    LinearLayout rlSelect;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    /**
     * Read in onCreate before initView calls equals on it, so the intent must carry it.
     */
    private String ordertype;
    private String userid;
    private String orderno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_back_money);
        ButterKnife.bind(this);
        ordertype = getIntent().getStringExtra("ordertype");
        initView();
    }

    private void initView() {
        // Stored id read with 0 as fallback and turned into a string, so a missing id is sent as
        // "0".
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        orderno = getIntent().getStringExtra("orderno");
        // Type 0 shows the order picture and its subtitle, 1 hides the picture and shows a fixed
        // service label, and 2 shows the picture with a different fixed label; any other value
        // leaves both views as laid out.
        if (ordertype.equals("0")) {
            ImageLoader.getInstance().displayImage("https://files.example/" + OrderInfoActivity.myOrderInfo.picture, btnMyorderPic, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            btnMyorderSign.setText(OrderInfoActivity.myOrderInfo.subtitle);
        } else if (ordertype.equals("1")) {
            btnMyorderPic.setVisibility(View.GONE);
            btnMyorderSign.setText("需求服务");
        } else if (ordertype.equals("2")) {
            ImageLoader.getInstance().displayImage("https://files.example/" + OrderInfoActivity.myOrderInfo.picture, btnMyorderPic, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            btnMyorderSign.setText("定制服务");
        }
        // These fields are filled for every type, so myOrderInfo must be non-null whatever the
        // type.
        ImageLoader.getInstance().displayImage("https://files.example/" + OrderInfoActivity.myOrderInfo.userportrait, btnMyorderHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        btnMyorderPname.setText(OrderInfoActivity.myOrderInfo.title);
        btnMyorderName.setText(OrderInfoActivity.myOrderInfo.username);
        textAllMoney.setText("￥" + OrderInfoActivity.myOrderInfo.money);
    }

    @OnClick({R.id.btn_myorder_back, R.id.btn_myorder_submit, R.id.btn_myorder_resion, R.id.text_error, R.id.text_nowant, R.id.text_other, R.id.ll_cancel, R.id.text_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_myorder_back:
                finish();
                break;
            case R.id.btn_myorder_submit:
                submitBackMoney();
                break;
            case R.id.btn_myorder_resion:
                rlSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.text_error:
                // Each preset option copies its own trimmed label into the reason field, then
                // closes the panel.
                btnMyorderResion.setText(textError.getText().toString().trim());
                rlSelect.setVisibility(View.GONE);
                break;
            case R.id.text_nowant:
                btnMyorderResion.setText(textNowant.getText().toString().trim());
                rlSelect.setVisibility(View.GONE);
                break;
            case R.id.text_other:
                btnMyorderResion.setText(textOther.getText().toString().trim());
                rlSelect.setVisibility(View.GONE);
                break;
            case R.id.ll_cancel:
                rlSelect.setVisibility(View.GONE);
                break;
            case R.id.text_cancel:
                rlSelect.setVisibility(View.GONE);
                break;
        }
    }

    private void submitBackMoney() {
        // Emptiness is tested on the raw text but the trimmed text is sent, so a field of only
        // spaces passes this check and goes out empty.
        if (!TextUtils.isEmpty(btnMyorderResion.getText().toString())
                && !TextUtils.isEmpty(btnMyorderMoney.getText().toString())
                && !TextUtils.isEmpty(btnMyorderRemarks.getText().toString())) {
            // Both callbacks dismiss this dialog before doing anything else.
            showProgressDialog();
            HttpParams params = new HttpParams()
                    .put("userid", userid + "")
                    .put("orderno", orderno)
                    .put("refundmoney", btnMyorderMoney.getText().toString().trim())
                    .put("cause", btnMyorderResion.getText().toString().trim())
                    .put("explain", btnMyorderRemarks.getText().toString().trim());
            OkHttpEngine.getInstance(UIUtils.getContext()).post(
                    "http://api.example/order/getRrefundOrder.action", params, 0,
                    new OkHttpEngine.HttpCallback() {
                        @Override
                        public void success(int id, String result) {
                            dismissProgressDialog();
                            // A null result only ends the dialog; the screen stays open with no
                            // message.
                            if (result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    //创建json对象将json字符串转换为json对象
                                    int code = jsonObject.getInt("code");//获取code
                                    // getString throws when msg is missing, so even a zero code
                                    // without msg ends in the parse-failure toast instead of
                                    // closing.
                                    String msg = jsonObject.getString("msg");//获取msg
                                    if (code == 0) {
                                        ToastUtils.show(ApplyBackMoneyActivity.this, "申请退款成功");
                                        Intent intent = new Intent();
                                        // The empty intent carries no data; RESULT_OK alone tells
                                        // the caller the request went through.
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        ToastUtils.show(ApplyBackMoneyActivity.this, msg);
                                    }
                                } catch (JSONException e) {
                                    ToastUtils.show(ApplyBackMoneyActivity.this, "数据解析失败");
                                }
                            }
                        }

                        @Override
                        public void error(Throwable e, String s) {
                            dismissProgressDialog();
                            // Shows the message string the HTTP engine hands over for the failed
                            // request.
                            MyToast.show(UIUtils.getContext(), s);
                        }

                    });
        } else {
            ToastUtils.show(this, "输入的内容不能为空");
        }

    }
}
