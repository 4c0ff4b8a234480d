/*
 * Attaches the organization picker's views to a ShareCompany2Activity. bind finds and casts the
 * list, the back icon and the save button by id, and routes clicks on the back icon and the save
 * button through a debounced listener to target.onClick. unbind nulls those three fields.
 */
package com.cynezo.app.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ShareCompany2Activity$$ViewBinder<T extends ShareCompany2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list only has its field set; no click listener is attached to it here.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'"), R.id.fragment_recyclerview, "field 'recyclerView'");
    // Back and save share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.recruit_des_back, "field 'recruitDesBack' and method 'onClick'");
    target.recruitDesBack = finder.castView(view, R.id.recruit_des_back, "field 'recruitDesBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.recruitDesBack = null;
    target.btnSave = null;
  }
}
