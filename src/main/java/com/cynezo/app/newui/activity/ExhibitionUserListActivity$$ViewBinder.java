/*
 * Binds the views of ExhibitionUserListActivity's layout to its fields. Clicks on the title, back,
 * close and "my info" views are routed to its single onViewClicked handler. The audio bar, count
 * text, list and refresh layout are bound as fields only, with no click handling. unbind clears
 * each bound field.
 */
package com.cynezo.app.newui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExhibitionUserListActivity$$ViewBinder<T extends ExhibitionUserListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The title view is clickable as well as bound; onViewClicked treats a title click the
        // same as back.
        view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle' and method 'onViewClicked'");
        target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
        target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlAudio gets no listener; the activity only toggles its visibility.
        view = finder.findRequiredView(source, R.id.rl_audio, "field 'rlAudio'");
        target.rlAudio = finder.castView(view, R.id.rl_audio, "field 'rlAudio'");
        // Each clickable view is bound with a DebouncingOnClickListener, which drops clicks that
        // arrive in quick succession, before calling onViewClicked.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The attendee count text is only written to by the activity, so no listener is attached.
        view = finder.findRequiredView(source, R.id.tv_user_number, "field 'tvUserNumber'");
        target.tvUserNumber = finder.castView(view, R.id.tv_user_number, "field 'tvUserNumber'");
        view = finder.findRequiredView(source, R.id.ll_my_info, "field 'llMyInfo' and method 'onViewClicked'");
        target.llMyInfo = finder.castView(view, R.id.ll_my_info, "field 'llMyInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView and refresh layout are bound as fields only; the activity attaches the
        // layout manager, adapter and refresh listener itself.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'");
        target.smartrefreshlayout = finder.castView(view, R.id.smartrefreshlayout, "field 'smartrefreshlayout'");
    }

    /**
     * Only field references are cleared; listeners set in bind remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.toolTitle = null;
        target.toolBack = null;
        target.rlAudio = null;
        target.ivClose = null;
        target.tvUserNumber = null;
        target.llMyInfo = null;
        target.recyclerview = null;
        target.smartrefreshlayout = null;
    }
}
