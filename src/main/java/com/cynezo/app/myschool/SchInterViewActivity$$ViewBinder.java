/*
 * Binds and releases the view fields of SchInterViewActivity: bind looks up five views by resource
 * id in the given source and casts each into the matching target field, and unbind nulls the same
 * five fields so the views can be released.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchInterViewActivity$$ViewBinder<T extends SchInterViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is missing from the
        // layout, so every id here must exist in the inflated view.
        target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'"), R.id.btn_back_close, "field 'btnBack'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.rv_lay_question, "field 'mRefreshLayout'"), R.id.rv_lay_question, "field 'mRefreshLayout'");

        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.rv_list_view, "field 'mListView'"), R.id.rv_list_view, "field 'mListView'");
        target.Btnpartake = finder.castView((View) finder.findRequiredView(source, R.id.btn_partake, "field 'Btnpartake'"), R.id.btn_partake, "field 'Btnpartake'");
        target.fw = finder.castView((View) finder.findRequiredView(source, R.id.fw, "field 'fw'"), R.id.fw, "field 'fw'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.mRefreshLayout = null;

        target.mListView = null;
        target.Btnpartake = null;
        target.fw = null;

    }
}
