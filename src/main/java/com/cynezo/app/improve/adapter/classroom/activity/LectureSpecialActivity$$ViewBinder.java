/*
 * Binds the seven view fields of LectureSpecialActivity from the inflated layout and clears them
 * again. bind looks up each id with findRequiredView, which throws an exception naming the field
 * when the id is absent. It then casts the view to the field's declared type through castView.
 * unbind sets every field back to null so the target stops holding the view tree. bind and unbind
 * must stay in step with the @Bind fields of the activity.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.util.MyToolBar;

public class LectureSpecialActivity$$ViewBinder<T extends com.cynezo.app.improve.adapter.classroom.activity.LectureSpecialActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds the view by id and then
    // assigns it, cast to the field type.
    View view;
    view = finder.findRequiredView(source, R.id.my_enter_rv, "field 'myEnterRv'");
    target.myEnterRv = finder.castView(view, R.id.my_enter_rv, "field 'myEnterRv'");
    view = finder.findRequiredView(source, R.id.my_refresh, "field 'myRefresh'");
    target.myRefresh = finder.castView(view, R.id.my_refresh, "field 'myRefresh'");
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.my_toolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.mLeftButton, "field 'mLeftButton'");
    target.mLeftButton = finder.castView(view, R.id.mLeftButton, "field 'mLeftButton'");
    view = finder.findRequiredView(source, R.id.mRightButton, "field 'mRightButton'");
    target.mRightButton = finder.castView(view, R.id.mRightButton, "field 'mRightButton'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.title_bottom, "field 'titleBottom'");
    target.titleBottom = finder.castView(view, R.id.title_bottom, "field 'titleBottom'");
  }

  @Override
  public void unbind(T target) {
    target.myEnterRv = null;
    target.myRefresh = null;
    target.myToolbar = null;
    target.mLeftButton = null;
    target.mRightButton = null;
    target.toolbarTitle = null;
    target.titleBottom = null;
  }
}
