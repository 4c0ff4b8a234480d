/*
 * Fills the four view fields of TongjiRvAdapter.Holder from the row view by id, and clears them on
 * unbind. findRequiredView fails with the quoted field name when an id is absent. castView does
 * the same when the found view is not of the field's type, so civ must be a CircleImageView.
 */
package com.cynezo.app.classroomtest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class TongjiRvAdapter$Holder$$ViewBinder<T extends TongjiRvAdapter.Holder>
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
    }


    @Override
    public void unbind(T target)
    {
        target.nameTv = null;
        target.pointTv = null;
        target.civ = null;
        target.timeTv = null;
    }
}
