/*
 * Android screen where the user enters a bank card number before going on to CheckBankActivity.
 * ButterKnife fills the view fields in onCreate, then a text watcher shows or hides the type panel
 * and clear icon, and enables or disables the next button, depending on whether the trimmed input
 * is empty. A single click handler serves the back, next and clear views.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.KeyBoardUtils;

/**
 * 添加银行卡第一个页面
 */

public class AddBankActivity extends BaseActivity {


    @BindView(R.id.btn_add_back)
    Button btnAddBack;
    @BindView(R.id.btn_addbank_next)
    TextView btnAddbankNext;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.ll_show_type)
    LinearLayout llShowType;
    @BindView(R.id.image_delete_text)
    ImageView imageDeleteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        // Binding must come before the next line, because etCardNum stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);

        // textWatcher is an instance field set at construction, so it already exists when onCreate
        // runs.
        etCardNum.addTextChangedListener(textWatcher);
        KeyBoardUtils.showSoftInputFromWindow(this,etCardNum);

    }

    @OnClick({R.id.btn_add_back, R.id.btn_addbank_next, R.id.image_delete_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_back:
                finish();
                break;
            case R.id.btn_addbank_next:

                // Only the screen switch happens here; no extras are put on the intent.
                startActivity(new Intent(AddBankActivity.this, CheckBankActivity.class));
                break;
            case R.id.image_delete_text:
                // Setting empty text fires afterTextChanged, which then hides the panel and clear
                // icon and disables next.
                etCardNum.setText("");
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so input of only spaces such as "  " counts as empty.
            if (TextUtils.isEmpty(etCardNum.getText().toString().trim())){
                llShowType.setVisibility(View.GONE);
                btnAddbankNext.setEnabled(false);
                imageDeleteText.setVisibility(View.GONE);
            }else {
                llShowType.setVisibility(View.VISIBLE);
                btnAddbankNext.setEnabled(true);
                imageDeleteText.setVisibility(View.VISIBLE);
            }
        }
    };

}
