/*
 * Shows a route's price inclusions and exclusions in two text views. newInstance stores the
 * RandomRoute in the fragment's arguments, and onCreate inflates the layout through the inherited
 * setContentView, reads the route back and binds the views with ButterKnife. onResume then writes
 * the route's contain and nocontain texts into those views. onCreateView binds again to the view
 * the base class returns and replaces the stored Unbinder, which onDestroyView releases.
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
import com.elredex.youtu.modle.bean.RandomRoute;
import com.elredex.youtu.ui.BaseFragment;

public class Pricefragment extends BaseFragment {
    Unbinder unbinder;
    private RandomRoute randomRouteBean;

    public static Pricefragment newInstance(RandomRoute randomRouteBean) {
        Pricefragment pricefragment = new Pricefragment();
        Bundle bundle = new Bundle();
        // The key "randomRouteBean" must match the one onCreate reads, or the cast there gets
        // null.
        bundle.putSerializable("randomRouteBean", randomRouteBean);
        pricefragment.setArguments(bundle);
        return pricefragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_price);
        randomRouteBean = (RandomRoute) getArguments().getSerializable("randomRouteBean");
        unbinder = ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so both texts are rewritten from the bean each time, and the bound
        // views must already be set.
        textPriceInclude.setText(randomRouteBean.contain);
        textPriceNoclude.setText(randomRouteBean.nocontain);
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

    @BindView(R.id.text_price_include)
    TextView textPriceInclude;
    @BindView(R.id.text_price_noclude)
    TextView textPriceNoclude;
}
