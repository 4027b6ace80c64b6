/*
 * Assigns the four view fields of SearchActivity from the inflated layout and clears them again in
 * unbind. It attaches no listeners, so it keeps no private view fields to release.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ContainsEmojiEditText.class);
    target.gvSearchHistory = Utils.findRequiredViewAsType(source, R.id.gv_search_history, "field 'gvSearchHistory'", GridView.class);
    target.gvSearchHotGour = Utils.findRequiredViewAsType(source, R.id.gv_search_hot_gour, "field 'gvSearchHotGour'", GridView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling this.target at the end makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.gvSearchHistory = null;
    target.gvSearchHotGour = null;
    target.tvCancel = null;

    this.target = null;
  }
}
