package com.elredex.youtu.view.impl.fragment;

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

/**
 * Finds each view by id in source and assigns it to the matching field of target. unbind sets
 * those fields back to null.
 */
public class UserScoringFragment_ViewBinding<T extends UserScoringFragment> implements Unbinder {
  protected T target;

  private View viewTextScoringMore;

  @UiThread
  public UserScoringFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // names the field.
    target.btnScoringBack = Utils.findRequiredViewAsType(source, R.id.btn_scoring_back, "field 'btnScoringBack'", Button.class);
    target.rlScoringTitle = Utils.findRequiredViewAsType(source, R.id.rl_scoring_title, "field 'rlScoringTitle'", RelativeLayout.class);
    target.textScoringGrade = Utils.findRequiredViewAsType(source, R.id.text_scoring_grade, "field 'textScoringGrade'", TextView.class);
    target.starScoringAll = Utils.findRequiredViewAsType(source, R.id.star_scoring_all, "field 'starScoringAll'", RatingBar.class);
    target.serviceScoring = Utils.findRequiredViewAsType(source, R.id.service_scoring, "field 'serviceScoring'", RatingBar.class);
    target.majorsScoring = Utils.findRequiredViewAsType(source, R.id.majors_scoring, "field 'majorsScoring'", RatingBar.class);
    target.experienceScoring = Utils.findRequiredViewAsType(source, R.id.experience_scoring, "field 'experienceScoring'", RatingBar.class);
    target.textScoringAllnum = Utils.findRequiredViewAsType(source, R.id.text_scoring_allnum, "field 'textScoringAllnum'", TextView.class);
    // This view is fetched uncast first because it is both a field and the click source. It is
    // kept so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.text_scoring_more, "field 'textScoringMore' and method 'onViewClicked'");
    target.textScoringMore = Utils.castView(view, R.id.text_scoring_more, "field 'textScoringMore'", TextView.class);
    viewTextScoringMore = view;
    // A DebouncingOnClickListener drops a second click that comes in quick succession, so one tap
    // opens MyEvaluationActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listScoring = Utils.findRequiredViewAsType(source, R.id.list_scoring, "field 'listScoring'", MyListView.class);
    // goneLine and viewMore are plain Views, so no cast is needed.
    target.goneLine = Utils.findRequiredView(source, R.id.gone_line, "field 'goneLine'");
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", RelativeLayout.class);
    target.viewMore = Utils.findRequiredView(source, R.id.view_more, "field 'viewMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnScoringBack = null;
    target.rlScoringTitle = null;
    target.textScoringGrade = null;
    target.starScoringAll = null;
    target.serviceScoring = null;
    target.majorsScoring = null;
    target.experienceScoring = null;
    target.textScoringAllnum = null;
    target.textScoringMore = null;
    target.listScoring = null;
    target.goneLine = null;
    target.llMore = null;
    target.viewMore = null;

    // Removing the listener means the view no longer refers to target.
    viewTextScoringMore.setOnClickListener(null);
    viewTextScoringMore = null;

    this.target = null;
  }
}
