/*
 * Connects the views of an order-entry screen to fields of the target activity and sends clicks
 * from 22 of those views to one handler, then removes that wiring again. The constructor finds
 * each view in the source hierarchy by id, casts it to the field's type and stores it on the
 * target. For each clickable view it also keeps a private reference and attaches a debouncing
 * listener that calls target.onViewClicked with the clicked view. unbind clears the target's
 * fields, detaches every listener through the private references and drops the target. It works
 * once after construction; a second call throws.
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
 * Binding for the activity's views, with T bounded by AddOnePerOrderActivity so the same binding
 * also serves a subclass of that activity, because every field it writes is reached through T. It
 * holds two kinds of state: the target whose fields it fills, and one private View per clickable
 * view. unbind needs both.
 */
public class AddOnePerOrderActivity_ViewBinding<T extends AddOnePerOrderActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. A null here is how unbind tells that
   * it has already run. The click listeners do not read this field: they capture the constructor
   * parameter.
   */
  protected T target;

  /**
   * Each of the 22 view-prefixed fields holds one clickable view from the constructor. unbind
   * clears the target's fields before it removes listeners, and it keeps no other handle, so these
   * fields are the only way it can reach those views to detach their listeners.
   */
  private View view2131296414;

  private View view2131297109;

  private View view2131297105;

  private View view2131296857;

  private View view2131296856;

  private View view2131297104;

  private View view2131297107;

  private View view2131297106;

  private View view2131296415;

  private View view2131297786;

  private View view2131297615;

  private View view2131297134;

  private View view2131297974;

  private View view2131297611;

  private View view2131297612;

  private View view2131297975;

  private View view2131297016;

  private View view2131297620;

  private View view2131297621;

  private View view2131297994;

  private View view2131297851;

  private View view2131297852;

  /**
   * Must run on the UI thread, as view lookups and setOnClickListener touch the view hierarchy.
   * The source must already hold every id below. Any required lookup that finds no view, or a view
   * of another type, throws, and construction stops partway.
   */
  @UiThread
  public AddOnePerOrderActivity_ViewBinding(final T target, View source) {
    // Stored first, so that unbind can reach the target once construction has finished.
    this.target = target;

    // Scratch variable reused for each clickable view. Each view goes through three steps, shown
    // here for the back button: look up the plain View, cast it into the typed target field, keep
    // the plain View privately, then attach the listener.
    View view;
    // The description string names both the field and the click method. It appears only in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_oneper_back, "field 'btnOneperBack' and method 'onViewClicked'");
    target.btnOneperBack = Utils.castView(view, R.id.btn_oneper_back, "field 'btnOneperBack'", Button.class);
    // Kept so unbind can detach this listener after the target field has been cleared.
    view2131296414 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a fast double tap calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls this one method. The handler can tell the views
        // apart only by the view passed in.
        target.onViewClicked(clicked);
      }
    });
    // Views that are only displayed or read use findRequiredViewAsType, which does the lookup and
    // the cast in one call. They get no private reference because no listener is attached to them.
    target.imageOneperPic = Utils.findRequiredViewAsType(source, R.id.image_oneper_pic, "field 'imageOneperPic'", ImageView.class);
    target.textOneperName = Utils.findRequiredViewAsType(source, R.id.text_oneper_name, "field 'textOneperName'", TextView.class);
    target.textOneperSign = Utils.findRequiredViewAsType(source, R.id.text_oneper_sign, "field 'textOneperSign'", TextView.class);
    target.textOneperMoney = Utils.findRequiredViewAsType(source, R.id.text_oneper_money, "field 'textOneperMoney'", TextView.class);
    target.textOneperStime = Utils.findRequiredViewAsType(source, R.id.text_oneper_stime, "field 'textOneperStime'", TextView.class);
    // The start-time row is clickable as a whole, and the text view above it shows the value.
    view = Utils.findRequiredView(source, R.id.ll_oneper_stime, "field 'llOneperStime' and method 'onViewClicked'");
    target.llOneperStime = Utils.castView(view, R.id.ll_oneper_stime, "field 'llOneperStime'", LinearLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textOneperEtime = Utils.findRequiredViewAsType(source, R.id.text_oneper_etime, "field 'textOneperEtime'", TextView.class);
    // End-time row, wired the same way as the start-time row.
    view = Utils.findRequiredView(source, R.id.ll_oneper_etime, "field 'llOneperEtime' and method 'onViewClicked'");
    target.llOneperEtime = Utils.castView(view, R.id.ll_oneper_etime, "field 'llOneperEtime'", LinearLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The decrease and increase images are two separate clickable views. Both send their clicks to
    // onViewClicked, and textOneperPeople sits between them.
    view = Utils.findRequiredView(source, R.id.image_oneper_less, "field 'imageOneperLess' and method 'onViewClicked'");
    target.imageOneperLess = Utils.castView(view, R.id.image_oneper_less, "field 'imageOneperLess'", ImageView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textOneperPeople = Utils.findRequiredViewAsType(source, R.id.text_oneper_people, "field 'textOneperPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_oneper_add, "field 'imageOneperAdd' and method 'onViewClicked'");
    target.imageOneperAdd = Utils.castView(view, R.id.image_oneper_add, "field 'imageOneperAdd'", ImageView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textOneperCar = Utils.findRequiredViewAsType(source, R.id.text_oneper_car, "field 'textOneperCar'", TextView.class);
    // The car, hotel and food rows each pair a text view with a clickable LinearLayout wired the
    // same way.
    view = Utils.findRequiredView(source, R.id.ll_oneper_car, "field 'llOneperCar' and method 'onViewClicked'");
    target.llOneperCar = Utils.castView(view, R.id.ll_oneper_car, "field 'llOneperCar'", LinearLayout.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textOneperHotel = Utils.findRequiredViewAsType(source, R.id.text_oneper_hotel, "field 'textOneperHotel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_oneper_hotel, "field 'llOneperHotel' and method 'onViewClicked'");
    target.llOneperHotel = Utils.castView(view, R.id.ll_oneper_hotel, "field 'llOneperHotel'", LinearLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textOneperFood = Utils.findRequiredViewAsType(source, R.id.text_oneper_food, "field 'textOneperFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_oneper_food, "field 'llOneperFood' and method 'onViewClicked'");
    target.llOneperFood = Utils.castView(view, R.id.ll_oneper_food, "field 'llOneperFood'", LinearLayout.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oneper_insurance, "field 'btnOneperInsurance' and method 'onViewClicked'");
    // Cast to ImageView even though the name suggests a button, so the view in the layout must be
    // an ImageView or castView throws.
    target.btnOneperInsurance = Utils.castView(view, R.id.btn_oneper_insurance, "field 'btnOneperInsurance'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a TextView, although its name reads like a layout.
    target.llOneperName = Utils.findRequiredViewAsType(source, R.id.ll_oneper_name, "field 'llOneperName'", TextView.class);
    target.llOrderInsurance = Utils.findRequiredViewAsType(source, R.id.ll_order_insurance, "field 'llOrderInsurance'", LinearLayout.class);
    // Bound as the project's MyListView type, so that view in the layout must be a MyListView.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", MyListView.class);
    // The three contact inputs are ContainsEmojiEditText views. They are only bound here and have
    // no listeners.
    target.textOneperPname = Utils.findRequiredViewAsType(source, R.id.text_oneper_pname, "field 'textOneperPname'", ContainsEmojiEditText.class);
    target.textOneperPhone = Utils.findRequiredViewAsType(source, R.id.text_oneper_phone, "field 'textOneperPhone'", ContainsEmojiEditText.class);
    target.textOneperRemarks = Utils.findRequiredViewAsType(source, R.id.text_oneper_remarks, "field 'textOneperRemarks'", ContainsEmojiEditText.class);
    target.textOneperTotal = Utils.findRequiredViewAsType(source, R.id.text_oneper_total, "field 'textOneperTotal'", TextView.class);
    // The submit view is a TextView that takes clicks in the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.text_oneper_submit, "field 'textOneperSubmit' and method 'onViewClicked'");
    target.textOneperSubmit = Utils.castView(view, R.id.text_oneper_submit, "field 'textOneperSubmit'", TextView.class);
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Seven display-only text views follow, with no listeners.
    target.textOneperNum = Utils.findRequiredViewAsType(source, R.id.text_oneper_num, "field 'textOneperNum'", TextView.class);
    target.textOneperCar1 = Utils.findRequiredViewAsType(source, R.id.text_oneper_car1, "field 'textOneperCar1'", TextView.class);
    target.textOneperHotel1 = Utils.findRequiredViewAsType(source, R.id.text_oneper_hotel1, "field 'textOneperHotel1'", TextView.class);
    target.textOneperFood1 = Utils.findRequiredViewAsType(source, R.id.text_oneper_food1, "field 'textOneperFood1'", TextView.class);
    target.textOneperCar2 = Utils.findRequiredViewAsType(source, R.id.text_oneper_car2, "field 'textOneperCar2'", TextView.class);
    target.textOneperHotel2 = Utils.findRequiredViewAsType(source, R.id.text_oneper_hotel2, "field 'textOneperHotel2'", TextView.class);
    target.textOneperFood2 = Utils.findRequiredViewAsType(source, R.id.text_oneper_food2, "field 'textOneperFood2'", TextView.class);
    // The add-person text and the select-person row below are both clickable and both send clicks
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_add_persion, "field 'textAddPersion' and method 'onViewClicked'");
    target.textAddPersion = Utils.castView(view, R.id.text_add_persion, "field 'textAddPersion'", TextView.class);
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_persion, "field 'llSelectPersion' and method 'onViewClicked'");
    target.llSelectPersion = Utils.castView(view, R.id.ll_select_persion, "field 'llSelectPersion'", LinearLayout.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_add_persion, "field 'viewAddPersion' and method 'onViewClicked'");
    // Assigned as a plain View with no castView call, so the target field's type is View or a
    // supertype of it.
    target.viewAddPersion = view;
    view2131297974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Name and ID-card inputs. Like the other input fields they are only bound.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ContainsEmojiEditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", ContainsEmojiEditText.class);
    // Cancel and finish views. The add, again and select groups each have one pair of these, and
    // every pair sends clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_add_cancel, "field 'textAddCancel' and method 'onViewClicked'");
    target.textAddCancel = Utils.castView(view, R.id.text_add_cancel, "field 'textAddCancel'", TextView.class);
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_finish, "field 'textAddFinish' and method 'onViewClicked'");
    target.textAddFinish = Utils.castView(view, R.id.text_add_finish, "field 'textAddFinish'", TextView.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bottom container of the add group. Only bound.
    target.llAddBottom = Utils.findRequiredViewAsType(source, R.id.ll_add_bottom, "field 'llAddBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_again_persion, "field 'viewAgainPersion' and method 'onViewClicked'");
    // Stored as a plain View, the same way viewAddPersion is.
    target.viewAgainPersion = view;
    view2131297975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_again_add, "field 'llAgainAdd' and method 'onViewClicked'");
    target.llAgainAdd = Utils.castView(view, R.id.ll_again_add, "field 'llAgainAdd'", LinearLayout.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // List in the again group, bound as a standard ListView.
    target.myAddList = Utils.findRequiredViewAsType(source, R.id.my_add_list, "field 'myAddList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.text_again_cancel, "field 'textAgainCancel' and method 'onViewClicked'");
    target.textAgainCancel = Utils.castView(view, R.id.text_again_cancel, "field 'textAgainCancel'", TextView.class);
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_again_finish, "field 'textAgainFinish' and method 'onViewClicked'");
    target.textAgainFinish = Utils.castView(view, R.id.text_again_finish, "field 'textAgainFinish'", TextView.class);
    view2131297621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAgainBottom = Utils.findRequiredViewAsType(source, R.id.ll_again_bottom, "field 'llAgainBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_select_persion, "field 'viewSelectPersion' and method 'onViewClicked'");
    // Stored as a plain View, the same way the other two persion views are.
    target.viewSelectPersion = view;
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // List in the select group, also a standard ListView.
    target.mySelectList = Utils.findRequiredViewAsType(source, R.id.my_select_list, "field 'mySelectList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.text_select_cancel, "field 'textSelectCancel' and method 'onViewClicked'");
    target.textSelectCancel = Utils.castView(view, R.id.text_select_cancel, "field 'textSelectCancel'", TextView.class);
    view2131297851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_select_finish, "field 'textSelectFinish' and method 'onViewClicked'");
    target.textSelectFinish = Utils.castView(view, R.id.text_select_finish, "field 'textSelectFinish'", TextView.class);
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup. Once the constructor returns, every one of the 22 private view fields is
    // non-null, and unbind depends on that.
    target.llSelectBottom = Utils.findRequiredViewAsType(source, R.id.ll_select_bottom, "field 'llSelectBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields below are cleared through one reference.
    T target = this.target;
    // After a first unbind, this.target is null, so a second call stops here with an exception.
    // Nothing else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field the constructor set on the target, so the activity no longer holds
    // the views. These fields are nulled even if the activity keeps living.
    target.btnOneperBack = null;
    target.imageOneperPic = null;
    target.textOneperName = null;
    target.textOneperSign = null;
    target.textOneperMoney = null;
    target.textOneperStime = null;
    target.llOneperStime = null;
    target.textOneperEtime = null;
    target.llOneperEtime = null;
    target.imageOneperLess = null;
    target.textOneperPeople = null;
    target.imageOneperAdd = null;
    target.textOneperCar = null;
    target.llOneperCar = null;
    target.textOneperHotel = null;
    target.llOneperHotel = null;
    target.textOneperFood = null;
    target.llOneperFood = null;
    target.btnOneperInsurance = null;
    target.llOneperName = null;
    target.llOrderInsurance = null;
    target.rvOrder = null;
    target.textOneperPname = null;
    target.textOneperPhone = null;
    target.textOneperRemarks = null;
    target.textOneperTotal = null;
    target.textOneperSubmit = null;
    target.textOneperNum = null;
    target.textOneperCar1 = null;
    target.textOneperHotel1 = null;
    target.textOneperFood1 = null;
    target.textOneperCar2 = null;
    target.textOneperHotel2 = null;
    target.textOneperFood2 = null;
    target.textAddPersion = null;
    target.llSelectPersion = null;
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

    // Removes each of the 22 listeners, then drops the private reference to its view. The
    // listeners capture the target, so detaching them stops a later click from reaching
    // onViewClicked on a cleared target.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297974.setOnClickListener(null);
    view2131297974 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297975.setOnClickListener(null);
    view2131297975 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131297621.setOnClickListener(null);
    view2131297621 = null;
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;

    // Cleared last, once every earlier step has run. A repeat call is caught by the null check at
    // the top only after this line has run.
    this.target = null;
  }
}
