/*
 * Generated ButterKnife binder that fills the three view fields of
 * SelectIdentityAdapter.ViewHolder from an item view and clears them again; ButterKnife.bind in
 * the holder's constructor reaches bind here.
 */
package com.cynezo.app.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SelectIdentityAdapter$ViewHolder$$ViewBinder<T extends SelectIdentityAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is fetched as a required view, so an item layout missing one of them fails at this
     * point with the quoted field name in the error, before castView assigns it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.iv_sure, "field 'ivSure'");
        target.ivSure = finder.castView(view, R.id.iv_sure, "field 'ivSure'");
    }

    @Override public void unbind(T target) {
        target.tvType = null;
        target.llItem = null;
        target.ivSure = null;
    }
}
