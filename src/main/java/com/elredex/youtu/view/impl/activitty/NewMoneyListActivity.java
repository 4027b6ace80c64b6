package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MoneyList;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;

import java.util.ArrayList;

public class NewMoneyListActivity extends BaseActivity {

    @BindView(R.id.btn_com_back)
    Button btnComBack;
    @BindView(R.id.list_comm)
    XListView listComm;
    @BindView(R.id.list_no_money)
    ImageView listNoMoney;
    private ArrayList<MoneyList> arrMoneyList = new ArrayList<>();

    /**
     * The adapter keeps the list instance passed here. To show a different list, hand it to the
     * adapter through update().
     */
    private NewMoreListAdapter moreListAdapter = new NewMoreListAdapter(arrMoneyList);
    private String userid;// 用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_money_list);
        ButterKnife.bind(this);
        listComm.setAdapter(moreListAdapter);
        // Only pull-to-refresh is switched on for this list.
        listComm.setPullLoadEnable(false);
        listComm.setPullRefreshEnable(true);
        listComm.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The refresh makes no request, so the indicator is stopped right away.
                arrMoneyList = new ArrayList<>();
                listComm.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                arrMoneyList.size();
                listComm.stopLoadMore();
            }
        });
    }


    @OnClick(R.id.btn_com_back)
    public void onViewClicked() {
        finish();
    }
}
