/*
 * Connects a SendCompanionActivity to its layout. The constructor looks up each of the ten
 * required views under source, casts it to its field's type and stores it in target. For the back
 * button, the date field and the send button it also adds a debouncing listener that forwards to
 * target.onViewClicked, where the activity switches on the view id. Those three views are kept in
 * fields so unbind can detach their listeners; unbind clears everything and may run only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;

public class SendCompanionActivity_ViewBinding<T extends SendCompanionActivity> implements Unbinder {
	protected T target;

	private View view2131296360;

	private View view2131296670;

	private View view2131296363;

	@UiThread
	public SendCompanionActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Looked up as a plain View first because it serves both the field and the click method;
		// castView then checks that it is a Button.
		view = Utils.findRequiredView(source, R.id.btn_companion_back, "field 'btnCompanionBack' and method 'onViewClicked'");
		target.btnCompanionBack = Utils.castView(view, R.id.btn_companion_back, "field 'btnCompanionBack'", Button.class);
		view2131296360 = view;
		// DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
		// main thread, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etCompanionTitle = Utils.findRequiredViewAsType(source, R.id.et_companion_title, "field 'etCompanionTitle'", ContainsEmojiEditText.class);
		target.etCompanionRou = Utils.findRequiredViewAsType(source, R.id.et_companion_rou, "field 'etCompanionRou'", ContainsEmojiEditText.class);
		view = Utils.findRequiredView(source, R.id.et_companion_time, "field 'etCompanionTime' and method 'onViewClicked'");
		// Cast to TextView to match the activity's field; clicks on it open the time selector.
		target.etCompanionTime = Utils.castView(view, R.id.et_companion_time, "field 'etCompanionTime'", TextView.class);
		view2131296670 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
		target.etCompanionDay = Utils.findRequiredViewAsType(source, R.id.et_companion_day, "field 'etCompanionDay'", ContainsEmojiEditText.class);
		target.etCompanionPrice = Utils.findRequiredViewAsType(source, R.id.et_companion_price, "field 'etCompanionPrice'", ContainsEmojiEditText.class);
		target.edCompanionContent = Utils.findRequiredViewAsType(source, R.id.ed_companion_content, "field 'edCompanionContent'", ContainsEmojiEditText.class);
		target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", MyGridView.class);
		// The send control is cast to TextView, not Button, so the layout may use any TextView
		// subclass for it.
		view = Utils.findRequiredView(source, R.id.btn_companion_send, "field 'btnCompanionSend' and method 'onViewClicked'");
		target.btnCompanionSend = Utils.castView(view, R.id.btn_companion_send, "field 'btnCompanionSend'", TextView.class);
		view2131296363 = view;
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
		// A repeated unbind throws instead of calling setOnClickListener on view fields that are
		// already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnCompanionBack = null;
		target.etCompanionTitle = null;
		target.etCompanionRou = null;
		target.etCompanionTime = null;
		target.textView = null;
		target.etCompanionDay = null;
		target.etCompanionPrice = null;
		target.edCompanionContent = null;
		target.gvImage = null;
		target.btnCompanionSend = null;

		view2131296360.setOnClickListener(null);
		view2131296360 = null;
		view2131296670.setOnClickListener(null);
		view2131296670 = null;
		view2131296363.setOnClickListener(null);
		view2131296363 = null;

		this.target = null;
	}
}
