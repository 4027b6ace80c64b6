/*
 * Runs a form with three password fields: old, new and repeated. One shared TextWatcher re-checks
 * all three fields after any edit. It enables the finish view only when all three hold non-blank
 * text, and shows each field's clear icon only while that field is non-blank. A clear icon empties
 * its field, which fires the watcher again. Finish opens AddCardSuccessActivity and closes this
 * screen.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.KeyBoardUtils;

public class UpdatePayPwdActivity extends BaseActivity {
    @BindView(R.id.btn_uinfo_back)
    Button btnUinfoBack;

    @BindView(R.id.et_old_pwd)
    ContainsEmojiEditText etOldPwd;
    @BindView(R.id.image_delete_text)
    ImageView imageDeleteText;
    @BindView(R.id.et_new_pwd)
    ContainsEmojiEditText etNewPwd;
    @BindView(R.id.image_delete1)
    ImageView imageDelete1;
    @BindView(R.id.et_again_pwd)
    ContainsEmojiEditText etAgainPwd;
    @BindView(R.id.image_delete2)
    ImageView imageDelete2;
    @BindView(R.id.btn_pwd_finish)
    TextView btnPwdFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_pwd);
        // Binding must follow setContentView so the ids resolve, and must come before the
        // listeners below, which would otherwise be attached to null fields.
        ButterKnife.bind(this);
       //添加文本改变监听
        etOldPwd.addTextChangedListener(textWatcher);
        etNewPwd.addTextChangedListener(textWatcher);
        etAgainPwd.addTextChangedListener(textWatcher);
        //弹出键盘
        KeyBoardUtils.showSoftInputFromWindow(this, etOldPwd);
    }

    @OnClick({R.id.btn_pwd_finish, R.id.image_delete_text, R.id.image_delete1, R.id.image_delete2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pwd_finish:
                // The "type" extra is set to "2" for the success screen to read. finish() removes
                // this form, so pressing back there does not return to it.
                Intent intent = new Intent(this, AddCardSuccessActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                finish();
                break;
            case R.id.image_delete_text:
                // Setting empty text runs afterTextChanged, which then hides this icon and
                // disables the finish view.
                etOldPwd.setText("");
                break;
            case R.id.image_delete1:
                etNewPwd.setText("");
                break;
            case R.id.image_delete2:
                etAgainPwd.setText("");
                break;
        }
    }

    /**
     * This field is initialised when the activity is constructed, before onCreate runs, so it
     * already exists when it is attached to the fields.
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
            // All three fields are read rather than s, because s is only the field that changed.
            // The values are trimmed, so text made only of spaces counts as empty.
            String old_pwd = etOldPwd.getText().toString().trim();
            String new_pwd = etNewPwd.getText().toString().trim();
            String again_pwd = etAgainPwd.getText().toString().trim();
            // For example, old "123", new "456" and again "" leave the finish view disabled, and
            // typing any character into the third field enables it.
            if (!TextUtils.isEmpty(old_pwd) && !TextUtils.isEmpty(again_pwd) && !TextUtils.isEmpty(new_pwd)) {
                btnPwdFinish.setEnabled(true);
            } else {
                btnPwdFinish.setEnabled(false);
            }

            // Each icon follows only its own field, so clearing one field hides one icon and
            // leaves the other two as they are.
            if (TextUtils.isEmpty(old_pwd)) {
                imageDeleteText.setVisibility(View.GONE);
            } else {
                imageDeleteText.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(new_pwd)) {
                imageDelete1.setVisibility(View.GONE);
            } else {
                imageDelete1.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(again_pwd)) {
                imageDelete2.setVisibility(View.GONE);
            } else {
                imageDelete2.setVisibility(View.VISIBLE);
            }
        }
    };
}
