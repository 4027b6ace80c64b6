/*
 * Binds the activity's layout views into its fields and routes clicks from six of them to
 * onViewClicked. The constructor looks up each id in the source view and casts it to the field's
 * type. For each clickable view, it keeps a reference in one of the numbered fields and attaches a
 * DebouncingOnClickListener that forwards to the activity. unbind reverses this: it nulls every
 * bound field, detaches the six listeners and drops the target, so it can run only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;

public class UserAppServiceActivity_ViewBinding<T extends UserAppServiceActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses the null to reject a second call.
   */
  protected T target;

  /**
   * The six numbered fields hold exactly the views that got click listeners, so unbind can clear
   * those listeners; the other bound views need no reference here.
   */
  private View view2131296487;

  private View view2131297103;

  private View view2131297139;

  private View view2131297141;

  private View view2131297140;

  private View view2131296334;

  @UiThread
  public UserAppServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, and castView
    // checks that the view is a Button before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_uinfo_back, "field 'btnUinfoBack' and method 'onViewClicked'");
    target.btnUinfoBack = Utils.castView(view, R.id.btn_uinfo_back, "field 'btnUinfoBack'", Button.class);
    view2131296487 = view;
    // doClick passes on the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.etUinfoStatue = Utils.findRequiredViewAsType(source, R.id.et_uinfo_statue, "field 'etUinfoStatue'", TextView.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", LinearLayout.class);
    target.etUinfoPlace = Utils.findRequiredViewAsType(source, R.id.et_uinfo_place, "field 'etUinfoPlace'", TextView.class);
    target.etOnedayPrice = Utils.findRequiredViewAsType(source, R.id.et_oneday_price, "field 'etOnedayPrice'", ContainsEmojiEditText.class);
    // The one-day row is wired even though onViewClicked does nothing for it.
    view = Utils.findRequiredView(source, R.id.ll_oneday_price, "field 'llOnedayPrice' and method 'onViewClicked'");
    target.llOnedayPrice = Utils.castView(view, R.id.ll_oneday_price, "field 'llOnedayPrice'", LinearLayout.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCarPrice = Utils.findRequiredViewAsType(source, R.id.ed_car_price, "field 'edCarPrice'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_service_car, "field 'llServiceCar' and method 'onViewClicked'");
    target.llServiceCar = Utils.castView(view, R.id.ll_service_car, "field 'llServiceCar'", LinearLayout.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edHotelPrice = Utils.findRequiredViewAsType(source, R.id.ed_hotel_price, "field 'edHotelPrice'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_service_hotel, "field 'llServiceHotel' and method 'onViewClicked'");
    target.llServiceHotel = Utils.castView(view, R.id.ll_service_hotel, "field 'llServiceHotel'", LinearLayout.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edFoodPrice = Utils.findRequiredViewAsType(source, R.id.ed_food_price, "field 'edFoodPrice'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_service_food, "field 'llServiceFood' and method 'onViewClicked'");
    target.llServiceFood = Utils.castView(view, R.id.ll_service_food, "field 'llServiceFood'", LinearLayout.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectService = Utils.findRequiredViewAsType(source, R.id.ll_select_service, "field 'llSelectService'", LinearLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.m1 = Utils.findRequiredViewAsType(source, R.id.m1, "field 'm1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.m2 = Utils.findRequiredViewAsType(source, R.id.m2, "field 'm2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.m3 = Utils.findRequiredViewAsType(source, R.id.m3, "field 'm3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_app_sub, "field 'btnAppSub' and method 'onViewClicked'");
    // btnAppSub is cast to TextView, matching its declared field type.
    target.btnAppSub = Utils.castView(view, R.id.btn_app_sub, "field 'btnAppSub'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageAddPlace = Utils.findRequiredViewAsType(source, R.id.image_add_place, "field 'imageAddPlace'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views.
    target.btnUinfoBack = null;
    target.etUinfoStatue = null;
    target.go = null;
    target.etUinfoPlace = null;
    target.etOnedayPrice = null;
    target.llOnedayPrice = null;
    target.edCarPrice = null;
    target.llServiceCar = null;
    target.edHotelPrice = null;
    target.llServiceHotel = null;
    target.edFoodPrice = null;
    target.llServiceFood = null;
    target.llSelectService = null;
    target.t1 = null;
    target.m1 = null;
    target.t2 = null;
    target.m2 = null;
    target.t3 = null;
    target.m3 = null;
    target.btnAppSub = null;
    target.imageAddPlace = null;

    // Listeners are removed from the stored views so they no longer reference the activity, and
    // each stored field is then nulled.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;

    // Cleared last; this null is what the check above tests on a repeat call.
    this.target = null;
  }
}
