/*
 * Wires the seven views SchDiscussListActivity uses into its fields. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on target. unbind sets the same
 * fields back to null. A missing id or a view of the wrong type makes the finder fail at bind
 * time, and the quoted description names the field in that error. bind has to run before the
 * activity touches these fields, and nothing should use them after unbind.
 */
package com.cynezo.app.myschool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class SchDiscussListActivity$$ViewBinder<T extends com.cynezo.app.myschool.SchDiscussListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back_close, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.rv_lay_question, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.rv_list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.btn_partake, "field 'Btnpartake'");
        target.Btnpartake = finder.castView(view, R.id.btn_partake, "field 'Btnpartake'");
        view = finder.findRequiredView(source, R.id.fw, "field 'fw'");
        target.fw = finder.castView(view, R.id.fw, "field 'fw'");
        view = finder.findRequiredView(source, R.id.btn_invite, "field 'Btninvite'");
        target.Btninvite = finder.castView(view, R.id.btn_invite, "field 'Btninvite'");
    }

    /**
     * Clears every field that bind set, so the activity no longer holds references to its views.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.btnShare = null;
        target.mRefreshLayout = null;
        target.mListView = null;
        target.Btnpartake = null;
        target.fw = null;
        target.Btninvite = null;
    }
}
