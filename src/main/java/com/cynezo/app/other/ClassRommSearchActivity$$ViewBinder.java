/*
 * Connects the views of ClassRommSearchActivity's layout to its fields through ButterKnife. bind
 * looks up each of ten view ids in the given source, casts the view to the field's type and
 * assigns it. unbind clears the same ten fields. The ButterKnife.bind and unbind calls that drive
 * these methods are outside this file.
 */
package com.cynezo.app.other;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ClassRommSearchActivity$$ViewBinder<T extends com.cynezo.app.other.ClassRommSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from the source, findRequiredView throws and names
   * the field in its message. castView then casts to the field's declared type, such as TabLayout
   * for mTabLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.inputSearch = finder.castView((View) finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'"), R.id.input_search, "field 'inputSearch'");
    target.txtSearch = finder.castView((View) finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch'"), R.id.txt_search, "field 'txtSearch'");
    target.deleteText = finder.castView((View) finder.findRequiredView(source, R.id.delete_text, "field 'deleteText'"), R.id.delete_text, "field 'deleteText'");
    target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'"), R.id.tabs, "field 'mTabLayout'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'"), R.id.vp_view, "field 'mViewPager'");
    target.llLogos = finder.castView((View) finder.findRequiredView(source, R.id.ll_logos, "field 'llLogos'"), R.id.ll_logos, "field 'llLogos'");
    target.llTabs = finder.castView((View) finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'"), R.id.ll_tabs, "field 'llTabs'");
    target.searchEx = finder.castView((View) finder.findRequiredView(source, R.id.search_ex, "field 'searchEx'"), R.id.search_ex, "field 'searchEx'");
    target.searchCio = finder.castView((View) finder.findRequiredView(source, R.id.search_cio, "field 'searchCio'"), R.id.search_cio, "field 'searchCio'");
    target.searchTea = finder.castView((View) finder.findRequiredView(source, R.id.search_tea, "field 'searchTea'"), R.id.search_tea, "field 'searchTea'");
  }

  /**
   * Sets each of the ten fields assigned in bind back to null, so the activity keeps no references
   * to views from a torn-down layout.
   */
  @Override public void unbind(T target) {
    target.inputSearch = null;
    target.txtSearch = null;
    target.deleteText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.llLogos = null;
    target.llTabs = null;
    target.searchEx = null;
    target.searchCio = null;
    target.searchTea = null;
  }
}
