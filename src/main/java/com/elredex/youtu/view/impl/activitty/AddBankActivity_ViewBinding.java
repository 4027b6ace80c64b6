/*
 * Connects AddBankActivity's annotated fields to views in the inflated layout and routes clicks on
 * three of them to onViewClicked. The constructor does all the lookups and listener setup in one
 * pass. unbind reverses it: it nulls the target's fields and removes the listeners. It may be
 * called once per binding, and a second call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  /**
   * References to the three clickable views are kept only so unbind can detach their listeners.
   */
  private View btnAddbankNextView;

  private View btnAddBackView;

  private View imageDeleteTextView;

  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing from source, and the string
    // describes the field in that error.
    view = Utils.findRequiredView(source, R.id.btn_addbank_next, "field 'btnAddbankNext' and method 'onViewClicked'");
    target.btnAddbankNext = Utils.castView(view, R.id.btn_addbank_next, "field 'btnAddbankNext'", TextView.class);
    btnAddbankNextView = view;
    // The debouncing listener collapses rapid repeated clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_back, "field 'btnAddBack' and method 'onViewClicked'");
    target.btnAddBack = Utils.castView(view, R.id.btn_add_back, "field 'btnAddBack'", Button.class);
    btnAddBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call, so no extra reference is
    // stored for them.
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.llShowType = Utils.findRequiredViewAsType(source, R.id.ll_show_type, "field 'llShowType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_delete_text, "field 'imageDeleteText' and method 'onViewClicked'");
    target.imageDeleteText = Utils.castView(view, R.id.image_delete_text, "field 'imageDeleteText'", ImageView.class);
    imageDeleteTextView = view;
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
    // This guard catches a repeated unbind, because this.target is set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAddbankNext = null;
    target.btnAddBack = null;
    target.etCardNum = null;
    target.llShowType = null;
    target.imageDeleteText = null;

    // Each listener captures target, so clearing them stops the views from holding the activity
    // after unbinding.
    btnAddbankNextView.setOnClickListener(null);
    btnAddbankNextView = null;
    btnAddBackView.setOnClickListener(null);
    btnAddBackView = null;
    imageDeleteTextView.setOnClickListener(null);
    imageDeleteTextView = null;

    this.target = null;
  }
}
