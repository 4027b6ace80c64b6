/*
 * ButterKnife binding for MySendNeedInfoActivity, constructed when the activity calls
 * ButterKnife.bind. The constructor looks up each @BindView id in source, casts it to the field's
 * type, stores it on the target, and wires the back button to onViewClicked. unbind reverses this,
 * nulling every view field and removing the click listener, and can succeed only once.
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

import com.google.android.flexbox.FlexboxLayout;
import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;

public class MySendNeedInfoActivity_ViewBinding<T extends MySendNeedInfoActivity> implements Unbinder {
  /**
   * Held until unbind; it is null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view2131296410;

  @UiThread
  public MySendNeedInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the quoted description, if the layout lacks the id, so a
    // missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_needinfo_back, "field 'btnNeedinfoBack' and method 'onViewClicked'");
    target.btnNeedinfoBack = Utils.castView(view, R.id.btn_needinfo_back, "field 'btnNeedinfoBack'", Button.class);
    view2131296410 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType both checks that the view is present and casts it, throwing if the
    // view has another type.
    target.textFindtourTitle = Utils.findRequiredViewAsType(source, R.id.text_findtour_title, "field 'textFindtourTitle'", TextView.class);
    target.imageFindtourHead = Utils.findRequiredViewAsType(source, R.id.image_findtour_head, "field 'imageFindtourHead'", CircleImageView.class);
    target.textFindtourName = Utils.findRequiredViewAsType(source, R.id.text_findtour_name, "field 'textFindtourName'", TextView.class);
    target.textFindtourPrice = Utils.findRequiredViewAsType(source, R.id.text_findtour_price, "field 'textFindtourPrice'", TextView.class);
    target.textFindtourTime = Utils.findRequiredViewAsType(source, R.id.text_findtour_time, "field 'textFindtourTime'", TextView.class);
    target.textFindtourRemarks = Utils.findRequiredViewAsType(source, R.id.text_findtour_remarks, "field 'textFindtourRemarks'", TextView.class);
    target.mgvNeedInfo = Utils.findRequiredViewAsType(source, R.id.mgv_need_info, "field 'mgvNeedInfo'", MyGridView.class);
    target.llBidding = Utils.findRequiredViewAsType(source, R.id.ll_bidding, "field 'llBidding'", ImageView.class);
    target.etNeedinfoMoney = Utils.findRequiredViewAsType(source, R.id.et_needinfo_money, "field 'etNeedinfoMoney'", ContainsEmojiEditText.class);
    target.llNeddinfoBottom = Utils.findRequiredViewAsType(source, R.id.ll_neddinfo_bottom, "field 'llNeddinfoBottom'", LinearLayout.class);
    target.textEndSpace = Utils.findRequiredViewAsType(source, R.id.text_end_space, "field 'textEndSpace'", TextView.class);
    target.textYear = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'textYear'", TextView.class);
    target.travleNum = Utils.findRequiredViewAsType(source, R.id.travle_num, "field 'travleNum'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'profession'", TextView.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'peopleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first one ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnNeedinfoBack = null;
    target.textFindtourTitle = null;
    target.imageFindtourHead = null;
    target.textFindtourName = null;
    target.textFindtourPrice = null;
    target.textFindtourTime = null;
    target.textFindtourRemarks = null;
    target.mgvNeedInfo = null;
    target.llBidding = null;
    target.etNeedinfoMoney = null;
    target.llNeddinfoBottom = null;
    target.textEndSpace = null;
    target.textYear = null;
    target.travleNum = null;
    target.flexboxLayout = null;
    target.profession = null;
    target.peopleNum = null;

    // Removes the listener so the button no longer reaches the target through the anonymous class.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;

    this.target = null;
  }
}
