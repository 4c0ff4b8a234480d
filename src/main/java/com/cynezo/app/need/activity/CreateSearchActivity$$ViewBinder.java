/*
 * Binds the search screen's views into the fields of a CreateSearchActivity and clears them again.
 * bind finds each of the eight views by id, casts it to the field's declared type where needed,
 * and stores it on the target; unbind sets the same eight fields back to null.
 */
package com.cynezo.app.need.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CreateSearchActivity$$ViewBinder<T extends CreateSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout, so every id here must
   * exist in the activity's layout; the quoted text only names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'");
    target.inputSearch = finder.castView(view, R.id.input_search, "field 'inputSearch'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine and viewPagerLine are declared as plain View, so they are stored without a cast.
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
   * Drops the target's references to its views; all eight fields must be bound again before they
   * are used.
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
