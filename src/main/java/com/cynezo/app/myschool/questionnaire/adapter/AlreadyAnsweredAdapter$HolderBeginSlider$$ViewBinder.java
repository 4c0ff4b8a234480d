/*
 * Binds the six views of an answered-question row into the fields of
 * AlreadyAnsweredAdapter.HolderBeginSlider and clears them again on unbind. ButterKnife runs bind
 * when the holder's constructor calls ButterKnife.bind. Each field is filled in two steps: a
 * required lookup by id in the row view, then a cast to the field's type. The quoted field name is
 * only the description used if a step fails.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AlreadyAnsweredAdapter$HolderBeginSlider$$ViewBinder<T extends AlreadyAnsweredAdapter.HolderBeginSlider> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The lookup is required, so every id used here must exist in the already_answered_item
        // layout. castView then checks that the view found fits the field's declared type.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.linear_one, "field 'linearOne'");
        target.linearOne = (LinearLayout) finder.castView(view, R.id.linear_one, "field 'linearOne'");
        view = finder.findRequiredView(source, R.id.text_questions, "field 'textQuestions'");
        target.textQuestions = (TextView) finder.castView(view, R.id.text_questions, "field 'textQuestions'");
        view = finder.findRequiredView(source, R.id.linear_tow, "field 'linearTow'");
        target.linearTow = (LinearLayout) finder.castView(view, R.id.linear_tow, "field 'linearTow'");
        view = finder.findRequiredView(source, R.id.lin_item, "field 'linItem'");
        target.linItem = (LinearLayout) finder.castView(view, R.id.lin_item, "field 'linItem'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field means the holder stops referring to the row's views after
        // unbinding. A field added to bind needs a matching line here.
        target.title = null;
        target.recycler = null;
        target.linearOne = null;
        target.textQuestions = null;
        target.linearTow = null;
        target.linItem = null;
    }
}
