/*
 * Looks up the four views of the position-list fragment in a source view and stores them in the
 * fragment's fields. Both clickable views are wired to the fragment's onClick. unbind clears the
 * same fields, so the fragment holds no view references once its view is gone.
 */
package com.cynezo.app.recruit.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class ComPositionFragment$$ViewBinder<T extends ComPositionFragment> implements ButterKnife.ViewBinder<T>{
    
    
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
      // findRequiredView throws if the id is absent from the layout, and the quoted text names the
      // field and method in that error; castView then casts to the field's declared type.
      view = finder.findRequiredView(source, R.id.recruit_com_post, "field 'recruit_com_post' and method 'onClick'");
    target.recruit_com_post = finder.castView(view, R.id.recruit_com_post, "field 'recruit_com_post'");
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

      view = finder.findRequiredView(source, R.id.recruit_firm_back, "field 'recruitPositionBack' and method 'onClick'");
    target.recruitPositionBack = finder.castView(view, R.id.recruit_firm_back, "field 'recruitPositionBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

      view = finder.findRequiredView(source, R.id.common_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_lv, "field 'mListView'");

      view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
  }
    
    public void unbind(T target) {

    // Any later use of these fields, such as an HTTP callback finishing after the view is gone,
    // finds null.
    target.recruit_com_post = null;
    target.recruitPositionBack = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
