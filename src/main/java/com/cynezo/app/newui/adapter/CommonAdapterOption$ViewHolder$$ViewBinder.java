/*
 * Looks up the seven views of a history row by resource id and stores them in the fields of
 * CommonAdapterOption.ViewHolder, then sets those fields back to null on unbind.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CommonAdapterOption$ViewHolder$$ViewBinder<T extends CommonAdapterOption.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView makes a missing id fail at bind time with the field name in the
        // message. castView casts each view to the field's type, so history_check must be a
        // CheckBox and ll_item a LinearLayout.
        target.historyCheck = finder.castView((View) finder.findRequiredView(source, R.id.history_check, "field 'historyCheck'"), R.id.history_check, "field 'historyCheck'");
        target.ivLogo = finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
        target.tvTypeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'"), R.id.tv_type_name, "field 'tvTypeName'");
        target.tvContentName = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_name, "field 'tvContentName'"), R.id.tv_content_name, "field 'tvContentName'");
        target.tvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'");
        target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.llItem = finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
    }

    /**
     * Clears all seven fields bound above, so the holder no longer keeps the row's views.
     */
    @Override public void unbind(T target) {
        target.historyCheck = null;
        target.ivLogo = null;
        target.tvTypeName = null;
        target.tvContentName = null;
        target.tvNickName = null;
        target.tvDesc = null;
        target.llItem = null;
    }
}
