/*
 * Binds a NeedInfoActivity's view fields to views found under a source view, and wires its back
 * button to onViewClicked. The constructor finds each view by resource id, casts it to the field's
 * declared type and stores it on the target. unbind later clears those fields and the single click
 * listener. The two calls must come in that order, and unbind succeeds only once, because it nulls
 * target and throws if it finds it already null.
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

public class NeedInfoActivity_ViewBinding<T extends NeedInfoActivity> implements Unbinder {
    /**
     * Held so unbind can reach the same activity. It becomes null after unbinding, which is how a
     * second unbind call is detected.
     */
    protected T target;

    /**
     * Kept apart from target.btnNeedinfoBack so that unbind can still detach the listener after
     * the target's own field has been nulled.
     */
    private View btnNeedinfoBackView;

    @UiThread
    public NeedInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error thrown when the id is missing. A layout
        // without this view therefore fails at bind time rather than later through a null field.
        view = Utils.findRequiredView(source, R.id.btn_needinfo_back, "field 'btnNeedinfoBack' and method 'onViewClicked'");
        target.btnNeedinfoBack = Utils.castView(view, R.id.btn_needinfo_back, "field 'btnNeedinfoBack'", Button.class);
        btnNeedinfoBackView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each remaining field is found and cast in one step. A missing id, or a view of an
        // incompatible class, throws IllegalStateException naming the field.
        target.textFindtourTitle = Utils.findRequiredViewAsType(source, R.id.text_findtour_title, "field 'textFindtourTitle'", TextView.class);
        target.imageFindtourHead = Utils.findRequiredViewAsType(source, R.id.image_findtour_head, "field 'imageFindtourHead'", CircleImageView.class);
        target.textFindtourName = Utils.findRequiredViewAsType(source, R.id.text_findtour_name, "field 'textFindtourName'", TextView.class);
        target.textFindtourPrice = Utils.findRequiredViewAsType(source, R.id.text_findtour_price, "field 'textFindtourPrice'", TextView.class);
        target.textFindtourTime = Utils.findRequiredViewAsType(source, R.id.text_findtour_time, "field 'textFindtourTime'", TextView.class);
        target.textFindtourRemarks = Utils.findRequiredViewAsType(source, R.id.text_findtour_remarks, "field 'textFindtourRemarks'", TextView.class);
        target.mgvNeedInfo = Utils.findRequiredViewAsType(source, R.id.mgv_need_info, "field 'mgvNeedInfo'", MyGridView.class);
        // The layout view under ll_bidding must be an ImageView or a subclass of it, because that
        // is the type this cast checks.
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

    @Override@CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of dereferencing the null fields.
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

        // Removing the listener drops the anonymous class's reference to target, so the button no
        // longer holds the activity.
        btnNeedinfoBackView.setOnClickListener(null);
        btnNeedinfoBackView = null;

        // Nulling target marks this binding as spent for the check at the top.
        this.target = null;
    }
}
