/*
 * Lets a user submit a feedback entry made of a title and a body. onCreate inflates the layout and
 * binds the fields through ButterKnife, which also routes both buttons' clicks to onViewClicked.
 * The submit path in write checks both fields, passes each parameter through BASE64.encrypt and
 * posts them. On a reply, a JSON code of 0 closes the screen; any other code shows the server's
 * message.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteHelpActivity extends BaseActivity {


    @BindView(R.id.btn_help_back)
    Button btnHelpBack;
    @BindView(R.id.et_write_title)
    ContainsEmojiEditText etWriteTitle;
    @BindView(R.id.et_write_content)
    ContainsEmojiEditText etWriteContent;
    @BindView(R.id.btn_help_write)
    TextView btnHelpWrite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_help);
        // bind must follow setContentView because it looks up views in the inflated layout; until
        // it runs, the fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_help_back, R.id.btn_help_write})
    public void onViewClicked(View view) {
        // Ids other than these two fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_help_back:
                finish();
                break;
            case R.id.btn_help_write:
                write();
                break;
        }
    }

    /**
     * 填写反馈
     */
    private void write() {
        // Trimming makes input of only spaces count as empty for the checks below.
        String title = etWriteTitle.getText().toString().trim();
        String content = etWriteContent.getText().toString().trim();
        //用户ID
        int nUserId = SharedPreferencesUtil.getInt("userid", -1);

        // The user id is read with a default of -1 and is not checked, so when none is stored the
        // string "-1" is encoded and sent.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(this, "填写的标题内容不允许为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "填写的反馈内容不允许为空");
            return;
        }

        //地址
        final String url = "https://api.travelapp.example/user/getWriteFeedback.action";
        //参数
        HttpParams httpParams = new HttpParams()
                .put("nUserId", BASE64.encrypt("" + nUserId))
                .put("feedtitle", BASE64.encrypt(title))
                .put("feedcontent", BASE64.encrypt(content));

        // The request id 0 comes back as id in the callbacks, where it is not used.
        OkHttpEngine.getInstance(UIUtils.getContext()).post(url, httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String result) {
                // A null result does nothing. A code of 0 shows a success toast and finishes; any
                // other code shows msg as the server sent it. A reply that is not JSON or lacks
                // code or msg ends in the catch.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        if (code == 0) {
                            ToastUtils.show(WriteHelpActivity.this, "提交成功");
                            finish();
                        } else {
                            ToastUtils.show(WriteHelpActivity.this, msg);
                        }

                    } catch (JSONException e) {
                        ToastUtils.show(WriteHelpActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String result) {
                // A failed request shows the result string the engine passes along with the error.
                MyToast.show(UIUtils.getContext(), result);
            }
        });
    }


}
