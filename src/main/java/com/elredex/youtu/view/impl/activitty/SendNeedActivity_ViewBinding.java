/*
 * Connects SendNeedActivity's annotated fields to the views under a given root and routes clicks
 * on the send button and the seven service tags to onViewClicked. The constructor finds each view
 * by id and casts it to its field's type. For each clickable view it also keeps the View in a
 * private field, so that unbind can later detach its listener. unbind undoes this by clearing the
 * target's fields, removing the listeners and then dropping target, so a second call throws.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;

/**
 * T is the activity type being bound; target holds it from construction until unbind.
 */
public class SendNeedActivity_ViewBinding<T extends SendNeedActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the eight View fields keeps one clickable view, the send button or a service tag, so
   * that unbind can remove the listener set on it.
   */
  private View view2131296409;

  private View view2131297286;

  private View view2131297958;

  private View view2131297905;

  private View view2131296748;

  private View view2131296735;

  private View view2131297498;

  private View view2131297491;

  /**
   * Each lookup passes a description naming the field, and the method if one is attached, which
   * appears in the error raised when a required view is absent or has the wrong type.
   */
  @UiThread
  public SendNeedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable id in turn: found, cast into the target field, stored in its
    // private field, then given a listener.
    View view;
    target.btnNeedBack = Utils.findRequiredViewAsType(source, R.id.btn_need_back, "field 'btnNeedBack'", Button.class);
    target.etNeedTitle = Utils.findRequiredViewAsType(source, R.id.et_need_title, "field 'etNeedTitle'", ContainsEmojiEditText.class);
    target.etNeedRou = Utils.findRequiredViewAsType(source, R.id.et_need_rou, "field 'etNeedRou'", TextView.class);
    target.etNeedStime = Utils.findRequiredViewAsType(source, R.id.et_need_stime, "field 'etNeedStime'", TextView.class);
    target.etNeedEtime = Utils.findRequiredViewAsType(source, R.id.et_need_etime, "field 'etNeedEtime'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etNeedPersion = Utils.findRequiredViewAsType(source, R.id.et_need_persion, "field 'etNeedPersion'", ContainsEmojiEditText.class);
    target.gvNeedRoute = Utils.findRequiredViewAsType(source, R.id.gv_need_route, "field 'gvNeedRoute'", MyGridView.class);
    target.edNeedContent = Utils.findRequiredViewAsType(source, R.id.ed_need_content, "field 'edNeedContent'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_need_send, "field 'btnNeedSend' and method 'onViewClicked'");
    target.btnNeedSend = Utils.castView(view, R.id.btn_need_send, "field 'btnNeedSend'", TextView.class);
    view2131296409 = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the clicked
    // view to onViewClicked, where view.getId() picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable fields only get a typed lookup and no stored View, because they have no
    // listener to remove later.
    target.etNeedmPrice = Utils.findRequiredViewAsType(source, R.id.et_need_minprice, "field 'etNeedmPrice'", ContainsEmojiEditText.class);
    target.etNeedmaxPrice = Utils.findRequiredViewAsType(source, R.id.et_need_maxprice, "field 'etNeedmaxPrice'", ContainsEmojiEditText.class);
    target.llSpace = Utils.findRequiredViewAsType(source, R.id.ll_space, "field 'llSpace'", LinearLayout.class);
    // Each service tag follows the same sequence as the send button, so all eight clicks end in
    // the single onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.one_service, "field 'oneService' and method 'onViewClicked'");
    target.oneService = Utils.castView(view, R.id.one_service, "field 'oneService'", TextView.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_service, "field 'twoService' and method 'onViewClicked'");
    target.twoService = Utils.castView(view, R.id.two_service, "field 'twoService'", TextView.class);
    view2131297958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_service, "field 'threeService' and method 'onViewClicked'");
    target.threeService = Utils.castView(view, R.id.three_service, "field 'threeService'", TextView.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_service, "field 'fourService' and method 'onViewClicked'");
    target.fourService = Utils.castView(view, R.id.four_service, "field 'fourService'", TextView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_service, "field 'fiveService' and method 'onViewClicked'");
    target.fiveService = Utils.castView(view, R.id.five_service, "field 'fiveService'", TextView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.six_service, "field 'sixService' and method 'onViewClicked'");
    target.sixService = Utils.castView(view, R.id.six_service, "field 'sixService'", TextView.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seven_service, "field 'sevenService' and method 'onViewClicked'");
    target.sevenService = Utils.castView(view, R.id.seven_service, "field 'sevenService'", TextView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, after the constructor; it releases every reference this object set on
   * the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard makes the method one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity no longer holds its views.
    target.btnNeedBack = null;
    target.etNeedTitle = null;
    target.etNeedRou = null;
    target.etNeedStime = null;
    target.etNeedEtime = null;
    target.textView = null;
    target.etNeedPersion = null;
    target.gvNeedRoute = null;
    target.edNeedContent = null;
    target.btnNeedSend = null;
    target.etNeedmPrice = null;
    target.etNeedmaxPrice = null;
    target.llSpace = null;
    target.oneService = null;
    target.twoService = null;
    target.threeService = null;
    target.fourService = null;
    target.fiveService = null;
    target.sixService = null;
    target.sevenService = null;

    // Each stored view's listener is removed first, so it no longer calls into the activity, and
    // then the stored reference is dropped.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297958.setOnClickListener(null);
    view2131297958 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;

    // Clearing target last is what the guard at the top checks on a repeat call.
    this.target = null;
  }
}
