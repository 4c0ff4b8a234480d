/*
 * Attaches AskQuestionSelectActivity's fields to its layout and routes three clickable rows plus
 * the back icon to one handler. bind looks up each required view by id, casts it and stores it on
 * the target. For the four clickable views it also installs a debouncing listener that calls
 * target.onViewClicked with the tapped view, and that method tells the views apart by id.
 * imageView8, baseTitle and llLogos are only bound. unbind clears all seven fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class AskQuestionSelectActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.AskQuestionSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with an error naming both the field and the method if the view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.search_ex, "field 'searchEx' and method 'onViewClicked'");
    target.searchEx = finder.castView(view, R.id.search_ex, "field 'searchEx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView8, "field 'imageView8'");
    target.imageView8 = finder.castView(view, R.id.imageView8, "field 'imageView8'");
    // Like the expert and teacher rows, this row shares onViewClicked, so the handler must switch
    // on the id.
    view = finder.findRequiredView(source, R.id.search_cio, "field 'searchCio' and method 'onViewClicked'");
    target.searchCio = finder.castView(view, R.id.search_cio, "field 'searchCio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tea, "field 'searchTea' and method 'onViewClicked'");
    target.searchTea = finder.castView(view, R.id.search_tea, "field 'searchTea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_logos, "field 'llLogos'");
    target.llLogos = finder.castView(view, R.id.ll_logos, "field 'llLogos'");
  }

  /**
   * Clearing the fields drops references to the views; the click listeners remain on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.searchEx = null;
    target.imageView8 = null;
    target.searchCio = null;
    target.searchTea = null;
    target.llLogos = null;
  }
}
