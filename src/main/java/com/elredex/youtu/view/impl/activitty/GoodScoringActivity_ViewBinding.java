/*
 * Connects GoodScoringActivity's annotated fields to views found in the given source view and
 * routes back-button clicks to onViewClicked. The constructor looks up each required view by id
 * and assigns it to the target. unbind reverses this: it nulls each field, detaches the click
 * listener and drops the target, so a second unbind call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.ui.RatingBar;

public class GoodScoringActivity_ViewBinding<T extends GoodScoringActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view2131296453;

  @UiThread
  public GoodScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, and is used in the error raised when the
    // view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_scoring_back, "field 'btnScoringBack' and method 'onViewClicked'");
    target.btnScoringBack = Utils.castView(view, R.id.btn_scoring_back, "field 'btnScoringBack'", Button.class);
    view2131296453 = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textScoringGrade = Utils.findRequiredViewAsType(source, R.id.text_scoring_grade, "field 'textScoringGrade'", TextView.class);
    target.starScoringAll = Utils.findRequiredViewAsType(source, R.id.star_scoring_all, "field 'starScoringAll'", RatingBar.class);
    target.serviceScoring = Utils.findRequiredViewAsType(source, R.id.service_scoring, "field 'serviceScoring'", RatingBar.class);
    target.majorsScoring = Utils.findRequiredViewAsType(source, R.id.majors_scoring, "field 'majorsScoring'", RatingBar.class);
    target.experienceScoring = Utils.findRequiredViewAsType(source, R.id.experience_scoring, "field 'experienceScoring'", RatingBar.class);
    target.listScoring = Utils.findRequiredViewAsType(source, R.id.list_scoring, "field 'listScoring'", MyListView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", RelativeLayout.class);
    // viewMore is declared as a plain View, so it is found without a cast.
    target.viewMore = Utils.findRequiredView(source, R.id.view_more, "field 'viewMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this check rejects unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnScoringBack = null;
    target.textScoringGrade = null;
    target.starScoringAll = null;
    target.serviceScoring = null;
    target.majorsScoring = null;
    target.experienceScoring = null;
    target.listScoring = null;
    target.llMore = null;
    target.viewMore = null;

    view2131296453.setOnClickListener(null);
    view2131296453 = null;

    this.target = null;
  }
}
