/*
 * Binds NewProjectActivity's view fields to the views of its inflated layout and sends clicks on
 * nine of those views to the activity's one onClick method. bind looks up each id in source, casts
 * the view to the field's type and stores it in target. For each clickable view it also attaches a
 * listener that forwards the click to target.onClick. unbind undoes only the field part, setting
 * the same thirty-one fields back to null, so the fields hold views only between a bind call and
 * the next unbind.
 */
package com.cynezo.app.venturecapital;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * The type bound lets this binder serve NewProjectActivity or any subclass, because it only
 * touches fields and the onClick method declared on that class.
 */
public class NewProjectActivity$$ViewBinder<T extends com.cynezo.app.venturecapital.NewProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached before the next lookup
    // replaces it, and the listener gets the clicked view as its argument, so reusing the local
    // does not mix up views.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view against the field's declared type, here ImageView. If the
    // layout uses an incompatible widget for this id, binding fails with an error naming the field
    // instead of storing a wrong type.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops further clicks until the current click has been handled, so
    // a quick double tap on a view runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onClick can switch on its id. All nine listeners in
        // this method call this same target method.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Same pattern as back: the field is stored, then a forwarding listener is added because the
    // description names both the field and onClick.
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pro_name, "field 'proName'");
    target.proName = finder.castView(view, R.id.pro_name, "field 'proName'");
    view = finder.findRequiredView(source, R.id.pro_introduce, "field 'proIntroduce'");
    target.proIntroduce = finder.castView(view, R.id.pro_introduce, "field 'proIntroduce'");
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.pro_city, "field 'proCity'");
    target.proCity = finder.castView(view, R.id.pro_city, "field 'proCity'");
    view = finder.findRequiredView(source, R.id.pro_stage, "field 'proStage'");
    target.proStage = finder.castView(view, R.id.pro_stage, "field 'proStage'");
    view = finder.findRequiredView(source, R.id.pro_financing, "field 'proFinancing'");
    target.proFinancing = finder.castView(view, R.id.pro_financing, "field 'proFinancing'");
    // The three label views are bound without listeners; the activity only changes their text and
    // visibility.
    view = finder.findRequiredView(source, R.id.lable, "field 'lable'");
    target.lable = finder.castView(view, R.id.lable, "field 'lable'");
    view = finder.findRequiredView(source, R.id.lable_2, "field 'lable2'");
    target.lable2 = finder.castView(view, R.id.lable_2, "field 'lable2'");
    view = finder.findRequiredView(source, R.id.lable_3, "field 'lable3'");
    target.lable3 = finder.castView(view, R.id.lable_3, "field 'lable3'");
    // Both layout rows get listeners as well as fields. The activity ignores their clicks until
    // its project data has loaded.
    view = finder.findRequiredView(source, R.id.linear_recommend, "field 'linearRecommend' and method 'onClick'");
    target.linearRecommend = finder.castView(view, R.id.linear_recommend, "field 'linearRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_basic, "field 'linearBasic' and method 'onClick'");
    target.linearBasic = finder.castView(view, R.id.linear_basic, "field 'linearBasic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_recommend, "field 'textRecommend'");
    target.textRecommend = finder.castView(view, R.id.text_recommend, "field 'textRecommend'");
    // From here to bp_delete, each view whose description mentions onClick gets the same
    // forwarding listener. Views without that mention are stored only.
    view = finder.findRequiredView(source, R.id.uploading_file, "field 'uploadingFile' and method 'onClick'");
    target.uploadingFile = finder.castView(view, R.id.uploading_file, "field 'uploadingFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uploading_text, "field 'uploadingText'");
    target.uploadingText = finder.castView(view, R.id.uploading_text, "field 'uploadingText'");
    view = finder.findRequiredView(source, R.id.file_logo, "field 'fileLogo'");
    target.fileLogo = finder.castView(view, R.id.file_logo, "field 'fileLogo'");
    view = finder.findRequiredView(source, R.id.file_name, "field 'fileName'");
    target.fileName = finder.castView(view, R.id.file_name, "field 'fileName'");
    view = finder.findRequiredView(source, R.id.bp_text, "field 'bpText' and method 'onClick'");
    target.bpText = finder.castView(view, R.id.bp_text, "field 'bpText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bp_title, "field 'bpTitle'");
    target.bpTitle = finder.castView(view, R.id.bp_title, "field 'bpTitle'");
    view = finder.findRequiredView(source, R.id.bp_ava, "field 'bpAva'");
    target.bpAva = finder.castView(view, R.id.bp_ava, "field 'bpAva'");
    view = finder.findRequiredView(source, R.id.bp_name, "field 'bpName'");
    target.bpName = finder.castView(view, R.id.bp_name, "field 'bpName'");
    view = finder.findRequiredView(source, R.id.bp_time, "field 'bpTime'");
    target.bpTime = finder.castView(view, R.id.bp_time, "field 'bpTime'");
    view = finder.findRequiredView(source, R.id.bp_linear, "field 'bpLinear' and method 'onClick'");
    target.bpLinear = finder.castView(view, R.id.bp_linear, "field 'bpLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bp, "field 'addBp'");
    target.addBp = finder.castView(view, R.id.add_bp, "field 'addBp'");
    view = finder.findRequiredView(source, R.id.file_delete, "field 'fileDelete' and method 'onClick'");
    target.fileDelete = finder.castView(view, R.id.file_delete, "field 'fileDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bp_delete, "field 'bpDelete' and method 'onClick'");
    target.bpDelete = finder.castView(view, R.id.bp_delete, "field 'bpDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // swith, linearStatus and bpExplain are display-only. The activity toggles their visibility
    // after each data load.
    view = finder.findRequiredView(source, R.id.swith, "field 'swith'");
    target.swith = finder.castView(view, R.id.swith, "field 'swith'");
    view = finder.findRequiredView(source, R.id.linear_status, "field 'linearStatus'");
    target.linearStatus = finder.castView(view, R.id.linear_status, "field 'linearStatus'");
    view = finder.findRequiredView(source, R.id.bp_explain, "field 'bpExplain'");
    target.bpExplain = finder.castView(view, R.id.bp_explain, "field 'bpExplain'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.btnOver = null;
    target.proName = null;
    target.proIntroduce = null;
    target.imgLogo = null;
    target.proCity = null;
    target.proStage = null;
    target.proFinancing = null;
    target.lable = null;
    target.lable2 = null;
    target.lable3 = null;
    target.linearRecommend = null;
    target.linearBasic = null;
    target.textRecommend = null;
    target.uploadingFile = null;
    target.uploadingText = null;
    target.fileLogo = null;
    target.fileName = null;
    target.bpText = null;
    target.bpTitle = null;
    target.bpAva = null;
    target.bpName = null;
    target.bpTime = null;
    target.bpLinear = null;
    target.addBp = null;
    target.fileDelete = null;
    target.bpDelete = null;
    target.swith = null;
    target.linearStatus = null;
    target.bpExplain = null;
  }
}
