/*
 * Wires four views of the company-selection screen into a SelectComActivity. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. It also routes
 * clicks on the back image to onViewClicked. unbind clears the same four fields, so the target
 * does not keep these view references after it is released.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectComActivity$$ViewBinder<T extends SelectComActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // absent, so each of these ids must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = (ImageView) finder.castView(view, R.id.base_back, "field 'baseBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'"), R.id.iv_right, "field 'iv_right'");
        target.baseTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
        target.recyclerviewX = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.select_pack_rv, "field 'recyclerviewX'"), R.id.select_pack_rv, "field 'recyclerviewX'");
    }

    @Override public void unbind(T target) {
        target.baseBack = null;
        target.iv_right = null;
        target.baseTitle = null;
        target.recyclerviewX = null;
    }
}
