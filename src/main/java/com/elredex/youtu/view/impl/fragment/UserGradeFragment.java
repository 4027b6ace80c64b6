/*
 * Builds a page with no layout resource and no data loading; its whole view is a single TextView
 * created in code that shows the user-rating label.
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

public class UserGradeFragment extends Fragment {


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final TextView view = new TextView(UIUtils.getContext());
		view.setText("用户评分");
		return view;
	}
}
