/*
 * Binds the views of a HomeCompanionActivity's layout to that activity's fields and routes their
 * clicks, using Butter Knife's runtime helpers. The constructor looks up each view by resource id
 * inside source, casts it to the field's type and stores it on the target. Seventeen of these
 * views also get a debounced click listener, and every one of those listeners forwards to the
 * single target.onViewClicked method. Those seventeen views are also kept in private fields here
 * so that unbind can detach their listeners later. unbind nulls every target field, clears each
 * listener and drops the target, so it must run at most once, after the constructor has finished.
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
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.XListView;

/**
 * The type parameter lets a binding for a subclass of HomeCompanionActivity fill the same
 * inherited fields, and an instance holds its target strongly until unbind.
 */
public class HomeCompanionActivity_ViewBinding<T extends HomeCompanionActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each private View field keeps a view that received a click listener, apart from the target's
   * own field, so unbind can still reach it; viewComView is the only one with no matching field on
   * the target.
   */
  private View btnComBackView;

  private View imageSearchView;

  private View sendNeedView;

  private View myNeedView;

  private View addNeedView;

  private View imageFilterView;

  private View btnCompanionSexView;

  private View btnCompanionBoyView;

  private View btnCompanionGirlView;

  private View textComponionOneView;

  private View textComponionTwoView;

  private View textComponionThreeView;

  private View textComponionFourView;

  private View btnComponionSubView;

  private View btnComponionCancelView;

  private View rlGoneView;

  private View viewComView;

  /**
   * Runs on the UI thread because it touches views. Every lookup is required: if an id is absent
   * from source, or the view is not of the requested class, Butter Knife throws an
   * IllegalStateException carrying the quoted description. Construction then stops with the
   * earlier fields already set and their listeners attached.
   */
  @UiThread
  public HomeCompanionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable control: it is looked up once, cast for the target field,
    // then stored and wired, so the same instance ends up in both places.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_com_back, "field 'btnComBack' and method 'onViewClicked'");
    target.btnComBack = Utils.castView(view, R.id.btn_com_back, "field 'btnComBack'", Button.class);
    btnComBackView = view;
    // The debouncing listener ignores a click that arrives before Butter Knife re-enables clicks
    // on the next main-loop pass, so a quick double tap reaches onViewClicked once; doClick passes
    // the real clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor calls this same method, so the view argument is the
        // only thing that tells the handler which of the seventeen controls was pressed.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and cast in
    // one step and needs no private field here, since no listener has to be removed later.
    target.listCom = Utils.findRequiredViewAsType(source, R.id.list_com, "field 'listCom'", XListView.class);
    view = Utils.findRequiredView(source, R.id.image_search, "field 'imageSearch' and method 'onViewClicked'");
    target.imageSearch = Utils.castView(view, R.id.image_search, "field 'imageSearch'", LinearLayout.class);
    imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_need, "field 'sendNeed' and method 'onViewClicked'");
    target.sendNeed = Utils.castView(view, R.id.send_need, "field 'sendNeed'", ImageView.class);
    sendNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_need, "field 'myNeed' and method 'onViewClicked'");
    target.myNeed = Utils.castView(view, R.id.my_need, "field 'myNeed'", ImageView.class);
    myNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_need, "field 'addNeed' and method 'onViewClicked'");
    target.addNeed = Utils.castView(view, R.id.add_need, "field 'addNeed'", ImageView.class);
    addNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_filter, "field 'imageFilter' and method 'onViewClicked'");
    target.imageFilter = Utils.castView(view, R.id.image_filter, "field 'imageFilter'", LinearLayout.class);
    imageFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_companion_sex, "field 'btnCompanionSex' and method 'onViewClicked'");
    target.btnCompanionSex = Utils.castView(view, R.id.btn_companion_sex, "field 'btnCompanionSex'", TextView.class);
    btnCompanionSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_companion_boy, "field 'btnCompanionBoy' and method 'onViewClicked'");
    target.btnCompanionBoy = Utils.castView(view, R.id.btn_companion_boy, "field 'btnCompanionBoy'", TextView.class);
    btnCompanionBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_companion_girl, "field 'btnCompanionGirl' and method 'onViewClicked'");
    target.btnCompanionGirl = Utils.castView(view, R.id.btn_companion_girl, "field 'btnCompanionGirl'", TextView.class);
    btnCompanionGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two ContainsEmojiEditText fields are bound without listeners, so any text input handling
    // for them happens outside this binding.
    target.textFcomponionMin = Utils.findRequiredViewAsType(source, R.id.text_fcomponion_min, "field 'textFcomponionMin'", ContainsEmojiEditText.class);
    target.textComponionMax = Utils.findRequiredViewAsType(source, R.id.text_componion_max, "field 'textComponionMax'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.text_componion_one, "field 'textComponionOne' and method 'onViewClicked'");
    target.textComponionOne = Utils.castView(view, R.id.text_componion_one, "field 'textComponionOne'", TextView.class);
    textComponionOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_componion_two, "field 'textComponionTwo' and method 'onViewClicked'");
    target.textComponionTwo = Utils.castView(view, R.id.text_componion_two, "field 'textComponionTwo'", TextView.class);
    textComponionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_componion_three, "field 'textComponionThree' and method 'onViewClicked'");
    target.textComponionThree = Utils.castView(view, R.id.text_componion_three, "field 'textComponionThree'", TextView.class);
    textComponionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_componion_four, "field 'textComponionFour' and method 'onViewClicked'");
    target.textComponionFour = Utils.castView(view, R.id.text_componion_four, "field 'textComponionFour'", TextView.class);
    textComponionFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_componion_sub, "field 'btnComponionSub' and method 'onViewClicked'");
    target.btnComponionSub = Utils.castView(view, R.id.btn_componion_sub, "field 'btnComponionSub'", TextView.class);
    btnComponionSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_componion_cancel, "field 'btnComponionCancel' and method 'onViewClicked'");
    target.btnComponionCancel = Utils.castView(view, R.id.btn_componion_cancel, "field 'btnComponionCancel'", TextView.class);
    btnComponionCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This block of layouts and labels gets no listeners; clicks on these views are not handled by
    // this binding.
    target.llComponionFilter = Utils.findRequiredViewAsType(source, R.id.ll_componion_filter, "field 'llComponionFilter'", RelativeLayout.class);
    target.llComAnim = Utils.findRequiredViewAsType(source, R.id.ll_com_anim, "field 'llComAnim'", LinearLayout.class);
    target.textSpace = Utils.findRequiredViewAsType(source, R.id.text_space, "field 'textSpace'", TextView.class);
    target.deleteImageSpace = Utils.findRequiredViewAsType(source, R.id.delete_image_space, "field 'deleteImageSpace'", LinearLayout.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", TextView.class);
    target.deleteImageSex = Utils.findRequiredViewAsType(source, R.id.delete_image_sex, "field 'deleteImageSex'", LinearLayout.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.deleteImageTime = Utils.findRequiredViewAsType(source, R.id.delete_image_time, "field 'deleteImageTime'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // filterLine is bound as a plain View with no cast, so any view class at filter_line is
    // accepted.
    target.filterLine = Utils.findRequiredView(source, R.id.filter_line, "field 'filterLine'");
    view = Utils.findRequiredView(source, R.id.rl_gone, "field 'rlGone' and method 'onViewClicked'");
    target.rlGone = Utils.castView(view, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    rlGoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // view_com has a click binding but no target field: only the listener and viewComView refer to
    // it, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.view_com, "method 'onViewClicked'");
    viewComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one. It is meant to run once per binding; a
   * second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the guard and all the clearing below use one reference, even though
    // this.target is nulled at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the thirty target fields stops the activity from holding these views after
    // unbinding; any later read of them on the activity sees null.
    target.btnComBack = null;
    target.listCom = null;
    target.imageSearch = null;
    target.sendNeed = null;
    target.myNeed = null;
    target.addNeed = null;
    target.llBtn = null;
    target.imageFilter = null;
    target.btnCompanionSex = null;
    target.btnCompanionBoy = null;
    target.btnCompanionGirl = null;
    target.textFcomponionMin = null;
    target.textComponionMax = null;
    target.textComponionOne = null;
    target.textComponionTwo = null;
    target.textComponionThree = null;
    target.textComponionFour = null;
    target.btnComponionSub = null;
    target.btnComponionCancel = null;
    target.llComponionFilter = null;
    target.llComAnim = null;
    target.textSpace = null;
    target.deleteImageSpace = null;
    target.textSex = null;
    target.deleteImageSex = null;
    target.textTime = null;
    target.deleteImageTime = null;
    target.llFilter = null;
    target.filterLine = null;
    target.rlGone = null;

    // Each anonymous listener captures target, so clearing it on the view breaks the path from a
    // view that outlives the binding back to the activity. These fields are non-null here because
    // the constructor set all seventeen before returning.
    btnComBackView.setOnClickListener(null);
    btnComBackView = null;
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
    sendNeedView.setOnClickListener(null);
    sendNeedView = null;
    myNeedView.setOnClickListener(null);
    myNeedView = null;
    addNeedView.setOnClickListener(null);
    addNeedView = null;
    imageFilterView.setOnClickListener(null);
    imageFilterView = null;
    btnCompanionSexView.setOnClickListener(null);
    btnCompanionSexView = null;
    btnCompanionBoyView.setOnClickListener(null);
    btnCompanionBoyView = null;
    btnCompanionGirlView.setOnClickListener(null);
    btnCompanionGirlView = null;
    textComponionOneView.setOnClickListener(null);
    textComponionOneView = null;
    textComponionTwoView.setOnClickListener(null);
    textComponionTwoView = null;
    textComponionThreeView.setOnClickListener(null);
    textComponionThreeView = null;
    textComponionFourView.setOnClickListener(null);
    textComponionFourView = null;
    btnComponionSubView.setOnClickListener(null);
    btnComponionSubView = null;
    btnComponionCancelView.setOnClickListener(null);
    btnComponionCancelView = null;
    rlGoneView.setOnClickListener(null);
    rlGoneView = null;
    viewComView.setOnClickListener(null);
    viewComView = null;

    // Cleared last, after every field and listener, so that a second call stops at the guard above
    // instead of touching views already released.
    this.target = null;
  }
}
