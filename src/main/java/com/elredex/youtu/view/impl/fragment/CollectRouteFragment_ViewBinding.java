/*
 * Binds listView and listNoCollect of a CollectRouteFragment to views found in a source view, and
 * fails if either is missing or of the wrong type; unbind nulls both fields and drops the target.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.swipemenulistview.SwipeMenuListView;

public class CollectRouteFragment_ViewBinding<T extends CollectRouteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectRouteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.listNoCollect = Utils.findRequiredViewAsType(source, R.id.list_no_collect, "field 'listNoCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.listNoCollect = null;

    this.target = null;
  }
}
