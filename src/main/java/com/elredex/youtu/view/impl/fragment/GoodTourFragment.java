/*
 * Shows a tour-guide profile screen and fetches its numbers from the server. onCreate binds the
 * views, reads the stored user id and picks one of two panels by user type. For type "1" it also
 * loads nearby orders into a list once. onResume redraws the portrait and name and asks the server
 * again for score, review count and order count. The two request callbacks write into the bound
 * views only while those views are still bound. Taps on the bound views go through one handler
 * that opens the matching screen.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.GoodTourData;
import com.elredex.youtu.modle.bean.NearOrder;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.view.adapter.RvTourOrderAdapter;
import com.elredex.youtu.view.base.MyApplication;
import com.elredex.youtu.view.impl.activitty.ApproveActivity;
import com.elredex.youtu.view.impl.activitty.FindTourActivity;
import com.elredex.youtu.view.impl.activitty.GoodScoringActivity;
import com.elredex.youtu.view.impl.activitty.GoodTourOrderActivity;
import com.elredex.youtu.view.impl.activitty.MyEvaluationActivity;
import com.elredex.youtu.view.impl.activitty.MyScheduleActivity;
import com.elredex.youtu.view.impl.activitty.MySendRoute1Activity;
import com.elredex.youtu.view.impl.activitty.TourOrderInfoActivity;
import com.elredex.youtu.view.impl.activitty.UserAppServiceActivity;
import com.elredex.youtu.view.impl.activitty.UserInfoActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home fragment for a guide. Every view field below is filled by the binding class when the
 * content view is bound, and set back to null when that binding is unbound.
 */
public class GoodTourFragment extends BaseFragment {

