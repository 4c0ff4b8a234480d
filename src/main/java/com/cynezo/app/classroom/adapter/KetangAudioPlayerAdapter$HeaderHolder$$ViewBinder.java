/*
 * Connects the four TextView fields of a KetangAudioPlayerAdapter header holder to views in its
 * inflated layout. bind runs when the holder calls ButterKnife.bind in its constructor: it looks
 * up each view by id and casts it to the field's type. unbind clears the same four fields.
 */
package com.cynezo.app.classroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class KetangAudioPlayerAdapter$HeaderHolder$$ViewBinder<T extends KetangAudioPlayerAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        View view;
        // findRequiredView fails when the id is absent, so the header layout must contain details,
        // title, name and zy.
        view = finder.findRequiredView(source, R.id.details, "field 'details'");
        target.details = finder.castView(view, R.id.details, "field 'details'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.zy, "field 'zy'");
        target.zy = finder.castView(view, R.id.zy, "field 'zy'");
    }

    @Override
    public void unbind(T target) {
        target.details = null;
        target.title = null;
        target.name = null;
        target.zy = null;
    }
}
