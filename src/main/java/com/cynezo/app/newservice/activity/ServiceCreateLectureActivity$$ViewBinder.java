/*
 * Connects a ServiceCreateLectureActivity to its layout. bind finds each view by resource id,
 * casts it into the matching field of the target, and gives each of the four clickable views a
 * listener that forwards to target.onClick. unbind clears the same seven fields. bind has to run
 * after the activity's content view is set, because findRequiredView fails when an id is absent
 * from the layout.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ServiceCreateLectureActivity$$ViewBinder<T extends com.cynezo.app.newservice.activity.ServiceCreateLectureActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The view variable is reused for each clickable id, so the same found object is both cast into
   * the field and given the click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onClick'");
    target.createDesBack = finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
    // double tap on back or save reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, share label and counter views get no listener here; they are only cast into their
    // fields for the activity to read or update.
    target.createLectureTitle = finder.castView(finder.findRequiredView(source, R.id.create_lecture_title, "field 'createLectureTitle'"), R.id.create_lecture_title, "field 'createLectureTitle'");
    target.tvShare = finder.castView(finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'"), R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.create_lecture_select_share, "field 'createLectureSelectShare' and method 'onClick'");
    target.createLectureSelectShare = finder.castView(view, R.id.create_lecture_select_share, "field 'createLectureSelectShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_lecture_save, "field 'createLectureSave' and method 'onClick'");
    target.createLectureSave = finder.castView(view, R.id.create_lecture_save, "field 'createLectureSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_create_lc, "field 'll_create_lc' and method 'onClick'");
    target.ll_create_lc = finder.castView(view, R.id.ll_create_lc, "field 'll_create_lc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_input_num only shows the character count that the activity's text watcher writes into it.
    target.tv_input_num = finder.castView(finder.findRequiredView(source, R.id.tv_input_num, "field 'tv_input_num'"), R.id.tv_input_num, "field 'tv_input_num'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target stops holding views from the old
   * layout.
   */
  @Override public void unbind(T target) {
    target.createDesBack = null;
    target.createLectureTitle = null;
    target.tvShare = null;
    target.createLectureSelectShare = null;
    target.createLectureSave = null;
    target.ll_create_lc = null;
    target.tv_input_num = null;
  }
}
