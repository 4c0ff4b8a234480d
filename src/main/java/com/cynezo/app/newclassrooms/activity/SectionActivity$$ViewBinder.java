/*
 * Copies SectionActivity's back ImageView and ListView into its fields on bind and nulls them on
 * unbind; findRequiredView throws when an id is missing from the layout, and castView checks that
 * the found view has the field's type.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SectionActivity$$ViewBinder<T extends SectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Msg_back, "field 'MsgBack'");
    target.MsgBack = (ImageView) finder.castView(view, R.id.Msg_back, "field 'MsgBack'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.MsgBack = null;
    target.listview = null;
  }
}
