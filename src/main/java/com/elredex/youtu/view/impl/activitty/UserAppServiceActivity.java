/*
 * Lets the user whose id is in shared preferences view and edit their service settings: a
 * comma-separated list of main cities and four prices (one-day, car, hotel, food). On the first
 * resume it posts that id, fills the fields from the JSON data object and sets mUserInfoLoaded, so
 * later resumes skip the fetch, while a failed or non-zero response leaves the flag false and the
 * next resume tries again. Cities are added through a CityPicker and removed one at a time from
 * the end by a delete icon, whose visibility follows the text through the TextWatcher. Submitting
 * copies the fields into tourServiceData, serialises it with Gson and posts it, closing the screen
 * on a zero result code. Leaving, by key or button, goes through a confirm dialog.
 */
package com.elredex.youtu.view.impl.activitty;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.TourServiceData;
import com.elredex.youtu.modle.bean.UserInfoData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.KeyBoardUtils;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAppServiceActivity extends BaseActivity {

    @BindView(R.id.btn_uinfo_back)
    Button btnUinfoBack;
    @BindView(R.id.et_uinfo_statue)
    TextView etUinfoStatue;
    @BindView(R.id.et_uinfo_place)
    TextView etUinfoPlace;
    @BindView(R.id.et_oneday_price)
    ContainsEmojiEditText etOnedayPrice;
    @BindView(R.id.ll_oneday_price)
    LinearLayout llOnedayPrice;
    @BindView(R.id.ed_car_price)
    ContainsEmojiEditText edCarPrice;
    @BindView(R.id.ll_service_car)
    LinearLayout llServiceCar;
    @BindView(R.id.ed_hotel_price)
    ContainsEmojiEditText edHotelPrice;
    @BindView(R.id.ll_service_hotel)
    LinearLayout llServiceHotel;
    @BindView(R.id.ed_food_price)
    ContainsEmojiEditText edFoodPrice;
    @BindView(R.id.ll_service_food)
    LinearLayout llServiceFood;
    @BindView(R.id.ll_select_service)
    LinearLayout llSelectService;
    /**
     * Request body for updateUserInfo; one instance is reused, and each submit overwrites the six
     * fields it sets before serialising.
     */
    private TourServiceData tourServiceData = new TourServiceData();
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.m1)
    TextView m1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.m2)
    TextView m2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.m3)
    TextView m3;
    @BindView(R.id.btn_app_sub)
    TextView btnAppSub;
    /**
     * Built lazily by showRetryDialog and then kept, so its buttons are wired once and only the
     * message changes between calls.
     */
    private ConfirmDialog mRetryDialog = null;
    /**
     * Set true only after a load that returns code 0; while false, every onResume fetches the
     * profile again.
     */
    private boolean mUserInfoLoaded = false;
    @BindView(R.id.image_add_place)
    ImageView imageAddPlace;
    @BindView(R.id.go)
    LinearLayout go;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_app_service);
        // Must run before the listener setup below, because the bound view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        // Each of the three price fields gets the same focus handling: gaining focus selects its
        // row, enlarges the label, unit and input from 12 to 14 sp, moves the caret to the end and
        // asks for the soft keyboard; losing focus reverts the row and the sizes.
        edCarPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llServiceCar.setSelected(true);
                    t1.setTextSize(14f);
                    m1.setTextSize(14f);
                    edCarPrice.setTextSize(14f);
                    // A selection at the text length puts the caret after the last character, e.g.
                    // after the 3 characters of "150", so typing continues from the end.
                    edCarPrice.setSelection(edCarPrice.getText().length());
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(edCarPrice, 2);
                } else {
                    llServiceCar.setSelected(false);
                    t1.setTextSize(12f);
                    m1.setTextSize(12f);
                    edCarPrice.setTextSize(12f);
                }
            }
        });
        edHotelPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llServiceHotel.setSelected(true);
                    t2.setTextSize(14f);
                    m2.setTextSize(14f);
                    edHotelPrice.setTextSize(14f);
                    edHotelPrice.setSelection(edHotelPrice.getText().length());
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(edHotelPrice, 2);
                } else {
                    llServiceHotel.setSelected(false);
                    t2.setTextSize(12f);
                    m2.setTextSize(12f);
                    edHotelPrice.setTextSize(12f);
                }
            }
        });
        edFoodPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llServiceFood.setSelected(true);
                    t3.setTextSize(14f);
                    m3.setTextSize(14f);
                    edFoodPrice.setTextSize(14f);
                    edFoodPrice.setSelection(edFoodPrice.getText().length());
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(edFoodPrice, 2);
                } else {
                    llServiceFood.setSelected(false);
                    t3.setTextSize(12f);
                    m3.setTextSize(12f);
                    edFoodPrice.setTextSize(12f);
                }
            }
        });
        // Tapping the place text hides the keyboard before the city picker opens.
        etUinfoPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hide(UserAppServiceActivity.this);
                selectAddress();
            }
        });
        imageAddPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last comma-separated city: for "A,B,C" the last comma is at index 3,
                // so substring(0, 3) leaves "A,B". With no comma, the single city is cleared, and
                // an empty field is left alone.
                if (etUinfoPlace.getText().length() > 0) {
                    if (etUinfoPlace.getText().toString().trim().indexOf(",") != -1) {
                        int last = etUinfoPlace.getText().toString().trim().lastIndexOf(",");
                        etUinfoPlace.setText(etUinfoPlace.getText().toString().trim().substring(0, last));
                    } else {
                        etUinfoPlace.setText("");
                    }
                }
            }
        });
        // From here on, the delete icon tracks every change, including the setText calls from
        // getUserInfo and the picker.
        etUinfoPlace.addTextChangedListener(textWatcher);
    }

    /**
     * Only afterTextChanged does work: it shows the delete icon when the trimmed place text is
     * non-empty and hides it with GONE, so it takes no space, when the text is blank.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(etUinfoPlace.getText().toString().trim())) {
                imageAddPlace.setVisibility(View.GONE);
            } else {
                imageAddPlace.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Opens a picker preset to a default location; onlyShowProvinceAndCity hides the district
     * wheel, and only the chosen city name is kept.
     */
    private void selectAddress() {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("浙江省")
                .city("杭州市")
                .district("滨江区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();
        cityPicker.show();
        //监听方法
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Reads four entries from the varargs array, so the picker must pass at least four
                // values; only city is used below.
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String code = citySelected[3];
                // The duplicate check is a substring search over the whole comma-joined text, so a
                // city is rejected with a toast whenever its trimmed name already appears anywhere
                // in the field.
                if (etUinfoPlace.getText().toString().trim().indexOf(city.trim()) != -1) {
                    ToastUtils.show(UserAppServiceActivity.this, "不可以添加重复的主营地");
                } else {
                    // The first city is stored alone, and later ones are appended after a comma,
                    // building the form that the delete icon splits on.
                    if (TextUtils.isEmpty(etUinfoPlace.getText().toString().trim())) {
                        etUinfoPlace.setText(city.trim());
                    } else {
                        etUinfoPlace.setText(etUinfoPlace.getText().toString().trim() + "," + city.trim());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mUserInfoLoaded) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // The id defaults to 0 when none is stored and is sent as a decimal string form field.
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "");
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postForm("http://service.example/user/getUserInformation.action", params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int resultCode, String json) {
                        dismissProgressDialog();
                        // A null body only dismisses the progress dialog; nothing is shown and the
                        // loaded flag stays false.
                        if (null != json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // Only code 0 fills the fields, and any other code shows the
                                // server's msg; a missing code or msg key throws JSONException and
                                // leads to the parse-failure toast.
                                if (code == 0) {//成功
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    UserInfoData infoData = new Gson().fromJson(object.toString(), UserInfoData.class);
                                    UserInfoManager.getInstance().username = infoData.username;        //用户昵称
                                    // These setText calls replace anything the user typed; the
                                    // place text also fires the TextWatcher, so the delete icon
                                    // appears when areas is non-empty.
                                    etUinfoPlace.setText(infoData.areas);          //主营地
                                    etOnedayPrice.setText(infoData.onemoney);          //其他一日服务费
                                    edCarPrice.setText(infoData.carmoney);          //车费
                                    edHotelPrice.setText(infoData.hotelmoney);          //住宿费
                                    edFoodPrice.setText(infoData.foodmoney);          //伙食费
                                    // Stores the encoded id so tourServiceData carries it before
                                    // any submit; updateUserInfo sets it again anyway.
                                    tourServiceData.nUserId = BASE64.encrypt(SharedPreferencesUtil.getInt("userid", 0) + "");
                                    mUserInfoLoaded = true;
                                } else {
                                    ToastUtils.show(UserAppServiceActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UserAppServiceActivity.this, "数据解析失败");
                            }

                        }
                    }

                    @Override
                    public void error(Throwable e, String errorMsg) {
                        // Transport errors dismiss the progress dialog and toast the engine's
                        // message; mUserInfoLoaded stays false, so the next resume reloads.
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), errorMsg);
                    }
                });
    }

    /**
     * Single handler for all six annotated views, wired by the binding class.
     */
    @OnClick({R.id.btn_uinfo_back, R.id.ll_oneday_price, R.id.ll_service_car, R.id.ll_service_food, R.id.ll_service_hotel, R.id.btn_app_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_uinfo_back:
                showRetryDialog("您是否确定要离开当前页面?");
                break;
            // The one-day row is bound for clicks but does nothing here.
            case R.id.ll_oneday_price:
                break;
            case R.id.ll_service_car:
                llServiceCar.setSelected(true);
                // Requesting focus fires the focus listener set in onCreate, which enlarges the
                // row's text and shows the keyboard.
                edCarPrice.requestFocus();
                break;
            case R.id.ll_service_hotel:
                llServiceHotel.setSelected(true);
                edHotelPrice.requestFocus();
                break;
            case R.id.ll_service_food:
                llServiceFood.setSelected(true);
                edFoodPrice.requestFocus();
                break;
            case R.id.btn_app_sub:
                updateUserInfo();
                break;
        }

    }

    private void showRetryDialog(String message) {
        // Created once: the left button only dismisses, and the right button finishes the activity
        // without saving.
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(UserAppServiceActivity.this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        }
        // The message is reset on each call because the same instance is reused.
        mRetryDialog.setMessage(message);
        mRetryDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key-down delete event reaching the activity is consumed here and gets no default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == 0) {
            return true;
        }
        switch (keyCode) {
            // Back is routed to the leave-confirmation dialog; returning true stops the default
            // finish.
            case KeyEvent.KEYCODE_BACK:
                showRetryDialog("您是否确定要离开当前页面?");
                return true;

        }
        return false;
    }

    /**
     * Empty areas are sent as "" and non-empty areas are encoded with BASE64.encrypt; each empty
     * price becomes "0", so a blank hotel field is sent as hotelmoney "0". Prices go as trimmed
     * text with no numeric check.
     */
    private void updateUserInfo() {

        if (TextUtils.isEmpty(etUinfoPlace.getText().toString().trim())) {
            tourServiceData.areas = "";
        } else {
            tourServiceData.areas = BASE64.encrypt(etUinfoPlace.getText().toString().trim());
        }
        if (TextUtils.isEmpty(etOnedayPrice.getText().toString().trim())) {
            tourServiceData.onemoney = "0";
        } else {
            tourServiceData.onemoney = etOnedayPrice.getText().toString().trim();
        }
        if (TextUtils.isEmpty(edCarPrice.getText().toString().trim())) {
            tourServiceData.carmoney = "0";
        } else {
            tourServiceData.carmoney = edCarPrice.getText().toString().trim();
        }
        if (TextUtils.isEmpty(edHotelPrice.getText().toString().trim())) {
            tourServiceData.hotelmoney = "0";
        } else {
            tourServiceData.hotelmoney = edHotelPrice.getText().toString().trim();
        }
        if (TextUtils.isEmpty(edFoodPrice.getText().toString().trim())) {
            tourServiceData.foodmoney = "0";
        } else {
            tourServiceData.foodmoney = edFoodPrice.getText().toString().trim();
        }
        // The id is re-read and encoded on every submit, defaulting to 0 like getUserInfo.
        tourServiceData.nUserId = BASE64.encrypt(SharedPreferencesUtil.getInt("userid", 0) + "");
        String tourService = new Gson().toJson(tourServiceData);
        System.out.println(tourService);
        // Shown before posting; both callbacks dismiss it.
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postStr("http://service.example/user/getModifyUser.action", tourService, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int resultCode, String json) {
                        dismissProgressDialog();
                        if (null != json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // Code 0 closes the screen, and any other code toasts msg and
                                // leaves the form as typed for another try.
                                if (code == 0) {//成功
                                    finish();
                                } else {
                                    ToastUtils.show(UserAppServiceActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UserAppServiceActivity.this, "数据解析失败");
                            }

                        }
                    }

                    @Override
                    public void error(Throwable e, String errorMsg) {
                        // A transport failure keeps the activity open with the user's edits
                        // intact.
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), errorMsg);
                    }
                });
    }
}
