/*
 * Provides a fragment whose whole view is a single TextView showing a fixed label, built in code
 * rather than from a layout.
 */
package com.elredex.youtu.view.impl.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elredex.youtu.utils.UIUtils;

public class SelfIntroductionFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built on the context that UIUtils supplies rather than on the inflater's context.
        TextView textView=new TextView(UIUtils.getContext());
        textView.setText("个人介绍");
        return textView;
    }
}
