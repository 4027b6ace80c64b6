/*
 * Wires a SelectBankActivity to its layout. The constructor looks up three required views under
 * source and stores them in the target's fields. Clicks on the back button and on the add image
 * both go to the same target.onViewClicked, so the activity must tell them apart by view id.
 * unbind undoes all of this, so it must come after construction and may run only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.XListView;

public class SelectBankActivity_ViewBinding<T extends SelectBankActivity> implements Unbinder {
	protected T target;

	private View view2131296455;

	private View view2131296873;

	@UiThread
	public SelectBankActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.listSelectCard = Utils.findRequiredViewAsType(source, R.id.list_select_card, "field 'listSelectCard'", XListView.class);
		// If btn_select_back is missing, Utils reports this description string, so a bad layout
		// fails here and not later; castView on the next line fails the same way if the view is
		// not a Button.
		view = Utils.findRequiredView(source, R.id.btn_select_back, "field 'btnSelectBack' and method 'onViewClicked'");
		target.btnSelectBack = Utils.castView(view, R.id.btn_select_back, "field 'btnSelectBack'", Button.class);
		// Kept only so unbind can remove the listener from this view.
		view2131296455 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.image_select_add, "field 'imageSelectAdd' and method 'onViewClicked'");
		target.imageSelectAdd = Utils.castView(view, R.id.image_select_add, "field 'imageSelectAdd'", ImageView.class);
		view2131296873 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws, instead of calling
		// setOnClickListener on view fields that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.listSelectCard = null;
		target.btnSelectBack = null;
		target.imageSelectAdd = null;

		view2131296455.setOnClickListener(null);
		view2131296455 = null;
		view2131296873.setOnClickListener(null);
		view2131296873 = null;

		this.target = null;
	}
}
