/*
 * Binds the views that AbstractExpertCardActivity declares to the inflated layout, and later
 * releases them. bind looks up each id through the finder, casts the view to the field's declared
 * type and assigns it straight to the target's field, so those fields must stay visible to this
 * class. unbind sets the same six fields back to null, so the activity no longer holds its views.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.widget.SuperRefreshLayout;

public class AbstractExpertCardActivity$$ViewBinder<T extends AbstractExpertCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, and the quoted field name is the description the finder is given
        // for the lookup; the cast that follows uses the same id and description.
        view = finder.findRequiredView(source, R.id.cio_listView, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.cio_listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.superRefreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SuperRefreshLayout) finder.castView(view, R.id.superRefreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.ll_ask_for_expert, "field 'mAskLayout'");
        target.mAskLayout = (LinearLayout) finder.castView(view, R.id.ll_ask_for_expert, "field 'mAskLayout'");
        view = finder.findRequiredView(source, R.id.ib_expert_back, "field 'ib_expert_back'");
        target.ib_expert_back = (ImageButton) finder.castView(view, R.id.ib_expert_back, "field 'ib_expert_back'");
        view = finder.findRequiredView(source, R.id.tv_expert_back, "field 'tv_header_back'");
        target.tv_header_back = (TextView) finder.castView(view, R.id.tv_expert_back, "field 'tv_header_back'");
    }

    @Override
    public void unbind(T target) {
        // These are the same six fields that bind fills, cleared in the same order.
        target.mListView = null;
        target.mRefreshLayout = null;
        target.mErrorLayout = null;
        target.mAskLayout = null;
        target.ib_expert_back = null;
        target.tv_header_back = null;
    }
}
