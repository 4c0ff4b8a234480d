/*
 * Connects the four views of a member row to a GroupItemHolder. bind finds each id in source
 * through the Finder and casts it into the matching holder field. A missing view makes
 * findRequiredView fail with the quoted field description. unbind nulls the same four fields.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceExpandListActivity$GroupItemHolder$$ViewBinder<T extends ServiceExpandListActivity.GroupItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
        target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
        view = finder.findRequiredView(source, R.id.ll_user_infos, "field 'llUserInfos'");
        target.llUserInfos = finder.castView(view, R.id.ll_user_infos, "field 'llUserInfos'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row views, so the holder no
        // longer keeps them reachable.
        target.userIcon = null;
        target.tvName = null;
        target.tvPosi = null;
        target.llUserInfos = null;
    }
}
