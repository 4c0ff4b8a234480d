/*
 * Binds four required views of the expert list screen to the activity's fields by resource id, and
 * clears them again. bind finds each view, casts it to the field's declared type and assigns it.
 * unbind sets the same four fields to null, so the activity must not touch them until bind runs
 * again.
 */
package com.cynezo.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.TitleView;

public class CioListActivity$$ViewBinder<T extends com.cynezo.app.ui.CioListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each lookup is required: if the inflated layout lacks the id, binding fails with the
        // quoted field description.
        target.titleBar = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_select_expert_domain_list, "field 'titleBar'"), R.id.title_bar_select_expert_domain_list, "field 'titleBar'");
        target.rlSelectExpert = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_expert_domain_list, "field 'rlSelectExpert'"), R.id.rl_select_expert_domain_list, "field 'rlSelectExpert'");
        target.llRvDataArea = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rv_data_area, "field 'llRvDataArea'"), R.id.ll_rv_data_area, "field 'llRvDataArea'");
        target.llRvLoadingArea = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'"), R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    }

    @Override
    public void unbind(T target) {

        target.titleBar = null;
        target.rlSelectExpert = null;
        target.llRvDataArea = null;
        target.llRvLoadingArea = null;
    }
}
