/*
 * Shows the user's account balance, fetched on every onResume, and sends taps to the purse,
 * money-list and withdrawal screens. getMoney posts the userid read once in onCreate. It writes
 * the accountbalance string from a code-0 response straight into textPurseMoney. The withdrawal
 * tap forwards whatever that text shows at the time as the total extra, so a balance not yet
 * loaded, or reset by a parse error, is passed on as is.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMoneyActivity extends BaseActivity {

    @BindView(R.id.btn_mypurse_back)
    Button btnMypurseBack;
    @BindView(R.id.ll_case_list)
    LinearLayout llCaseList;
    @BindView(R.id.ll_case_out)
    LinearLayout llCaseOut;
    @BindView(R.id.text_purse_money)
    TextView textPurseMoney;

    /**
     * Decimal string of the stored int userid, or "0" when none is stored; it is built once in
     * onCreate.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        ButterKnife.bind(this);
        userid = "" +  SharedPreferencesUtil.getInt("userid", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fetched again after the user returns from any
        // screen opened below.
        getMoney();
    }

    private void getMoney() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/account/getAccount.action", params, 0,new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code2 = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code2 == 0) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            // The balance is shown as the server's string, with no numeric parsing
                            // or formatting.
                            textPurseMoney.setText(jsonObject.getString("accountbalance"));
                        } else {
                            ToastUtils.show(MyMoneyActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        // A malformed response shows a balance of 0 and no toast, unlike a nonzero
                        // code, which shows msg.
                        textPurseMoney.setText("0");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(),msg);
            }
        });
    }

    @OnClick({R.id.btn_mypurse_back, R.id.text_purse_money, R.id.ll_case_list, R.id.ll_case_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mypurse_back:
                finish();
                break;
            case R.id.text_purse_money:
                startActivity(new Intent(this,MyPurseActivity.class));
                break;
            case R.id.ll_case_list:
                startActivity(new Intent(this,NewMoneyListActivity.class));
                break;
            case R.id.ll_case_out:
              Intent intent = new Intent(this,CashWithdrawalActivity.class);
                // Passes the displayed text, e.g. "0" after a parse failure, not a separately
                // stored value.
                intent.putExtra("total",textPurseMoney.getText().toString());
             startActivity(intent);
                break;
            default:
                break;
        }
    }
}
