/*
 * Binds ClassMateAdapter.Holder's rv and tv fields to the views with ids rv and tv found in
 * source, and fails if either is missing. unbind clears both fields; Holder's constructor triggers
 * bind through ButterKnife.bind.
 */
package com.cynezo.app.myschool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ClassMateAdapter$Holder$$ViewBinder<T extends ClassMateAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'");
    }

    @Override
    public void unbind(T target) {
        target.rv = null;
        target.tv = null;
    }
}
