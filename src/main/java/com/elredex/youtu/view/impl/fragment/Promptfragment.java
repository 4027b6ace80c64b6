/*
 * Shows a route's usage notes, venue and explanation in three text views. newInstance passes the
 * RouteInfo in the arguments under "routeInfo". onCreate inflates the layout, binds the views,
 * reads the route and fills all three texts once. Only the binding made in onCreateView is kept in
 * unbinder, and onDestroyView releases that one.
 */
package com.elredex.youtu.view.impl.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.RouteInfo;
import com.elredex.youtu.ui.BaseFragment;

public class Promptfragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.text_prompt_use)
    TextView textPromptUse;
    @BindView(R.id.text_prompt_product)
    TextView textPromptProduct;
    @BindView(R.id.text_prompt_instruction)
    TextView textPromptInstruction;

    private RouteInfo routeInfo;

    public static Promptfragment newInstance(RouteInfo routeInfo) {
        Promptfragment promptfragment = new Promptfragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("routeInfo", routeInfo);
        promptfragment.setArguments(bundle);
        return promptfragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prompt);
        // Binding must come before the setText calls below, because they use the bound fields.
        ButterKnife.bind(this, getContentView());
        //查找routeInfo
        routeInfo = (RouteInfo) getArguments().getSerializable("routeInfo");
        // careful goes to the use text, venue to the product text and explain to the instruction
        // text.
        textPromptUse.setText(routeInfo.careful);
        textPromptProduct.setText(routeInfo.venue);
        textPromptInstruction.setText(routeInfo.explain);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
