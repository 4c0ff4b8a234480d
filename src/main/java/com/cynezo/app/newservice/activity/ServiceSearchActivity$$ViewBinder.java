/*
 * Connects ServiceSearchActivity's eight view fields to the same ids that the AI search screen
 * uses. bind finds each view in source and assigns it to the target, and unbind nulls every one of
 * those fields so the target holds no views after unbinding.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceSearchActivity$$ViewBinder<T extends ServiceSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports a missing id using the quoted field name. castView converts each view
   * to the declared field type, except for viewLine and viewPagerLine, which are stored as plain
   * View.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'");
    target.inputSearch = finder.castView(view, R.id.input_search, "field 'inputSearch'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
    target.viewPagerLine = view;
    view = finder.findRequiredView(source, R.id.common_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.delete_text, "field 'deleteText'");
    target.deleteText = finder.castView(view, R.id.delete_text, "field 'deleteText'");
  }

  /**
   * Clears the fields in the same order that bind set them; a field bound above but left out here
   * would keep its view.
   */
  @Override public void unbind(T target) {
    target.inputSearch = null;
    target.viewLine = null;
    target.linearLayout2 = null;
    target.txtSearch = null;
    target.imageView1 = null;
    target.viewPagerLine = null;
    target.mListView = null;
    target.deleteText = null;
  }
}
