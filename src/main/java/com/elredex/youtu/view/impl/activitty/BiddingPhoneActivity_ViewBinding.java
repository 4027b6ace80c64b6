/*
 * Wires the bind-phone screen's views to the activity's fields and sends clicks on the back
 * button, the code-request text and the submit text to the activity's single onViewClicked
 * handler, each through a debouncing listener. The constructor looks up each view in source and
 * fails if one is absent or of the wrong type. unbind nulls the fields and listeners, and it may
 * run only once.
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

public class BiddingPhoneActivity_ViewBinding<T extends BiddingPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can detach the listener set on it; the next two fields do the
   * same for the code-request and submit views.
   */
  private View view2131296457;

  private View view2131296750;

  private View view2131296314;

  @UiThread
  public BiddingPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, cast for the field,
    // then kept for listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sendfroute_back, "field 'btnSendfrouteBack' and method 'onViewClicked'");
    target.btnSendfrouteBack = Utils.castView(view, R.id.btn_sendfroute_back, "field 'btnSendfrouteBack'", Button.class);
    view2131296457 = view;
    // All three listeners call the same method, so the activity tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhone'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindCode = Utils.findRequiredViewAsType(source, R.id.bind_code, "field 'bindCode'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_sub, "field 'bindPhoneSub' and method 'onViewClicked'");
    target.bindPhoneSub = Utils.castView(view, R.id.bind_phone_sub, "field 'bindPhoneSub'", TextView.class);
    view2131296314 = view;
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
    // A second call throws here, since the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSendfrouteBack = null;
    target.bindPhone = null;
    target.getCode = null;
    target.bindCode = null;
    target.bindPhoneSub = null;

    // Listeners are cleared as well as fields because each anonymous listener captures target.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    this.target = null;
  }
}
