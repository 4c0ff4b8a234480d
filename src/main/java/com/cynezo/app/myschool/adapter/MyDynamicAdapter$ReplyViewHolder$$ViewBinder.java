/*
 * Copies the sixteen views of one feed row onto the matching fields of a
 * MyDynamicAdapter.ReplyViewHolder. bind looks each view up by its resource id in the given
 * source, casts it to the field's declared type and stores it, and unbind clears the same fields.
 * ReplyViewHolder's constructor reaches this through ButterKnife.bind, so the fields are filled
 * before any setView call reads them.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.util.SchAnswersRecordLayout;

/**
 * The type bound lets one binder serve ReplyViewHolder or any subclass, since only the inherited
 * fields are touched.
 */
public class MyDynamicAdapter$ReplyViewHolder$$ViewBinder<T extends MyDynamicAdapter.ReplyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; its value matters only between a find and the cast
        // that follows it.
        View view;
        // Every lookup here is required, so a row layout that lacks any of these ids stops binding
        // with an error carrying the quoted field description, instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.dynamic_ava, "field 'dynamicAva'");
        // castView converts the found View to the field's type; a view whose class does not fit
        // the field fails here with the same description.
        target.dynamicAva = finder.castView(view, R.id.dynamic_ava, "field 'dynamicAva'");
        view = finder.findRequiredView(source, R.id.dynamic_name, "field 'dynamicName'");
        target.dynamicName = finder.castView(view, R.id.dynamic_name, "field 'dynamicName'");
        view = finder.findRequiredView(source, R.id.dynamic_label, "field 'dynamicLabel'");
        target.dynamicLabel = finder.castView(view, R.id.dynamic_label, "field 'dynamicLabel'");
        view = finder.findRequiredView(source, R.id.dynamic_zw, "field 'dynamicZw'");
        target.dynamicZw = finder.castView(view, R.id.dynamic_zw, "field 'dynamicZw'");
        view = finder.findRequiredView(source, R.id.dynamic_title, "field 'dynamicTitle'");
        target.dynamicTitle = finder.castView(view, R.id.dynamic_title, "field 'dynamicTitle'");
        view = finder.findRequiredView(source, R.id.dynamic_content_ava, "field 'dynamicContentAva'");
        target.dynamicContentAva = finder.castView(view, R.id.dynamic_content_ava, "field 'dynamicContentAva'");
        view = finder.findRequiredView(source, R.id.dynamic_content_text, "field 'dynamicContentText'");
        target.dynamicContentText = finder.castView(view, R.id.dynamic_content_text, "field 'dynamicContentText'");
        view = finder.findRequiredView(source, R.id.dynamic_img_type, "field 'dynamicImgType'");
        target.dynamicImgType = finder.castView(view, R.id.dynamic_img_type, "field 'dynamicImgType'");
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.dynamic_text_type, "field 'dynamicTextType'");
        target.dynamicTextType = finder.castView(view, R.id.dynamic_text_type, "field 'dynamicTextType'");
        view = finder.findRequiredView(source, R.id.dynamic_time, "field 'dynamicTime'");
        target.dynamicTime = finder.castView(view, R.id.dynamic_time, "field 'dynamicTime'");
        view = finder.findRequiredView(source, R.id.dynamic_item, "field 'dynamicItem'");
        target.dynamicItem = finder.castView(view, R.id.dynamic_item, "field 'dynamicItem'");
        view = finder.findRequiredView(source, R.id.linear_icon, "field 'linearIcon'");
        target.linearIcon = finder.castView(view, R.id.linear_icon, "field 'linearIcon'");
        view = finder.findRequiredView(source, R.id.voice, "field 'Voice'");
        target.Voice = finder.castView(view, R.id.voice, "field 'Voice'");
        view = finder.findRequiredView(source, R.id.ll_dyna, "field 'llDyna'");
        target.llDyna = finder.castView(view, R.id.ll_dyna, "field 'llDyna'");
        // This field is a custom layout class, so R.id.record in the row layout must be a
        // SchAnswersRecordLayout.
        view = finder.findRequiredView(source, R.id.record, "field 'record'");
        target.record = finder.castView(view, R.id.record, "field 'record'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind set, so the holder no longer refers to the row's views; the
        // order does not matter because nothing reads them here.
        target.dynamicAva = null;
        target.dynamicName = null;
        target.dynamicLabel = null;
        target.dynamicZw = null;
        target.dynamicTitle = null;
        target.dynamicContentAva = null;
        target.dynamicContentText = null;
        target.dynamicImgType = null;
        target.userIcon = null;
        target.dynamicTextType = null;
        target.dynamicTime = null;
        target.dynamicItem = null;
        target.linearIcon = null;
        target.Voice = null;
        target.llDyna = null;
        target.record = null;
    }
}
