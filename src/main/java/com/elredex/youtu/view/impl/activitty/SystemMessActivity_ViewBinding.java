/*
 * Connects SystemMessActivity's back button and message list to views found in the given source,
 * and sends back-button clicks to the activity's no-argument onViewClicked. The constructor must
 * run before the activity uses btnSystemBack or listSystemMess. unbind undoes each step, and a
 * second call throws IllegalStateException.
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

public class SystemMessActivity_ViewBinding<T extends SystemMessActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view so that unbind can remove its click listener after the activity's
   * own field has been nulled.
   */
  private View view2131296471;

  @UiThread
  public SystemMessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.btn_system_back, "field 'btnSystemBack' and method 'onViewClicked'");
    target.btnSystemBack = Utils.castView(view, R.id.btn_system_back, "field 'btnSystemBack'", Button.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listSystemMess = Utils.findRequiredViewAsType(source, R.id.list_system_mess, "field 'listSystemMess'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSystemBack = null;
    target.listSystemMess = null;

    view2131296471.setOnClickListener(null);
    view2131296471 = null;

    this.target = null;
  }
}
