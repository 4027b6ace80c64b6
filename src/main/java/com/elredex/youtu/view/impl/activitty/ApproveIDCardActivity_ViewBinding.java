/*
 * Connects the views of an ID-card approval screen to fields on an ApproveIDCardActivity and sends
 * clicks from four of them to its onViewClicked method. The constructor looks up each view by id
 * inside the source view, checks it against the field's type and stores it on the target. It also
 * keeps each clickable view in its own private field, so unbind can detach the listeners after the
 * target's fields are cleared. unbind may run only once; a second call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class ApproveIDCardActivity_ViewBinding<T extends ApproveIDCardActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener.
   */
  private View btnCardBackView;

  private View imageCardPosView;

  private View imageCardNegativeView;

  private View btnCardCommitView;

  @UiThread
  public ApproveIDCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, with
    // this description in the message, so a layout mismatch fails at bind time and not at first
    // use.
    view = Utils.findRequiredView(source, R.id.btn_card_back, "field 'btnCardBack' and method 'onViewClicked'");
    target.btnCardBack = Utils.castView(view, R.id.btn_card_back, "field 'btnCardBack'", Button.class);
    btnCardBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier bound click is still
    // pending, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields get no listener, so no private view reference is kept for them.
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", ContainsEmojiEditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.image_card_pos, "field 'imageCardPos' and method 'onViewClicked'");
    target.imageCardPos = Utils.castView(view, R.id.image_card_pos, "field 'imageCardPos'", ImageView.class);
    imageCardPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_card_negative, "field 'imageCardNegative' and method 'onViewClicked'");
    target.imageCardNegative = Utils.castView(view, R.id.image_card_negative, "field 'imageCardNegative'", ImageView.class);
    imageCardNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_commit, "field 'btnCardCommit' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.btnCardCommit = Utils.castView(view, R.id.btn_card_commit, "field 'btnCardCommit'", TextView.class);
    btnCardCommitView = view;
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
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnCardBack = null;
    target.etCardName = null;
    target.etCardNum = null;
    target.imageCardPos = null;
    target.imageCardNegative = null;
    target.btnCardCommit = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the activity.
    btnCardBackView.setOnClickListener(null);
    btnCardBackView = null;
    imageCardPosView.setOnClickListener(null);
    imageCardPosView = null;
    imageCardNegativeView.setOnClickListener(null);
    imageCardNegativeView = null;
    btnCardCommitView.setOnClickListener(null);
    btnCardCommitView = null;

    this.target = null;
  }
}
