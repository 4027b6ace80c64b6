/*
 * Shows a tourist's refund request on one order to the guide and sends the guide's decision.
 * onCreate reads the stored user id and the orderno and ordertype extras. Every onResume fetches
 * the refund details into backOrderData and fills the views from them. The agree and refuse
 * buttons set isAgree and open one shared confirm dialog, whose confirm button reads isAgree to
 * pick the refund or refusal request; sendResult closes the screen when the server answers code 0.
 * The chat button needs the details loaded and refuses when the tourist's id equals the current
 * user's.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.BackOrderData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.CallPhoneUtils;
import com.elredex.youtu.utils.ChatDialog;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.Constants;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导游查看游客的退款申请（退款中的订单），同意或拒绝退款
 */
public class TourBackMoneyActivity extends BaseActivity {

    @BindView(R.id.btn_backmoney_back)
    Button btnBackmoneyBack;
    @BindView(R.id.btn_backmoney_head)
    CircleImageView btnBackmoneyHead;
    @BindView(R.id.btn_backmoney_name)
    TextView btnBackmoneyName;
    @BindView(R.id.btn_backmoney_pic)
    ImageView btnBackmoneyPic;
    @BindView(R.id.btn_backmoney_title)
    TextView btnBackmoneyTitle;
    @BindView(R.id.btn_backmoney_sign)
    TextView btnBackmoneySign;
    @BindView(R.id.btn_backmoney_resion)
    TextView btnBackmoneyResion;
    @BindView(R.id.btn_backmoney_money)
    TextView btnBackmoneyMoney;
    @BindView(R.id.btn_backmoney_time)
    TextView btnBackmoneyTime;
    @BindView(R.id.btn_backmoney_num)
    TextView btnBackmoneyNum;
    @BindView(R.id.btn_backmoney_mess)
    LinearLayout btnBackmoneyMess;
    @BindView(R.id.btn_backmoney_atline)
    LinearLayout btnBackmoneyAtline;
    @BindView(R.id.btn_backmoney_no)
    TextView btnBackmoneyNo;
    @BindView(R.id.btn_backmoney_yes)
    TextView btnBackmoneyYes;

