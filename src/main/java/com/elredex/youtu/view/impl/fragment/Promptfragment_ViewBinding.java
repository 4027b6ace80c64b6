/*
 * ButterKnife's binder for Promptfragment. The constructor finds the three prompt TextViews in the
 * source view and stores them on the fragment. unbind nulls them and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.elredex.youtu.view.impl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class Promptfragment_ViewBinding<T extends Promptfragment> implements Unbinder {
  protected T target;

  @UiThread
  public Promptfragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView, naming the field in the
    // message.
    target.textPromptUse = Utils.findRequiredViewAsType(source, R.id.text_prompt_use, "field 'textPromptUse'", TextView.class);
    target.textPromptProduct = Utils.findRequiredViewAsType(source, R.id.text_prompt_product, "field 'textPromptProduct'", TextView.class);
    target.textPromptInstruction = Utils.findRequiredViewAsType(source, R.id.text_prompt_instruction, "field 'textPromptInstruction'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textPromptUse = null;
    target.textPromptProduct = null;
    target.textPromptInstruction = null;

    this.target = null;
  }
}
