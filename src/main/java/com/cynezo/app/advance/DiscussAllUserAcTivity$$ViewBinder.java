/*
 * Binds the back icon, the share icon and the list for DiscussAllUserAcTivity from its layout.
 * Both icons call the activity's onClick through a debouncing listener, and unbind nulls the three
 * fields.
 */
package com.cynezo.app.advance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class DiscussAllUserAcTivity$$ViewBinder<T extends DiscussAllUserAcTivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when an id is missing from the layout, so bind
    // fails at once instead of leaving a null field for initView to use.
    view = finder.findRequiredView(source, R.id.recruit_resume_back, "field 'recruitResumeBack' and method 'onClick'");
    target.recruitResumeBack = finder.castView(view, R.id.recruit_resume_back, "field 'recruitResumeBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_resume_share, "field 'recruitResumeShare' and method 'onClick'");
    target.recruitResumeShare = finder.castView(view, R.id.recruit_resume_share, "field 'recruitResumeShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.advance_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.advance_lv, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.recruitResumeBack = null;
    target.recruitResumeShare = null;
    target.mListView = null;
  }
}
