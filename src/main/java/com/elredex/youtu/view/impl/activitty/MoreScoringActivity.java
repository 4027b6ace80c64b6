/*
 * Shows the activity_more_scoring layout as its screen and holds no other logic.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

public class MoreScoringActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_scoring);
    }
}
