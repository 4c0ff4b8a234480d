/*
 * Wires the ten view fields of CollectCourseAdapter.MyHolder to the views of an inflated row, and
 * clears them again. bind finds each id under source with findRequiredView, which throws and names
 * the field from the description string when the view is absent, then casts it to the field's type
 * with castView. unbind nulls the same fields so the holder no longer holds the views. bind must
 * run before the holder reads any field.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CollectCourseAdapter$MyHolder$$ViewBinder<T extends com.cynezo.app.need.adapter.CollectCourseAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // The description strings name the Java field, not the id, so a missing horizontal_layout is
    // reported as 'horizontalLayout'.
    view = finder.findRequiredView(source, R.id.horizontal_layout, "field 'horizontalLayout'");
    target.horizontalLayout = finder.castView(view, R.id.horizontal_layout, "field 'horizontalLayout'");
    view = finder.findRequiredView(source, R.id.horizontal_end, "field 'horizontalEnd'");
    target.horizontalEnd = finder.castView(view, R.id.horizontal_end, "field 'horizontalEnd'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
    view = finder.findRequiredView(source, R.id.audio_detail, "field 'audio_detail'");
    target.audio_detail = finder.castView(view, R.id.audio_detail, "field 'audio_detail'");
    view = finder.findRequiredView(source, R.id.ll_note, "field 'll_note'");
    target.ll_note = finder.castView(view, R.id.ll_note, "field 'll_note'");
    view = finder.findRequiredView(source, R.id.iv_note, "field 'iv_note'");
    target.iv_note = finder.castView(view, R.id.iv_note, "field 'iv_note'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, in the same order; a field added to bind belongs
    // here too.
    target.img = null;
    target.title = null;
    target.name = null;
    target.time = null;
    target.horizontalLayout = null;
    target.horizontalEnd = null;
    target.tv_note = null;
    target.audio_detail = null;
    target.ll_note = null;
    target.iv_note = null;
  }
}
