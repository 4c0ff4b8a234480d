/*
 * Fills the six view fields of a SignUserAdapter.ViewHolder header row from its layout, and later
 * clears them, as a ButterKnife ViewBinder. bind finds each id in the source through the Finder,
 * which reports a missing view with the quoted field description, and then casts it to the field's
 * type. unbind sets the same six fields back to null, so the holder stops referring to the
 * layout's views.
 */
package com.cynezo.app.usersign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SignUserAdapter$ViewHolder$$ViewBinder<T extends SignUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
        target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
        view = finder.findRequiredView(source, R.id.switch_clazz, "field 'switch_clazz'");
        target.switch_clazz = finder.castView(view, R.id.switch_clazz, "field 'switch_clazz'");
    }

    /**
     * Must clear every field that bind sets; a field set in bind but missing here would keep its
     * view reachable after unbind.
     */
    @Override public void unbind(T target) {
        target.ivLogo = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvNum = null;
        target.tvNull = null;
        target.switch_clazz = null;
    }
}
