/*
 * Binds each of the seven view fields of TeacherListRvAdapter.Holder to the child of the item view
 * with the matching id, and clears them again. bind looks up each id with findRequiredView and
 * then casts the view to the field's declared type. A layout that lacks an id, or holds the wrong
 * widget type, makes binding fail with the quoted field name. unbind nulls the same seven fields.
 */
package com.cynezo.app.classroomtest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class TeacherListRvAdapter$Holder$$ViewBinder<T extends TeacherListRvAdapter.Holder>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The quoted field name only labels the error raised when R.id.tv_title cannot be found in
        // source.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View) finder.findRequiredView(source, R.id.time_tip, "field \'timeTip\'");
        target.timeTip = finder.castView(view, R.id.time_tip, "field \'timeTip\'");
        view = (View) finder.findRequiredView(source, R.id.iv, "field \'iv\'");
        target.iv = finder.castView(view, R.id.iv, "field \'iv\'");
        view = (View) finder.findRequiredView(source, R.id.tv_color, "field \'tvColor\'");
        target.tvColor = finder.castView(view, R.id.tv_color, "field \'tvColor\'");
        view = (View) finder.findRequiredView(source, R.id.right_iv2, "field \'rightIv2\'");
        target.rightIv2 = finder.castView(view, R.id.right_iv2, "field \'rightIv2\'");
        view = (View) finder.findRequiredView(source, R.id.right_iv1, "field \'rightIv1\'");
        target.rightIv1 = finder.castView(view, R.id.right_iv1, "field \'rightIv1\'");
        view = (View) finder.findRequiredView(source, R.id.item, "field \'item\'");
        target.item = finder.castView(view, R.id.item, "field \'item\'");
    }


    @Override
    public void unbind(T target)
    {
        target.tvTitle = null;
        target.timeTip = null;
        target.iv = null;
        target.tvColor = null;
        target.rightIv2 = null;
        target.rightIv1 = null;
        target.item = null;
    }
}
