/*
 * Connects RouteInfoActivity's four view fields to views looked up in the given source view.
 * Clicks on the back and next buttons are sent to onViewClicked through debouncing listeners.
 * unbind undoes all of this.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class RouteInfoActivity_ViewBinding<T extends RouteInfoActivity> implements Unbinder
{
	protected T target;

	/**
	 * Keeps the back button so unbind can remove its click listener; the next field does the same
	 * for the next button.
	 */
	private View view2131296381;

	private View view2131296382;

	@UiThread
	public RouteInfoActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// If a required view is missing, ButterKnife throws, and the description string names the
		// field and method that needed it.
		view = Utils.findRequiredView(source, R.id.btn_fsend_back, "field 'btnSendfrouteBack' and method 'onViewClicked'");
		target.btnSendfrouteBack = Utils.castView(view, R.id.btn_fsend_back, "field 'btnSendfrouteBack'", Button.class);
		view2131296381 = view;
		// DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.rvSendRoute = Utils.findRequiredViewAsType(source, R.id.rv_fsend_route, "field 'rvSendRoute'", RecyclerView.class);
		target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_fsend_next, "field 'btnFsendNext' and method 'onViewClicked'");
		target.btnFsendNext = Utils.castView(view, R.id.btn_fsend_next, "field 'btnFsendNext'", TextView.class);
		view2131296382 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because target is set to null at the end of the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnSendfrouteBack = null;
		target.rvSendRoute = null;
		target.rlMain = null;
		target.btnFsendNext = null;

		view2131296381.setOnClickListener(null);
		view2131296381 = null;
		view2131296382.setOnClickListener(null);
		view2131296382 = null;

		this.target = null;
	}
}
