/*
 * Shows one order's owner, picture, title and price breakdown, and lets the user submit a new
 * price for it. onCreate reads the user id from shared preferences and the order number and type
 * from the launching intent, then getMyorder fetches the order. Only a response with code 0 fills
 * myOrderInfo and calls initView. The submit button runs updatePrice, which checks the typed
 * amount locally before sending it and closes the screen when the server accepts it. Both requests
 * show a progress dialog, and every callback path dismisses it.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MyOrderInfo;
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

public class UpdateMoneyActivity extends BaseActivity {

    @BindView(R.id.btn_update_back)
    Button btnUpdateBack;
    @BindView(R.id.btn_update_head)
    CircleImageView btnUpdateHead;
    @BindView(R.id.btn_update_name)
    TextView btnUpdateName;
    @BindView(R.id.btn_update_pic)
    ImageView btnUpdatePic;
    @BindView(R.id.btn_update_title)
    TextView btnUpdateTitle;
    @BindView(R.id.btn_update_sign)
    TextView btnUpdateSign;
    @BindView(R.id.btn_update_routeprice)
    TextView btnUpdateRouteprice;
    @BindView(R.id.btn_update_serviceprice)
    TextView btnUpdateServiceprice;
    @BindView(R.id.btn_update_total)
    TextView btnUpdateTotal;
    @BindView(R.id.btn_update_updatemoney)
    ContainsEmojiEditText btnUpdateUpdatemoney;
    @BindView(R.id.btn_update_submit)
    TextView btnUpdateSubmit;
    @BindView(R.id.text_ordertype_title)
    TextView textOrdertypeTitle;

    /**
     * These request parameters are captured in onCreate. userid is the stored int turned into a
     * string, so a missing entry becomes "0".
     */
    private String userid;
    private String orderno;
    private String ordertype;
    /**
     * Starts as an empty instance and is replaced by the parsed order in getMyorder before
     * initView reads it.
     */
    public MyOrderInfo myOrderInfo = new MyOrderInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_money);
        ButterKnife.bind(this);
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        orderno = getIntent().getStringExtra("orderno");
        ordertype = getIntent().getStringExtra("ordertype");
        // The fetch starts only after binding, because its callback writes into the bound views.
        getMyorder();
    }


    @OnClick({R.id.btn_update_back, R.id.btn_update_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update_back:
                finish();
                break;
            case R.id.btn_update_submit:
                updatePrice();
                break;
        }
    }

    /**
     * Requests the order by user, number and type. A null response only dismisses the dialog, and
     * a non-zero code shows the server's msg. Malformed JSON, or a missing code, msg or data key,
     * raises JSONException and shows a parse-failure toast.
     */
    private void getMyorder() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("orderno", orderno)
                .put("ordertype", ordertype);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("https://api.example/order/getOrderInfo.action", params, 0,
                new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int statusCode, String response) {
                        dismissProgressDialog();
                        try {
                            if (response != null) {
                                JSONObject object = new JSONObject(response);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    JSONObject jsonObject = object.getJSONObject("data");
                                    // Gson maps the data object onto MyOrderInfo fields. initView
                                    // runs only after this assignment, so it sees the new values.
                                    myOrderInfo = new Gson().fromJson(jsonObject.toString(), MyOrderInfo.class);
                                    initView();
                                } else {
                                    ToastUtils.show(UpdateMoneyActivity.this, msg);
                                }

                            }
                        } catch (JSONException e) {
                            ToastUtils.show(UpdateMoneyActivity.this, "数据解析失败");
                        }

                    }

                    @Override
                    public void error(Throwable e, String message) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), message);
                    }
                });
    }

    /**
     * Fills the views from myOrderInfo. Types "0", "2" and "3" load the order picture and each set
     * their own total label. Type "1" hides the picture instead. Any other type value leaves both
     * the picture view and the label as the layout defined them.
     */
    private void initView() {
        // The portrait path from the order is appended to a fixed base address before it is loaded
        // into the circular head view.
        ImageLoader.getInstance().displayImage("https://media.example/" + myOrderInfo.userportrait, btnUpdateHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        btnUpdateName.setText(myOrderInfo.username);
        if (ordertype.equals("0")) {
            ImageLoader.getInstance().displayImage("https://media.example/" + myOrderInfo.picture, btnUpdatePic, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            textOrdertypeTitle.setText("路线总价");
        } else if (ordertype.equals("1")) {
            btnUpdatePic.setVisibility(View.GONE);
            textOrdertypeTitle.setText("竞价总价");
        } else if (ordertype.equals("2")) {
            ImageLoader.getInstance().displayImage("https://media.example/" + myOrderInfo.picture, btnUpdatePic, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            textOrdertypeTitle.setText("定制总价");
        } else if (ordertype.equals("3")) {
            ImageLoader.getInstance().displayImage("https://media.example/" + myOrderInfo.picture, btnUpdatePic, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            textOrdertypeTitle.setText("活动总价");
        }
        btnUpdateTitle.setText(myOrderInfo.title);
        btnUpdateSign.setText(myOrderInfo.subtitle);
        // Each amount is shown as the currency sign followed by the field's value as received,
        // with no rounding or number formatting.
        btnUpdateRouteprice.setText("￥" + myOrderInfo.routemoney);
        btnUpdateServiceprice.setText("￥" + myOrderInfo.safemoney);
        btnUpdateTotal.setText("￥" + myOrderInfo.money);

    }

    /**
     * Checks the typed price in three steps, and each failure stops with a toast: empty after
     * trimming, not parseable as a double, or zero or negative. For example, " 12.50 " passes as
     * 12.5, while "0" and "-3" are both rejected by the last check.
     */
    private void updatePrice() {
        if (TextUtils.isEmpty(btnUpdateUpdatemoney.getText().toString().trim())) {
            ToastUtils.show(this, "修改的价钱不能为空");
            return;
        }
        double price;
        try {
            price = Double.parseDouble(btnUpdateUpdatemoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.show(this, "请输入正确的价钱");
            return;
        }
        if (0 >= price) {
            ToastUtils.show(this, "修改的价钱不能小于0");
            return;
        }
        showProgressDialog();
        // The trimmed text is sent, not the parsed double, so "12.50" reaches the server as
        // "12.50". The order type is not part of this request.
        HttpParams params = new HttpParams().put("userid", userid + "").put("orderno", orderno).put("money", btnUpdateUpdatemoney.getText().toString().trim());
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/order/getOrderChangePrice.action", params, 0,
                new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int statusCode, String response) {
                        dismissProgressDialog();
                        try {
                            if (response != null) {
                                JSONObject object = new JSONObject(response);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                // On code 0 the screen closes. On any other code it stays open
                                // with the server's message so the user can try again.
                                if (code == 0) {
                                    ToastUtils.show(UpdateMoneyActivity.this, "修改成功");
                                    finish();
                                } else {
                                    ToastUtils.show(UpdateMoneyActivity.this, msg);
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.show(UpdateMoneyActivity.this, "数据解析失败");
                        }

                    }

                    // A network failure only dismisses the dialog and shows the engine's message,
                    // and the typed price stays in the field.
                    @Override
                    public void error(Throwable e, String message) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), message);
                    }
                });

    }

}
