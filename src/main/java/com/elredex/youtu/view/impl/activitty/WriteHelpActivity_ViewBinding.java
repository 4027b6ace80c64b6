/*
 * Binds the feedback screen's back button, title and body fields and submit button into the
 * activity, and sends both buttons' clicks to its onViewClicked. The constructor keeps each
 * clicked view in a private field so unbind can remove its listener after nulling the activity's
 * fields. unbind then clears target, so a second call throws.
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

public class WriteHelpActivity_ViewBinding<T extends WriteHelpActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the next field does the same for the submit
   * button.
   */
  private View view2131296384;

  private View view2131296385;

  /**
   * Required lookups throw with the quoted field name if the layout lacks the id, and castView
   * throws if the view has another type.
   */
  @UiThread
  public WriteHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_help_back, "field 'btnHelpBack' and method 'onViewClicked'");
    target.btnHelpBack = Utils.castView(view, R.id.btn_help_back, "field 'btnHelpBack'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWriteTitle = Utils.findRequiredViewAsType(source, R.id.et_write_title, "field 'etWriteTitle'", ContainsEmojiEditText.class);
    target.etWriteContent = Utils.findRequiredViewAsType(source, R.id.et_write_content, "field 'etWriteContent'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_help_write, "field 'btnHelpWrite' and method 'onViewClicked'");
    target.btnHelpWrite = Utils.castView(view, R.id.btn_help_write, "field 'btnHelpWrite'", TextView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fields are nulled before the listeners are removed, and target is cleared last so the null
   * check above catches a repeated call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnHelpBack = null;
    target.etWriteTitle = null;
    target.etWriteContent = null;
    target.btnHelpWrite = null;

    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
