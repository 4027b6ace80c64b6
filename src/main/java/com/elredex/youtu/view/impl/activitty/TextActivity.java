/*
 * Shows a static text page whose only behavior is a back button that finishes the activity. The
 * button is found by id, without ButterKnife binding.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.view.View;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

public class TextActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        findViewById(R.id.btn_text_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
