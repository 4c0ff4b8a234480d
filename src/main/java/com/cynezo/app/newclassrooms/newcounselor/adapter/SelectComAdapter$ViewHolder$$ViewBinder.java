/*
 * Wires the three views of a select_com_item row into the fields of SelectComAdapter.ViewHolder by
 * id, and clears them again on unbind. Each findRequiredView call fails, naming the given field,
 * when the id is missing from the row, so a layout change that drops one of these ids breaks
 * binding immediately.
 */
package com.cynezo.app.newclassrooms.newcounselor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SelectComAdapter$ViewHolder$$ViewBinder<T extends SelectComAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.select_check, "field 'selectCheck'");
        target.selectCheck = finder.castView(view, R.id.select_check, "field 'selectCheck'");
        view = finder.findRequiredView(source, R.id.select_title, "field 'selectTitle'");
        target.selectTitle = finder.castView(view, R.id.select_title, "field 'selectTitle'");
        view = finder.findRequiredView(source, R.id.liner_item, "field 'linerItem'");
        target.linerItem = finder.castView(view, R.id.liner_item, "field 'linerItem'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the holder's references to the row's views.
        target.selectCheck = null;
        target.selectTitle = null;
        target.linerItem = null;
    }
}
