/*
 * Binds the views of FenLeiKeChengActivity by resource id, writing each into the matching field of
 * the target. The two back icons and profile_image1 also get debouncing click listeners, and all
 * three send their clicks to onViewClicked. The other views are only looked up and cast. unbind
 * sets all ten fields back to null.
 */
package com.cynezo.app.newnet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class FenLeiKeChengActivity$$ViewBinder<T extends FenLeiKeChengActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are bound in layout-independent order. A required view that is missing, or one that has
   * the wrong type, fails with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, so no local variable is
    // needed for them.
    target.tagRv = finder.castView(finder.<View>findRequiredView(source, R.id.tag_rv, "field 'tagRv'"), R.id.tag_rv, "field 'tagRv'");
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tool_title, "field 'toolTitle'"), R.id.tool_title, "field 'toolTitle'");
    // profile_image1 is clickable; in the activity, a click on it opens the tag selection window.
    view = finder.findRequiredView(source, R.id.profile_image1, "field 'profileImage1' and method 'onViewClicked'");
    target.profileImage1 = finder.castView(view, R.id.profile_image1, "field 'profileImage1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, the collapsing layout and the app bar are all needed for the fade that
    // onOffsetChanged drives.
    target.toolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.collapseToolbar = finder.castView(finder.<View>findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'"), R.id.collapse_toolbar, "field 'collapseToolbar'");
    target.appBarLayout = finder.castView(finder.<View>findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.rv = finder.castView(finder.<View>findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.swipeContainer = finder.castView(finder.<View>findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'"), R.id.swipe_container, "field 'swipeContainer'");
  }

  /**
   * This clears the references only and leaves the click listeners in place on the views.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.tagRv = null;
    target.toolBack = null;
    target.toolTitle = null;
    target.profileImage1 = null;
    target.toolbar = null;
    target.collapseToolbar = null;
    target.appBarLayout = null;
    target.rv = null;
    target.swipeContainer = null;
  }
}
