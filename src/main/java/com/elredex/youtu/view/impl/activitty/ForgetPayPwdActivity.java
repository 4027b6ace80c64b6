/*
 * Screen for resetting the payment password. It collects a phone number, an SMS code and the new
 * payment password twice. One shared TextWatcher re-checks all four fields after any edit. It
 * enables the finish button only when no field is blank, and it shows each clear icon only while
 * its field has text. Tapping finish opens AddCardSuccessActivity with type "3" and closes this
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

public class ForgetPayPwdActivity extends BaseActivity {
    @BindView(R.id.btn_uinfo_back)
    Button btnUinfoBack;
    @BindView(R.id.et_phone)
    ContainsEmojiEditText etPhone;
    @BindView(R.id.image_delete_phone)
    ImageView imageDeletePhone;
    @BindView(R.id.et_code)
    ContainsEmojiEditText etCode;
    @BindView(R.id.text_get_code)
    TextView textGetCode;
    @BindView(R.id.et_new_pwd)
    ContainsEmojiEditText etNewPwd;
    @BindView(R.id.image_delete_new)
    ImageView imageDeleteNew;
    @BindView(R.id.et_again_pwd)
    ContainsEmojiEditText etAgainPwd;
    @BindView(R.id.image_delete_agagin)
    ImageView imageDeleteAgagin;
    @BindView(R.id.btn_pwd_finish)
    TextView btnPwdFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_pwd);

        ButterKnife.bind(this);

        // All four fields share one watcher, because its checks read every field, not only the one
        // that changed.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etNewPwd.addTextChangedListener(textWatcher);
        etAgainPwd.addTextChangedListener(textWatcher);

        // Opens the soft keyboard on the phone field once the views are bound.
        KeyBoardUtils.showSoftInputFromWindow(ForgetPayPwdActivity.this, etPhone);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate adds it. It reads the
     * bound fields only when text changes, which is after binding.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String phone = etPhone.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            String newPwd = etNewPwd.getText().toString().trim();
            String againPwd = etAgainPwd.getText().toString().trim();

            // The values are trimmed, so a field holding only spaces keeps the button disabled.
            // For example, with phone, code and new password filled but the repeat blank, the
            // button stays off.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)
                    && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(againPwd)) {
                btnPwdFinish.setEnabled(true);
            } else {
                btnPwdFinish.setEnabled(false);
            }

            // The code field has no clear icon, so only these three icons are toggled.
            if (TextUtils.isEmpty(phone)) {
                imageDeletePhone.setVisibility(View.GONE);
            } else {
                imageDeletePhone.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(newPwd)) {
                imageDeleteNew.setVisibility(View.GONE);
            } else {
                imageDeleteNew.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(againPwd)) {
                imageDeleteAgagin.setVisibility(View.GONE);
            } else {
                imageDeleteAgagin.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick({R.id.btn_uinfo_back, R.id.image_delete_phone, R.id.image_delete_new, R.id.btn_pwd_finish, R.id.image_delete_agagin, R.id.text_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_uinfo_back:
                finish();
                break;
            case R.id.image_delete_phone:
                // Clearing the text fires the watcher, which hides this icon again and disables
                // the finish button.
                etPhone.setText("");
                break;
            case R.id.image_delete_new:
                etNewPwd.setText("");
                break;
            case R.id.btn_pwd_finish:
                // The "type" extra is the string "3". finish() removes this screen, so pressing
                // back on the next screen does not return here.
                Intent intent = new Intent(ForgetPayPwdActivity.this, AddCardSuccessActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                finish();
                break;
            case R.id.image_delete_agagin:
                etAgainPwd.setText("");
                break;
        }
    }
}
