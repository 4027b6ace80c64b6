/*
 * Binds TripInfofragment's two view fields by id when constructed, and sets them back to null on
 * unbind; the fragment is kept as target in between.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class TripInfofragment_ViewBinding<T extends TripInfofragment> implements Unbinder {
  protected T target;

  @UiThread
  public TripInfofragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that failure.
    target.rvRouteinfo = Utils.findRequiredViewAsType(source, R.id.rv_routeinfo, "field 'rvRouteinfo'", RecyclerView.class);
    target.textTripInfo = Utils.findRequiredViewAsType(source, R.id.text_trip_info, "field 'textTripInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRouteinfo = null;
    target.textTripInfo = null;

    this.target = null;
  }
}
