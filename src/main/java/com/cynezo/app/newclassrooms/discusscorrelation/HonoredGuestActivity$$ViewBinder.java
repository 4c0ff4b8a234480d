/*
 * Wires HonoredGuestActivity to its layout through ButterKnife. bind looks up each required view
 * by id and casts it into the matching target field. For the back, add and save views it also
 * attaches a debouncing click listener that forwards to target.onClick, which then tells the three
 * apart by view id. unbind nulls the same four fields.
 */
package com.cynezo.app.newclassrooms.discusscorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class HonoredGuestActivity$$ViewBinder<T extends HonoredGuestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, so the layout must contain all four
    // ids. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onClick'");
    target.createDesBack = finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_honored, "field 'addHonored' and method 'onClick'");
    target.addHonored = finder.castView(view, R.id.add_honored, "field 'addHonored'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view only gets a field and no listener, because onClick handles the other three
    // ids.
    target.listviewHos = finder.castView((View)finder.findRequiredView(source, R.id.listview_hos, "field 'listviewHos'"), R.id.listview_hos, "field 'listviewHos'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind set, so the activity no longer holds these views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.createDesBack = null;
    target.addHonored = null;
    target.listviewHos = null;
    target.btnSave = null;
  }
}
