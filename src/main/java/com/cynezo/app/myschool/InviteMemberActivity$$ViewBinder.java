/*
 * Binds InviteMemberActivity's six view fields by id and routes btn_back_close clicks to the
 * activity's onClick through a debouncing listener; unbind clears the same fields.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class InviteMemberActivity$$ViewBinder<T extends InviteMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // btn_back_close is looked up once, and that single view serves both as the btnBackClose
        // field and as the click source.
        view = (View) finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
        target.btnBackClose = (Button) finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not the field's type.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnCommit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'"), R.id.btn_commit, "field 'btnCommit'");
        target.top = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.top, "field 'top'"), R.id.top, "field 'top'");
        // viewHen is a plain View field, so no castView step is needed.
        target.viewHen = (View) finder.findRequiredView(source, R.id.view_hen, "field 'viewHen'");
        target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to the views once the binding ends.
        target.btnBackClose = null;
        target.tvTitle = null;
        target.btnCommit = null;
        target.top = null;
        target.viewHen = null;
        target.listview = null;
    }
}
