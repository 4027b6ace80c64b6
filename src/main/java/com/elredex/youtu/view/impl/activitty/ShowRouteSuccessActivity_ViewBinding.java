/*
 * Fills ShowRouteSuccessActivity's back button and title fields from the layout, and makes a
 * debounced click on the back button call the no-argument onViewClicked, which closes the screen.
 * unbind clears both fields and the listener, and it throws if called a second time.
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

public class ShowRouteSuccessActivity_ViewBinding<T extends ShowRouteSuccessActivity> implements Unbinder {
  protected T target;

  private View btnShowBackView;

  @UiThread
  public ShowRouteSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_show_back, "field 'btnShowBack' and method 'onViewClicked'");
    target.btnShowBack = Utils.castView(view, R.id.btn_show_back, "field 'btnShowBack'", Button.class);
    btnShowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    // The title is only set by the activity, so it is bound without a listener.
    target.textShowTitle = Utils.findRequiredViewAsType(source, R.id.text_show_title, "field 'textShowTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnShowBack = null;
    target.textShowTitle = null;

    btnShowBackView.setOnClickListener(null);
    btnShowBackView = null;

    this.target = null;
  }
}
