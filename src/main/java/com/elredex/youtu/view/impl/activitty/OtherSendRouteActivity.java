/*
 * Shows a fixed layout and adds no behavior beyond what BaseActivity provides.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

public class OtherSendRouteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_send_route);
    }
}
