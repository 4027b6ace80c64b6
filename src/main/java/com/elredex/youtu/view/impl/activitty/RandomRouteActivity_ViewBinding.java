/*
 * Binds seven RandomRouteActivity fields from the inflated layout. Three of those views, the back
 * button, the route card and the change link, also get a debounced listener that forwards the
 * tapped view to onViewClicked. The three clickable views are held here as well, so that unbind
 * can detach their listeners after it nulls the activity's fields.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class RandomRouteActivity_ViewBinding<T extends RandomRouteActivity> implements Unbinder {
  protected T target;

  /**
   * There is one holder per clickable view; the four display-only fields need no listener and are
   * not kept here.
   */
  private View btnRandomBackView;

  private View llRandomRouteView;

  private View textRandomChangeView;

  @UiThread
  public RandomRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast to Button, so if the layout uses another widget type for
    // this id, binding fails here with the field named in the message.
    view = Utils.findRequiredView(source, R.id.btn_random_back, "field 'btnRandomBack' and method 'onViewClicked'");
    target.btnRandomBack = Utils.castView(view, R.id.btn_random_back, "field 'btnRandomBack'", Button.class);
    btnRandomBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_random_route, "field 'llRandomRoute' and method 'onViewClicked'");
    target.llRandomRoute = Utils.castView(view, R.id.ll_random_route, "field 'llRandomRoute'", LinearLayout.class);
    llRandomRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call.
    target.imageRandomPic = Utils.findRequiredViewAsType(source, R.id.image_random_pic, "field 'imageRandomPic'", ImageView.class);
    target.textRandomTitle = Utils.findRequiredViewAsType(source, R.id.text_random_title, "field 'textRandomTitle'", TextView.class);
    target.textRandomSign = Utils.findRequiredViewAsType(source, R.id.text_random_sign, "field 'textRandomSign'", TextView.class);
    target.textRandomMoney = Utils.findRequiredViewAsType(source, R.id.text_random_money, "field 'textRandomMoney'", TextView.class);
    // Change link; the activity answers its clicks by sending the route request again.
    view = Utils.findRequiredView(source, R.id.text_random_change, "field 'textRandomChange' and method 'onViewClicked'");
    target.textRandomChange = Utils.castView(view, R.id.text_random_change, "field 'textRandomChange'", TextView.class);
    textRandomChangeView = view;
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
    // A second unbind throws here because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnRandomBack = null;
    target.llRandomRoute = null;
    target.imageRandomPic = null;
    target.textRandomTitle = null;
    target.textRandomSign = null;
    target.textRandomMoney = null;
    target.textRandomChange = null;

    // Listeners are removed so that a tap after unbind cannot call into the activity once its
    // fields are null.
    btnRandomBackView.setOnClickListener(null);
    btnRandomBackView = null;
    llRandomRouteView.setOnClickListener(null);
    llRandomRouteView = null;
    textRandomChangeView.setOnClickListener(null);
    textRandomChangeView = null;

    this.target = null;
  }
}
