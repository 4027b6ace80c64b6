/*
 * Attaches UpdatePayPwdActivity's annotated fields to views looked up by id under a source view.
 * It routes clicks on the three clear icons and the finish view to onViewClicked. The constructor
 * needs all eight ids present in the layout. unbind reverses the work: it nulls the activity's
 * fields, detaches the four click listeners and drops the target. A second unbind therefore
 * throws.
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

public class UpdatePayPwdActivity_ViewBinding<T extends UpdatePayPwdActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. A null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here as well, so unbind can still reach them to remove listeners
   * after the activity's fields are nulled.
   */
  private View imageDeleteTextView;

  private View imageDelete1View;

  private View imageDelete2View;

  private View btnPwdFinishView;

  @UiThread
  public UpdatePayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // when the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.btn_uinfo_back, "field 'btnUinfoBack'");
    target.btnUinfoBack = Utils.castView(view, R.id.btn_uinfo_back, "field 'btnUinfoBack'", Button.class);
    view = Utils.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = Utils.castView(view, R.id.et_old_pwd, "field 'etOldPwd'", ContainsEmojiEditText.class);
    // The description names both the field and the method because this view is stored in the field
    // and also forwards clicks.
    view = Utils.findRequiredView(source, R.id.image_delete_text, "field 'imageDeleteText' and method 'onViewClicked'");
    target.imageDeleteText = Utils.castView(view, R.id.image_delete_text, "field 'imageDeleteText'", ImageView.class);
    imageDeleteTextView = view;
    // A debouncing listener drops clicks that arrive right after one it has just handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked's switch on its id picks the branch for this
        // icon.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = Utils.castView(view, R.id.et_new_pwd, "field 'etNewPwd'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.image_delete1, "field 'imageDelete1' and method 'onViewClicked'");
    target.imageDelete1 = Utils.castView(view, R.id.image_delete1, "field 'imageDelete1'", ImageView.class);
    imageDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_again_pwd, "field 'etAgainPwd'");
    target.etAgainPwd = Utils.castView(view, R.id.et_again_pwd, "field 'etAgainPwd'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.image_delete2, "field 'imageDelete2' and method 'onViewClicked'");
    target.imageDelete2 = Utils.castView(view, R.id.image_delete2, "field 'imageDelete2'", ImageView.class);
    imageDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pwd_finish, "field 'btnPwdFinish' and method 'onViewClicked'");
    // The finish control is cast to TextView to match the activity field's type, even though the
    // field is named like a button.
    target.btnPwdFinish = Utils.castView(view, R.id.btn_pwd_finish, "field 'btnPwdFinish'", TextView.class);
    btnPwdFinishView = view;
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
    // Calling unbind twice ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer references any view from this layout.
    target.btnUinfoBack = null;
    target.etOldPwd = null;
    target.imageDeleteText = null;
    target.etNewPwd = null;
    target.imageDelete1 = null;
    target.etAgainPwd = null;
    target.imageDelete2 = null;
    target.btnPwdFinish = null;

    // Each listener is removed before its reference is dropped. Once the reference is null, the
    // view can no longer be reached to detach it.
    imageDeleteTextView.setOnClickListener(null);
    imageDeleteTextView = null;
    imageDelete1View.setOnClickListener(null);
    imageDelete1View = null;
    imageDelete2View.setOnClickListener(null);
    imageDelete2View = null;
    btnPwdFinishView.setOnClickListener(null);
    btnPwdFinishView = null;

    // Clearing target makes any later unbind throw, via the check above.
    this.target = null;
  }
}
