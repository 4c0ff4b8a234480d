/*
 * Connects the views of SingleDetailActivity's layout to its annotated fields, and later releases
 * them, using ButterKnife's older finder-based API. bind looks up each resource id in the given
 * source, casts the view to the field's declared type and stores it on the target. unbind sets the
 * same fields back to null. bind has to run before any of the target's code reads these fields,
 * and after unbind the fields can no longer be used.
 */
package com.cynezo.app.huanxin.singlechat;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * The type parameter lets one binder serve SingleDetailActivity or any subclass of it, because
 * every field this binder writes is declared on SingleDetailActivity.
 */
public class SingleDetailActivity$$ViewBinder<T extends SingleDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. If an id is absent from the source, findRequiredView fails
     * and the quoted description names the field that could not be bound. So removing a view from
     * the layout without also removing its field breaks the screen when it binds.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView takes the same id and description again, so a type mismatch is reported against
        // the same field. An example is a layout that puts a TextView where this field expects an
        // ImageView.
        target.MsgBack = finder.castView((View) finder.findRequiredView(source, R.id.Msg_back, "field 'MsgBack'"), R.id.Msg_back, "field 'MsgBack'");
        target.titleCommon = finder.castView((View) finder.findRequiredView(source, R.id.title_common, "field 'titleCommon'"), R.id.title_common, "field 'titleCommon'");
        target.delete = finder.castView((View) finder.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'");
        target.singleAva = finder.castView((View) finder.findRequiredView(source, R.id.single_ava, "field 'singleAva'"), R.id.single_ava, "field 'singleAva'");
        target.singleName = finder.castView((View) finder.findRequiredView(source, R.id.single_name, "field 'singleName'"), R.id.single_name, "field 'singleName'");
        target.next = finder.castView((View) finder.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'");
        target.rlName = finder.castView((View) finder.findRequiredView(source, R.id.rl_name, "field 'rlName'"), R.id.rl_name, "field 'rlName'");
        target.next2 = finder.castView((View) finder.findRequiredView(source, R.id.next2, "field 'next2'"), R.id.next2, "field 'next2'");
        target.next3 = finder.castView((View) finder.findRequiredView(source, R.id.next3, "field 'next3'"), R.id.next3, "field 'next3'");
        target.next4 = finder.castView((View) finder.findRequiredView(source, R.id.next4, "field 'next4'"), R.id.next4, "field 'next4'");
        target.text3 = finder.castView((View) finder.findRequiredView(source, R.id.text3, "field 'text3'"), R.id.text3, "field 'text3'");
        target.text4 = finder.castView((View) finder.findRequiredView(source, R.id.text4, "field 'text4'"), R.id.text4, "field 'text4'");
        target.tvMyjob = finder.castView((View) finder.findRequiredView(source, R.id.text_myjob, "field 'tvMyjob'"), R.id.text_myjob, "field 'tvMyjob'");
        target.tvOffice = finder.castView((View) finder.findRequiredView(source, R.id.text_office, "field 'tvOffice'"), R.id.text_office, "field 'tvOffice'");
        target.singleBzname = finder.castView((View) finder.findRequiredView(source, R.id.single_bzname, "field 'singleBzname'"), R.id.single_bzname, "field 'singleBzname'");
        target.rlBz = finder.castView((View) finder.findRequiredView(source, R.id.rl_bz, "field 'rlBz'"), R.id.rl_bz, "field 'rlBz'");
        target.llDelete = finder.castView((View) finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'"), R.id.ll_delete, "field 'llDelete'");
        target.linerBottom = finder.castView((View) finder.findRequiredView(source, R.id.liner_bottom, "field 'linerBottom'"), R.id.liner_bottom, "field 'linerBottom'");
        target.groupDelete = finder.castView((View) finder.findRequiredView(source, R.id.group_delete, "field 'groupDelete'"), R.id.group_delete, "field 'groupDelete'");
        target.offices = finder.castView((View) finder.findRequiredView(source, R.id.office, "field 'offices'"), R.id.office, "field 'offices'");
        target.myjobs = finder.castView((View) finder.findRequiredView(source, R.id.myjob, "field 'myjobs'"), R.id.myjob, "field 'myjobs'");
        target.peiseDelete = finder.castView((View) finder.findRequiredView(source, R.id.peise_delete, "field 'peiseDelete'"), R.id.peise_delete, "field 'peiseDelete'");
        target.btGochat = finder.castView((View) finder.findRequiredView(source, R.id.bt_gochat, "field 'btGochat'"), R.id.bt_gochat, "field 'btGochat'");
        target.deleteFriend = finder.castView((View) finder.findRequiredView(source, R.id.delete_friend, "field 'deleteFriend'"), R.id.delete_friend, "field 'deleteFriend'");
        target.addFriend = finder.castView((View) finder.findRequiredView(source, R.id.add_friend, "field 'addFriend'"), R.id.add_friend, "field 'addFriend'");
    }

    /**
     * Clears, one for one, all twenty-five fields that bind sets, so the target stops holding
     * references to the old view hierarchy. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.MsgBack = null;
        target.titleCommon = null;
        target.delete = null;
        target.singleAva = null;
        target.singleName = null;
        target.next = null;
        target.rlName = null;
        target.next2 = null;
        target.next3 = null;
        target.next4 = null;
        target.text3 = null;
        target.text4 = null;
        target.tvMyjob = null;
        target.tvOffice = null;
        target.singleBzname = null;
        target.rlBz = null;
        target.llDelete = null;
        target.linerBottom = null;
        target.groupDelete = null;
        target.offices = null;
        target.myjobs = null;
        target.peiseDelete = null;
        target.btGochat = null;
        target.deleteFriend = null;
        target.addFriend = null;
    }
}
