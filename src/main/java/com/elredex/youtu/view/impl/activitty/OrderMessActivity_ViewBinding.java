/*
 * Binds the back button, the notice list and the empty-state image into an OrderMessActivity. The
 * back button gets a debouncing listener that calls onViewClicked; unbind nulls the three fields,
 * removes that listener and may run only once.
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

public class OrderMessActivity_ViewBinding<T extends OrderMessActivity> implements Unbinder {
  protected T target;

  /**
   * The back button's view, kept so unbind can remove its listener.
   */
  private View view2131296416;

  @UiThread
  public OrderMessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_order_back, "field 'btnOrderBack' and method 'onViewClicked'");
    target.btnOrderBack = Utils.castView(view, R.id.btn_order_back, "field 'btnOrderBack'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the tapped view is discarded.
        target.onViewClicked();
      }
    });
    // Both lookups are required, so the layout must contain an XListView and an ImageView under
    // these ids.
    target.listOrderMess = Utils.findRequiredViewAsType(source, R.id.list_order_mess, "field 'listOrderMess'", XListView.class);
    target.listOrderMessage = Utils.findRequiredViewAsType(source, R.id.list_order_message, "field 'listOrderMessage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs a second time, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOrderBack = null;
    target.listOrderMess = null;
    target.listOrderMessage = null;

    // Removes the listener, which captures target, so a tap after unbinding no longer reaches the
    // activity.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;

    this.target = null;
  }
}
