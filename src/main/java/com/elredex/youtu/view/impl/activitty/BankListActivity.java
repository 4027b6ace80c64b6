/*
 * On creation inflates the layout, binds the list view through ButterKnife and attaches a
 * BankListAdapter to it.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.view.adapter.BankListAdapter;

import java.util.ArrayList;

/**
 * Shows a bank list in the same rows as the top-up bank picker (BankListAdapter).
 */
public class BankListActivity extends BaseActivity {

    @BindView(R.id.my_bank)
    MyListView myBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        // The adapter is given a new empty ArrayList that this activity keeps no reference to.
        myBank.setAdapter(new BankListAdapter(this, new ArrayList<String>()));
    }
}
