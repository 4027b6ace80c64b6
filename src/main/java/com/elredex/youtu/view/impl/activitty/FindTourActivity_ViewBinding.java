/*
 * Connects a FindTourActivity to its inflated layout. The constructor looks up 27 views under the
 * source view and stores each in a field of the target. It gives 15 of them a click listener that
 * forwards to target.onViewClicked. Those 15 clickable views are also kept in this object's own
 * fields so unbind can later remove their listeners. Construction must run on the UI thread once
 * the layout exists. unbind reverses it once: it clears the target's view fields, then the
 * listeners, then the target reference, and a second call throws.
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

public class FindTourActivity_ViewBinding<T extends FindTourActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Keeps the back button view so unbind can detach its listener. Each View field below likewise
   * keeps one other clickable view, paired with it by the assignment in the constructor.
   */
  private View view2131296376;

  private View view2131297485;

  private View view2131297262;

  private View view2131296285;

  private View view2131296802;

  private View view2131297048;

  private View view2131297047;

  private View view2131297049;

  private View view2131296377;

  private View view2131296424;

  private View view2131296474;

  private View view2131296476;

  private View view2131296475;

  private View view2131296473;

  private View view2131297402;

  @UiThread
  public FindTourActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views the plain View is found first, so the same reference can be cast into
    // the typed field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_findtour_back, "field 'btnFindtourBack' and method 'onViewClicked'");
    // castView throws if the found view is not a Button; for example, an ImageButton with this ID
    // would fail, since it is not a Button subclass.
    target.btnFindtourBack = Utils.castView(view, R.id.btn_findtour_back, "field 'btnFindtourBack'", Button.class);
    view2131296376 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable runs on the
    // main thread, so a fast double tap reaches onViewClicked once. All 15 listeners route to that
    // one method, which receives the clicked view so it can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are found and cast in one call and are not kept here, because
    // unbind only has to null the target field.
    target.listFindtour = Utils.findRequiredViewAsType(source, R.id.list_findtour, "field 'listFindtour'", XListView.class);
    view = Utils.findRequiredView(source, R.id.send_need, "field 'sendNeed' and method 'onViewClicked'");
    target.sendNeed = Utils.castView(view, R.id.send_need, "field 'sendNeed'", ImageView.class);
    view2131297485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_need, "field 'myNeed' and method 'onViewClicked'");
    target.myNeed = Utils.castView(view, R.id.my_need, "field 'myNeed'", ImageView.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_need, "field 'addNeed' and method 'onViewClicked'");
    target.addNeed = Utils.castView(view, R.id.add_need, "field 'addNeed'", ImageView.class);
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_findtour_route, "field 'llFindtourRoute' and method 'onViewClicked'");
    target.llFindtourRoute = Utils.castView(view, R.id.ll_findtour_route, "field 'llFindtourRoute'", LinearLayout.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_findtour_price, "field 'llFindtourPrice' and method 'onViewClicked'");
    target.llFindtourPrice = Utils.castView(view, R.id.ll_findtour_price, "field 'llFindtourPrice'", LinearLayout.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_findtour_time, "field 'llFindtourTime' and method 'onViewClicked'");
    target.llFindtourTime = Utils.castView(view, R.id.ll_findtour_time, "field 'llFindtourTime'", LinearLayout.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field gets no listener; only the search button beside it reports clicks.
    target.textFindtourSearch = Utils.findRequiredViewAsType(source, R.id.text_findtour_search, "field 'textFindtourSearch'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_findtour_search, "field 'btnFindtourSearch' and method 'onViewClicked'");
    target.btnFindtourSearch = Utils.castView(view, R.id.btn_findtour_search, "field 'btnFindtourSearch'", TextView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoute = Utils.findRequiredViewAsType(source, R.id.ll_route, "field 'llRoute'", LinearLayout.class);
    // The min and max price inputs use the same custom edit text type as the search field, so a
    // plain EditText with these IDs would fail the cast.
    target.textFindtourMin = Utils.findRequiredViewAsType(source, R.id.text_findtour_min, "field 'textFindtourMin'", ContainsEmojiEditText.class);
    target.textFindtourMax = Utils.findRequiredViewAsType(source, R.id.text_findtour_max, "field 'textFindtourMax'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_price_sub, "field 'btnPriceSub' and method 'onViewClicked'");
    target.btnPriceSub = Utils.castView(view, R.id.btn_price_sub, "field 'btnPriceSub'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // Each of the four time buttons gets its own listener object, but all four forward to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_time_one, "field 'btnTimeOne' and method 'onViewClicked'");
    target.btnTimeOne = Utils.castView(view, R.id.btn_time_one, "field 'btnTimeOne'", TextView.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time_two, "field 'btnTimeTwo' and method 'onViewClicked'");
    target.btnTimeTwo = Utils.castView(view, R.id.btn_time_two, "field 'btnTimeTwo'", TextView.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time_three, "field 'btnTimeThree' and method 'onViewClicked'");
    target.btnTimeThree = Utils.castView(view, R.id.btn_time_three, "field 'btnTimeThree'", TextView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time_four, "field 'btnTimeFour' and method 'onViewClicked'");
    target.btnTimeFour = Utils.castView(view, R.id.btn_time_four, "field 'btnTimeFour'", TextView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // viewLine is taken as a plain View, so any view type with this ID is accepted without a type
    // check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llHeadLine = Utils.findRequiredViewAsType(source, R.id.ll_head_line, "field 'llHeadLine'", LinearLayout.class);
    // This is the last clickable view; its listener is the fifteenth, matching the fifteenth
    // stored field cleared in unbind.
    view = Utils.findRequiredView(source, R.id.rl_gone, "field 'rlGone' and method 'onViewClicked'");
    target.rlGone = Utils.castView(view, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    view2131297402 = view;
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
    // A null target means unbind already ran, so a second call throws instead of touching the
    // already-cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 27 view fields so the activity no longer holds the old layout; any of its code
    // reading them afterwards sees null.
    target.btnFindtourBack = null;
    target.listFindtour = null;
    target.sendNeed = null;
    target.myNeed = null;
    target.addNeed = null;
    target.llBtn = null;
    target.imageAdd = null;
    target.textTitle = null;
    target.llFindtourRoute = null;
    target.llFindtourPrice = null;
    target.llFindtourTime = null;
    target.textFindtourSearch = null;
    target.btnFindtourSearch = null;
    target.llRoute = null;
    target.textFindtourMin = null;
    target.textFindtourMax = null;
    target.btnPriceSub = null;
    target.llPrice = null;
    target.btnTimeOne = null;
    target.btnTimeTwo = null;
    target.btnTimeThree = null;
    target.btnTimeFour = null;
    target.llTime = null;
    target.llHead = null;
    target.viewLine = null;
    target.llHeadLine = null;
    target.rlGone = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reference the activity; the stored field is then nulled as well.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;

    // Cleared last, this marks the binding as spent for the null check at the top.
    this.target = null;
  }
}
