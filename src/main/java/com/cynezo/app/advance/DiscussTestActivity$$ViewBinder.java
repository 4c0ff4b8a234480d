/*
 * Binds the activity's annotated view fields from an inflated view hierarchy and wires its click
 * handling, for use by Butter Knife. bind must run after the layout is inflated, because each
 * lookup is required and fails when its id is absent. unbind clears the same six fields so the
 * activity no longer holds the views.
 */
package com.cynezo.app.advance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class DiscussTestActivity$$ViewBinder<T extends DiscussTestActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error about a missing view
        // says what depended on it.
        view = finder.findRequiredView(source, R.id.discuss_close, "field 'discussClose' and method 'onClick'");
        target.discussClose = finder.castView(view, R.id.discuss_close, "field 'discussClose'");
        // Both clickable views go to the same target.onClick, which switches on the view id; the
        // debouncing wrapper drops a click that arrives while another is still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.discuss_lv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.discuss_lv, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.rl_Ishare, "field 'rl_Ishare' and method 'onClick'");
        target.rl_Ishare = finder.castView(view, R.id.rl_Ishare, "field 'rl_Ishare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.discuss_collect_icon, "field 'discuss_collect_icon'");
        target.discuss_collect_icon = finder.castView(view, R.id.discuss_collect_icon, "field 'discuss_collect_icon'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.discussClose = null;
        target.mRecyclerView = null;
        target.tv_num = null;
        target.rl_Ishare = null;
        target.discuss_collect_icon = null;
        target.mTabLayout = null;
    }
}
