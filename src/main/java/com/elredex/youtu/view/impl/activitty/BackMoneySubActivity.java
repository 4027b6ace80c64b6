/*
 * Shows the refund details of one order and lets the user close the refund request, message the
 * other party or phone a fixed number. onCreate reads the user id from preferences and the order
 * number and type from the intent, and every onResume then fetches the refund info into
 * backOrderData and fills the views through initView. Clicks reach onViewClicked, which opens a
 * chat or confirm dialog built on first use; confirming calls getClose, which on success replaces
 * this screen with BackMoneyInfoActivity. backOrderData stays null until the first successful
 * fetch, so handlers that need it must check for that.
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
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackMoneySubActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_close)
    TextView btnClose;
    @BindView(R.id.ll_statues_select)
    LinearLayout llStatuesSelect;
    @BindView(R.id.ll_statues)
    LinearLayout llStatues;
    @BindView(R.id.image_space)
    ImageView imageSpace;
    @BindView(R.id.text_space_name)
    TextView textSpaceName;
    @BindView(R.id.text_space_sign)
    TextView textSpaceSign;
    @BindView(R.id.text_backmoney)
    TextView textBackmoney;
    @BindView(R.id.text_backmoney_money)
    TextView textBackmoneyMoney;
    @BindView(R.id.text_backmoney_time)
    TextView textBackmoneyTime;
    @BindView(R.id.text_backmoney_order)
    TextView textBackmoneyOrder;
    @BindView(R.id.ll_backmoney_mess)
    LinearLayout llBackmoneyMess;
    @BindView(R.id.ll_backmoney_atline)
    LinearLayout llBackmoneyAtline;
    @BindView(R.id.ll_backtitle)
    LinearLayout llBacktitle;
    @BindView(R.id.line)
    View line;
    /**
     * Current user id as text; it is "0" when no id is stored, because the preference read
     * defaults to 0 before being turned into a string.
     */
    private String userid;
    /**
     * Order number and type come from the launching intent; both are passed on to
     * BackMoneyInfoActivity after closing, and ordertype "1" hides the picture in initView.
     */
    private String orderno;
    private String ordertype;
    /**
     * Refund details from the last successful fetch; null until then and replaced on each resume.
     */
    private BackOrderData backOrderData;
    /**
     * Both dialogs are built on first use and then reused, so their button listeners are attached
     * only once.
     */
    private ConfirmDialog mRetryDialog = null;
    private ChatDialog mChatDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_money_sub);
        ButterKnife.bind(this);
        userid=SharedPreferencesUtil.getInt("userid",0)+"";
        orderno=getIntent().getStringExtra("orderno");
        ordertype=getIntent().getStringExtra("ordertype");
    }

    @OnClick({R.id.btn_back, R.id.ll_backmoney_mess, R.id.ll_backmoney_atline,R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_backmoney_mess:
                // The tap is ignored until the refund info has loaded, since the chat needs the
                // other party's id from it.
                if(backOrderData==null){
                    break;
                }
                // sid from the refund info is compared with the current user id as strings; on a
                // match only a toast is shown instead of the chat dialog.
                if(backOrderData.sid.equals(userid)){
                    ToastUtils.show(this,"不能与自己聊天");
                }else{
                    showChatDialog();
                }
                break;
            case R.id.ll_backmoney_atline:
                // Dials a fixed number through CallPhoneUtils; no order data is needed, so this
                // works before the info loads.
                CallPhoneUtils.call(this, "01000000000");
                break;
            case R.id.btn_close:
                // Closing goes through a confirmation dialog, and only its confirm button calls
                // getClose.
                showRetryDialog("确定关闭改订单?");
                break;
        }
    }
    private void showChatDialog() {
        // The chat dialog and its button listener are created once and reused on later taps.
        if(mChatDialog==null){
            mChatDialog = new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // backOrderData is read when the button is tapped, so a later refetch is used;
                    // the chat id is "yt" plus sid, e.g. sid "25" gives "yt25".
                    YxChatActivity.start(BackMoneySubActivity.this,backOrderData.guidename, "yt"+backOrderData.sid,null);
                }
            });
        }
        mChatDialog.show();
    }

    /**
     * The message is set on every call while the buttons are wired only when the dialog is first
     * built, so repeated calls reuse one dialog with new text.
     */
    private void showRetryDialog(String messade) {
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
                    // getClose only starts an asynchronous request, so the dialog is dismissed at
                    // once and the outcome arrives later in the request callback.
                    getClose();
                    mRetryDialog.dismiss();
                }
            });
        }
        mRetryDialog.setMessage(messade);
        mRetryDialog.show();
    }
    /**
     * 私信
     */
    private void messOther() {
        // Requests contact data for backOrderData.userid. On code 0, the first entry of "data"
        // opens the chat (YxChatActivity). An empty array makes getJSONObject(0) throw, which is caught, so
        // nothing opens.
        showProgressDialog();
        // sid carries the order's userid field rather than its sid, and userid carries the current
        // user.
        HttpParams httpParams = new HttpParams()
                .put("sid",backOrderData.userid)
                .put("userid",userid);
        OkHttpEngine okHttpEngine = OkHttpEngine.getInstance(UIUtils.getContext());
        okHttpEngine.get("https://youtu.example/contact/user.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code1 = jsonObject.getInt("code");
                        String msg=jsonObject.getString("msg");
                        if (code1 == 0) {
                            JSONArray data=jsonObject.getJSONArray("data");
                            YxChatActivity.start(BackMoneySubActivity.this, data.getJSONObject(0).getString("username1"), data.getJSONObject(0).getString("chatid1"), null);

                        }else{
                            //显示无法私信
                            ToastUtils.show(BackMoneySubActivity.this,msg);
                        }


                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void error(Throwable ex, String errMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errMsg);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the status after returning from another screen, and
        // it is also the first load, since onCreate does not fetch.
        getUserBackInfo();
    }

    /**
     * Requests refund info for this order; the reply is JSON with code, msg and data. Code 0 maps
     * data into BackOrderData with Gson and redraws through initView, any other code toasts msg,
     * and a null result only hides the progress dialog.
     */
    private void getUserBackInfo() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams().
                put("userid", userid + "")
                .put("orderno", orderno);
        OkHttpEngine okHttpEngine = OkHttpEngine.getInstance(UIUtils.getContext());
        okHttpEngine.get("https://youtu.example/order/getRefundInfo.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code1 = jsonObject.getInt("code");
                        // msg is read before code is checked, so a reply without msg fails parsing
                        // and shows the parse-error toast even when code is 0.
                        String msg = jsonObject.getString("msg");
                        if (code1 == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            backOrderData = gson.fromJson(data.toString(), BackOrderData.class);
                            initView();
                        } else {
                            ToastUtils.show(BackMoneySubActivity.this, msg);
                        }

                    } catch (JSONException e) {
                        ToastUtils.show(BackMoneySubActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String errMsg) {
                dismissProgressDialog();
                // On a network failure the engine's error text is shown and backOrderData keeps
                // its earlier value.
                MyToast.show(UIUtils.getContext(), errMsg);
            }
        });
    }

    /**
     * Asks the server to close the refund for this order. On code 0 it opens BackMoneyInfoActivity
     * with the same order number and type and finishes this activity, so back does not return to
     * the closed request; otherwise msg is toasted.
     */
    private void getClose() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams().
                put("userid", userid + "")
                .put("orderno", orderno);
        OkHttpEngine okHttpEngine = OkHttpEngine.getInstance(UIUtils.getContext());
        okHttpEngine.get("https://youtu.example/order/getCloseRefund.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code1 = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code1 == 0) {
                            Intent intent = new Intent(BackMoneySubActivity.this,BackMoneyInfoActivity.class);
                            intent.putExtra("orderno",orderno);
                            intent.putExtra("ordertype",ordertype);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.show(BackMoneySubActivity.this, msg);
                        }

                    } catch (JSONException e) {
                        ToastUtils.show(BackMoneySubActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String errMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errMsg);
            }
        });
    }

    /**
     * Applies the loaded refund info to the views. Status "4" shows llStatues and the close
     * button; "6" hides both status panels, the close button and llBacktitle; "7" shows
     * llStatuesSelect and hides the close button. Any other status leaves visibility as it was and
     * only sets the texts.
     */
    private void initView() {
        switch (backOrderData.orderstatus) {
            case "4":
                textTitle.setText("申请已提交");
                llStatues.setVisibility(View.VISIBLE);
                llStatuesSelect.setVisibility(View.GONE);
                btnClose.setVisibility(View.VISIBLE);
                break;
            case "6":
                textTitle.setText("退款失败");
                llStatues.setVisibility(View.GONE);
                llStatuesSelect.setVisibility(View.GONE);
                btnClose.setVisibility(View.GONE);
                llBacktitle.setVisibility(View.GONE);
                break;
            case "7":
                textTitle.setText("退款完成");
                llStatues.setVisibility(View.GONE);
                llStatuesSelect.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.GONE);
                break;
        }
        // ordertype must be non-null here; type "1" hides the picture, and other types load the
        // picture path appended to the image host with scenery_one as the placeholder.
        if(ordertype.equals("1")){
            imageSpace.setVisibility(View.GONE);
        }else{
            ImageLoader.getInstance().displayImage("https://images.example/" + backOrderData.picture, imageSpace, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        }
        ImageLoader.getInstance().displayImage("https://images.example/" + backOrderData.picture, imageSpace, MyApplication.buildDisplayOption(R.drawable.scenery_one));
        textSpaceName.setText(backOrderData.title);
        textSpaceSign.setText(backOrderData.subtitle);
        // The amount is shown after the ￥ sign, e.g. refundmoney "120.00" displays as "￥120.00".
        textBackmoneyMoney.setText("￥"+backOrderData.refundmoney);
        textBackmoneyTime.setText(backOrderData.creatdate);
        textBackmoneyOrder.setText(backOrderData.orderno);
        textBackmoney.setText(backOrderData.cause);
    }
}
