/*
 * Lets a user send a complaint about the item given by the "sid" intent extra. onCreate binds the
 * views and reads the stored user id and the sid. A tap on the submit view calls subComplaints,
 * which rejects blank text; otherwise it shows a progress dialog and posts userid, sid and the
 * content. Both callbacks hide the dialog. A reply code of 0 toasts success and closes the page,
 * and any other reply toasts the server's message or a parse error.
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
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintsTourActivity extends BaseActivity {

    /**
     * These three fields are filled by ComplaintsTourActivity_ViewBinding through ButterKnife.bind
     * and are null after unbinding.
     */
    @BindView(R.id.btn_complaints_back)
    Button btnComplaintsBack;
    @BindView(R.id.text_complaints_con)
    ContainsEmojiEditText textComplaintsCon;
    @BindView(R.id.text_complaints_sub)
    TextView textComplaintsSub;
    /**
     * The user id is kept as a String because it goes straight into the request parameters.
     */
    private String userid;
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_tour);
        ButterKnife.bind(this);
        // The stored id is an int turned into text, so with nothing stored the default 0 makes
        // userid "0".
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        // No check is made here: if the extra is missing, sid stays null and is sent as is.
        sid = getIntent().getStringExtra("sid");
    }

    /**
     * The input field is listed too, so taps on it arrive here, but its case does nothing.
     */
    @OnClick({R.id.btn_complaints_back, R.id.text_complaints_con, R.id.text_complaints_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_complaints_back:
                finish(); // 结束当前页面
                break;

            case R.id.text_complaints_con:
                break;

            case R.id.text_complaints_sub:
                subComplaints();// 提交投诉
                break;
        }
    }

    private void subComplaints() {
        // Trimming makes input that holds only spaces count as empty: "   " becomes "" and gets
        // the empty-content toast.
        String investContent = textComplaintsCon.getText().toString().trim();
        if (TextUtils.isEmpty(investContent)) {
            ToastUtils.show(this, "提交的反馈内容不能为空!"); // 提交的反馈内容不能为空
        } else {
            showProgressDialog();
            HttpParams params = new HttpParams()
                    .put("userid", userid) // 用户的唯一标识
                    .put("sid", sid)
                    .put("content", investContent); // 投诉内容
            OkHttpEngine.getInstance(UIUtils.getContext()).post("http://api.example/comment/getComplain.action", params, 0, new OkHttpEngine.HttpCallback() {
                @Override
                public void success(int code, String result) {
                    dismissProgressDialog();
                    // If the result is null, the dialog is hidden but no toast appears and the
                    // page stays open.
                    if (null != result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Both keys are read before code is tested, so a reply missing either
                            // one goes to the parse-error toast whatever its code.
                            int code_jb = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 0 counts as success; any other code shows the server's msg
                            // and keeps the text so the user can try again.
                            if (code_jb == 0) {
                                ToastUtils.show(ComplaintsTourActivity.this, "投诉成功!"); // 投诉成功
                                finish(); // 关闭页面
                            } else {
                                ToastUtils.show(ComplaintsTourActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            ToastUtils.show(ComplaintsTourActivity.this, "数据解析失败");

                        }
                    }
                }

                @Override
                public void error(Throwable e, String msg) {
                    // A failed request only hides the dialog and shows msg, leaving the page open
                    // with its text.
                    dismissProgressDialog();
                    ToastUtils.show(ComplaintsTourActivity.this, msg);
                }
            });
        }
    }


}
