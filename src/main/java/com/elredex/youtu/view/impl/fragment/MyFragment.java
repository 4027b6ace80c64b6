/*
 * Shows the user's profile screen, which has two panels: a guide panel and a tourist panel, chosen
 * by the static isGoodTour flag and the shared user type. onCreate binds the views, picks the
 * panel and shows or hides the invite-code row. Each onResume reloads the avatar and name and
 * fetches order counts from the server, and getOderNum's callback fills the badges and guide
 * figures. Click handling either switches panels or opens other screens. The invite-code screen is
 * opened for a result, so onActivityResult can hide the invite row once a code has been accepted.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.GetOrderNum;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.DynamicWave1;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.view.base.MyApplication;
import com.elredex.youtu.view.impl.activitty.ApproveActivity;
import com.elredex.youtu.view.impl.activitty.BackMoneyActivity;
import com.elredex.youtu.view.impl.activitty.FindTourActivity;
import com.elredex.youtu.view.impl.activitty.GoodScoringActivity;
import com.elredex.youtu.view.impl.activitty.GoodTourOrderActivity;
import com.elredex.youtu.view.impl.activitty.MyCollectActivity;
import com.elredex.youtu.view.impl.activitty.MyEvaluationActivity;
import com.elredex.youtu.view.impl.activitty.MyOrderActivity;
import com.elredex.youtu.view.impl.activitty.MyScheduleActivity;
import com.elredex.youtu.view.impl.activitty.MySendActivity;
import com.elredex.youtu.view.impl.activitty.MySendRoute1Activity;
import com.elredex.youtu.view.impl.activitty.NewMyPurseActivity;
import com.elredex.youtu.view.impl.activitty.SettingActivity;
import com.elredex.youtu.view.impl.activitty.TextActivity;
import com.elredex.youtu.view.impl.activitty.UserAppServiceActivity;
import com.elredex.youtu.view.impl.activitty.UserInfoActivity;

import org.json.JSONObject;

public class MyFragment extends BaseFragment {

    /**
     * Because the field is static, every instance of this fragment shares it and it outlives a
     * single instance. The load bar sets it to false, and load_goodtour_bar sets it to true only
     * for user type "1".
     */
    public static boolean isGoodTour = true;
    @BindView(R.id.image_my_head)
    CircleImageView imageMyHead;
    @BindView(R.id.text_my_name)
    TextView textMyName;
    @BindView(R.id.order_num1)
    TextView orderNum1;
    @BindView(R.id.order_num2)
    TextView orderNum2;
    @BindView(R.id.order_num3)
    TextView orderNum3;
    @BindView(R.id.order_num4)
    TextView orderNum4;
    @BindView(R.id.order_num5)
    TextView orderNum5;
    @BindView(R.id.ll_my_pay)
    RelativeLayout llMyPay;
    @BindView(R.id.ll_my_go)
    RelativeLayout llMyGo;
    @BindView(R.id.ll_my_finish)
    RelativeLayout llMyFinish;
    @BindView(R.id.ll_my_evaluation)
    RelativeLayout llMyEvaluation;
    @BindView(R.id.ll_my_reimburse)
    RelativeLayout llMyReimburse;
    @BindView(R.id.ll_my_orders)
    LinearLayout llMyOrders;
    @BindView(R.id.text_user_approve)
    TextView textUserApprove;
    @BindView(R.id.text_userinfo)
    TextView textUserinfo;
    @BindView(R.id.rl_yaoqing_code)
    RelativeLayout rlYaoqingCode;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_recommended)
    RelativeLayout rlRecommended;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_last)
    RelativeLayout rlLast;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.load_bar)
    RelativeLayout loadBar;
    @BindView(R.id.load_goodtour_bar)
    RelativeLayout loadGoodtourBar;
    @BindView(R.id.rl_my_need)
    RelativeLayout rlMyNeed;
    @BindView(R.id.rl_my_companion)
    RelativeLayout rlMyCompanion;
    @BindView(R.id.waveView)
    DynamicWave1 waveView;
    @BindView(R.id.text_good_scoring)
    TextView textGoodScoring;
    @BindView(R.id.text_travel_num)
    TextView textTravelNum;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.ll_goodtour)
    LinearLayout llGoodtour;
    @BindView(R.id.ll_tour)
    LinearLayout llTour;
    @BindView(R.id.rl_cllection)
    RelativeLayout rlCllection;
    private int userid;
    Unbinder unbinder;
    /**
     * Starts as an empty bean and is replaced by a newly parsed instance on each successful count
     * fetch.
     */
    private GetOrderNum getOrderNum = new GetOrderNum();
    /**
     * Kept as a field so that the cancel button's listener can dismiss the dialog; showRetryDialog
     * builds a new one on every call.
     */
    private ConfirmDialog mRetryDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding because binding looks up the views in getContentView().
        setContentView(R.layout.fragment_my);
        userid = SharedPreferencesUtil.getInt("userid", 0);
        unbinder = ButterKnife.bind(this, getContentView());
        // The guide panel stays on only when the user type is "1" and the flag was already true.
        // For example, type "1" with the flag true stays true, while type "0" forces false. Once
        // the flag is false, only the load_goodtour_bar click turns it back on.
        if (UserInfoManager.getInstance().usertype.equals("1") && isGoodTour) {
            isGoodTour = true;
        } else {
            isGoodTour = false;
        }
        if (isGoodTour) {
            llGoodtour.setVisibility(View.VISIBLE);
            llTour.setVisibility(View.GONE);
            textUserinfo.setText("查看编辑优导信息");
            textUserApprove.setText("修改认证");
        } else {
            llGoodtour.setVisibility(View.GONE);
            llTour.setVisibility(View.VISIBLE);
            textUserinfo.setText("查看编辑个人信息");
            textUserApprove.setText("优导认证");
        }
        // "0" means no invite code has been submitted, so the invite row is shown in place of
        // rl_last. Any other value, such as the "1" that InviteCodeActivity sets on success, does
        // the reverse.
        if (UserInfoManager.getInstance().isInvite.equals("0")) {
            rlYaoqingCode.setVisibility(View.VISIBLE);
            rlLast.setVisibility(View.GONE);
        } else {
            rlYaoqingCode.setVisibility(View.GONE);
            rlLast.setVisibility(View.VISIBLE);
        }
        // This switches to the tourist panel without checking the user type. It uses a plain
        // listener rather than the @OnClick handler.
        loadBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llGoodtour.setVisibility(View.GONE);
                llTour.setVisibility(View.VISIBLE);
                textUserinfo.setText("查看编辑个人信息");
                textUserApprove.setText("优导认证");
                isGoodTour = false;
            }
        });
        // The wave animation is started here and again in onResume, and it is stopped in onStop so
        // that it does not run while the fragment is hidden.
        waveView.setAnim(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        waveView.setAnim(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 邀请码页面返回数据
        if (requestCode == 10 && resultCode == 11) {
            rlYaoqingCode.setVisibility(View.GONE);
            rlLast.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        waveView.setAnim(true);
        try {
            // Any exception in this block is swallowed, so a failure while loading the image also
            // skips setting the name and fetching the counts.
            ImageLoader.getInstance().displayImage("https://images.tour.example/" + UserInfoManager.getInstance().userportrait, imageMyHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
            textMyName.setText(UserInfoManager.getInstance().username);
            // The counts are fetched again on every resume, so the badges pick up changes made on
            // other screens.
            getOderNum();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ButterKnife sends every listed id to this handler. An id that no case matches falls through
     * to the default branch and does nothing.
     */
    @OnClick({R.id.ll_my_pay, R.id.ll_my_go, R.id.ll_my_finish, R.id.ll_my_reimburse,
            R.id.ll_my_orders, R.id.ll_my_evaluation, R.id.image_my_head, R.id.rl_yaoqing_code, R.id.rl_setting,
            R.id.rl_recommended, R.id.text_userinfo, R.id.text_user_approve, R.id.rl_money, R.id.rl_my_need, R.id.rl_my_companion,
            R.id.ll_good_money, R.id.ll_good_order, R.id.ll_good_schedule, R.id.ll_good_mysend,
            R.id.ll_good_evaluation, R.id.ll_good_scoring, R.id.ll_good_recommend, R.id.ll_good_earnings, R.id.load_goodtour_bar, R.id.rl_cllection,
            R.id.rl_gootour_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_good_scoring:
                startActivity(new Intent(getActivity(), GoodScoringActivity.class));
                break;
            case R.id.ll_good_earnings:
                startActivity(new Intent(getActivity(), UserAppServiceActivity.class));
                break;
            case R.id.ll_good_mysend:
                startActivity(new Intent(getActivity(), MySendRoute1Activity.class));
                break;
            case R.id.ll_good_schedule:
                startActivity(new Intent(getActivity(), MyScheduleActivity.class));
                break;
            case R.id.ll_good_order:
                startActivity(new Intent(getActivity(), GoodTourOrderActivity.class));
                break;
            case R.id.ll_good_recommend:
                Intent intent5 = new Intent(getActivity(), FindTourActivity.class);
                // Opens FindTourActivity with the "new" extra set to 1.
                intent5.putExtra("new", 1);
                startActivity(intent5);
                break;
            case R.id.ll_good_money:
                startActivity(new Intent(getActivity(), NewMyPurseActivity.class));
                break;
            case R.id.ll_good_evaluation:
                Intent intent4 = new Intent(getActivity(), MyEvaluationActivity.class);
                // Passes the user's own id, as a string, under "sid".
                intent4.putExtra("sid", userid + "");
                startActivity(intent4);
                break;
            case R.id.load_goodtour_bar:
                // Only user type "1" can switch to the guide panel. Any other type gets a dialog
                // offering to open the approval screen.
                if (UserInfoManager.getInstance().usertype.equals("1")) {
                    llGoodtour.setVisibility(View.VISIBLE);
                    llTour.setVisibility(View.GONE);
                    textUserinfo.setText("查看编辑优导信息");
                    textUserApprove.setText("修改认证");
                    isGoodTour = true;
                } else {
                    showRetryDialog("您还没有认证优导,是否去认证?");
                }
                break;
            // The two setting rows, one in each panel, open the same screen.
            case R.id.rl_setting:
            case R.id.rl_gootour_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_recommended:
                Intent intent1 = new Intent(getActivity(), TextActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_my_need:
                Intent intent2 = new Intent(getActivity(), MySendActivity.class);
                // Both rows open MySendActivity, and the isNeed extra tells them apart: true for
                // rl_my_need, false for rl_my_companion.
                intent2.putExtra("isNeed", true);
                startActivity(intent2);
                break;
            case R.id.rl_cllection:
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.rl_my_companion:
                Intent intent3 = new Intent(getActivity(), MySendActivity.class);
                intent3.putExtra("isNeed", false);
                startActivity(intent3);
                break;
            case R.id.rl_money:
                startActivity(new Intent(getActivity(), NewMyPurseActivity.class));
                break;
            case R.id.rl_yaoqing_code:
                Intent intent = new Intent(getActivity(), InviteCodeActivity.class);
                // Request code 10 makes the result come back to onActivityResult, which hides the
                // invite row on success.
                startActivityForResult(intent, 10);
                break;
            case R.id.text_userinfo:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.text_user_approve:
                startActivity(new Intent(getActivity(), ApproveActivity.class));
                break;
            case R.id.image_my_head:
                Intent intent9 = new Intent(getActivity(), UserInfoActivity.class);
                // The head image passes the user id as an int extra, while the text_userinfo row
                // opens the same screen with no extra.
                intent9.putExtra("userid", userid);
                startActivity(intent9);
                break;
            case R.id.ll_my_pay:
                Intent intent10 = new Intent(getActivity(), MyOrderActivity.class);
                // curPos selects the starting tab: 1 for ll_my_pay, 2 for ll_my_go, 3 for
                // ll_my_finish and 4 for ll_my_evaluation. ll_my_orders opens the screen with no
                // curPos extra.
                intent10.putExtra("curPos", 1);
                startActivity(intent10);
                break;
            case R.id.ll_my_go:
                Intent intent6 = new Intent(getActivity(), MyOrderActivity.class);
                intent6.putExtra("curPos", 2);
                startActivity(intent6);
                break;
            case R.id.ll_my_finish:
                Intent intent7 = new Intent(getActivity(), MyOrderActivity.class);
                intent7.putExtra("curPos", 3);
                startActivity(intent7);
                break;
            case R.id.ll_my_evaluation:
                Intent intent8 = new Intent(getActivity(), MyOrderActivity.class);
                intent8.putExtra("curPos", 4);
                startActivity(intent8);
                break;
            case R.id.ll_my_reimburse:
                startActivity(new Intent(getActivity(), BackMoneyActivity.class));
                break;
            case R.id.ll_my_orders:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The left button only dismisses the dialog. The right button opens ApproveActivity.
     */
    private void showRetryDialog(String msg) {
        mRetryDialog = new ConfirmDialog(getActivity());
        mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRetryDialog.dismiss();
            }
        });
        mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ApproveActivity.class));
            }
        });
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }

    /**
     * Posts the user id, and on code 0 parses "data" into GetOrderNum with Gson. Each count string
     * is parsed as an int, and its badge is hidden at 0 or shown with the text otherwise. For
     * example, unpaidnum "3" shows orderNum1 with "3", and "0" hides it. A value that does not
     * parse throws, which is caught below, so the views after that point keep their previous
     * contents.
     */
    private void getOderNum() {
        showProgressDialog();
        String url = "http://api.tour.example/order/getOderNum.action";
        HttpParams params = new HttpParams()
                .put("userid", userid + "");
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm(url, params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            getOrderNum = new Gson().fromJson(jsonObject.toString(), GetOrderNum.class);
                            if (Integer.parseInt(getOrderNum.unpaidnum) == 0) {
                                orderNum1.setVisibility(View.GONE);
                            } else {
                                orderNum1.setVisibility(View.VISIBLE);
                                orderNum1.setText(getOrderNum.unpaidnum);
                            }
                            if (Integer.parseInt(getOrderNum.tripnum) == 0) {
                                orderNum2.setVisibility(View.GONE);
                            } else {
                                orderNum2.setVisibility(View.VISIBLE);
                                orderNum2.setText(getOrderNum.tripnum);
                            }
                            if (Integer.parseInt(getOrderNum.endnum) == 0) {
                                orderNum3.setVisibility(View.GONE);
                            } else {
                                orderNum3.setVisibility(View.VISIBLE);
                                orderNum3.setText(getOrderNum.endnum);
                            }
                            if (Integer.parseInt(getOrderNum.evaluatenum) == 0) {
                                orderNum4.setVisibility(View.GONE);
                            } else {
                                orderNum4.setVisibility(View.VISIBLE);
                                orderNum4.setText(getOrderNum.evaluatenum);
                            }
                            if (Integer.parseInt(getOrderNum.refundnum) == 0) {
                                orderNum5.setVisibility(View.GONE);
                            } else {
                                orderNum5.setVisibility(View.VISIBLE);
                                orderNum5.setText(getOrderNum.refundnum);
                            }
                            // These three values are set as strings straight from the bean, with
                            // no numeric parsing.
                            textGoodScoring.setText(getOrderNum.grade);
                            textTravelNum.setText(getOrderNum.todayTrip);
                            textMoney.setText(getOrderNum.accountbalance);
                            // guidenum drives the orderNum badge in the same way as the other
                            // counts, and its text is reset to "0" when it is hidden.
                            if (Integer.parseInt(getOrderNum.guidenum) == 0) {
                                orderNum.setVisibility(View.GONE);
                                orderNum.setText("0");
                            } else {
                                orderNum.setVisibility(View.VISIBLE);
                                orderNum.setText(getOrderNum.guidenum);
                            }
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (Exception e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String error) {
                // The dialog is dismissed here as well, so a network failure does not leave it
                // showing.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), error);
            }
        });
    }

    /**
     * This runs after onCreate in the fragment lifecycle, so unbinder ends up holding this
     * binding, and onDestroyView releases it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
