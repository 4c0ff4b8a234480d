/*
 * Binds the topic-creation screen's views into the activity's package-visible fields, and clears
 * them in unbind. Every view is required, found by resource id, and cast to its field's type. No
 * listeners are attached here; CreateTopicActivity sets its own click and text listeners in
 * initView.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CreateTopicActivity$$ViewBinder<T extends com.cynezo.app.myschool.CreateTopicActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line looks up a required view by id and casts it to the field's declared type. The
        // quoted field name is the description ButterKnife uses to identify the binding.
        target.btnBackClose = finder.castView(finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose'"), R.id.btn_back_close, "field 'btnBackClose'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.submitLinear = finder.castView(finder.findRequiredView(source, R.id.submit_linear, "field 'submitLinear'"), R.id.submit_linear, "field 'submitLinear'");
        target.relBack = finder.castView(finder.findRequiredView(source, R.id.rel_back, "field 'relBack'"), R.id.rel_back, "field 'relBack'");
        target.edDiscussInitiation = finder.castView(finder.findRequiredView(source, R.id.ed_discuss_initiation, "field 'edDiscussInitiation'"), R.id.ed_discuss_initiation, "field 'edDiscussInitiation'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.editNum = finder.castView(finder.findRequiredView(source, R.id.edit_num, "field 'editNum'"), R.id.edit_num, "field 'editNum'");
        target.answersAccept = finder.castView(finder.findRequiredView(source, R.id.answers_accept, "field 'answersAccept'"), R.id.answers_accept, "field 'answersAccept'");
        target.tvDoAsks = finder.castView(finder.findRequiredView(source, R.id.tv_do_asks, "field 'tvDoAsks'"), R.id.tv_do_asks, "field 'tvDoAsks'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field, dropping the references to the views.
        target.btnBackClose = null;
        target.tvTitle = null;
        target.submitLinear = null;
        target.relBack = null;
        target.edDiscussInitiation = null;
        target.scrollView = null;
        target.editNum = null;
        target.answersAccept = null;
        target.tvDoAsks = null;
    }
}
