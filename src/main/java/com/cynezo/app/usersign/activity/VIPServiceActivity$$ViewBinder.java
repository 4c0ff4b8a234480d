/*
 * Connects the membership service screen's layout views to fields of VIPServiceActivity and sends
 * taps on five of them to its single onViewClicked handler. bind looks each of the fourteen views
 * up in source by id and casts it to the field's declared type. unbind later clears the same
 * fourteen fields. bind must therefore run after the layout exists, and unbind must not come
 * before it.
 */
package com.cynezo.app.usersign.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class VIPServiceActivity$$ViewBinder<T extends com.cynezo.app.usersign.activity.VIPServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each click listener must therefore be attached
        // right after its own lookup, before view is reassigned to the next id.
        View view;
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener suppresses a rapid repeat click. The real work stays in
        // target.onViewClicked, which branches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_vip_title, "field 'tvVipTitle'");
        target.tvVipTitle = finder.castView(view, R.id.tv_vip_title, "field 'tvVipTitle'");
        view = finder.findRequiredView(source, R.id.iv_bg_bottom, "field 'ivBgBottom'");
        target.ivBgBottom = finder.castView(view, R.id.iv_bg_bottom, "field 'ivBgBottom'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        // The avatar click goes to the same handler, which tells views apart only by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ll_vip_bg, "field 'llVipBg'");
        target.llVipBg = finder.castView(view, R.id.ll_vip_bg, "field 'llVipBg'");
        view = finder.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'");
        target.tvVipName = finder.castView(view, R.id.tv_vip_name, "field 'tvVipName'");
        view = finder.findRequiredView(source, R.id.iv_vip_logo, "field 'ivVipLogo'");
        target.ivVipLogo = finder.castView(view, R.id.iv_vip_logo, "field 'ivVipLogo'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
        // In the activity, this tap on the apply button sets needRefresh and opens the membership
        // selection dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cl_apply, "field 'clApply'");
        target.clApply = finder.castView(view, R.id.cl_apply, "field 'clApply'");
        view = finder.findRequiredView(source, R.id.tv_message_number, "field 'tvMessageNumber' and method 'onViewClicked'");
        target.tvMessageNumber = finder.castView(view, R.id.tv_message_number, "field 'tvMessageNumber'");
        // The badge count and the message icon bound next each get their own listener, so the
        // handler receives whichever view was actually tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivBg = null;
        target.ivBack = null;
        target.tvVipTitle = null;
        target.ivBgBottom = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.llVipBg = null;
        target.tvVipName = null;
        target.ivVipLogo = null;
        target.recyclerView = null;
        target.tvApply = null;
        target.clApply = null;
        target.tvMessageNumber = null;
        target.ivMessage = null;
    }
}
