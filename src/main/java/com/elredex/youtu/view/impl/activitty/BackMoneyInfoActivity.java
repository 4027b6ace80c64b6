/*
 * Shows the refund details of one order. onCreate reads the user id and the order number and type
 * from the launching Intent. Each onResume fetches the refund info by GET and parses its data
 * object into backOrderData with Gson. initView then fills the views, choosing picture and
 * subtitle by ordertype. backOrderData is shared with the click handler and stays null until the
 * first successful load. Clicks finish the screen, open a chat dialog with the order's provider,
 * or dial a fixed hotline.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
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
import com.elredex.youtu.utils.CallPhoneUtils;
import com.elredex.youtu.utils.ChatDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackMoneyInfoActivity extends BaseActivity {

    @BindView(R.id.btn_info_back)
    Button btnInfoBack;
    @BindView(R.id.image_space)
    ImageView imageSpace;
    @BindView(R.id.text_space_name)
    TextView textSpaceName;
    @BindView(R.id.text_space_sign)
    TextView textSpaceSign;
    @BindView(R.id.text_cause)
    TextView textCause;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_orderno)
    TextView textOrderno;
    @BindView(R.id.ll_mess)
    LinearLayout llMess;
    @BindView(R.id.ll_atline)
    LinearLayout llAtline;
    @BindView(R.id.text_backmoney_title)
    TextView textBackmoneyTitle;
    @BindView(R.id.text_backmoney_subt)
    TextView textBackmoneySubt;

    /**
     * Both come from Intent extras. ordertype "0", "1" or "2" selects the picture and subtitle
     * handling in initView.
     */
    private String orderno;
    private String ordertype;
    private String userid;
    /**
     * Null until getUserBackInfo succeeds, and the click handler checks it before reading sid.
     */
    private BackOrderData backOrderData;
    /**
     * Created lazily on the first tap and reused afterwards.
     */
    private ChatDialog mChatDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_money_info);
        ButterKnife.bind(this);

        // Same string form as the stored int id, giving "0" when none is stored.
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);

        Intent intent = getIntent();
        orderno = intent.getStringExtra("orderno");
        ordertype = intent.getStringExtra("ordertype");
    }

    @OnClick({R.id.btn_info_back, R.id.ll_mess, R.id.ll_atline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_info_back:
                finish();
                break;
            case R.id.ll_mess:
                // Taps on the message row before the data has loaded do nothing.
                if (backOrderData == null) break;
                // sid is compared as a string with the user's own id. For example, sid "42" and
                // stored id 42 give "42" equals "42", so a toast appears instead of the chat.
                if (backOrderData.sid.equals(userid)) {
                    ToastUtils.show(this, "不能与自己聊天");
                } else {
                    showChatDialog();
                }
                break;
            case R.id.ll_atline:
                CallPhoneUtils.call(this, "01234567890");
                break;
        }
    }

    /**
     * The button listener is set only once, but it reads backOrderData at click time, so it always
     * uses the latest loaded order.
     */
    private void showChatDialog() {
        if (mChatDialog == null) {
            mChatDialog = new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat id is sid with the prefix "yt", so sid "42" becomes "yt42".
                    YxChatActivity.start(BackMoneyInfoActivity.this, backOrderData.guidename, "yt" + backOrderData.sid, null);
                }
            });
        }
        mChatDialog.show();
    }

    private void messOther() {
        showProgressDialog();
        HttpParams params = new HttpParams();
        // Needs backOrderData to be non-null; the order's userid is sent as sid.
        params.put("sid", backOrderData.userid).put("userid", userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://travel.example/contact/user.action", params, 0, new OkHttpEngine.HttpCallback() {

            @Override
            public void success(final int statusCode, final String result) {
                dismissProgressDialog();

                if (result != null) {
                    try {

                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("code");
                        String msg = obj.getString("msg");
                        if (code == 0) {
                            JSONArray dataArray = obj.getJSONArray("data");
                            // Opens a chat with the name and id found in the first element of the
                            // data array.
                            YxChatActivity.start(BackMoneyInfoActivity.this, dataArray.getJSONObject(0).getString("username1"), dataArray.getJSONObject(0).getString("chatid1"), null);
                        } else {
                            ToastUtils.show(BackMoneyInfoActivity.this, msg);
                        }
                    } catch (JSONException e) {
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
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so the shown details are refreshed each time.
        getUserBackInfo();
    }

    private void getUserBackInfo() {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid).put("orderno", orderno);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("https://travel.example/order/getRefundInfo.action", params, 0, new OkHttpEngine.HttpCallback() {

            @Override
            public void success(final int statusCode, final String result) {
                dismissProgressDialog();

                if (result != null) {
                    try {

                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("code");
                        String msg = obj.getString("msg");
                        if (code == 0) {
                            JSONObject data = obj.getJSONObject("data");
                            // Gson maps the data object's keys onto the BackOrderData fields of
                            // the same names.
                            backOrderData = new Gson().fromJson(data.toString(), BackOrderData.class);
                            // Views are filled only after a successful parse. On failure they keep
                            // whatever they showed before.
                            initView();
                        } else {
                            ToastUtils.show(BackMoneyInfoActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(BackMoneyInfoActivity.this, "数据解析失败");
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

    private void initView() {

        // Types "0" and "2" load the picture and type "1" hides the image. Any other value leaves
        // the image and subtitle as the layout set them.
        if (ordertype.equals("0")) {
            // The picture path is appended to the fixed image host, and the drawable passed to
            // buildDisplayOption is given as the display option.
            ImageLoader.getInstance().displayImage("https://images.example/" + backOrderData.picture, imageSpace, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            textBackmoneySubt.setText("路线服务");
        } else if (ordertype.equals("1")) {
            imageSpace.setVisibility(View.GONE);
            textBackmoneySubt.setText("需求服务");

        } else if (ordertype.equals("2")) {
            ImageLoader.getInstance().displayImage("https://images.example/" + backOrderData.picture, imageSpace, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            textBackmoneySubt.setText("定制服务");
        }

        // The title appears both in the header and as the item name.
        textBackmoneyTitle.setText(backOrderData.title);
        textSpaceName.setText(backOrderData.title);
        textSpaceSign.setText(backOrderData.subtitle);
        // Prefixes the amount with the yuan sign, so 99.5 shows as "￥99.5".
        textMoney.setText("￥" + backOrderData.refundmoney);
        textTime.setText(backOrderData.creatdate);
        textOrderno.setText(backOrderData.orderno);
        textCause.setText(backOrderData.cause);
    }


}
