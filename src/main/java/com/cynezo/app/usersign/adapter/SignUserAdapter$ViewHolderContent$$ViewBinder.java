/*
 * Binds the unit name text and the nested RecyclerView of a SignUserAdapter.ViewHolderContent row
 * with ButterKnife, requiring both ids in the source, and sets them back to null on unbind.
 */
package com.cynezo.app.usersign.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SignUserAdapter$ViewHolderContent$$ViewBinder<T extends SignUserAdapter.ViewHolderContent> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.unit_name, "field 'unitName'");
        target.unitName = finder.castView(view, R.id.unit_name, "field 'unitName'");
        // The rv_sign id fills the field named recyclerView, so here the id and the field name
        // differ.
        view = finder.findRequiredView(source, R.id.rv_sign, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_sign, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.unitName = null;
        target.recyclerView = null;
    }
}
