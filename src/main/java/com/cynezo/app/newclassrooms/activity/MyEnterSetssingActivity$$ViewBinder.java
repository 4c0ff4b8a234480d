/*
 * Wires thirteen layout views of MyEnterSetssingActivity into its package-visible fields and
 * clears them again. bind looks up each id in the given source and casts the view to the field's
 * declared type. unbind nulls the same thirteen fields, so the target no longer holds them.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * 企业信息
 * 
 */
public class MyEnterSetssingActivity$$ViewBinder<T extends MyEnterSetssingActivity> implements
        ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds one id and then assigns it. The order only affects which missing
     * view is reported first. Every view is required, so a layout lacking any of these ids makes
     * bind fail rather than leave a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is only the description used in the error text. castView casts to
        // the field's type (ImageView, TextView, RelativeLayout, Button or LinearLayout), so an id
        // bound to a different widget type fails here.
        view = finder.findRequiredView(source, R.id.set_back, "field 'SetBack'");
        target.SetBack = finder.castView(view, R.id.set_back, "field 'SetBack'");

        view = finder.findRequiredView(source, R.id.image_name, "field 'imageName'");
        target.imageName = finder.castView(view, R.id.image_name, "field 'imageName'");

        view = finder.findRequiredView(source, R.id.tv_gs_name, "field 'tvGsName'");
        target.tvGsName = finder.castView(view, R.id.tv_gs_name, "field 'tvGsName'");

        view = finder.findRequiredView(source, R.id.personal_data, "field 'personalData'");
        target.personalData = finder.castView(view, R.id.personal_data, "field 'personalData'");

        view = finder.findRequiredView(source, R.id.im_you, "field 'imYou'");
        target.imYou = finder.castView(view, R.id.im_you, "field 'imYou'");

        view = finder.findRequiredView(source, R.id.im_gs_img, "field 'imGsImg'");
        target.imGsImg = finder.castView(view, R.id.im_gs_img, "field 'imGsImg'");

        view = finder.findRequiredView(source, R.id.rl_notification_settings, "field 'rlNotificationSettings'");
        target.rlNotificationSettings = finder.castView(view, R.id.rl_notification_settings, "field 'rlNotificationSettings'");

        view = finder.findRequiredView(source, R.id.new_discuss, "field 'new_discuss'");
        target.new_discuss = finder.castView(view, R.id.new_discuss, "field 'new_discuss'");

        view = finder.findRequiredView(source, R.id.setting_logout, "field 'settingLogout'");
        target.settingLogout = finder.castView(view, R.id.setting_logout, "field 'settingLogout'");

        view = finder.findRequiredView(source, R.id.linear_logo, "field 'linear_logo'");
        target.linear_logo = finder.castView(view, R.id.linear_logo, "field 'linear_logo'");

        // title, name and label are the three texts that the activity rewrites in campus mode,
        // along with the logout button.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");

        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");

        view = finder.findRequiredView(source, R.id.label, "field 'label'");
        target.label = finder.castView(view, R.id.label, "field 'label'");
    }

    /**
     * Must null exactly the fields that bind sets. A view added to bind but not here stays
     * referenced by the target after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.SetBack = null;
        target.imageName = null;
        target.tvGsName = null;
        target.personalData = null;
        target.imYou = null;
        target.imGsImg = null;
        target.rlNotificationSettings = null;
        target.new_discuss = null;
        target.settingLogout = null;
        target.linear_logo = null;
        target.title = null;
        target.name = null;
        target.label = null;
    }
}
