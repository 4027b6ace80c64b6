/*
 * Wires HomeSearchActivity's annotated fields and click method to views found in a source view,
 * and undoes that wiring on request. The constructor looks up each view by id and stores it in the
 * target's field. Where a click is bound, it stores the view too and attaches a debouncing
 * listener that calls onViewClicked. unbind nulls those fields, detaches the listeners and may run
 * only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyListView;

public class HomeSearchActivity_ViewBinding<T extends HomeSearchActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the views that received listeners, so unbind can remove the listeners; two
   * of them back no target field.
   */
  private View view2131296829;

  private View view2131296830;

  private View view2131297399;

  private View view2131297613;

  private View view2131297614;

  @UiThread
  public HomeSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field when the id is absent from the layout,
    // instead of leaving a null field.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", ContainsEmojiEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_delete_search, "field 'imageDeleteSearch' and method 'onViewClicked'");
    target.imageDeleteSearch = Utils.castView(view, R.id.image_delete_search, "field 'imageDeleteSearch'", ImageView.class);
    view2131296829 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // dispatching, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_delete_text, "field 'imageDeleteText' and method 'onViewClicked'");
    target.imageDeleteText = Utils.castView(view, R.id.image_delete_text, "field 'imageDeleteText'", ImageView.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_history, "field 'rlDeleteHistory' and method 'onViewClicked'");
    target.rlDeleteHistory = Utils.castView(view, R.id.rl_delete_history, "field 'rlDeleteHistory'", RelativeLayout.class);
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCon = Utils.findRequiredViewAsType(source, R.id.search_con, "field 'searchCon'", MyListView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // Bound only for clicks; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.text_add_no, "method 'onViewClicked'");
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_ok, "method 'onViewClicked'");
    view2131297614 = view;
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
    // A second call throws, because the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edSearch = null;
    target.btnSearch = null;
    target.imageDeleteSearch = null;
    target.llTop = null;
    target.imageDeleteText = null;
    target.rlDeleteHistory = null;
    target.searchCon = null;
    target.llList = null;
    target.llHistory = null;

    // Removing the listeners drops their references to the target, so the activity is not held
    // after unbinding.
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;

    this.target = null;
  }
}
