/*
 * Copies OrgJjFragment's two required text views, cjsj_tv and xq_tv, from the source into the
 * target's cjsjTv and xqTv fields, and fails if either is missing. unbind nulls both so the
 * fragment drops them after its view is destroyed.
 */
package com.cynezo.app.origanzition.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class OrgJjFragment$$ViewBinder<T extends OrgJjFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cjsj_tv, "field 'cjsjTv'");
        target.cjsjTv = finder.castView(view, R.id.cjsj_tv, "field 'cjsjTv'");
        view = finder.findRequiredView(source, R.id.xq_tv, "field 'xqTv'");
        target.xqTv = finder.castView(view, R.id.xq_tv, "field 'xqTv'");
    }

    @Override public void unbind(T target) {
        target.cjsjTv = null;
        target.xqTv = null;
    }
}
