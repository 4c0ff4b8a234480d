/*
 * Connects the back button, title and list of the dynamic detail screen to the activity's fields,
 * and sends back-button clicks to its close handler. bind looks up each view by id as required and
 * casts it to the field's type, while unbind clears the same three fields.
 */
package com.cynezo.app.origanzition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class OrgDynamicDetialActivity$$ViewBinder<T extends OrgDynamicDetialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
        target.toolBack = (ImageView) finder.castView(view, R.id.tool_back, "field 'toolBack'");
        // The listener is debounced, so a second tap arriving right after the first does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'"), R.id.tool_title, "field 'toolTitle'");
        target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays on the view.
        target.toolBack = null;
        target.toolTitle = null;
        target.rv = null;
    }
}
