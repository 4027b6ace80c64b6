/*
 * Shows a confirmation screen whose three clickable views share one handler: two of them simply
 * close the screen, and the third returns to MyPurseActivity and then closes this one.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

public class InputSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_success);
        // Binding must follow setContentView, because the click targets are looked up in the
        // layout that call has just inflated.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_inputsuccess_back, R.id.text_input_again, R.id.text_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_inputsuccess_back:
                finish();
                break;
            case R.id.text_input_again:
                finish();
                break;
            case R.id.text_return:
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MyPurseActivity
                // in the task, so going back does not stack a second wallet screen on top.
                startActivity(new Intent(InputSuccessActivity.this,MyPurseActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
        }
    }
}
