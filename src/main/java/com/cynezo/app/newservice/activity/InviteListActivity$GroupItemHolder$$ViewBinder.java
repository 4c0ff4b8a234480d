/*
 * Copies views found under a source into the five view fields of an
 * InviteListActivity.GroupItemHolder, and clears those fields again. bind resolves each id through
 * the Finder and assigns the cast result. unbind sets the same five fields back to null, so the
 * fields hold views only between a bind and the next unbind.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class InviteListActivity$GroupItemHolder$$ViewBinder<T extends InviteListActivity.GroupItemHolder> implements ButterKnife.ViewBinder<T> {
    public InviteListActivity$GroupItemHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent under the source, and castView checks the
        // view's type. The quoted field name is what either error message reports.
        target.userIcon = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.user_icon, "field \'userIcon\'"), R.id.user_icon, "field \'userIcon\'");
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'"), R.id.tv_name, "field \'tvName\'");
        target.tvPosi = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_posi, "field \'tvPosi\'"), R.id.tv_posi, "field \'tvPosi\'");
        target.inviewBt = (Button)finder.castView((View)finder.findRequiredView(source, R.id.inview_bt, "field \'inviewBt\'"), R.id.inview_bt, "field \'inviewBt\'");
        target.llUserInfos = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_user_infos, "field \'llUserInfos\'"), R.id.ll_user_infos, "field \'llUserInfos\'");
    }

    @Override
    public void unbind(T target) {
        target.userIcon = null;
        target.tvName = null;
        target.tvPosi = null;
        target.inviewBt = null;
        target.llUserInfos = null;
    }
}
