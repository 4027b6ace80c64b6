/*
 * Binds MyCollectActivity's back button and two tab views from its layout and sends clicks on all
 * three to the single onViewClicked(View) method. Each view is kept in its own field so that
 * unbind() can remove the listeners, clear the activity's fields and drop the target, after which
 * a second unbind() throws.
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

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields hold the back button, the tour tab and the route tab, in that order, for
   * removing their listeners in unbind().
   */
  private View view2131296393;

  private View view2131297649;

  private View view2131297648;

  @UiThread
  public MyCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_mycolleact_back, "field 'btnMycolleactBack' and method 'onViewClicked'");
    target.btnMycolleactBack = Utils.castView(view, R.id.btn_mycolleact_back, "field 'btnMycolleactBack'", Button.class);
    view2131296393 = view;
    // The clicked view is passed on unchanged, so onViewClicked tells the three sources apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_collect_tour, "field 'textCollectTour' and method 'onViewClicked'");
    target.textCollectTour = Utils.castView(view, R.id.text_collect_tour, "field 'textCollectTour'", TextView.class);
    view2131297649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_collect_route, "field 'textCollectRoute' and method 'onViewClicked'");
    target.textCollectRoute = Utils.castView(view, R.id.text_collect_route, "field 'textCollectRoute'", TextView.class);
    view2131297648 = view;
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
    // A null target means the bindings were already cleared, and calling again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnMycolleactBack = null;
    target.textCollectTour = null;
    target.textCollectRoute = null;

    // Each listener is removed and its field cleared, so clicks made after unbinding no longer
    // reach the activity.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131297649.setOnClickListener(null);
    view2131297649 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;

    this.target = null;
  }
}
