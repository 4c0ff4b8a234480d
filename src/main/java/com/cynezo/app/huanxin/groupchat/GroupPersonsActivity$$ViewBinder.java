/*
 * Binds the six view fields of GroupPersonsActivity to their layout views and clears them again.
 * bind looks up each id with findRequiredView, which fails with the quoted field description if
 * the view is absent, then casts the view to the field's type. unbind nulls the same six fields.
 */
package com.cynezo.app.huanxin.groupchat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class GroupPersonsActivity$$ViewBinder<T extends GroupPersonsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the same id and description to castView, so a view of the wrong type is
   * reported under the field's name.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_persons_list, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.group_persons_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.group_persons_more, "field 'groupMore'");
    target.groupMore = (ImageView) finder.castView(view, R.id.group_persons_more, "field 'groupMore'");
    view = finder.findRequiredView(source, R.id.group_persons_search, "field 'searchImg'");
    target.searchImg = (ImageView) finder.castView(view, R.id.group_persons_search, "field 'searchImg'");
    view = finder.findRequiredView(source, R.id.group_persons_del_person, "field 'delPersonBtn'");
    target.delPersonBtn = (Button) finder.castView(view, R.id.group_persons_del_person, "field 'delPersonBtn'");
    view = finder.findRequiredView(source, R.id.group_persons_back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.group_persons_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.groupMore = null;
    target.searchImg = null;
    target.delPersonBtn = null;
    target.back = null;
    target.titleTv = null;
  }
}
