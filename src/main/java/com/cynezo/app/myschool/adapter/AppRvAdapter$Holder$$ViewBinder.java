/*
 * Looks up the four views of an app tile by id in a source object, casts them to the holder's
 * field types and stores them in iv, imageLive, tv and item. The unbind method clears the same
 * four fields, so bind must run before the holder is used.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AppRvAdapter$Holder$$ViewBinder<T extends AppRvAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in ButterKnife's error message when the id is not
    // present in the layout.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.image_live, "field 'imageLive'");
    target.imageLive = finder.castView(view, R.id.image_live, "field 'imageLive'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  /**
   * Setting the fields to null drops the holder's references to the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.imageLive = null;
    target.tv = null;
    target.item = null;
  }
}
