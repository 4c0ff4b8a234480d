/*
 * Connects a HeaderHolder to the four text views in its inflated header layout: bind finds each
 * view by id in the source, casts it to the field's type and stores it, throwing when a required
 * id is absent.
 */
package com.cynezo.app.classroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewKetangAudioPlayerAdapter$HeaderHolder$$ViewBinder<T extends NewKetangAudioPlayerAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.details = finder.castView((View) finder.findRequiredView(source, R.id.details, "field 'details'"), R.id.details, "field 'details'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.zy = finder.castView((View) finder.findRequiredView(source, R.id.zy, "field 'zy'"), R.id.zy, "field 'zy'");
    }

    /**
     * Nulls the same four fields bind set, so the holder drops its view references.
     */
    @Override
    public void unbind(T target) {
        target.details = null;
        target.title = null;
        target.name = null;
        target.zy = null;
    }
}
