/*
 * Binds the three text views of one answer row into AlreadyAnsweredItemAdapter.HolderBeginSlider
 * and nulls them on unbind. The field named Content is filled from R.id.content.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AlreadyAnsweredItemAdapter$HolderBeginSlider$$ViewBinder<T extends AlreadyAnsweredItemAdapter.HolderBeginSlider> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each required lookup must find its id in the already_answered_item_item layout. castView
        // then checks that the view is a TextView.
        view = finder.findRequiredView(source, R.id.text_select, "field 'textSelect'");
        target.textSelect = (TextView) finder.castView(view, R.id.text_select, "field 'textSelect'");
        view = finder.findRequiredView(source, R.id.text_supplement, "field 'textSupplement'");
        target.textSupplement = (TextView) finder.castView(view, R.id.text_supplement, "field 'textSupplement'");
        view = finder.findRequiredView(source, R.id.content, "field 'Content'");
        target.Content = (TextView) finder.castView(view, R.id.content, "field 'Content'");
    }

    @Override
    public void unbind(T target) {
        target.textSelect = null;
        target.textSupplement = null;
        target.Content = null;
    }
}
