/*
 * Connects the activity's annotated view fields to the inflated layout. bind looks up each id
 * through the finder, which fails if a view is missing, and casts the result to the field's
 * declared type. unbind sets the same ten fields back to null. bind has to run before the activity
 * touches these fields, and after unbind they are null again.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.util.MyToolBar;

public class MyEnterContractActivity$$ViewBinder<T extends MyEnterContractActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup: each id is found, then cast and stored, before the
        // next id is handled.
        View view;
        // The quoted text names the target field and appears in the error the finder raises when
        // the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.rv_zhangjie, "field 'rvZhangjie'");
        target.rvZhangjie = finder.castView(view, R.id.rv_zhangjie, "field 'rvZhangjie'");
        // This id is cast to RecyclerRefreshLayout, the type of rvQuestion, while rv_zhangjie
        // above becomes a plain RecyclerView.
        view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'rvQuestion'");
        target.rvQuestion = finder.castView(view, R.id.rv_lay_question, "field 'rvQuestion'");
        view = finder.findRequiredView(source, R.id.mLeftButton, "field 'mLeftButton'");
        target.mLeftButton = finder.castView(view, R.id.mLeftButton, "field 'mLeftButton'");
        view = finder.findRequiredView(source, R.id.mRightButton, "field 'mRightButton'");
        target.mRightButton = finder.castView(view, R.id.mRightButton, "field 'mRightButton'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.title_bottom, "field 'titleBottom'");
        target.titleBottom = finder.castView(view, R.id.title_bottom, "field 'titleBottom'");
        view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
        target.relative_top = finder.castView(view, R.id.relative_top, "field 'relative_top'");
        view = finder.findRequiredView(source, R.id.lable_img, "field 'lable_img'");
        target.lable_img = finder.castView(view, R.id.lable_img, "field 'lable_img'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
        target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's hold on the view tree, so they must not be
        // used again until bind runs once more.
        target.mToolbar = null;
        target.rvZhangjie = null;
        target.rvQuestion = null;
        target.mLeftButton = null;
        target.mRightButton = null;
        target.toolbarTitle = null;
        target.titleBottom = null;
        target.relative_top = null;
        target.lable_img = null;
        target.tv_share = null;
    }
}
