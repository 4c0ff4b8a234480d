/*
 * Connects the ten views of a DataAdapter.Holder row to its fields, and releases them again. bind
 * finds each id in the source with the Finder, casts the view to the field's type and assigns it;
 * the fields include a nested RecyclerView. unbind nulls the same ten fields. Every lookup is a
 * required one, so all ten ids must exist in the row layout.
 */
package com.cynezo.app.newui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class DataAdapter$Holder$$ViewBinder<T extends DataAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvSpecial = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_special, "field 'tvSpecial'"), R.id.tv_special, "field 'tvSpecial'");
        target.rlCourseBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_course_bg, "field 'rlCourseBg'"), R.id.rl_course_bg, "field 'rlCourseBg'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvBuyTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime'"), R.id.tv_buy_time, "field 'tvBuyTime'");
        target.btCommon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bt_common, "field 'btCommon'"), R.id.bt_common, "field 'btCommon'");
        target.llItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
        target.ivCourseBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_course_bg, "field 'ivCourseBg'"), R.id.iv_course_bg, "field 'ivCourseBg'");
        // header_rv is the nested list that DataAdapter shows only in its first row.
        target.headerRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.header_rv, "field 'headerRv'"), R.id.header_rv, "field 'headerRv'");
    }

    @Override
    public void unbind(T target) {
        target.tvSpecial = null;
        target.rlCourseBg = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvBuyTime = null;
        target.btCommon = null;
        target.llItem = null;
        target.ivCourseBg = null;
        target.headerRv = null;
    }
}
