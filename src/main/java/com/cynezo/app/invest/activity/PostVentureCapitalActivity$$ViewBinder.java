/*
 * Connects PostVentureCapitalActivity's view fields to its layout and routes its clicks. bind
 * looks up each view by id in source, casts it to the field's type and stores it on target. Four
 * views also get a listener that forwards to target.onClick: the back icon, the share selector,
 * the save button and the input container. The switch on view id inside onClick tells them apart.
 * unbind clears the same seven fields so the activity no longer holds the views.
 */
package com.cynezo.app.invest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class PostVentureCapitalActivity$$ViewBinder<T extends PostVentureCapitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onClick'");
    target.createDesBack = finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields like this title input and the counter get no listener; only the four ids listed
    // in the activity's OnClick annotation are wired to onClick.
    target.createLectureTitle = finder.castView(finder.findRequiredView(source, R.id.create_lecture_title, "field 'createLectureTitle'"), R.id.create_lecture_title, "field 'createLectureTitle'");
    target.tvShare = finder.castView(finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'"), R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.create_lecture_select_share, "field 'createLectureSelectShare' and method 'onClick'");
    target.createLectureSelectShare = finder.castView(view, R.id.create_lecture_select_share, "field 'createLectureSelectShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_lecture_save, "field 'createLectureSave' and method 'onClick'");
    target.createLectureSave = finder.castView(view, R.id.create_lecture_save, "field 'createLectureSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_create_lc, "field 'll_create_lc' and method 'onClick'");
    target.ll_create_lc = finder.castView(view, R.id.ll_create_lc, "field 'll_create_lc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_input_num = finder.castView(finder.findRequiredView(source, R.id.tv_input_num, "field 'tv_input_num'"), R.id.tv_input_num, "field 'tv_input_num'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind must be nulled here, or a field added to bind would keep its view
    // after unbind.
    target.createDesBack = null;
    target.createLectureTitle = null;
    target.tvShare = null;
    target.createLectureSelectShare = null;
    target.createLectureSave = null;
    target.ll_create_lc = null;
    target.tv_input_num = null;
  }
}
