/*
 * Connects a GoodTourFragment to a view tree. The constructor looks up every field's view by id in
 * source and casts it to the field's type. Ten of those views also get a click listener that
 * forwards to target.onViewClicked. unbind sets every field on the target to null and clears those
 * ten listeners. It then drops the target, so a second unbind throws.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;

public class GoodTourFragment_ViewBinding<T extends GoodTourFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled. It is null after unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The ten View fields hold the clickable views, so unbind can remove their listeners later.
   */
  private View view2131296836;

  private View view2131297058;

  private View view2131297052;

  private View view2131297051;

  private View view2131297057;

  private View view2131297055;

  private View view2131297054;

  private View view2131297056;

  private View view2131296383;

  private View view2131296837;

  @UiThread
  public GoodTourFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_good_head, "field 'imageGoodHead' and method 'onViewClicked'");
    target.imageGoodHead = Utils.castView(view, R.id.image_good_head, "field 'imageGoodHead'", CircleImageView.class);
    view2131296836 = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so each tap is handed to the
    // fragment's one click handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are found and cast in one step, and no reference to them is
    // kept here.
    target.textGoodName = Utils.findRequiredViewAsType(source, R.id.text_good_name, "field 'textGoodName'", TextView.class);
    target.textGoodScoring = Utils.findRequiredViewAsType(source, R.id.text_good_scoring, "field 'textGoodScoring'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_good_scoring, "field 'llGoodScoring' and method 'onViewClicked'");
    target.llGoodScoring = Utils.castView(view, R.id.ll_good_scoring, "field 'llGoodScoring'", LinearLayout.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textGoodEvaluation = Utils.findRequiredViewAsType(source, R.id.text_good_evaluation, "field 'textGoodEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_good_evaluation, "field 'llGoodEvaluation' and method 'onViewClicked'");
    target.llGoodEvaluation = Utils.castView(view, R.id.ll_good_evaluation, "field 'llGoodEvaluation'", LinearLayout.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_earnings, "field 'llGoodEarnings' and method 'onViewClicked'");
    target.llGoodEarnings = Utils.castView(view, R.id.ll_good_earnings, "field 'llGoodEarnings'", LinearLayout.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_schedule, "field 'llGoodSchedule' and method 'onViewClicked'");
    target.llGoodSchedule = Utils.castView(view, R.id.ll_good_schedule, "field 'llGoodSchedule'", LinearLayout.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_order, "field 'llGoodOrder' and method 'onViewClicked'");
    target.llGoodOrder = Utils.castView(view, R.id.ll_good_order, "field 'llGoodOrder'", RelativeLayout.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_mysend, "field 'llGoodMysend' and method 'onViewClicked'");
    target.llGoodMysend = Utils.castView(view, R.id.ll_good_mysend, "field 'llGoodMysend'", LinearLayout.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_recommend, "field 'llGoodRecommend' and method 'onViewClicked'");
    target.llGoodRecommend = Utils.castView(view, R.id.ll_good_recommend, "field 'llGoodRecommend'", LinearLayout.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_good_approve, "field 'btnGoodApprove' and method 'onViewClicked'");
    target.btnGoodApprove = Utils.castView(view, R.id.btn_good_approve, "field 'btnGoodApprove'", TextView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the two panels and the near-order header are bound without listeners. The fragment
    // shows, hides or fills them.
    target.rvTourRecentOrder = Utils.findRequiredViewAsType(source, R.id.rv_tour_recent_order, "field 'rvTourRecentOrder'", RecyclerView.class);
    target.llGoogtourApp = Utils.findRequiredViewAsType(source, R.id.ll_googtour_app, "field 'llGoogtourApp'", LinearLayout.class);
    target.llGoogtourNear = Utils.findRequiredViewAsType(source, R.id.ll_googtour_near, "field 'llGoogtourNear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_goodtour_app, "field 'imageGoodtourApp' and method 'onViewClicked'");
    target.imageGoodtourApp = Utils.castView(view, R.id.image_goodtour_app, "field 'imageGoodtourApp'", ImageView.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageNearOrder = Utils.findRequiredViewAsType(source, R.id.image_near_order, "field 'imageNearOrder'", ImageView.class);
    target.textNearOrder = Utils.findRequiredViewAsType(source, R.id.text_near_order, "field 'textNearOrder'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.textLineBottom = Utils.findRequiredViewAsType(source, R.id.text_line_bottom, "field 'textLineBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null is what lets the fragment's request callbacks see that the views
    // are gone.
    target.imageGoodHead = null;
    target.textGoodName = null;
    target.textGoodScoring = null;
    target.llGoodScoring = null;
    target.textGoodEvaluation = null;
    target.llGoodEvaluation = null;
    target.llGoodEarnings = null;
    target.llGoodSchedule = null;
    target.llGoodOrder = null;
    target.llGoodMysend = null;
    target.llGoodRecommend = null;
    target.btnGoodApprove = null;
    target.rvTourRecentOrder = null;
    target.llGoogtourApp = null;
    target.llGoogtourNear = null;
    target.imageGoodtourApp = null;
    target.imageNearOrder = null;
    target.textNearOrder = null;
    target.orderNum = null;
    target.textLineBottom = null;

    // Removes each stored click listener, then drops the view reference.
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;

    // Clearing the target last makes any later unbind throw.
    this.target = null;
  }
}
