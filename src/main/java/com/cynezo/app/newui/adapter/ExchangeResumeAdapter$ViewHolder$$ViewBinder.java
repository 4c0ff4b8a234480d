/*
 * Binds the position text, the two send-state icons and the row layout of an ExchangeResumeAdapter
 * holder. It looks each id up in the source view, casts the view and stores it on the holder;
 * unbind clears the same four fields.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExchangeResumeAdapter$ViewHolder$$ViewBinder<T extends ExchangeResumeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id is required, so a layout lacking one fails binding with an error that quotes
        // the field name.
        view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
        target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
        view = finder.findRequiredView(source, R.id.iv_un_send, "field 'ivUnSend'");
        target.ivUnSend = finder.castView(view, R.id.iv_un_send, "field 'ivUnSend'");
        view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend'");
        target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    }

    @Override public void unbind(T target) {
        target.tvPosi = null;
        target.ivUnSend = null;
        target.ivSend = null;
        target.llItem = null;
    }
}
