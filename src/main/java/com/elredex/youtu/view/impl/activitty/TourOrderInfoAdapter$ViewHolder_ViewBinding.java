/*
 * Binds the three views of one traveller row into a TourOrderInfoAdapter.ViewHolder: the name
 * text, the item_travel_card text and the separator line. unbind clears them again and throws if
 * it is called twice.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class TourOrderInfoAdapter$ViewHolder_ViewBinding<T extends TourOrderInfoAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TourOrderInfoAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itemTravelPname = Utils.findRequiredViewAsType(source, R.id.item_travel_pname, "field 'itemTravelPname'", TextView.class);
        // The field named itemTravelPhone is filled from item_travel_card, and the adapter writes
        // the traveller's idnumber into it.
        target.itemTravelPhone = Utils.findRequiredViewAsType(source, R.id.item_travel_card, "field 'itemTravelPhone'", TextView.class);
        target.viewLastLine = Utils.findRequiredView(source, R.id.view_last_line, "field 'viewLastLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemTravelPname = null;
        target.itemTravelPhone = null;
        target.viewLastLine = null;

        this.target = null;
    }
}
