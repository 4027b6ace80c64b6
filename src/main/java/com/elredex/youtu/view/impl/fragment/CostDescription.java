/*
 * Shows a plain text view reading "费用说明" as the whole fragment content.
 */
package com.elredex.youtu.view.impl.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 费用说明
 */

public class CostDescription extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code with no layout, so nothing else appears on screen.
        TextView tv = new TextView(getContext());
        tv.setText("费用说明");
        return tv;
    }
}
