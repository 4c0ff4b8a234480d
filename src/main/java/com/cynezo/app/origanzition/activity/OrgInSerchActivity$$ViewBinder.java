/*
 * Looks up each of OrgInSerchActivity's twelve bound views, casting where the field has a specific
 * type, and stores them on the target. txt_search, imageView1 and look_all each get a debounced
 * click listener, and all three forward to onViewClicked(View), which tells them apart by id.
 * unbind sets every field back to null.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

@SuppressWarnings("unchecked")
public class OrgInSerchActivity$$ViewBinder<T extends OrgInSerchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the view against the field's declared type, so changing a view's class
        // in the layout without changing the field makes binding fail.
        target.inputSearch = finder.castView(finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'"), R.id.input_search, "field 'inputSearch'");
        // viewLine and viewPagerLine are plain View fields, so they need no cast.
        target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.linearLayout2 = finder.castView(finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'"), R.id.linearLayout2, "field 'linearLayout2'");
        // The local view is reused for each clickable view: looked up, stored and given its
        // listener before being overwritten, so these three steps must stay together.
        view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
        target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the tapped view lets one handler serve all three clickable views.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onViewClicked'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPagerLine = finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
        target.rv1 = finder.castView(finder.findRequiredView(source, R.id.rv1, "field 'rv1'"), R.id.rv1, "field 'rv1'");
        view = finder.findRequiredView(source, R.id.look_all, "field 'lookAll' and method 'onViewClicked'");
        target.lookAll = finder.castView(view, R.id.look_all, "field 'lookAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv2 = finder.castView(finder.findRequiredView(source, R.id.rv2, "field 'rv2'"), R.id.rv2, "field 'rv2'");
        target.nsv = finder.castView(finder.findRequiredView(source, R.id.nsv, "field 'nsv'"), R.id.nsv, "field 'nsv'");
        target.ll1 = finder.castView(finder.findRequiredView(source, R.id.ll1, "field 'll1'"), R.id.ll1, "field 'll1'");
        target.ll2 = finder.castView(finder.findRequiredView(source, R.id.ll2, "field 'll2'"), R.id.ll2, "field 'll2'");
    }

    /**
     * Clears exactly the fields set in bind; bind and unbind must change together when a view is
     * added or removed.
     */
    @Override
    public void unbind(T target) {
        target.inputSearch = null;
        target.viewLine = null;
        target.linearLayout2 = null;
        target.txtSearch = null;
        target.imageView1 = null;
        target.viewPagerLine = null;
        target.rv1 = null;
        target.lookAll = null;
        target.rv2 = null;
        target.nsv = null;
        target.ll1 = null;
        target.ll2 = null;
    }
}
