/*
 * Wires an AllUserFootAdapter row: bind finds the avatar ImageView and name TextView by id in the
 * source and stores them in the holder, and unbind clears both.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AllUserFootAdapter$AllUserFootHolder$$ViewBinder<T extends AllUserFootAdapter.AllUserFootHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Fails when foor_item lacks either id.
    view = finder.findRequiredView(source, R.id.iv_foot, "field 'ivFoot'");
    target.ivFoot = (ImageView) finder.castView(view, R.id.iv_foot, "field 'ivFoot'");
    view = finder.findRequiredView(source, R.id.tv_foot, "field 'tvFoot'");
    target.tvFoot = (TextView) finder.castView(view, R.id.tv_foot, "field 'tvFoot'");
  }

  @Override public void unbind(T target) {
    target.ivFoot = null;
    target.tvFoot = null;
  }
}
