/*
 * Connects SettingActivity to its layout. Three views are stored in activity fields
 * (imageSettingClose, textSettingPhone and callMe), and eight views get a debounced listener that
 * forwards the tapped view to onViewClicked. Six clickable views have no activity field at all and
 * are reachable only through the holders here: the back button and the phone, password, about,
 * help and logout rows. unbind nulls the three fields, removes all eight listeners and then clears
 * target, so it can run only once.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * Each view* field keeps one clickable view so that unbind can remove its listener and drop
     * the reference.
     */
    private View viewImageSettingClose;

    private View viewCallMe;

    private View viewBtnSettingBack;

    private View viewRlSettingPhone;

    private View viewRlSettingPassword;

    private View viewRlSettingAbout;

    private View viewRlSettingHelp;

    private View viewRlSettingLogout;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if image_setting_close is missing, and castView throws if
        // the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.image_setting_close, "field 'imageSettingClose' and method 'onViewClicked'");
        target.imageSettingClose = Utils.castView(view, R.id.image_setting_close, "field 'imageSettingClose'", ImageView.class);
        viewImageSettingClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone text is display-only, so it gets neither a listener nor a holder field.
        target.textSettingPhone = Utils.findRequiredViewAsType(source, R.id.text_setting_phone, "field 'textSettingPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call_me, "field 'callMe' and method 'onViewClicked'");
        // callMe is both stored on the activity and clickable, so it needs the activity field and
        // viewCallMe here.
        target.callMe = Utils.castView(view, R.id.call_me, "field 'callMe'", RelativeLayout.class);
        viewCallMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the descriptions name only the method, because these views have no activity
        // field to fill.
        view = Utils.findRequiredView(source, R.id.btn_setting_back, "method 'onViewClicked'");
        viewBtnSettingBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_phone, "method 'onViewClicked'");
        viewRlSettingPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_password, "method 'onViewClicked'");
        viewRlSettingPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_about, "method 'onViewClicked'");
        viewRlSettingAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_help, "method 'onViewClicked'");
        viewRlSettingHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logout row also calls the same onViewClicked, which receives every tapped view as
        // its argument.
        view = Utils.findRequiredView(source, R.id.rl_setting_logout, "method 'onViewClicked'");
        viewRlSettingLogout = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only these three activity fields exist; the other six clickable views were never stored
        // on the target.
        target.imageSettingClose = null;
        target.textSettingPhone = null;
        target.callMe = null;

        // Removing a listener also drops the view's hold on the anonymous listener, which captures
        // target.
        viewImageSettingClose.setOnClickListener(null);
        viewImageSettingClose = null;
        viewCallMe.setOnClickListener(null);
        viewCallMe = null;
        viewBtnSettingBack.setOnClickListener(null);
        viewBtnSettingBack = null;
        viewRlSettingPhone.setOnClickListener(null);
        viewRlSettingPhone = null;
        viewRlSettingPassword.setOnClickListener(null);
        viewRlSettingPassword = null;
        viewRlSettingAbout.setOnClickListener(null);
        viewRlSettingAbout = null;
        viewRlSettingHelp.setOnClickListener(null);
        viewRlSettingHelp = null;
        viewRlSettingLogout.setOnClickListener(null);
        viewRlSettingLogout = null;

        // Set last, so a repeat call fails the null check above.
        this.target = null;
    }
}
