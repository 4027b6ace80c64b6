/*
 * Binds fifteen views of one companion row into a HomeSendComAdapter.ViewHolder and releases them.
 * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType on the source view. That
 * call throws when the id is missing or the view cannot be cast, with the quoted field name in the
 * message. unbind sets the same fields to null and then clears target, so a binding instance
 * supports exactly one unbind.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.MyGridView;

public class HomeSendComAdapter$ViewHolder_ViewBinding<T extends HomeSendComAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the only marker that the bindings
   * are gone.
   */
  protected T target;

  @UiThread
  public HomeSendComAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textCompanionCity = Utils.findRequiredViewAsType(source, R.id.text_companion_city, "field 'textCompanionCity'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textCompanionTime = Utils.findRequiredViewAsType(source, R.id.text_companion_time, "field 'textCompanionTime'", TextView.class);
    target.textCompanionPrice = Utils.findRequiredViewAsType(source, R.id.text_companion_price, "field 'textCompanionPrice'", TextView.class);
    target.textCompanionCon = Utils.findRequiredViewAsType(source, R.id.text_companion_con, "field 'textCompanionCon'", TextView.class);
    target.mgMysendCom = Utils.findRequiredViewAsType(source, R.id.mg_mysend_com, "field 'mgMysendCom'", MyGridView.class);
    target.textCompanionLooknum = Utils.findRequiredViewAsType(source, R.id.text_companion_looknum, "field 'textCompanionLooknum'", TextView.class);
    target.textCompanionNum = Utils.findRequiredViewAsType(source, R.id.text_companion_num, "field 'textCompanionNum'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.imageComHead = Utils.findRequiredViewAsType(source, R.id.image_com_head, "field 'imageComHead'", CircleImageView.class);
    target.textComName = Utils.findRequiredViewAsType(source, R.id.text_com_name, "field 'textComName'", TextView.class);
    target.imageComSex = Utils.findRequiredViewAsType(source, R.id.image_com_sex, "field 'imageComSex'", ImageView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'textAge'", TextView.class);
    target.textPosition = Utils.findRequiredViewAsType(source, R.id.text_position, "field 'textPosition'", TextView.class);
    target.comSexBg = Utils.findRequiredViewAsType(source, R.id.com_sex_bg, "field 'comSexBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textCompanionCity = null;
    target.textTime = null;
    target.textCompanionTime = null;
    target.textCompanionPrice = null;
    target.textCompanionCon = null;
    target.mgMysendCom = null;
    target.textCompanionLooknum = null;
    target.textCompanionNum = null;
    target.llParent = null;
    target.imageComHead = null;
    target.textComName = null;
    target.imageComSex = null;
    target.textAge = null;
    target.textPosition = null;
    target.comSexBg = null;

    // Clearing target releases the holder and makes the guard above reject later calls.
    this.target = null;
  }
}
