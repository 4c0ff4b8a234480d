/*
 * ButterKnife binder for FingerpostAdapter's row holder: bind finds the required R.id.con view in
 * source and casts it into the holder's con field, and unbind clears that field again.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class FingerpostAdapter$HolderBeginSlider$$ViewBinder<T extends FingerpostAdapter.HolderBeginSlider> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.con, "field 'con'");
        target.con = (TextView) finder.castView(view, R.id.con, "field 'con'");
    }

    @Override
    public void unbind(T target) {
        T t = target;
        t.con = null;
    }
}
