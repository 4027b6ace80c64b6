/*
 * Connects the nine view fields of a PersonalInFragment to the views found by id under a given
 * root, and sets them back to null on unbind. The constructor does all the lookups at once, and
 * unbind can run only once per instance.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class PersonalInFragment_ViewBinding<T extends PersonalInFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalInFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.imageYoutuApp = Utils.findRequiredViewAsType(source, R.id.image_youtu_app, "field 'imageYoutuApp'", ImageView.class);
    target.imageIdApp = Utils.findRequiredViewAsType(source, R.id.image_id_app, "field 'imageIdApp'", ImageView.class);
    target.imageTourApp = Utils.findRequiredViewAsType(source, R.id.image_tour_app, "field 'imageTourApp'", ImageView.class);
    target.imageDivingApp = Utils.findRequiredViewAsType(source, R.id.image_diving_app, "field 'imageDivingApp'", ImageView.class);
    target.imageTravelApp = Utils.findRequiredViewAsType(source, R.id.image_travel_app, "field 'imageTravelApp'", ImageView.class);
    target.textAreas = Utils.findRequiredViewAsType(source, R.id.text_areas, "field 'textAreas'", TextView.class);
    target.textHobby = Utils.findRequiredViewAsType(source, R.id.text_hobby, "field 'textHobby'", TextView.class);
    target.textSign = Utils.findRequiredViewAsType(source, R.id.text_sign, "field 'textSign'", TextView.class);
    target.textCarInfo = Utils.findRequiredViewAsType(source, R.id.text_car_info, "field 'textCarInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of this method, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageYoutuApp = null;
    target.imageIdApp = null;
    target.imageTourApp = null;
    target.imageDivingApp = null;
    target.imageTravelApp = null;
    target.textAreas = null;
    target.textHobby = null;
    target.textSign = null;
    target.textCarInfo = null;

    this.target = null;
  }
}
