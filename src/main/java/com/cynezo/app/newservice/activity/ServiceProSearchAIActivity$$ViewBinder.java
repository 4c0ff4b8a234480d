/*
 * Connects ServiceProSearchAIActivity's @Bind fields to the views in its layout. bind looks up
 * each field's id in the given source and casts the view to the field's type. unbind sets all
 * eight fields back to null.
 */
package com.cynezo.app.newservice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceProSearchAIActivity$$ViewBinder<T extends ServiceProSearchAIActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is not in the layout. The "field '…'" text names the field
   * in that error, and castView reports a view of the wrong type the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.inputSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'"), R.id.input_search, "field 'inputSearch'");
    // viewLine and viewPagerLine are declared as plain View, so they need no castView step.
    target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.linearLayout2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'"), R.id.linearLayout2, "field 'linearLayout2'");
    target.txtSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch'"), R.id.txt_search, "field 'txtSearch'");
    target.imageView1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'"), R.id.imageView1, "field 'imageView1'");
    target.viewPagerLine = (View) finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
    target.mListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.common_lv, "field 'mListView'"), R.id.common_lv, "field 'mListView'");
    target.deleteText = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.delete_text, "field 'deleteText'"), R.id.delete_text, "field 'deleteText'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views, so no view is used through
    // a stale field after unbinding.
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
