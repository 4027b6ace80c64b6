/*
 * Shows a paged, pull-to-refresh list of travel-companion posts fetched from a server, with a
 * slide-down filter panel and a pop-out menu for posting or viewing one's own requests. Every load
 * goes through getFindTour, which sends the user id, a time cursor and any stored filters, then
 * appends the returned rows to the shared list that backs the adapter. A refresh or filter submit
 * clears that list and asks for cursor "0". Load-more passes the last row's lastdate as the
 * cursor. The filter panel only changes widget selection until submit copies it into the sex,
 * budget and start-type fields read by getFindTour.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.CompanionList;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing companion posts; its view fields are injected by ButterKnife in onCreate, so none
 * of them can be used before that bind call.
 */
public class HomeCompanionActivity extends BaseActivity {
    @BindView(R.id.image_filter)
    LinearLayout imageFilter;
    @BindView(R.id.image_search)
    LinearLayout imageSearch;
    @BindView(R.id.btn_com_back)
    Button btnComBack;
    @BindView(R.id.filter_line)
    View filterLine;
    @BindView(R.id.list_com)
    XListView listCom;
    @BindView(R.id.btn_companion_sex)
    TextView btnCompanionSex;
    @BindView(R.id.btn_companion_boy)
    TextView btnCompanionBoy;
    @BindView(R.id.btn_companion_girl)
    TextView btnCompanionGirl;
    @BindView(R.id.text_fcomponion_min)
    ContainsEmojiEditText textFcomponionMin;
    @BindView(R.id.text_componion_max)
    ContainsEmojiEditText textComponionMax;
    @BindView(R.id.text_componion_one)
    TextView textComponionOne;
    @BindView(R.id.text_componion_two)
    TextView textComponionTwo;
    @BindView(R.id.text_componion_three)
    TextView textComponionThree;
    @BindView(R.id.text_componion_four)
    TextView textComponionFour;
    @BindView(R.id.btn_componion_cancel)
    TextView btnComponionCancel;
    @BindView(R.id.btn_componion_sub)
    TextView btnComponionSub;
    @BindView(R.id.ll_componion_filter)
    RelativeLayout llComponionFilter;
    @BindView(R.id.ll_com_anim)
    LinearLayout llComAnim;
    @BindView(R.id.add_need)
    ImageView addNeed;
    @BindView(R.id.send_need)
    ImageView sendNeed;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.my_need)
    ImageView myNeed;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.delete_image_sex)
    LinearLayout deleteImageSex;
    @BindView(R.id.text_sex)
    TextView textSex;
    @BindView(R.id.delete_image_space)
    LinearLayout deleteImageSpace;
    @BindView(R.id.text_space)
    TextView textSpace;
    @BindView(R.id.delete_image_time)
    LinearLayout deleteImageTime;
    @BindView(R.id.text_time)
    TextView textTime;

    /**
     * Single list of loaded rows, appended to page by page; the adapter below is built over this
     * same list, and the click handlers index into it.
     */
    private ArrayList<CompanionList> mySendCompanionLists = new ArrayList<>();//结伴筛选
    private HomeSendComAdapter mySendComAdapter = new HomeSendComAdapter(mySendCompanionLists);
    /**
     * True while the pop-out menu (send, my requests, dim overlay) is expanded; add_need flips it,
     * while rl_gone, onResume and onStop reset it to false.
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_companion);
        // Must run after setContentView and before any @BindView field is touched, or those fields
        // stay null.
        ButterKnife.bind(this);
        listCom.setAdapter(mySendComAdapter);
        // Load-more starts off and is only switched on once getFindTour receives a non-empty page.
        listCom.setPullLoadEnable(false);
        listCom.setPullRefreshEnable(true);
        listCom.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The list is cleared in place and the adapter is updated at once, so the rows
                // shown always match the list.
                mySendCompanionLists.clear();
                mySendComAdapter.update(mySendCompanionLists);
                getFindTour("0");
                // Refresh state is stopped right after the request is started, not from the
                // response callback; new rows show up when success calls update.
                listCom.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // On an empty list there is no last row to take a cursor from, so no request is
                // made and only the loading indicator is stopped.
                if (mySendCompanionLists.size() > 0) {
                    // Paging uses the last loaded row's lastdate as the time cursor, so the server
                    // returns rows after it instead of by page number.
                    getFindTour(mySendCompanionLists.get(mySendCompanionLists.size() - 1).lastdate);
                }
                listCom.stopLoadMore();
            }
        });
        listCom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HomeCompanionActivity.this, CompanionInfoActivity.class);
                // Position is shifted down by one to reach the list, e.g. a tap at position 1
                // opens element 0; the adapter's own click handler below does not shift.
                intent.putExtra("mateid", mySendCompanionLists.get(position - 1).mateid);
                intent.putExtra("sid", mySendCompanionLists.get(position - 1).sid);
                startActivity(intent);
            }
        });
        mySendComAdapter.setOnItemClickListener(new HomeSendComAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HomeCompanionActivity.this, OtherUserActivity.class);
                // The poster's sid is passed as the user id to open their profile, with mateid
                // fixed to "0".
                intent.putExtra("userid", mySendCompanionLists.get(position).sid);
                intent.putExtra("mateid", "0");
                startActivity(intent);
            }
        });
        // First load: clears any rows and asks for the newest page with cursor "0".
        mySendCompanionLists.clear();
        getFindTour("0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen always shows the menu collapsed, matching the reset isOpen
        // flag.
        isOpen = false;
        sendNeed.setVisibility(View.GONE);
        myNeed.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.drawable.add_need);
        addNeed.setBackgroundDrawable(drawable);
        rlGone.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same collapse as onResume, so the menu is not left expanded while the screen is hidden.
        sendNeed.setVisibility(View.GONE);
        myNeed.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.drawable.add_need);
        addNeed.setBackgroundDrawable(drawable);
        rlGone.setVisibility(View.GONE);
    }

    /**
     * Filters last applied by submit; all are null until the first submit, and getFindTour skips
     * any that are null or empty.
     */
    private String sex, minbudget, maxbudget, starttype;

    /**
     * 获取自由行结伴列表
     */
    private void getFindTour(String timer) {
        // The user id defaults to 0 when none is stored and is sent as text.
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", userid + "").put("time", timer);
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        // The budget and start type stored on the last submit are sent, as the sex is.
        if(!TextUtils.isEmpty(minbudget) && !TextUtils.isEmpty(maxbudget)){
            params.put("minbudget", minbudget).put("maxbudget", maxbudget);
        }
        if (!TextUtils.isEmpty(starttype)) {
            params.put("starttype", starttype);
        }
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/mate/getSearchMate.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String response) {
                dismissProgressDialog();
                // A null response leaves the list unchanged, and the progress dialog is already
                // closed above.
                if (null != response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Code 0 means success; any other code only shows the server's msg and
                        // leaves the list unchanged.
                        if (code == 0) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            Gson gson = new Gson();
                            // Gson maps each element of the data array to a CompanionList through
                            // a TypeToken, so the generic element type is kept.
                            ArrayList<CompanionList> companionListRemmend = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<CompanionList>>() {
                            }.getType());
                            // An empty page turns load-more off, so paging stops once the server
                            // has nothing after the cursor; any rows allow another pull.
                            if (companionListRemmend.size() > 0) {
                                listCom.setPullLoadEnable(true);
                            } else {
                                listCom.setPullLoadEnable(false);
                            }
                            // Rows are appended, not replaced; callers that want a fresh list
                            // clear it before calling getFindTour.
                            for (int i = 0; i < companionListRemmend.size(); i++) {
                                mySendCompanionLists.add(companionListRemmend.get(i));
                            }
                            mySendComAdapter.update(mySendCompanionLists);
                        } else {
                            ToastUtils.show(HomeCompanionActivity.this, msg);
                        }
                    } catch (JSONException e) {

                    }
                }
            }

            @Override
            public void error(Throwable error, String content) {
                // On failure the progress dialog is closed and the error text is shown; the list
                // is left as it was.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }

    @OnClick({R.id.btn_com_back, R.id.image_search, R.id.my_need, R.id.add_need, R.id.rl_gone, R.id.send_need, R.id.view_com, R.id.btn_companion_sex, R.id.btn_companion_boy, R.id.btn_companion_girl, R.id.btn_componion_cancel, R.id.btn_componion_sub, R.id.image_filter, R.id.text_componion_one, R.id.text_componion_two, R.id.text_componion_three, R.id.text_componion_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_com_back:
                finish();
                break;
            case R.id.image_filter:
                // Tapping the filter icon toggles the panel; closing it also hides the keyboard
                // that the budget fields may have opened.
                if (llComponionFilter.getVisibility() == View.VISIBLE) {
                    llComponionFilter.setVisibility(View.GONE);
                    backJp();
                } else {
                    llComponionFilter.setVisibility(View.VISIBLE);
                    // Slides the panel content down from 1000 pixels above its place to rest over
                    // 500 ms.
                    TranslateAnimation mShowAction = new TranslateAnimation(0.0f, 00.0f, -1000.0f, 0.0f);
                    mShowAction.setDuration(500);
                    llComAnim.setAnimation(mShowAction);
                }
                break;
            // Tapping the area outside the panel closes it the same way the filter icon does.
            case R.id.view_com:
                llComponionFilter.setVisibility(View.GONE);
                backJp();
                break;
            case R.id.image_search:
                startActivity(new Intent(HomeCompanionActivity.this, ComSearchActivity.class));
                break;
            case R.id.my_need:
                //我的需求
                startActivity(new Intent(HomeCompanionActivity.this, MyCompanion1Activity.class));
                break;
            case R.id.add_need:
                // Toggles the menu: when open, it hides both actions and the overlay and restores
                // the add icon; when closed, it shows them and swaps in the close icon.
                if (isOpen) {
                    isOpen = !isOpen;
                    sendNeed.setVisibility(View.GONE);
                    myNeed.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.add_need);
                    addNeed.setBackgroundDrawable(drawable);
                    rlGone.setVisibility(View.GONE);
                } else {
                    isOpen = !isOpen;
                    sendNeed.setVisibility(View.VISIBLE);
                    myNeed.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.gone_need);
                    addNeed.setBackgroundDrawable(drawable);
                    rlGone.setVisibility(View.VISIBLE);
                }
                break;
            // The dim overlay only receives taps while the menu is open; tapping it collapses the
            // menu.
            case R.id.rl_gone:
                //取消选中
                isOpen = false;
                sendNeed.setVisibility(View.GONE);
                myNeed.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.add_need);
                addNeed.setBackgroundDrawable(drawable);
                rlGone.setVisibility(View.GONE);
                break;
            case R.id.send_need:
                //发布需求
                startActivity(new Intent(HomeCompanionActivity.this, SendCompanionActivity.class));
                break;

            // The first sex option means any sex; at submit it leaves sex empty, so no sex filter
            // is sent.
            case R.id.btn_companion_sex:
                btnCompanionSex.setSelected(true);
                btnCompanionBoy.setSelected(false);
                btnCompanionGirl.setSelected(false);
                break;
            case R.id.btn_companion_boy:
                btnCompanionSex.setSelected(false);
                btnCompanionBoy.setSelected(true);
                btnCompanionGirl.setSelected(false);
                break;
            case R.id.btn_companion_girl:
                btnCompanionSex.setSelected(false);
                btnCompanionBoy.setSelected(false);
                btnCompanionGirl.setSelected(true);
                break;
            // The four start-type options act as a single choice; submit maps them to "0" through
            // "3" in this order.
            case R.id.text_componion_one:
                textComponionOne.setSelected(true);
                textComponionTwo.setSelected(false);
                textComponionThree.setSelected(false);
                textComponionFour.setSelected(false);
                break;
            case R.id.text_componion_two:
                textComponionOne.setSelected(false);
                textComponionTwo.setSelected(true);
                textComponionThree.setSelected(false);
                textComponionFour.setSelected(false);
                break;
            case R.id.text_componion_three:
                textComponionOne.setSelected(false);
                textComponionTwo.setSelected(false);
                textComponionThree.setSelected(true);
                textComponionFour.setSelected(false);
                break;
            case R.id.text_componion_four:
                textComponionOne.setSelected(false);
                textComponionTwo.setSelected(false);
                textComponionThree.setSelected(false);
                textComponionFour.setSelected(true);
                break;
            // Clears only the panel's widgets; the stored sex, budget and start-type fields keep
            // their values until the next submit.
            case R.id.btn_componion_cancel:
                //重置
                btnCompanionSex.setSelected(false);
                btnCompanionBoy.setSelected(false);
                btnCompanionGirl.setSelected(false);
                textFcomponionMin.setText("");
                textComponionMax.setText("");
                textComponionOne.setSelected(false);
                textComponionTwo.setSelected(false);
                textComponionThree.setSelected(false);
                textComponionFour.setSelected(false);
                break;
            case R.id.btn_componion_sub:
                //提交
                llComponionFilter.setVisibility(View.GONE);
                backJp();
                sex = "";
                minbudget = "";
                maxbudget = "";
                starttype = "";
                // Boy maps to "0" and girl to "1"; with "any" or nothing chosen, sex stays empty.
                if (btnCompanionBoy.isSelected()) {
                    sex = "0";
                } else if (btnCompanionGirl.isSelected()) {
                    sex = "1";
                }
                if(!TextUtils.isEmpty(textFcomponionMin.getText().toString().trim()) && !TextUtils.isEmpty(textComponionMax.getText().toString().trim())) {
                    // Budgets are compared as numbers, e.g. min 500 and max 200 shows the message
                    // and returns, while equal values pass.
                    if (Double.parseDouble(textFcomponionMin.getText().toString().trim()) > Double.parseDouble(textComponionMax.getText().toString().trim())) {
                        ToastUtils.show(this,"最高价钱不能低于最低价钱");
                        return;
                    }
                    minbudget = textFcomponionMin.getText().toString().trim();
                    maxbudget = textComponionMax.getText().toString().trim();
                }

                // With no start type chosen, starttype stays empty and is not sent.
                if (textComponionOne.isSelected()) {
                    starttype = "0";
                } else if (textComponionTwo.isSelected()) {
                    starttype = "1";
                } else if (textComponionThree.isSelected()) {
                    starttype = "2";
                } else if (textComponionFour.isSelected()) {
                    starttype = "3";
                }
                // A submit restarts paging from cursor "0" with the new filters.
                mySendCompanionLists.clear();
                getFindTour("0");
                break;
        }
    }

    private void backJp() {
        // Hides the soft keyboard using the window token of the activity's root view, so it works
        // whichever field has focus.
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
