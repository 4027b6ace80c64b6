/*
 * Wallet screen that shows the user's balance, a menu of six wallet actions and a prompt to add a
 * bank card. The balance is fetched again on every onResume, so it is re-read whenever the screen
 * comes back into view. Menu positions map by index both to textName and to the cases of the item
 * click handler. Header views and the bank prompt are handled by id in onViewClicked.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.utils.Constants;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.MyPurseAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMyPurseActivity extends BaseActivity {

    @BindView(R.id.btn_uinfo_back)
    Button btnUinfoBack;
    @BindView(R.id.text_my_money)
    TextView textMyMoney;
    @BindView(R.id.list_my_money)
    MyListView listMyMoney;
    @BindView(R.id.text_add_no)
    TextView textAddNo;
    @BindView(R.id.text_add_ok)
    TextView textAddOk;
    @BindView(R.id.rl_add_bank)
    RelativeLayout rlAddBank;
    /**
     * The row order here must match the case numbers in the item click switch, because position 0
     * is the first label, position 1 the second, and so on.
     */
    private String[] textName = {"提现", "充值", "优惠券", "银行卡", "支付设置", "账单明细"};

    /**
     * Read once in onCreate to choose whether the add-bank prompt starts visible.
     */
    boolean bankBound = true;//是否已添加银行卡
    //1-已设置支付密码，其他-未设置
    private int payPasswordState = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_purse);
        ButterKnife.bind(this);

        // MyPurseAdapter receives the label array, and the item listener below indexes positions
        // in the same order.
        listMyMoney.setAdapter(new MyPurseAdapter(textName));
        listMyMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(NewMyPurseActivity.this, CashWithdrawalActivity.class);
                        // Passes the balance text currently displayed, under the key "total". That
                        // text is the value from the latest getMoney reply, or the layout's
                        // initial text if no reply has arrived yet.
                        intent.putExtra("total", textMyMoney.getText().toString());
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(NewMyPurseActivity.this, TopUpActivity.class));
                        break;
                    case 2:
                        ToastUtils.show(NewMyPurseActivity.this, "优惠券");
                        break;
                    case 3:
                        startActivity(new Intent(NewMyPurseActivity.this, BankListActivity.class));
                        break;
                    case 4:
                        if (payPasswordState == 1){//已设置支付密码--支付设置页面
                            startActivity(new Intent(NewMyPurseActivity.this, TSettingPwdActivity.class));
                        }else {//未设置支付密码---跳转到设置支付密码页面
                            startActivity(new Intent(NewMyPurseActivity.this, TSettingPwdActivity.class));
                        }
                        break;
                    case 5:
                        // The last row, which is the bill details entry, opens the money record
                        // list.
                        startActivity(new Intent(NewMyPurseActivity.this, NewMoneyListActivity.class));
                        break;

                }
            }
        });

        // The prompt starts hidden when a card is bound. It can also be dismissed later through
        // onViewClicked.
        if (bankBound){//已绑定银行卡
            rlAddBank.setVisibility(View.GONE);
        }else {//未绑定添加银行卡
            rlAddBank.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate re-reads the balance each time the screen becomes
        // visible again.
        getMoney();
    }

    //余额
    private void getMoney() {
        // The saved user id is sent as text, so a missing preference sends "0".
        HttpParams params = new HttpParams().put("userid", "" + SharedPreferencesUtil.getInt("userid", 0));
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm(Constants.GETACCOUNT_URL, params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("code") == 0) {
                        // On code 0, the accountbalance string inside data is shown exactly as
                        // received, with no number formatting.
                        textMyMoney.setText(object.getJSONObject("data").getString("accountbalance"));
                    } else {
                        ToastUtils.show(NewMyPurseActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Any parse failure, including a missing data object or a missing
                    // accountbalance key, shows 0 instead of an error message.
                    textMyMoney.setText("0");
                }
            }

            @Override
            public void error(Throwable ex, String msg) {
                // A network failure leaves the previous balance on screen and only shows a toast.
                ToastUtils.show(NewMyPurseActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.btn_uinfo_back, R.id.text_my_money, R.id.text_add_no, R.id.text_add_ok, R.id.rl_add_bank})
    public void onViewClicked(View view) {
        // One handler serves several views, and this switch tells them apart by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.btn_uinfo_back:
                finish();
                break;
            case R.id.text_my_money://余额
                startActivity(new Intent(this, MyMoneyActivity.class));
                break;
            case R.id.text_add_no:
                ToastUtils.show(this, "不添加银行卡");
                // Both answers hide the prompt first; only the accept path then opens
                // AddBankActivity.
                rlAddBank.setVisibility(View.GONE);
                break;
            case R.id.text_add_ok:
                ToastUtils.show(this, "添加银行卡");
                rlAddBank.setVisibility(View.GONE);
                startActivity(new Intent(this, AddBankActivity.class));
                break;
        }
    }
}
