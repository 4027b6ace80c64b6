/*
 * Activity screen on BaseActivity whose addContent returns null and whose initContent, clickRight
 * and clickRight2 overrides have empty bodies.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elredex.youtu.view.base.BaseActivity;

public class TourDetailActivity extends BaseActivity {

    @Override
    public View addContent(LayoutInflater inflater, FrameLayout fl_content) {
        return null;
    }

    @Override
    public void initContent(View view) {

    }

    @Override
    protected void clickRight() {
    }

    @Override
    protected void clickRight2() {}

}
