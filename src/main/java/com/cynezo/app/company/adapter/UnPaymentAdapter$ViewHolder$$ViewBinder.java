/*
 * Binds and releases the five row views of UnPaymentAdapter.ViewHolder. bind looks up each view by
 * id in the source, casts it and stores it in the matching field, and unbind sets those same
 * fields back to null.
 */
package com.cynezo.app.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class UnPaymentAdapter$ViewHolder$$ViewBinder<T extends UnPaymentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source, and the quoted text names
        // the field in that error. The cast that follows takes its type from the field it is
        // assigned to.
        view = finder.findRequiredView(source, R.id.bill_tv_name, "field 'billTvName'");
        target.billTvName = finder.castView(view, R.id.bill_tv_name, "field 'billTvName'");
        view = finder.findRequiredView(source, R.id.bill_tv_desc, "field 'billTvDesc'");
        target.billTvDesc = finder.castView(view, R.id.bill_tv_desc, "field 'billTvDesc'");
        view = finder.findRequiredView(source, R.id.bill_tv_time, "field 'billTvTime'");
        target.billTvTime = finder.castView(view, R.id.bill_tv_time, "field 'billTvTime'");
        view = finder.findRequiredView(source, R.id.bill_tv_money, "field 'billTvMoney'");
        target.billTvMoney = finder.castView(view, R.id.bill_tv_money, "field 'billTvMoney'");
        view = finder.findRequiredView(source, R.id.bill_ll, "field 'billLl'");
        target.billLl = finder.castView(view, R.id.bill_ll, "field 'billLl'");
    }

    /**
     * Clears every field that bind filled, so the holder stops referencing the row views.
     */
    @Override public void unbind(T target) {
        target.billTvName = null;
        target.billTvDesc = null;
        target.billTvTime = null;
        target.billTvMoney = null;
        target.billLl = null;
    }
}
