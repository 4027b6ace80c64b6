/*
 * Binds the six views of the web page screen to a WebViewActivity and sends taps on the back view
 * to its no-argument onViewClicked(). The constructor finds and casts each view by id and keeps
 * the back view so unbind() can clear its listener. unbind() nulls the fields and the target, and
 * throws if it is called a second time.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * The only view given a listener here; the pay button's listener is attached by the activity
   * itself.
   */
  private View navBackClickView;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title1'");
    target.title1 = Utils.castView(view, R.id.title, "field 'title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = Utils.castView(view, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = Utils.castView(view, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = Utils.castView(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the cleared click
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBack = null;
    target.title1 = null;
    target.titleBar = null;
    target.webview = null;
    target.progressbar = null;
    target.btnPay = null;

    // Detaching the listener drops its captured reference to the activity.
    navBackClickView.setOnClickListener(null);
    navBackClickView = null;

    this.target = null;
  }
}
