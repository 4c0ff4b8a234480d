/*
 * Binds the views that MyEnterpriseActivity declares with @Bind to its fields and clears those
 * fields again on unbind. ButterKnife.bind calls bind with a Finder and a source, looks up each
 * layout id and assigns the result. Unbind is called later to drop the references.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * Typed on T so that subclasses of the activity can be bound with this same binder.
 */
public class MyEnterpriseActivity$$ViewBinder<T extends MyEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs a lookup-and-cast step for each of the eleven bound fields, in declaration order. The
     * quoted "field '…'" text only appears in the exception message when a view is absent or has
     * the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws if the id is not in the inflated layout, and castView throws if
        // the view is not the field's declared type, so a layout change fails here with the field
        // named.
        target.myEnterRv =finder.castView((View) finder.findRequiredView(source, R.id.my_enter_rv, "field 'myEnterRv'"), R.id.my_enter_rv, "field 'myEnterRv'");
        target.myRefresh = finder.castView((View) finder.findRequiredView(source, R.id.my_refresh, "field 'myRefresh'"), R.id.my_refresh, "field 'myRefresh'");
        target.myToolbar = finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'myToolbar'"), R.id.my_toolbar, "field 'myToolbar'");
        target.mLeftButton = finder.castView((View) finder.findRequiredView(source, R.id.mLeftButton, "field 'mLeftButton'"), R.id.mLeftButton, "field 'mLeftButton'");
        target.mRightButton = finder.castView((View) finder.findRequiredView(source, R.id.mRightButton, "field 'mRightButton'"), R.id.mRightButton, "field 'mRightButton'");
        target.img_bottom = finder.castView((View) finder.findRequiredView(source, R.id.img_bottom, "field 'img_bottom'"), R.id.img_bottom, "field 'img_bottom'");
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.titleBottom = finder.castView((View) finder.findRequiredView(source, R.id.title_bottom, "field 'titleBottom'"), R.id.title_bottom, "field 'titleBottom'");
        target.linner_bottom = finder.castView((View) finder.findRequiredView(source, R.id.linner_bottom, "field 'linner_bottom'"), R.id.linner_bottom, "field 'linner_bottom'");
        target.relative_top = finder.castView((View) finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'"), R.id.relative_top, "field 'relative_top'");
        target.lable_img = finder.castView((View) finder.findRequiredView(source, R.id.lable_img, "field 'lable_img'"), R.id.lable_img, "field 'lable_img'");

    }

    /**
     * Mirrors bind so that the activity keeps no view references after unbinding.
     */
    @Override
    public void unbind(T target) {
        // Each of the eleven fields bound above is reset to null here; a field added to bind must
        // also be cleared.
        target.myEnterRv = null;
        target.myRefresh = null;
        target.myToolbar = null;
        target.mLeftButton = null;
        target.mRightButton = null;
        target.img_bottom = null;
        target.toolbarTitle = null;
        target.titleBottom = null;
        target.linner_bottom = null;
        target.relative_top = null;
        target.lable_img = null;

    }
}
