/*
 * Fills the eight view fields of a TeachSignAdapter row from its layout with ButterKnife: the
 * avatar image, the name, sign and meal texts, the add button, the remark and message texts, and
 * the sign container. Any missing id fails in the Finder. unbind sets each of these fields back to
 * null.
 */
package com.cynezo.app.usersign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class TeachSignAdapter$ViewHolder$$ViewBinder<T extends TeachSignAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView puts the quoted field description in its error, so the message names the
     * field that the missing id was meant to fill.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva'");
        target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        view = finder.findRequiredView(source, R.id.tv_eat, "field 'tvEat'");
        target.tvEat = finder.castView(view, R.id.tv_eat, "field 'tvEat'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
        // llSign is cast to a LinearLayout, so the ll_sign view in the layout must be one.
        view = finder.findRequiredView(source, R.id.ll_sign, "field 'llSign'");
        target.llSign = finder.castView(view, R.id.ll_sign, "field 'llSign'");
    }

    /**
     * Clears exactly the eight fields that bind sets, in the same order, so the holder drops its
     * references to the row's views.
     */
    @Override public void unbind(T target) {
        target.ivAva = null;
        target.tvName = null;
        target.tvSign = null;
        target.tvEat = null;
        target.ivAdd = null;
        target.tvRemark = null;
        target.tvMsg = null;
        target.llSign = null;
    }
}
