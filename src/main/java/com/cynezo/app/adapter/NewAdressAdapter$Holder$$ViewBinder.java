/*
 * Connects NewAdressAdapter.Holder's fields to the views of its item layout for ButterKnife. bind
 * looks up each id in source, casts the view to the field's declared type and stores it on target.
 * unbind clears the same nine fields. Each quoted string names the field in the error raised when
 * a required view is missing or has the wrong type.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewAdressAdapter$Holder$$ViewBinder<T extends com.cynezo.app.adapter.NewAdressAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain all nine ids. The cast type comes from
    // the target field, for example RecyclerView for recycelQtbj.
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.school_num, "field 'schoolNum'");
    target.schoolNum = finder.castView(view, R.id.school_num, "field 'schoolNum'");
    view = finder.findRequiredView(source, R.id.school_img, "field 'schoolImg'");
    target.schoolImg = finder.castView(view, R.id.school_img, "field 'schoolImg'");
    view = finder.findRequiredView(source, R.id.linear_school, "field 'linearSchool'");
    target.linearSchool = finder.castView(view, R.id.linear_school, "field 'linearSchool'");
    view = finder.findRequiredView(source, R.id.linear_teacher, "field 'linearTeacher'");
    target.linearTeacher = finder.castView(view, R.id.linear_teacher, "field 'linearTeacher'");
    view = finder.findRequiredView(source, R.id.recycel_qtbj, "field 'recycelQtbj'");
    target.recycelQtbj = finder.castView(view, R.id.recycel_qtbj, "field 'recycelQtbj'");
    view = finder.findRequiredView(source, R.id.my_liner, "field 'myLiner'");
    target.myLiner = finder.castView(view, R.id.my_liner, "field 'myLiner'");
    view = finder.findRequiredView(source, R.id.recycel_mybj, "field 'recycelMybj'");
    target.recycelMybj = finder.castView(view, R.id.recycel_mybj, "field 'recycelMybj'");
    view = finder.findRequiredView(source, R.id.else_liner, "field 'elseLiner'");
    target.elseLiner = finder.castView(view, R.id.else_liner, "field 'elseLiner'");
  }

  @Override public void unbind(T target) {
    // Drops the holder's references to the bound views so they are no longer held through this
    // holder.
    target.schoolName = null;
    target.schoolNum = null;
    target.schoolImg = null;
    target.linearSchool = null;
    target.linearTeacher = null;
    target.recycelQtbj = null;
    target.myLiner = null;
    target.recycelMybj = null;
    target.elseLiner = null;
  }
}