    /**
     * Current user's id as text, built from the stored int, so it is "0" when nothing is stored.
     * It is sent with every request and compared with the tourist's id before chat.
     */
    private String userid;
    private String orderno;
    private String ordertype;
    /**
     * Refund details from the last successful load. It is null until then, which the chat and
     * agree paths check before use.
     */
    private BackOrderData backOrderData;
    /**
     * Both dialogs are created on first use and reused for later clicks.
     */
    private ConfirmDialog mRetryDialog = null;
    private ChatDialog mChatDialog = null;
    /**
     * Set just before the confirm dialog opens and read only when its confirm button is pressed,
     * so the last of the two buttons clicked decides which request is sent.
     */
    private boolean isAgree;//true 同意退款 false 拒绝退款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_back_money);
        ButterKnife.bind(this);
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        orderno = getIntent().getStringExtra("orderno");
        ordertype = getIntent().getStringExtra("ordertype");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on create, so the details are fetched again whenever
        // the screen returns to the foreground, for example after the chat screen closes.
        getTourBackInfo();
    }

    @OnClick({R.id.btn_backmoney_back, R.id.btn_backmoney_mess, R.id.btn_backmoney_atline, R.id.btn_backmoney_no, R.id.btn_backmoney_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_backmoney_back:
                finish();
                break;
            case R.id.btn_backmoney_mess:
                // The tourist's id from the server is compared as a string with userid, so a
                // stored id of 42 matches only the text "42".
                if (backOrderData == null) {
                    ToastUtils.show(this, "退款详情未加载");
                } else if (backOrderData.userid.equals(userid)) {
                    ToastUtils.show(this, "不能与自己聊天");
                } else {
                    showChatDialog();
                }
                break;
            case R.id.btn_backmoney_atline:
                CallPhoneUtils.call(this, Constants.PHONENUMBER);
                break;
            case R.id.btn_backmoney_no:
                isAgree = false;
                showRetryDialog("确定拒绝退款?");
                break;
            case R.id.btn_backmoney_yes:
                isAgree = true;
                showRetryDialog("确定同意退款?");
                break;
        }
    }

    /**
     * 与游客聊天
     */
    private void showChatDialog() {
        // The listener is attached once but reads backOrderData at click time, so it uses whatever
        // details were loaded last. The chat account id is the tourist's id with a "yt" prefix, so
        // user 42 becomes "yt42".
        if (mChatDialog == null) {
            mChatDialog = new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YxChatActivity.start(TourBackMoneyActivity.this, backOrderData.username, "yt" + backOrderData.userid, null);
                }
            });
        }
        mChatDialog.show();
    }

    private void showRetryDialog(String message) {
        // The buttons are wired only when the dialog is first created. Later calls just swap the
        // message, so the same dialog serves both agree and refuse.
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before either request starts.
                    mRetryDialog.dismiss();
                    if (isAgree) {
                        agreeBackMoney();
                    } else {
                        refuseBackMoney();
                    }
                }
            });
        }
        mRetryDialog.setMessage(message);
        mRetryDialog.show();
    }

    /**
     * 导游端退款详情
     */
    private void getTourBackInfo() {
        // Fetches with GET, and the progress dialog is dismissed in both callbacks. A null result
        // leaves the screen unchanged, a non-zero code shows the server's msg, and only code 0
        // parses data into backOrderData and refreshes the views.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("orderno", orderno);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/order/getGuideRefundInfo.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            // Gson maps the data object onto BackOrderData by field name; keys it
                            // does not find leave those fields at their defaults.
                            backOrderData = new Gson().fromJson(object.getJSONObject("data").toString(), BackOrderData.class);
                            initView();
                        } else {
                            ToastUtils.show(TourBackMoneyActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object, or one that lacks code, msg or data,
                        // throws JSONException and lands here.
                        ToastUtils.show(TourBackMoneyActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * Runs only after a successful load, so backOrderData is set here. Images are loaded by
     * appending the relative paths to the image host, with drawable placeholders.
     */
    private void initView() {
        ImageLoader.getInstance().displayImage("https://images.example/" + backOrderData.userportrait, btnBackmoneyHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        btnBackmoneyName.setText(backOrderData.username);
        // Order type "1" hides the picture view; every other type loads the order picture into it.
        if (ordertype.equals("1")) {
            btnBackmoneyPic.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage("https://images.example/" + backOrderData.picture, btnBackmoneyPic, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        }
        btnBackmoneyTitle.setText(backOrderData.title);
        btnBackmoneySign.setText(backOrderData.subtitle);
        btnBackmoneyResion.setText(backOrderData.cause);
        // The refund amount is shown after a ￥ sign, so a refundmoney of 88.5 shows as ￥88.5.
        btnBackmoneyMoney.setText("￥" + backOrderData.refundmoney);
        btnBackmoneyTime.setText(backOrderData.creatdate);
        btnBackmoneyNum.setText(backOrderData.orderno);
    }

    /**
     * 同意退款：按订单的支付方式原路退回（微信退款或支付宝退款）
     */
    private void agreeBackMoney() {
        if (backOrderData == null) {
            ToastUtils.show(this, "退款详情未加载");
            return;
        }
        // Chooses the refund channel from the payment way. A payway whose string form contains 微信
        // uses the WeChat refund endpoint; anything else uses the Alipay one.
        String url = String.valueOf(backOrderData.payway).contains("微信")
                ? "http://api.example/wxpay/refundOrder.action"
                : "http://api.example/alipay/getAlipayTradeRefund.action";
        sendResult(url, "已同意退款");
    }

    /**
     * 拒绝退款
     */
    private void refuseBackMoney() {
        sendResult("http://api.example/order/getFailRefund.action", "已拒绝退款");
    }

    /**
     * Posts userid and orderno to the given endpoint for both agree and refuse. On code 0 it shows
     * the caller's toast and finishes the activity. A non-zero code shows the server's msg and
     * keeps the screen open, so the guide can confirm again. A null result only dismisses the
     * progress dialog.
     */
    private void sendResult(String url, final String toast) {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("orderno", orderno);
        OkHttpEngine.getInstance(UIUtils.getContext()).post(url, params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(TourBackMoneyActivity.this, toast);
                            finish();
                        } else {
                            ToastUtils.show(TourBackMoneyActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(TourBackMoneyActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String msg) {
                // A network failure shows the engine's message and leaves the screen open.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }
}
