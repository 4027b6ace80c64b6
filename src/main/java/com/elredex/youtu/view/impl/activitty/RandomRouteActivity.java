/*
 * Shows one route returned by a GET request that carries the saved user id, with the route's first
 * picture, title, subtitle and price. onCreate binds the views and starts the first request, and
 * the change link sends the request again. The randomRoute field is shared by two paths: the
 * network callback replaces it on each successful response, and the click handler reads its
 * routeid to open RandomRouteInfoActivity.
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
import com.elredex.youtu.modle.bean.RandomRoute;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝箱：随机一条路线，点击查看详情，可换一条
 */
public class RandomRouteActivity extends BaseActivity {

    @BindView(R.id.btn_random_back)
    Button btnRandomBack;
    @BindView(R.id.ll_random_route)
    LinearLayout llRandomRoute;
    @BindView(R.id.image_random_pic)
    ImageView imageRandomPic;
    @BindView(R.id.text_random_title)
    TextView textRandomTitle;
    @BindView(R.id.text_random_sign)
    TextView textRandomSign;
    @BindView(R.id.text_random_money)
    TextView textRandomMoney;
    @BindView(R.id.text_random_change)
    TextView textRandomChange;

    /**
     * Read once when the activity object is built, before onCreate, with 0 passed in as the
     * default. The int becomes a string, so later preference changes are not seen by this screen.
     */
    private String userid = SharedPreferencesUtil.getInt("userid", 0) + "";
    /**
     * Null until the first successful response, so taps on the route card before then do nothing.
     */
    private RandomRoute randomRoute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_route);
        ButterKnife.bind(this);
        getRandomRoute();
    }

    @OnClick({R.id.btn_random_back, R.id.ll_random_route, R.id.text_random_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_random_back:
                finish();
                break;
            case R.id.ll_random_route:
                // Ignores taps that arrive before any route has loaded.
                if (randomRoute != null) {
                    Intent intent = new Intent(this, RandomRouteInfoActivity.class);
                    intent.putExtra("routeid", randomRoute.routeid);
                    startActivity(intent);
                }
                break;
            case R.id.text_random_change:
                getRandomRoute();
                break;
        }
    }

    /**
     * 宝箱初始化：随机获取一条路线
     */
    private void getRandomRoute() {
        // The dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", userid);
        // Request code 0 is handed back to the callback, but the callback does not check it.
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/route/getRouteRandom.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {
                dismissProgressDialog();
                // A null result only dismisses the dialog and shows no message.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Only code 0 counts as success, and any other code shows the server's
                        // msg. A missing code, msg or data key throws JSONException, which ends in
                        // the parse-failure toast.
                        if (code == 0) {
                            // The data object is turned back into a string so Gson can map it onto
                            // RandomRoute.
                            randomRoute = new Gson().fromJson(object.getJSONObject("data").toString(), RandomRoute.class);
                            initView();
                        } else {
                            ToastUtils.show(RandomRouteActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(RandomRouteActivity.this, "数据解析失败");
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

    private void initView() {
        // Only the first picture is shown, and with an empty list the image keeps whatever it
        // showed before.
        if (randomRoute.picture.size() > 0) {
            ImageLoader.getInstance().displayImage("https://images.example/" + randomRoute.picture.get(0), imageRandomPic, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        }
        textRandomTitle.setText(randomRoute.title);
        textRandomSign.setText(randomRoute.subtitle);
        // A price of 99, for example, is shown as ￥99.
        textRandomMoney.setText("￥" + randomRoute.price);
    }
}
