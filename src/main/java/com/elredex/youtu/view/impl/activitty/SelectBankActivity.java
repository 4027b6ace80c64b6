/*
 * Screen listing bank cards in an XListView with its pull gestures switched off. The back button
 * finishes the activity, and the add image opens AddBankActivity on top of it; this screen stays
 * below in the back stack.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;

public class SelectBankActivity extends BaseActivity {

    @BindView(R.id.btn_select_back)
    Button btnSelectBack;
    @BindView(R.id.image_select_add)
    ImageView imageSelectAdd;
    @BindView(R.id.list_select_card)
    XListView listSelectCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        ButterKnife.bind(this);
        // Turning off both load-more and pull-to-refresh means dragging the list never triggers a
        // page load or refresh.
        listSelectCard.setPullLoadEnable(false);
        listSelectCard.setPullRefreshEnable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_select_back, R.id.image_select_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_back:
                finish();
                break;
            case R.id.image_select_add:
                startActivity(new Intent(this, AddBankActivity.class));
                break;
        }
    }
}
