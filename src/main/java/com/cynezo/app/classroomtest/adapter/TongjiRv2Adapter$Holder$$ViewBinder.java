/*
 * Fills the five view fields of TongjiRv2Adapter.Holder from the row view by id, and nulls them on
 * unbind. Each lookup uses findRequiredView and then castView, so a missing id or a widget of
 * another type stops binding with the quoted field name. civ must be a CircleImageView, since that
 * is the field's type.
 */
package com.cynezo.app.classroomtest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class TongjiRv2Adapter$Holder$$ViewBinder<T extends TongjiRv2Adapter.Holder>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.name_tv, "field \'nameTv\'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field \'nameTv\'");
        view = (View) finder.findRequiredView(source, R.id.point_tv, "field \'pointTv\'");
        target.pointTv = finder.castView(view, R.id.point_tv, "field \'pointTv\'");
        view = (View) finder.findRequiredView(source, R.id.civ, "field \'civ\'");
        target.civ = finder.castView(view, R.id.civ, "field \'civ\'");
        view = (View) finder.findRequiredView(source, R.id.time_tv, "field \'timeTv\'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field \'timeTv\'");
        // Unlike the other four, this field name keeps its underscore, matching the Holder field
        // jihui_tv.
        view = (View) finder.findRequiredView(source, R.id.jihui_tv, "field \'jihui_tv\'");
        target.jihui_tv = finder.castView(view, R.id.jihui_tv, "field \'jihui_tv\'");
    }


    @Override
    public void unbind(T target)
    {
        target.nameTv = null;
        target.pointTv = null;
        target.civ = null;
        target.timeTv = null;
        target.jihui_tv = null;
    }
}
