/*
 * Lets a signed-in user publish a travel demand made of a title, a route, start and end dates, a
 * head count, a budget range, free-text remarks and a set of toggled service tags. onCreate wires
 * one shared TimeSelector, whose single result handler writes into the start or end field
 * depending on the isStart flag set by whichever date field was tapped, and a CityPicker that
 * fills the route field. Tapping a service tag adds its label to or removes it from the service
 * list. sendNeed validates the fields, turns that list into seven 0/1 flags and posts everything,
 * passing most text values through BASE64.encrypt. The back button and the back key both go
 * through one confirm dialog that is built on first use.
 */
package com.elredex.youtu.view.impl.activitty;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.KeyBoardUtils;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.TimeUtils;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布需求类
 */
public class SendNeedActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.btn_need_back)
    Button btnNeedBack;
    //标题
    @BindView(R.id.et_need_title)
    ContainsEmojiEditText etNeedTitle;
    //路线
    @BindView(R.id.et_need_rou)
    TextView etNeedRou;
    //开始时间
    @BindView(R.id.et_need_stime)
    TextView etNeedStime;
    //结束时间
    @BindView(R.id.et_need_etime)
    TextView etNeedEtime;
    //出发人数
    @BindView(R.id.et_need_persion)
    ContainsEmojiEditText etNeedPersion;
    //最低预算
    @BindView(R.id.et_need_minprice)
    ContainsEmojiEditText etNeedmPrice;
    //最高预算
    @BindView(R.id.et_need_maxprice)
    ContainsEmojiEditText etNeedmaxPrice;
    @BindView(R.id.gv_need_route)
    MyGridView gvNeedRoute;
    @BindView(R.id.ed_need_content)
    ContainsEmojiEditText edNeedContent;
    @BindView(R.id.btn_need_send)
    TextView btnNeedSend;
    @BindView(R.id.ll_space)
    LinearLayout llSpace;
    @BindView(R.id.one_service)
    TextView oneService;
    @BindView(R.id.two_service)
    TextView twoService;
    @BindView(R.id.three_service)
    TextView threeService;
    @BindView(R.id.four_service)
    TextView fourService;
    @BindView(R.id.five_service)
    TextView fiveService;
    @BindView(R.id.six_service)
    TextView sixService;
    @BindView(R.id.seven_service)
    TextView sevenService;

    /**
     * One picker instance is shared by both date fields; isStart decides which field receives its
     * result.
     */
    private TimeSelector timeSelector;
    private String[] arr = {"包吃", "包住", "接送机", "免费拍照", "移动Wi-Fi", "车辆", "导游证"};
    /**
     * Labels of the currently selected service tags, in tap order; onViewClicked checks isCheck
     * before adding, so each label is held at most once, and sendNeed turns the list into flags.
     */
    private ArrayList<String> service = new ArrayList<>();

    /**
     * Null until the first showRetryDialog call, which builds it; later calls reuse the same
     * instance.
     */
    private ConfirmDialog mRetryDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_need1);
        // Must run after setContentView because it looks the views up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);

        // Selectable range runs from TimeUtils.getDate() to the last second of 31 December of the
        // year after the current one, built by adding 1 to Calendar's YEAR.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // substring(0, 10) keeps the first ten characters of the picked time, which
                // sendNeed later parses with the pattern yyyy-MM-dd.
                if (isStart) {
                    etNeedStime.setText(time.substring(0, 10));
                } else {
                    etNeedEtime.setText(time.substring(0, 10));
                }
            }
        }, TimeUtils.getDate(), (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) + "-12-31 23:59:59");

        timeSelector.setIsLoop(false);
        // YMD mode limits the picker to year, month and day, matching the date-only text written
        // above.
        timeSelector.setMode(TimeSelector.MODE.YMD);

        etNeedStime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isStart has to be set before show() so that the shared handler writes into the
                // start field; the end-date listener below sets it to false.
                isStart = true;
                timeSelector.show();
            }
        });

        etNeedEtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStart = false;
                timeSelector.show();
            }
        });

        btnNeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same confirmation as the hardware back key in onKeyDown, so both exits
                // ask first.
                showRetryDialog("您是否确定要离开当前页面?");
            }
        });

        //选择路线
        llSpace.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // The keyboard is hidden first, since one of the text fields may still have focus
                // when the picker opens.
                KeyBoardUtils.hide(SendNeedActivity.this);
                selectAddress();

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听返回键
        // Returning true consumes the event, so a delete key-down that reaches the activity is not
        // passed on.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {//禁止删除按钮
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {//监听是否是点击了返回键
            // Back is consumed as well; the activity only closes if the user confirms in the
            // dialog.
            showRetryDialog("您是否确定要离开当前页面?");
            return true;
        } else {
            // Any other key returns false and is left to default handling.
            return false;
        }
    }

    /**
     * true by default; the two date fields' click listeners write it just before opening the
     * picker, and its result handler reads it.
     */
    private boolean isStart = true;

    /**
     * 发布需求界面的请求网络请求
     */
    private void sendNeed() {
        //获取用户id
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        //获取输入框文字
        String title = etNeedTitle.getText().toString().trim();
        String route = etNeedRou.getText().toString().trim();
        String duration = etNeedStime.getText().toString().trim();
        String when = etNeedEtime.getText().toString().trim();
        String number = etNeedPersion.getText().toString().trim();
        String myprice = etNeedmPrice.getText().toString().trim();
        String maxprice = etNeedmaxPrice.getText().toString().trim();
        // Remarks are the only value not covered by the emptiness check below, so they may be sent
        // empty; the user id falls back to 0 when none is stored.
        String pecial = edNeedContent.getText().toString().trim();
        String route1 = etNeedRou.getText().toString().trim();
        //判断输入框是否为空
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(route)
                && !TextUtils.isEmpty(duration) && !TextUtils.isEmpty(when)
                && !TextUtils.isEmpty(number) && !TextUtils.isEmpty(myprice)
                && !TextUtils.isEmpty(maxprice) && !TextUtils.isEmpty(route1)) {

            // Start after end is rejected, while equal dates pass because after() is false for the
            // same day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            try {
                // If either field does not parse, for example while it still shows non-date text,
                // the ParseException is caught and the order check is skipped, so sending goes on
                // to the budget check.
                if (sdf.parse(etNeedStime.getText().toString()).after(sdf.parse(etNeedEtime.getText().toString()))) {
                    ToastUtils.show(this, "出发时间必须小于结束时间");
                    return;
                }
            } catch (ParseException e) {
            }

            int a;
            int b;
            try {
                // a is the maximum and b the minimum; a decimal such as 1.5 or a value beyond int
                // range lands in the catch and stops. With min 500 and max 300, a < b and the send
                // is refused; equal values pass.
                a = Integer.parseInt(maxprice);
                b = Integer.parseInt(myprice);
            } catch (NumberFormatException e) {
                ToastUtils.show(this, "预算请输入整数");
                return;
            }
            if (a < b) {
                ToastUtils.show(this, "路线最低价格不能大于最高价格");
                return;
            }

            // Each flag starts at 0 and becomes 1 when its label is found in service; setting it
            // twice has the same result, so order and repeats in the list do not matter.
            int bageat = 0;//包吃
            int wrap = 0;//包住
            int transfe = 0;//接送机
            int freephoto = 0;//免费拍照
            int vehicle = 0;//车辆
            int guidecard = 0;//导游证
            int movewife = 0;//移动WIFI
            //判断勾选的服务类型
            for (int i = 0; i < service.size(); i++) {
                String serString = service.get(i);
                // Labels are compared by exact string equality with the tag view texts stored in
                // onViewClicked; a label matching no case sets no flag.
                switch (serString) {
                    case "包吃":
                        bageat = 1;
                        break;
                    case "包住":
                        wrap = 1;
                        break;
                    case "接送机":
                        transfe = 1;
                        break;
                    case "免费拍照":
                        freephoto = 1;
                        break;
                    case "移动Wi-Fi":
                        movewife = 1;
                        break;
                    case "车辆":
                        vehicle = 1;
                        break;
                    case "导游证":
                        guidecard = 1;
                        break;
                }
            }
            //弹出加载框
            showProgressDialog();

            // peoplenum, minbudget, maxbudget and the seven flags are sent as plain text; the user
            // id, title, route, dates and remarks go through BASE64.encrypt first.
            HttpParams version = new HttpParams()
                    .put("nUserId", BASE64.encrypt(userid + ""))
                    .put("title", BASE64.encrypt(title))
                    .put("eplace", BASE64.encrypt(route))
                    .put("stime", BASE64.encrypt(duration))
                    .put("etime", BASE64.encrypt(when))
                    .put("peoplenum", number)
                    .put("minbudget", myprice)
                    .put("maxbudget", maxprice)
                    .put("remarks", BASE64.encrypt(pecial))
                    .put("bageat", bageat + "")
                    .put("wrap", wrap + "")
                    .put("transfe", transfe + "")
                    .put("freephoto", freephoto + "")
                    .put("movewife", movewife + "")
                    .put("vehicle", vehicle + "")
                    .put("guidecard", guidecard + "");


            // Request id 0 is passed and comes back as requestId in success, which this callback
            // does not read.
            OkHttpEngine.getInstance(UIUtils.getContext())
                    .post("http://api.example/demand/getReleaseDemand.action", version, 0, new OkHttpEngine.HttpCallback() {
                        @Override
                        public void success(int requestId, String result) {
                            dismissProgressDialog();
                            // A null result closes the dialog and shows nothing. JSON that fails
                            // to parse shows a message.
                            if (result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);

                                    // A code of 0 means published: a toast is shown and the
                                    // activity finishes. Any other code shows the server's msg. A
                                    // missing code or msg key throws JSONException and shows the
                                    // parse-failure toast.
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    if (code == 0) {
                                        ToastUtils.show(SendNeedActivity.this, "发布成功");
                                        finish();

                                    } else {
                                        ToastUtils.show(SendNeedActivity.this, msg);
                                    }
                                } catch (JSONException e) {
                                    ToastUtils.show(SendNeedActivity.this, "数据解析失败");
                                }
                            }
                        }

                        @Override
                        public void error(Throwable throwable, String message) {
                            // The network error path also closes the progress dialog and shows the
                            // engine's message through MyToast with the application context.
                            dismissProgressDialog();
                            MyToast.show(UIUtils.getContext(), message);
                        }
                    });

        } else {
            ToastUtils.show(this, "发布需求内容不能为空");
        }
    }

    /**
     * 返回键返回的信息
     *
     * @param msg
     */
    private void showRetryDialog(String msg) {
        // Both buttons are wired only when the dialog is first built; later calls change just the
        // message text.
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
                    // Confirming finishes the activity, which is the only way this dialog leaves
                    // the page.
                    finish();
                }
            });
        }
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }


    @OnClick({R.id.btn_need_send, R.id.one_service, R.id.two_service, R.id.three_service, R.id.four_service, R.id.five_service, R.id.six_service, R.id.seven_service})
    public void onViewClicked(View view) {
        // One handler serves the send button and seven service tags; each tag branch toggles its
        // label in service and the view's selected state together, so the two stay in step.
        switch (view.getId()) {
            //发布需求
            case R.id.btn_need_send:
                sendNeed();
                break;

            case R.id.one_service:
                String s1 = oneService.getText().toString();
                if (isCheck(s1)) {
                    // remove drops the first equal element, and since each label is stored once
                    // that clears it fully.
                    service.remove(s1);
                    oneService.setSelected(false);
                } else {
                    service.add(s1);
                    oneService.setSelected(true);
                }
                break;

            case R.id.two_service:
                String s2 = twoService.getText().toString();
                if (isCheck(s2)) {
                    service.remove(s2);
                    twoService.setSelected(false);
                } else {
                    service.add(s2);
                    twoService.setSelected(true);
                }
                break;

            case R.id.three_service:
                String s3 = threeService.getText().toString();
                if (isCheck(s3)) {
                    service.remove(s3);
                    threeService.setSelected(false);
                } else {
                    service.add(s3);
                    threeService.setSelected(true);
                }
                break;

            case R.id.four_service:
                String s4 = fourService.getText().toString();
                if (isCheck(s4)) {
                    service.remove(s4);
                    fourService.setSelected(false);
                } else {
                    service.add(s4);
                    fourService.setSelected(true);
                }
                break;

            case R.id.five_service:
                String s5 = fiveService.getText().toString();
                if (isCheck(s5)) {
                    service.remove(s5);
                    fiveService.setSelected(false);
                } else {
                    service.add(s5);
                    fiveService.setSelected(true);
                }
                break;

            case R.id.six_service:
                String s6 = sixService.getText().toString();
                if (isCheck(s6)) {
                    service.remove(s6);
                    sixService.setSelected(false);
                } else {
                    service.add(s6);
                    sixService.setSelected(true);
                }
                break;

            case R.id.seven_service:
                String s7 = sevenService.getText().toString();
                if (isCheck(s7)) {
                    service.remove(s7);
                    sevenService.setSelected(false);
                } else {
                    service.add(s7);
                    sevenService.setSelected(true);
                }
                break;
        }
    }

    /**
     * 服务状态
     *
     * @param ss
     * @return
     */
    private boolean isCheck(String ss) {
        // Matching uses contains, so a stored label also matches any part of itself; none of the
        // seven labels in sendNeed's switch contains another, so for them this acts as equality.
        for (String s : service) {
            if (s.contains(ss)) {
                return true;
            }
        }
        return false;
    }

    private void selectAddress() {
        // Opens with a fixed default province, city and district on three wheels
        // (onlyShowProvinceAndCity is false); only the province wheel cycles.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("江苏省")
                .city("常州市")
                .district("天宁区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //返回结果
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String code = citySelected[3];

                // citySelected carries province, city and district at indexes 0 to 2 plus a code
                // at 3; the three names are trimmed and joined with "-", giving for example
                // "A-B-C" in the route field.
                etNeedRou.setText(province.trim() + "-" + city.trim() + "-" + district.trim());

            }
        });
    }

}
