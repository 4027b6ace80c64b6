/*
 * ButterKnife's binder for Pricefragment. The constructor looks up both price TextViews in the
 * source view and assigns them to the fragment's fields, and unbind sets them back to null.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class Pricefragment_ViewBinding<T extends Pricefragment> implements Unbinder {
  protected T target;

  @UiThread
  public Pricefragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not a TextView, and the quoted field
    // name goes into that error.
    target.textPriceInclude = Utils.findRequiredViewAsType(source, R.id.text_price_include, "field 'textPriceInclude'", TextView.class);
    target.textPriceNoclude = Utils.findRequiredViewAsType(source, R.id.text_price_noclude, "field 'textPriceNoclude'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textPriceInclude = null;
    target.textPriceNoclude = null;

    this.target = null;
  }
}
