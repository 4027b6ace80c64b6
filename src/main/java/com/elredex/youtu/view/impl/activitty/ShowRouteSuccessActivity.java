/*
 * Shows a route success message, using the edited-route text when the intent's "update" extra is
 * true and the published-route text otherwise. The screen closes itself when the back button is
 * tapped.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

/**
 * 路线发布（update 为 true 时是修改）成功
 */
public class ShowRouteSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_show_back)
    Button btnShowBack;
    @BindView(R.id.text_show_title)
    TextView textShowTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_route_success);
        ButterKnife.bind(this);
        // A missing extra defaults to false, so a caller that passes nothing gets the
        // published-route text.
        if (getIntent().getBooleanExtra("update", false)) {
            textShowTitle.setText("路线修改成功");
        } else {
            textShowTitle.setText("路线发布成功");
        }
    }

    @OnClick(R.id.btn_show_back)
    public void onViewClicked() {
        finish();
    }
}
