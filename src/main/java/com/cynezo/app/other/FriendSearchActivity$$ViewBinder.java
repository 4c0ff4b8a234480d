/*
 * Binds FriendSearchActivity's eight fields. bind finds each required view by id in the source and
 * casts it when the field's type is narrower than View. unbind clears each field. No listeners are
 * set here, because the activity attaches its own click and text listeners in onCreate.
 */
package com.cynezo.app.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class FriendSearchActivity$$ViewBinder<T extends FriendSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the inflated layout,
    // so every id listed here must exist in search_friend.
    view = finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'");
    target.inputSearch = finder.castView(view, R.id.input_search, "field 'inputSearch'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine and viewPagerLine are declared as plain View, so they are assigned without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
    target.viewPagerLine = view;
    // The common_lv id fills the field mListView. The cast targets the field's declared
    // RecyclerView type.
    view = finder.findRequiredView(source, R.id.common_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.delete_text, "field 'deleteText'");
    target.deleteText = finder.castView(view, R.id.delete_text, "field 'deleteText'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference set in bind, in the same order.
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
