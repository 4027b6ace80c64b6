/*
 * Binds BackMoneyActivity's back button and list view from the given source view. Clicks on the
 * button are routed to the activity's onViewClicked. unbind undoes both and may run only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.XListView;

public class BackMoneyActivity_ViewBinding<T extends BackMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so unbind can still remove its listener after the target field has been
   * cleared.
   */
  private View view2131296339;

  @UiThread
  public BackMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_backmoney_back, "field 'btnBackmoneyBack' and method 'onViewClicked'");
    target.btnBackmoneyBack = Utils.castView(view, R.id.btn_backmoney_back, "field 'btnBackmoneyBack'", Button.class);
    view2131296339 = view;
    // A debouncing listener suppresses rapid repeated clicks before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBackmoneyBack = null;
    target.listView = null;

    // Removing the listener drops the button's reference to the activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;

    this.target = null;
  }
}
