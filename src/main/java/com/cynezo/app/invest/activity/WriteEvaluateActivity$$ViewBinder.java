/*
 * Wires the evaluation screen's views into a WriteEvaluateActivity instance through ButterKnife.
 * bind finds each view by resource id in the source, casts it to the field's type and stores it on
 * the target. It also attaches click handlers that forward to target.onViewClicked. unbind clears
 * the same fourteen fields. bind has to run before the activity touches any of these fields, and
 * they are null again after unbind.
 */
package com.cynezo.app.invest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class WriteEvaluateActivity$$ViewBinder<T extends WriteEvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this description string if the layout lacks
        // base_back, so every id bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
        // DebouncingOnClickListener drops rapid repeated taps before calling doClick. All three
        // clickable views route into the single onViewClicked method, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one expression, since no local
        // reference is needed to attach a listener.
        target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
        view = finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight' and method 'onViewClicked'");
        target.baseTitleRight = finder.castView(view, R.id.base_title_right, "field 'baseTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
        target.evaluateRv = finder.castView(finder.findRequiredView(source, R.id.evaluate_rv, "field 'evaluateRv'"), R.id.evaluate_rv, "field 'evaluateRv'");
        target.tvNum1 = finder.castView(finder.findRequiredView(source, R.id.tv_num_1, "field 'tvNum1'"), R.id.tv_num_1, "field 'tvNum1'");
        target.etContent1 = finder.castView(finder.findRequiredView(source, R.id.et_content_1, "field 'etContent1'"), R.id.et_content_1, "field 'etContent1'");
        target.tvNum2 = finder.castView(finder.findRequiredView(source, R.id.tv_num_2, "field 'tvNum2'"), R.id.tv_num_2, "field 'tvNum2'");
        target.etContent2 = finder.castView(finder.findRequiredView(source, R.id.et_content_2, "field 'etContent2'"), R.id.et_content_2, "field 'etContent2'");
        target.tvNum3 = finder.castView(finder.findRequiredView(source, R.id.tv_num_3, "field 'tvNum3'"), R.id.tv_num_3, "field 'tvNum3'");
        target.etContent3 = finder.castView(finder.findRequiredView(source, R.id.et_content_3, "field 'etContent3'"), R.id.et_content_3, "field 'etContent3'");
        target.sv_invest = finder.castView(finder.findRequiredView(source, R.id.sv_invest, "field 'sv_invest'"), R.id.sv_invest, "field 'sv_invest'");
    }

    /**
     * Dropping the references lets the views be released once the activity no longer needs them.
     * The listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.baseBack = null;
        target.ivLogo = null;
        target.baseTitle = null;
        target.baseTitleRight = null;
        target.ivRight = null;
        target.baseRlTitle = null;
        target.evaluateRv = null;
        target.tvNum1 = null;
        target.etContent1 = null;
        target.tvNum2 = null;
        target.etContent2 = null;
        target.tvNum3 = null;
        target.etContent3 = null;
        target.sv_invest = null;
    }
}