    /**
     * Two bindings to the same fields: unbinder is made in onCreate against the content view, and
     * unbinder1 in onCreateView against the inflated view. onDestroyView releases both.
     */
    Unbinder unbinder,unbinder1;
    @BindView(R.id.btn_good_approve)
    TextView btnGoodApprove;
    @BindView(R.id.image_good_head)
    CircleImageView imageGoodHead;
    @BindView(R.id.text_good_name)
    TextView textGoodName;
    @BindView(R.id.text_good_scoring)
    TextView textGoodScoring;
    @BindView(R.id.ll_good_scoring)
    LinearLayout llGoodScoring;
    @BindView(R.id.text_good_evaluation)
    TextView textGoodEvaluation;
    @BindView(R.id.ll_good_evaluation)
    LinearLayout llGoodEvaluation;
    @BindView(R.id.ll_good_earnings)
    LinearLayout llGoodEarnings;
    @BindView(R.id.ll_good_schedule)
    LinearLayout llGoodSchedule;
    @BindView(R.id.ll_good_order)
    RelativeLayout llGoodOrder;
    @BindView(R.id.ll_good_mysend)
    LinearLayout llGoodMysend;
    @BindView(R.id.ll_good_recommend)
    LinearLayout llGoodRecommend;
    @BindView(R.id.rv_tour_recent_order)
    RecyclerView rvTourRecentOrder;
    @BindView(R.id.ll_googtour_app)
    LinearLayout llGoogtourApp;
    @BindView(R.id.ll_googtour_near)
    LinearLayout llGoogtourNear;
    @BindView(R.id.image_goodtour_app)
    ImageView imageGoodtourApp;
    @BindView(R.id.image_near_order)
    ImageView imageNearOrder;
    @BindView(R.id.text_near_order)
    TextView textNearOrder;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.text_line_bottom)
    TextView textLineBottom;
    private RvTourOrderAdapter rvTourOrderAdapter;
    /**
     * Read from shared preferences in onCreate, with 0 when nothing is stored. It is sent as both
     * "userid" and "sid" in requests and passed to the profile and review screens.
     */
    private int userid;
    /**
     * Replaced as a whole by each successful guide-information response.
     */
    private GoodTourData goodTourData = new GoodTourData();
    /**
     * Filled by the nearby-order response. The item click handler reads it by position, so it must
     * stay the same list the adapter was built from.
     */
    private ArrayList<NearOrder> nearOrder;
    /**
     * Rebuilt on each call to showRetryDialog, so this field holds only the latest dialog.
     */
    private ConfirmDialog mRetryDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_goodtour);
        // Binding has to come after setContentView, because the fields below are read straight
        // away.
        unbinder = ButterKnife.bind(this, getContentView());
        userid = SharedPreferencesUtil.getInt("userid",0);
        // Usertype "1" hides the apply panel, shows the nearby-orders panel and starts the only
        // nearby-order request. Any other value shows the apply panel and sends no request.
        if (UserInfoManager.getInstance().usertype.equals("1")){
            llGoogtourApp.setVisibility(View.GONE);
            llGoogtourNear.setVisibility(View.VISIBLE);
            getNearOrder();
        }else {
            llGoogtourApp.setVisibility(View.VISIBLE);
            llGoogtourNear.setVisibility(View.GONE);
        }
        // Html.fromHtml turns the u tag into an underline span, so the label shows underlined.
        textLineBottom.setText(Html.fromHtml("<u>单日定制价格</u>"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The portrait path from UserInfoManager is appended to a fixed URL prefix. The guide
        // image is the placeholder given to the display options.
        ImageLoader.getInstance().displayImage("https://images.example/" + UserInfoManager.getInstance().
                        userportrait,
                imageGoodHead, MyApplication.buildDisplayOption(R.drawable
                        .tour_guide_one));
        textGoodName.setText(UserInfoManager.getInstance().username);
        // Runs on every resume, so score and counts are fetched again each time the fragment comes
        // back.
        getGuideInformation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second call from unbinding the onCreate binding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        unbinder1.unbind();
    }

    @OnClick({R.id.image_good_head, R.id.ll_good_scoring, R.id.ll_good_evaluation, R.id.ll_good_earnings, R.id.ll_good_schedule, R.id.ll_good_order, R.id.ll_good_mysend, R.id.ll_good_recommend, R.id.btn_good_approve, R.id.image_goodtour_app})
    public void onViewClicked(View view) {
        Intent intent;
        // Cases with a comment are labelled in the file's own words. Any id not listed here does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_good_approve://去认证
                startActivity(new Intent(getActivity(), ApproveActivity.class));
                break;
            case R.id.image_good_head://头像
                intent = new Intent(getActivity(), UserInfoActivity.class);
                // The profile screen gets the user id as an int extra.
                intent.putExtra("userid",userid);
                startActivity(intent);
                break;
            case R.id.ll_good_scoring://评分
                startActivity(new Intent(getActivity(), GoodScoringActivity.class));
                break;
            case R.id.ll_good_evaluation://评价
                intent = new Intent(getActivity(), MyEvaluationActivity.class);
                // Here the same id is sent as a String extra under "sid".
                intent.putExtra("sid",""+userid);
                startActivity(intent);
                break;
            case R.id.ll_good_earnings://收益
                // Only usertype "1" reaches the earnings screen. Any other type gets a dialog
                // offering the approval screen.
                if (UserInfoManager.getInstance().usertype.equals("1")){
                    startActivity(new Intent(getActivity(), UserAppServiceActivity.class));
                }else {
                    showRetryDialog("您还没有认证优导,是否去认证?");
                }
                break;
            case R.id.ll_good_schedule://日程
                startActivity(new Intent(getActivity(), MyScheduleActivity.class));
                break;
            case R.id.ll_good_order://订单
                startActivity(new Intent(getActivity(), GoodTourOrderActivity.class));
                break;
            case R.id.ll_good_mysend://我发布的行程
                startActivity(new Intent(getActivity(), MySendRoute1Activity.class));
                break;
            case R.id.ll_good_recommend://新单推荐
                intent = new Intent(getActivity(), FindTourActivity.class);
                // The extra "new" = 1 is passed to the order-search screen.
                intent.putExtra("new",1);
                startActivity(intent);
                break;
            case R.id.image_goodtour_app://申请成为优导
                startActivity(new Intent(getActivity(), ApproveActivity.class));
                break;
        }
    }

    /**
     * Builds a fresh two-button confirm dialog with the given message. The left button closes the
     * dialog. The right button opens the approval screen.
     */
    private void showRetryDialog(String message) {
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

                startActivity(new Intent(getActivity(),ApproveActivity.class));
            }
        });
        mRetryDialog.setMessage(message);
        mRetryDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view. Binding to it points the same fields at that view
        // tree.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * 获取附近订单
     */
    private void getNearOrder() {
        // The progress dialog is closed in both success and error, so every reply closes it.
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid",""+userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://app.example/order/getGuideOrder.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String data_json) {
                dismissProgressDialog();
                // After onDestroyView the binding has set imageNearOrder to null. A late reply
                // then stops here before touching any view.
                if (imageNearOrder == null) {
                    return;
                }
                if (data_json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data_json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code 0 is a success. For any other code the server's msg is shown
                        // as a toast.
                        if (code == 0) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            // Gson turns the "data" array into a list of NearOrder. An empty array
                            // gives size 0, which hides the header icon and text.
                            nearOrder = new Gson().fromJson(array.toString(),
                                    new TypeToken<ArrayList<NearOrder>>() {}.getType());
                            if (nearOrder.size() == 0){
                                imageNearOrder.setVisibility(View.GONE);
                                textNearOrder.setVisibility(View.GONE);
                            }else {
                                imageNearOrder.setVisibility(View.VISIBLE);
                                textNearOrder.setVisibility(View.VISIBLE);
                            }
                            rvTourOrderAdapter = new RvTourOrderAdapter(nearOrder);
                            // The list view is looked up again by id from the fragment, and this
                            // copy replaces the bound field.
                            rvTourRecentOrder = (RecyclerView) findViewById(R.id.rv_tour_recent_order);
                            MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(getActivity());
                            // 设置布局管理器
                            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                            // Nested scrolling is turned off, and a MyLinearLayoutManager is set
                            // to vertical.
                            rvTourRecentOrder.setNestedScrollingEnabled(false);
                            rvTourRecentOrder.setLayoutManager(mLayoutManager);
                            // 设置adapter
                            rvTourRecentOrder.setAdapter(rvTourOrderAdapter);
                            rvTourOrderAdapter.setOnItemClickListener(new RvTourOrderAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, String sid,int position) {
                                    Intent intent = new Intent(getActivity(), TourOrderInfoActivity.class);
                                    intent.putExtra("orderno",sid);
                                    // The order number comes from the adapter as sid. The order
                                    // type is read from nearOrder at the clicked position. The
                                    // type extra is always "1".
                                    intent.putExtra("ordertype",nearOrder.get(position).ordertype);
                                    intent.putExtra("type","1");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught here, and it shows a parse-failure toast.
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                // Network failure shows the engine's message.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

      /**
       * 获取个人信息
       */
      private void getGuideInformation() {
          showProgressDialog();
          // The same user id is sent under both "userid" and "sid".
          HttpParams params = new HttpParams().put("userid",""+userid).put("sid",""+userid);
          OkHttpEngine.getInstance(UIUtils.getContext()).get("http://app.example/guide/getGuideInformation.action", params, 0, new OkHttpEngine.HttpCallback() {
              @Override
              public void success(int statusCode, String data_json) {
                  dismissProgressDialog();
                  // Same guard as the nearby-order reply: stop once unbinding has nulled the
                  // views.
                  if (textGoodScoring == null) {
                      return;
                  }
                  if (data_json != null) {
                      try {
                          JSONObject jsonObject = new JSONObject(data_json);
                          int code = jsonObject.getInt("code");
                          String msg = jsonObject.getString("msg");
                          if (code == 0) {
                              JSONObject object = jsonObject.getJSONObject("data");
                              // grade and evaluationcount are put into their TextViews as they
                              // arrive.
                              goodTourData = new Gson().fromJson(object.toString(), GoodTourData.class);
                              textGoodScoring.setText(goodTourData.grade);
                              textGoodEvaluation.setText(goodTourData.evaluationcount);
                              // guidenum is parsed as an int only to test for zero. For example
                              // "0" hides the badge, and "3" shows it with the text "3".
                              if(Integer.parseInt(goodTourData.guidenum) == 0){
                                  orderNum.setVisibility(View.GONE);
                                  orderNum.setText("0");
                              }else {
                                  orderNum.setVisibility(View.VISIBLE);
                                  orderNum.setText(goodTourData.guidenum);
                              }
                          } else {
                              ToastUtils.show(getActivity(), msg);
                          }
                      } catch (Exception e) {
                          // This catches any Exception, so a non-numeric guidenum that makes
                          // parseInt throw also ends in the parse-failure toast.
                          MyToast.show(UIUtils.getContext(), "数据解析失败");
                      }
                  }
              }

              @Override
              public void error(Throwable ex, String msg) {
                  dismissProgressDialog();
                  MyToast.show(UIUtils.getContext(), msg);
              }
          });
    }
}
