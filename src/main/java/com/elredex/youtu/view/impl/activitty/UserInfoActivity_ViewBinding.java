/*
 * Binds the views of a user info layout to fields of a UserInfoActivity and sends taps on fifteen
 * of them (the three sex views, six photo slots and six delete slots) to the activity's
 * onViewClicked(View). The constructor finds each view by id in source, casts it to the field's
 * type and stores it on the target. Clickable views are also kept in private fields and given a
 * debouncing listener. unbind() undoes this: it nulls every target field, detaches each listener
 * and drops the target, so it can run only once per binding.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;

/**
 * The type parameter lets the same binding serve UserInfoActivity or any subclass of it, since
 * every access goes through target.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here is how unbind() tells that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of the fifteen *ClickView fields keeps the exact view that got a listener, so unbind()
   * can remove that listener after the matching target field has been set to null.
   */
  private View rlSexBoyClickView;

  private View rlSexGirlClickView;

  private View rlSexSelectClickView;

  private View photo1ClickView;

  private View photo2ClickView;

  private View photo3ClickView;

  private View photo4ClickView;

  private View photo5ClickView;

  private View photo6ClickView;

  private View delete1ClickView;

  private View delete2ClickView;

  private View delete3ClickView;

  private View delete4ClickView;

  private View delete5ClickView;

  private View delete6ClickView;

  /**
   * Must run on the main thread, after the layout holding these ids has been inflated into source.
   * Bindings happen in the order written, so if a lookup or cast throws partway, the fields bound
   * before it stay set on the target and the rest are left untouched.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup; after each click binding the same object is copied
    // into its *ClickView field before view is reassigned.
    View view;
    // findRequiredView fails with an exception when source has no view with this id; the quoted
    // description is what names the missing field in that error.
    view = Utils.findRequiredView(source, R.id.btn_uinfo_back, "field 'btnUinfoBack'");
    // castView checks the view's runtime class against the given class and fails with the same
    // description if it does not match, so a change of widget type in the layout shows up here at
    // bind time rather than later.
    target.btnUinfoBack = Utils.castView(view, R.id.btn_uinfo_back, "field 'btnUinfoBack'", Button.class);
    view = Utils.findRequiredView(source, R.id.image_uinfo_head, "field 'imageUinfoHead'");
    target.imageUinfoHead = Utils.castView(view, R.id.image_uinfo_head, "field 'imageUinfoHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.et_uinfo_name, "field 'etUinfoName'");
    // The name, email, sign, position, info and car fields are all checked against
    // ContainsEmojiEditText, the project's own edit widget.
    target.etUinfoName = Utils.castView(view, R.id.et_uinfo_name, "field 'etUinfoName'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.text_uinfo_sex, "field 'textUinfoSex'");
    target.textUinfoSex = Utils.castView(view, R.id.text_uinfo_sex, "field 'textUinfoSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_uinfo_select, "field 'llUinfoSelect'");
    target.llUinfoSelect = Utils.castView(view, R.id.ll_uinfo_select, "field 'llUinfoSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_uinfo_phone, "field 'textUinfoPhone'");
    target.textUinfoPhone = Utils.castView(view, R.id.text_uinfo_phone, "field 'textUinfoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_uinfo_email, "field 'etUinfoEmail'");
    target.etUinfoEmail = Utils.castView(view, R.id.et_uinfo_email, "field 'etUinfoEmail'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.et_uinfo_sign, "field 'etUinfoSign'");
    target.etUinfoSign = Utils.castView(view, R.id.et_uinfo_sign, "field 'etUinfoSign'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.et_uinfo_position, "field 'etUinfoPosition'");
    target.etUinfoPosition = Utils.castView(view, R.id.et_uinfo_position, "field 'etUinfoPosition'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.et_uinfo_address, "field 'etUinfoAddress'");
    // The address and status views are checked only as TextView, unlike the neighbouring edit
    // fields.
    target.etUinfoAddress = Utils.castView(view, R.id.et_uinfo_address, "field 'etUinfoAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gv_uinfo, "field 'gvUinfo'");
    target.gvUinfo = Utils.castView(view, R.id.gv_uinfo, "field 'gvUinfo'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.et_uinfo_info, "field 'etUinfoInfo'");
    target.etUinfoInfo = Utils.castView(view, R.id.et_uinfo_info, "field 'etUinfoInfo'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.et_uinfo_statue, "field 'etUinfoStatue'");
    target.etUinfoStatue = Utils.castView(view, R.id.et_uinfo_statue, "field 'etUinfoStatue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_uinfo_sub, "field 'btnUinfoSub'");
    // The submit control is checked as a TextView, not a Button, so any TextView subclass in the
    // layout satisfies it.
    target.btnUinfoSub = Utils.castView(view, R.id.btn_uinfo_sub, "field 'btnUinfoSub'", TextView.class);
    // For views that also take clicks, the description names both the field and the method, so an
    // error for a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_sex_boy, "field 'rlSexBoy' and method 'onViewClicked'");
    target.rlSexBoy = Utils.castView(view, R.id.rl_sex_boy, "field 'rlSexBoy'", TextView.class);
    // Kept before the listener is attached; without it unbind() would have no handle to clear this
    // listener.
    rlSexBoyClickView = view;
    // All fifteen listeners forward the tapped view itself, so the single onViewClicked(View) in
    // the activity must branch on the view's id to tell the sex options, photo slots and delete
    // slots apart. Butter Knife's debouncing listeners share one enabled flag, so a second tap
    // that arrives before the main thread re-enables them is dropped, even on a different bound
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex_girl, "field 'rlSexGirl' and method 'onViewClicked'");
    target.rlSexGirl = Utils.castView(view, R.id.rl_sex_girl, "field 'rlSexGirl'", TextView.class);
    rlSexGirlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sex selector container is bound as a RelativeLayout, yet it goes to the same handler as
    // the two options above.
    view = Utils.findRequiredView(source, R.id.rl_sex_select, "field 'rlSexSelect' and method 'onViewClicked'");
    target.rlSexSelect = Utils.castView(view, R.id.rl_sex_select, "field 'rlSexSelect'", RelativeLayout.class);
    rlSexSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second head image and the birthday text are bound as plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.image_uinfo_head1, "field 'imageUinfoHead1'");
    target.imageUinfoHead1 = Utils.castView(view, R.id.image_uinfo_head1, "field 'imageUinfoHead1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_select_bir, "field 'textSelectBir'");
    target.textSelectBir = Utils.castView(view, R.id.text_select_bir, "field 'textSelectBir'", TextView.class);
    // Photo slots one to six follow one pattern: each is cast to ImageView, kept for unbind, and
    // sent to the shared handler.
    view = Utils.findRequiredView(source, R.id.photo1, "field 'photo1' and method 'onViewClicked'");
    target.photo1 = Utils.castView(view, R.id.photo1, "field 'photo1'", ImageView.class);
    photo1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo2, "field 'photo2' and method 'onViewClicked'");
    target.photo2 = Utils.castView(view, R.id.photo2, "field 'photo2'", ImageView.class);
    photo2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo3, "field 'photo3' and method 'onViewClicked'");
    target.photo3 = Utils.castView(view, R.id.photo3, "field 'photo3'", ImageView.class);
    photo3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo4, "field 'photo4' and method 'onViewClicked'");
    target.photo4 = Utils.castView(view, R.id.photo4, "field 'photo4'", ImageView.class);
    photo4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo5, "field 'photo5' and method 'onViewClicked'");
    target.photo5 = Utils.castView(view, R.id.photo5, "field 'photo5'", ImageView.class);
    photo5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo6, "field 'photo6' and method 'onViewClicked'");
    target.photo6 = Utils.castView(view, R.id.photo6, "field 'photo6'", ImageView.class);
    photo6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete slots one to six repeat the photo pattern with their own ids, so each slot's photo
    // and its delete icon reach the handler as distinct views.
    view = Utils.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'onViewClicked'");
    target.delete1 = Utils.castView(view, R.id.delete1, "field 'delete1'", ImageView.class);
    delete1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'onViewClicked'");
    target.delete2 = Utils.castView(view, R.id.delete2, "field 'delete2'", ImageView.class);
    delete2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'onViewClicked'");
    target.delete3 = Utils.castView(view, R.id.delete3, "field 'delete3'", ImageView.class);
    delete3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'onViewClicked'");
    target.delete4 = Utils.castView(view, R.id.delete4, "field 'delete4'", ImageView.class);
    delete4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete5, "field 'delete5' and method 'onViewClicked'");
    target.delete5 = Utils.castView(view, R.id.delete5, "field 'delete5'", ImageView.class);
    delete5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete6, "field 'delete6' and method 'onViewClicked'");
    target.delete6 = Utils.castView(view, R.id.delete6, "field 'delete6'", ImageView.class);
    delete6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, so a failure in any earlier lookup means this field is never set.
    view = Utils.findRequiredView(source, R.id.et_car_info, "field 'etCarInfo'");
    target.etCarInfo = Utils.castView(view, R.id.et_car_info, "field 'etCarInfo'", ContainsEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: the first call ends by nulling target, so calling again throws
    // here instead of dereferencing click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding the view hierarchy after
    // unbinding; this list matches the constructor field for field.
    target.btnUinfoBack = null;
    target.imageUinfoHead = null;
    target.etUinfoName = null;
    target.textUinfoSex = null;
    target.llUinfoSelect = null;
    target.textUinfoPhone = null;
    target.etUinfoEmail = null;
    target.etUinfoSign = null;
    target.etUinfoPosition = null;
    target.etUinfoAddress = null;
    target.gvUinfo = null;
    target.etUinfoInfo = null;
    target.etUinfoStatue = null;
    target.btnUinfoSub = null;
    target.rlSexBoy = null;
    target.rlSexGirl = null;
    target.rlSexSelect = null;
    target.imageUinfoHead1 = null;
    target.textSelectBir = null;
    target.photo1 = null;
    target.photo2 = null;
    target.photo3 = null;
    target.photo4 = null;
    target.photo5 = null;
    target.photo6 = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.delete4 = null;
    target.delete5 = null;
    target.delete6 = null;
    target.etCarInfo = null;

    // Each listener captured target, so clearing it from the view stops the view from reaching the
    // activity; the kept view reference is then dropped as well.
    rlSexBoyClickView.setOnClickListener(null);
    rlSexBoyClickView = null;
    rlSexGirlClickView.setOnClickListener(null);
    rlSexGirlClickView = null;
    rlSexSelectClickView.setOnClickListener(null);
    rlSexSelectClickView = null;
    photo1ClickView.setOnClickListener(null);
    photo1ClickView = null;
    photo2ClickView.setOnClickListener(null);
    photo2ClickView = null;
    photo3ClickView.setOnClickListener(null);
    photo3ClickView = null;
    photo4ClickView.setOnClickListener(null);
    photo4ClickView = null;
    photo5ClickView.setOnClickListener(null);
    photo5ClickView = null;
    photo6ClickView.setOnClickListener(null);
    photo6ClickView = null;
    delete1ClickView.setOnClickListener(null);
    delete1ClickView = null;
    delete2ClickView.setOnClickListener(null);
    delete2ClickView = null;
    delete3ClickView.setOnClickListener(null);
    delete3ClickView = null;
    delete4ClickView.setOnClickListener(null);
    delete4ClickView = null;
    delete5ClickView.setOnClickListener(null);
    delete5ClickView = null;
    delete6ClickView.setOnClickListener(null);
    delete6ClickView = null;

    // Cleared last so that the check at the top of this method fails on any later call.
    this.target = null;
  }
}
