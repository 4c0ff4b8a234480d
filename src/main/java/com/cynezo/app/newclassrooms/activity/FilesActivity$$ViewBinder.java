/*
 * Binds the back button, the file list and the pull-to-refresh container of a FilesActivity layout
 * to the activity's fields, and clears those fields again on unbind.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class FilesActivity$$ViewBinder<T extends FilesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    view = finder.findRequiredView(source, R.id.rv_zhangjie, "field 'rvZhangjie'");
    target.rvZhangjie = finder.castView(view, R.id.rv_zhangjie, "field 'rvZhangjie'");
    view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'rvLayQuestion'");
    target.rvLayQuestion = finder.castView(view, R.id.rv_lay_question, "field 'rvLayQuestion'");
  }

  @Override
  public void unbind(T target) {
    target.DownBack = null;
    target.rvZhangjie = null;
    target.rvLayQuestion = null;
  }
}
