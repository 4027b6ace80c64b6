/*
 * Personal-page ratings tab: in onCreate it sets a fixed layout as its content view and binds it,
 * and it loads no data.
 */
package com.elredex.youtu.view.impl.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseFragment;

/**
 *@description 个人主页评分的Fragment
 */

public class UserRatingsFragment extends BaseFragment {
    Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userratings);
        // onDestroyView releases this Unbinder; the fragment lifecycle runs onCreate first, so it
        // is set by then.
        unbinder = ButterKnife.bind(this,this.getContentView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
