/*
 * Binds RecruitSearchActivity's views: it looks up the back image and the grid by id, casts them
 * into the activity's fields, and routes back clicks to onClick through a listener that drops
 * rapid repeat clicks. unbind clears both fields.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class RecruitSearchActivity$$ViewBinder<T extends RecruitSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recruit_search_back, "field 'recruitSearchBack' and method 'onClick'");
    target.recruitSearchBack = (ImageView) finder.castView(view, R.id.recruit_search_back, "field 'recruitSearchBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredView fails when the id is missing from the bound layout, so the grid id must
    // exist in activity_recruit_search.
    target.gv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.recruit_search_gridview, "field 'gv'"), R.id.recruit_search_gridview, "field 'gv'");
  }

  @Override public void unbind(T target) {
    target.recruitSearchBack = null;
    target.gv = null;
  }
}
