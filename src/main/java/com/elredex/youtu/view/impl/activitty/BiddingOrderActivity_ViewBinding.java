/*
 * Connects a BiddingOrderActivity to the views of its layout and later releases them. The
 * constructor looks up each view by resource id in the given root, checks it against the class of
 * the matching field on the target and stores it there. For fifteen clickable views it also
 * installs a debouncing listener that forwards every click to the target's single onViewClicked
 * method, and it keeps each of those views in a private field. unbind reverses all of this: it
 * nulls the target's view fields, detaches each listener and clears the stored views. It must
 * therefore run once, after the constructor, and a second call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyListView;

/**
 * Generic over T so a subclass of BiddingOrderActivity can use the same bindings; the target's
 * view fields are written directly, so by the language rules they must be visible from this
 * package and not private.
 */
public class BiddingOrderActivity_ViewBinding<T extends BiddingOrderActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and cleared at the end of
   * unbind, which uses null here as its already-unbound marker.
   */
  protected T target;

  /**
   * Each click-bound view is kept here as well as on the target, so unbind can still reach it to
   * remove the listener after the target fields have been nulled.
   */
  private View btnNeedoderBackView;

  private View btnNeedorderInsuranceView;

  private View textNeedoderSubmitView;

  private View viewAddPersionView;

  private View textAddCancelView;

  private View textAddFinishView;

  private View viewAgainPersionView;

  private View llAgainAddView;

  private View textAgainCancelView;

  private View textAgainFinishView;

  private View viewSelectPersionView;

  private View textSelectCancelView;

  private View textSelectFinishView;

  /**
   * For this view and llSelectPersionView only a listener is bound and the target gets no field,
   * so these references are the only way unbind can reach them.
   */
  private View textAddPersionView;

  private View llSelectPersionView;

  /**
   * Must run on the main thread, as the annotation states. A missing id makes findRequiredView
   * throw an IllegalStateException whose message includes the description string, and a view of
   * another class makes the cast fail the same way, so a mismatched layout fails at bind time
   * rather than later through a null field.
   */
  @UiThread
  public BiddingOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click-bound view so that one reference can be cast into the target field,
    // saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_needoder_back, "field 'btnNeedoderBack' and method 'onViewClicked'");
    target.btnNeedoderBack = Utils.castView(view, R.id.btn_needoder_back, "field 'btnNeedoderBack'", Button.class);
    btnNeedoderBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once; every handler in this constructor calls
    // that same target method with the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textNeedoderTitle = Utils.findRequiredViewAsType(source, R.id.text_needoder_title, "field 'textNeedoderTitle'", TextView.class);
    target.textNeedoderSubtitle = Utils.findRequiredViewAsType(source, R.id.text_needoder_subtitle, "field 'textNeedoderSubtitle'", TextView.class);
    target.textNeedoderMoney = Utils.findRequiredViewAsType(source, R.id.text_needoder_money, "field 'textNeedoderMoney'", TextView.class);
    target.textNeedoderStime = Utils.findRequiredViewAsType(source, R.id.text_needoder_stime, "field 'textNeedoderStime'", TextView.class);
    target.llOneperStime = Utils.findRequiredViewAsType(source, R.id.ll_oneper_stime, "field 'llOneperStime'", LinearLayout.class);
    target.textNeedoderEtime = Utils.findRequiredViewAsType(source, R.id.text_needoder_etime, "field 'textNeedoderEtime'", TextView.class);
    target.llOneperEtime = Utils.findRequiredViewAsType(source, R.id.ll_oneper_etime, "field 'llOneperEtime'", LinearLayout.class);
    target.textNeedoderPersion = Utils.findRequiredViewAsType(source, R.id.text_needoder_persion, "field 'textNeedoderPersion'", TextView.class);
    target.textNeedoderContent = Utils.findRequiredViewAsType(source, R.id.text_needoder_content, "field 'textNeedoderContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_needorder_insurance, "field 'btnNeedorderInsurance' and method 'onViewClicked'");
    target.btnNeedorderInsurance = Utils.castView(view, R.id.btn_needorder_insurance, "field 'btnNeedorderInsurance'", ImageView.class);
    btnNeedorderInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType checks the class given here, so the layout element with this id must
    // be a TextView or a subclass of it.
    target.llNeedoderName = Utils.findRequiredViewAsType(source, R.id.ll_needoder_name, "field 'llNeedoderName'", TextView.class);
    target.textNeedoderNum = Utils.findRequiredViewAsType(source, R.id.text_needoder_num, "field 'textNeedoderNum'", TextView.class);
    target.llNeedoderInsurance = Utils.findRequiredViewAsType(source, R.id.ll_needoder_insurance, "field 'llNeedoderInsurance'", LinearLayout.class);
    // MyListView and ContainsEmojiEditText are project view classes; the layout must use these
    // classes, or a subclass, for the ids bound to them.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", MyListView.class);
    target.textNeedoderPname = Utils.findRequiredViewAsType(source, R.id.text_needoder_pname, "field 'textNeedoderPname'", ContainsEmojiEditText.class);
    target.textNeedoderPhone = Utils.findRequiredViewAsType(source, R.id.text_needoder_phone, "field 'textNeedoderPhone'", ContainsEmojiEditText.class);
    target.textNeedoderRemarks = Utils.findRequiredViewAsType(source, R.id.text_needoder_remarks, "field 'textNeedoderRemarks'", ContainsEmojiEditText.class);
    target.textNeedoderTotal = Utils.findRequiredViewAsType(source, R.id.text_needoder_total, "field 'textNeedoderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_needoder_submit, "field 'textNeedoderSubmit' and method 'onViewClicked'");
    target.textNeedoderSubmit = Utils.castView(view, R.id.text_needoder_submit, "field 'textNeedoderSubmit'", TextView.class);
    textNeedoderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_add_persion, "field 'viewAddPersion' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed; viewAgainPersion and viewSelectPersion are
    // bound the same way.
    target.viewAddPersion = view;
    viewAddPersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ContainsEmojiEditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.text_add_cancel, "field 'textAddCancel' and method 'onViewClicked'");
    target.textAddCancel = Utils.castView(view, R.id.text_add_cancel, "field 'textAddCancel'", TextView.class);
    textAddCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_finish, "field 'textAddFinish' and method 'onViewClicked'");
    target.textAddFinish = Utils.castView(view, R.id.text_add_finish, "field 'textAddFinish'", TextView.class);
    textAddFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddBottom = Utils.findRequiredViewAsType(source, R.id.ll_add_bottom, "field 'llAddBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_again_persion, "field 'viewAgainPersion' and method 'onViewClicked'");
    target.viewAgainPersion = view;
    viewAgainPersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_again_add, "field 'llAgainAdd' and method 'onViewClicked'");
    target.llAgainAdd = Utils.castView(view, R.id.ll_again_add, "field 'llAgainAdd'", LinearLayout.class);
    llAgainAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myAddList = Utils.findRequiredViewAsType(source, R.id.my_add_list, "field 'myAddList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.text_again_cancel, "field 'textAgainCancel' and method 'onViewClicked'");
    target.textAgainCancel = Utils.castView(view, R.id.text_again_cancel, "field 'textAgainCancel'", TextView.class);
    textAgainCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_again_finish, "field 'textAgainFinish' and method 'onViewClicked'");
    target.textAgainFinish = Utils.castView(view, R.id.text_again_finish, "field 'textAgainFinish'", TextView.class);
    textAgainFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAgainBottom = Utils.findRequiredViewAsType(source, R.id.ll_again_bottom, "field 'llAgainBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_select_persion, "field 'viewSelectPersion' and method 'onViewClicked'");
    target.viewSelectPersion = view;
    viewSelectPersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mySelectList = Utils.findRequiredViewAsType(source, R.id.my_select_list, "field 'mySelectList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.text_select_cancel, "field 'textSelectCancel' and method 'onViewClicked'");
    target.textSelectCancel = Utils.castView(view, R.id.text_select_cancel, "field 'textSelectCancel'", TextView.class);
    textSelectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_select_finish, "field 'textSelectFinish' and method 'onViewClicked'");
    target.textSelectFinish = Utils.castView(view, R.id.text_select_finish, "field 'textSelectFinish'", TextView.class);
    textSelectFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectBottom = Utils.findRequiredViewAsType(source, R.id.ll_select_bottom, "field 'llSelectBottom'", LinearLayout.class);
    // The description names only the method because no target field receives this view.
    view = Utils.findRequiredView(source, R.id.text_add_persion, "method 'onViewClicked'");
    textAddPersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_persion, "method 'onViewClicked'");
    llSelectPersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every binding so the activity no longer holds view references. The order is target
   * fields first, then listeners and stored views, then the target itself. A second call throws
   * IllegalStateException because this.target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the body keep writing through it while the field itself is cleared only at
    // the very end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnNeedoderBack = null;
    target.textNeedoderTitle = null;
    target.textNeedoderSubtitle = null;
    target.textNeedoderMoney = null;
    target.textNeedoderStime = null;
    target.llOneperStime = null;
    target.textNeedoderEtime = null;
    target.llOneperEtime = null;
    target.textNeedoderPersion = null;
    target.textNeedoderContent = null;
    target.btnNeedorderInsurance = null;
    target.llNeedoderName = null;
    target.textNeedoderNum = null;
    target.llNeedoderInsurance = null;
    target.rvOrder = null;
    target.textNeedoderPname = null;
    target.textNeedoderPhone = null;
    target.textNeedoderRemarks = null;
    target.textNeedoderTotal = null;
    target.textNeedoderSubmit = null;
    target.viewAddPersion = null;
    target.etName = null;
    target.etIdcard = null;
    target.textAddCancel = null;
    target.textAddFinish = null;
    target.llAddBottom = null;
    target.viewAgainPersion = null;
    target.llAgainAdd = null;
    target.myAddList = null;
    target.textAgainCancel = null;
    target.textAgainFinish = null;
    target.llAgainBottom = null;
    target.viewSelectPersion = null;
    target.mySelectList = null;
    target.textSelectCancel = null;
    target.textSelectFinish = null;
    target.llSelectBottom = null;

    // Listeners are removed from the views themselves because each anonymous listener captures the
    // target, and a view keeping its listener would keep the activity reachable.
    btnNeedoderBackView.setOnClickListener(null);
    btnNeedoderBackView = null;
    btnNeedorderInsuranceView.setOnClickListener(null);
    btnNeedorderInsuranceView = null;
    textNeedoderSubmitView.setOnClickListener(null);
    textNeedoderSubmitView = null;
    viewAddPersionView.setOnClickListener(null);
    viewAddPersionView = null;
    textAddCancelView.setOnClickListener(null);
    textAddCancelView = null;
    textAddFinishView.setOnClickListener(null);
    textAddFinishView = null;
    viewAgainPersionView.setOnClickListener(null);
    viewAgainPersionView = null;
    llAgainAddView.setOnClickListener(null);
    llAgainAddView = null;
    textAgainCancelView.setOnClickListener(null);
    textAgainCancelView = null;
    textAgainFinishView.setOnClickListener(null);
    textAgainFinishView = null;
    viewSelectPersionView.setOnClickListener(null);
    viewSelectPersionView = null;
    textSelectCancelView.setOnClickListener(null);
    textSelectCancelView = null;
    textSelectFinishView.setOnClickListener(null);
    textSelectFinishView = null;
    textAddPersionView.setOnClickListener(null);
    textAddPersionView = null;
    llSelectPersionView.setOnClickListener(null);
    llSelectPersionView = null;

    // Nulling last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
