/*
 * Connects a SchKnowActivity's view fields to its layout. bind looks up each required view by id
 * in the source and casts it to the field's declared type, and unbind sets the same four fields
 * back to null so the activity stops holding those views.
 */
package com.cynezo.app.myschool;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchKnowActivity$$ViewBinder<T extends SchKnowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and ButterKnife puts it in the error it throws when no view
    // with this id exists in the source.
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'base_back'");
    target.base_back = (ImageView) finder.castView(view, R.id.base_back, "field 'base_back'");
    view = finder.findRequiredView(source, R.id.upLoadData, "field 'upLoadData'");
    target.upLoadData = (Button) finder.castView(view, R.id.upLoadData, "field 'upLoadData'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.base_back = null;
    target.upLoadData = null;
  }
}
