/*
 * Result screen after a bank card is added or a password is set, changed or reset, chosen by the
 * string extra "type" ("0" to "3"). onCreate sets the title and texts for that type, then starts a
 * background thread. The thread counts down from 3 through the shared static time, posting each
 * display update to the UI thread. When the count runs out, the thread leaves the screen: type "1"
 * first opens TSettingPwdActivity, and the other types just finish.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

/**
 * 添加银行卡成功或者密码设置成功
 * type =   0 添加银行卡 1  设置密码  2  修改密码  3 忘记密码
 */

public class AddCardSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_checkbank_back)
    Button btnCheckbankBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_con)
    TextView textCon;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_times)
    TextView textTimes;
    private String type;
    /**
     * Being static, this is shared by every instance, so onCreate resets it before each countdown
     * starts.
     */
    private static int time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card_success);
        ButterKnife.bind(this);
        time = 3;
        // The extra must be present, because a null from getStringExtra would make equals throw
        // below.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")){   //0 添加银行卡成功
            textTitle.setText("添加银行卡");
            textCon.setText("添加银行卡成功");
            textTime.setText("即将跳转至绑定银行卡界面");
        }else if (type.equals("1")){   //1  设置密码成功
            textTitle.setText("设置密码");
            textCon.setText("密码设置成功");
            textTime.setText("即将跳转至支付设置界面");
        }else if (type.equals("2")){        //2  修改密码成功
            textTitle.setText("修改密码");
            textCon.setText("密码设置成功");
            textTime.setText("即将跳转至支付设置界面");
        }else if (type.equals("3")){   //3 忘记密码成功
            textTitle.setText("忘记密码");
            textCon.setText("密码设置成功");
            textTime.setText("即将跳转至支付设置界面");
        }


        // The thread starts only after the views are bound and the texts are set, since it writes
        // to textTimes.
        TimeThread timeThread = new TimeThread();
        timeThread.start();
    }




    @OnClick(R.id.btn_checkbank_back)
    public void onViewClicked() {
        finish();
    }

    // Counts down once per second and leaves the page when the count reaches zero
    class TimeThread extends Thread{
        @Override
        public void run() {
            // time never goes above 3, so the loop ends through the break once time is no longer
            // above 0 (the UI thread may have taken it below 0), or once the page is left (back).
            while (time<=3 && !isFinishing()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The value is shown and then decremented, so the user sees 3s, 2s, 1s
                        // while time goes 3, 2, 1, 0.
                        textTimes.setText(" "+time+"s");
                        time--;
                    }
                });
                try {
                    // If each posted update has run by this check, the loop sleeps after 3 and 2
                    // and 1 are shown, then takes the else branch when time reaches 0.
                    if(time > 0) {
                        sleep(1000);
                    }else {

                        // A type outside "0" to "3" matches no branch, so the loop breaks without
                        // finishing the screen.
                        if (type.equals("0")){   //0 添加银行卡成功
                            finish();
                        }else if (type.equals("1")){   //1  设置密码成功
                            startActivity(new Intent(AddCardSuccessActivity.this, TSettingPwdActivity.class));
                            finish();
                        }else if (type.equals("2")){        //2 修改密码成功
                            finish();
                        }else if (type.equals("3")){   //3 忘记密码成功
                            finish();
                        }

                        break;
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop then continues with the next pass.
                    e.printStackTrace();
                }
            }
        }
    }
}
