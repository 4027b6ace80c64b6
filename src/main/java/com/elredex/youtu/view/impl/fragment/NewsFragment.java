/*
 * Sets up the news page and, on each creation, publishes its order-notice and system-message count
 * TextViews through static fields so other code can reach them. Each new creation replaces the
 * references left by the previous one.
 */
package com.elredex.youtu.view.impl.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseFragment;

/**
 * The counts of order notices and system messages.
 */
public class NewsFragment extends BaseFragment {

    public static TextView messOrder;
    public static TextView systemNum;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_news);
        messOrder = (TextView) findViewById(R.id.mess_order);
        systemNum = (TextView) findViewById(R.id.system_num);
    }
}
