/*
 * Connects a SearchNewSchKnowActivity's nine annotated fields to views in its layout by resource
 * id, and sends clicks on the back view and the search view to the activity's onViewClicked. Each
 * lookup goes through findRequiredView, so a layout that lacks any of these ids fails while
 * binding rather than leaving a null field; unbind clears the same fields afterwards.
 */
package com.cynezo.app.myschool.newaty;

import android.view.View;

import com.cynezo.app.R;

public class SearchNewSchKnowActivity$$ViewBinder<T extends com.cynezo.app.myschool.newaty.SearchNewSchKnowActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Reused local that holds the found view for the two ids that need both a field and a click
    // listener, so the listener can be attached after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
    target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
    // DebouncingOnClickListener drops rapid repeat clicks; both listeners call the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views that need no listener are found and cast in one expression; the description string
    // goes into the error raised if the id is missing or the cast fails.
    target.editContent = finder.castView((View) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = finder.castView(view, R.id.seach, "field 'seach'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.fafafa = finder.castView((View) finder.findRequiredView(source, R.id.fafafa, "field 'fafafa'"), R.id.fafafa, "field 'fafafa'");
    target.ivNull = finder.castView((View) finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
    target.tvNull = finder.castView((View) finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
    target.lineNull = finder.castView((View) finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
    target.rv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above so the views are not held after unbinding; the click listeners
    // set in bind are not detached here.
    target.shopBack = null;
    target.editContent = null;
    target.seach = null;
    target.fafafa = null;
    target.ivNull = null;
    target.tvNull = null;
    target.lineNull = null;
    target.rv = null;
    target.swipeRefreshLayout = null;
  }
}
