/*
 * Binds six views of a search screen's layout to fields on the activity, and clears those fields
 * again. The constructor stores the target and fills each field through Butter Knife's
 * Utils.findRequiredViewAsType, which fails if a view with that id is absent or has another type.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.XListView;

public class ComSearchActivity_ViewBinding<T extends ComSearchActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public ComSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", ContainsEmojiEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.flexboxLayoutSearch = Utils.findRequiredViewAsType(source, R.id.flexbox_layout_search, "field 'flexboxLayoutSearch'", FlexboxLayout.class);
    target.listCom = Utils.findRequiredViewAsType(source, R.id.list_com, "field 'listCom'", XListView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields means any later unbind sees the cleared state.
    this.target = null;

    target.edSearch = null;
    target.btnSearch = null;
    target.flexboxLayoutSearch = null;
    target.listCom = null;
    target.llTop = null;
    target.llParent = null;
  }
}
