/*
 * Shows the help screen. Its back button finishes the activity, returning to whatever started it,
 * and its write button opens WriteHelpActivity on top while this screen stays on the back stack.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which return null until a layout is set.
        setContentView(R.layout.activity_help);
        findViewById(R.id.btn_help_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btn_help_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpActivity.this, WriteHelpActivity.class);
                startActivity(intent);
            }
        });
    }
}
