/*
 * Looks up the required lv_member view in the source and stores it in OrgMemberFragment's lvMember
 * field; unbind sets that field back to null once the fragment's view is gone.
 */
package com.cynezo.app.origanzition.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class OrgMemberFragment$$ViewBinder<T extends OrgMemberFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_member, "field 'lvMember'");
        target.lvMember = finder.castView(view, R.id.lv_member, "field 'lvMember'");
    }

    @Override public void unbind(T target) {
        target.lvMember = null;
    }
}
