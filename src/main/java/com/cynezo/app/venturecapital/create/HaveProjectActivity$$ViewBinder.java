/*
 * Connects a HaveProjectActivity instance to the views of its layout and to its click handler.
 * bind looks up each required view by id in source through the ButterKnife Finder, casts it to the
 * type of the matching field and stores it on target. For the eight clickable views it keeps the
 * found View and attaches a DebouncingOnClickListener that forwards to target.onClick. unbind sets
 * each field that bind filled back to null. bind can only succeed once the layout holding these
 * ids is in place.
 */
package com.cynezo.app.venturecapital.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The binder writes target's fields and calls onClick directly, so these members must be visible
 * inside this package; making any of them private would stop this class from compiling.
 */
public class HaveProjectActivity$$ViewBinder<T extends com.cynezo.app.venturecapital.create.HaveProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds the found View for the clickable entries, where it is needed twice: once for the
    // cast into the field and once to attach the listener.
    View view;
    // findRequiredView throws if source has no view with this id, and the description string
    // naming the field and method goes into that error message.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView converts the View to the declared field type, here ImageView, and fails with the
    // description if the layout holds a different kind of widget.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Every listener forwards the clicked View to the same onClick, which picks the action by id;
    // the debouncing base class drops taps that arrive before the previous tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, since the View is not
    // needed again afterwards.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.proName = finder.castView(finder.findRequiredView(source, R.id.pro_name, "field 'proName'"), R.id.pro_name, "field 'proName'");
    target.proIntroduce = finder.castView(finder.findRequiredView(source, R.id.pro_introduce, "field 'proIntroduce'"), R.id.pro_introduce, "field 'proIntroduce'");
    target.imgLogo = finder.castView(finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'"), R.id.img_logo, "field 'imgLogo'");
    target.proCity = finder.castView(finder.findRequiredView(source, R.id.pro_city, "field 'proCity'"), R.id.pro_city, "field 'proCity'");
    target.proStage = finder.castView(finder.findRequiredView(source, R.id.pro_stage, "field 'proStage'"), R.id.pro_stage, "field 'proStage'");
    target.proFinancing = finder.castView(finder.findRequiredView(source, R.id.pro_financing, "field 'proFinancing'"), R.id.pro_financing, "field 'proFinancing'");
    target.lable = finder.castView(finder.findRequiredView(source, R.id.lable, "field 'lable'"), R.id.lable, "field 'lable'");
    target.lable2 = finder.castView(finder.findRequiredView(source, R.id.lable_2, "field 'lable2'"), R.id.lable_2, "field 'lable2'");
    target.lable3 = finder.castView(finder.findRequiredView(source, R.id.lable_3, "field 'lable3'"), R.id.lable_3, "field 'lable3'");
    view = finder.findRequiredView(source, R.id.linear_recommend, "field 'linearRecommend' and method 'onClick'");
    target.linearRecommend = finder.castView(view, R.id.linear_recommend, "field 'linearRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // In onClick this row opens the edit screen only once the activity has loaded its project
    // data; before that the tap does nothing.
    view = finder.findRequiredView(source, R.id.linear_basic, "field 'linearBasic' and method 'onClick'");
    target.linearBasic = finder.castView(view, R.id.linear_basic, "field 'linearBasic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.textRecommend = finder.castView(finder.findRequiredView(source, R.id.text_recommend, "field 'textRecommend'"), R.id.text_recommend, "field 'textRecommend'");
    view = finder.findRequiredView(source, R.id.uploading_file, "field 'uploadingFile' and method 'onClick'");
    target.uploadingFile = finder.castView(view, R.id.uploading_file, "field 'uploadingFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.uploadingText = finder.castView(finder.findRequiredView(source, R.id.uploading_text, "field 'uploadingText'"), R.id.uploading_text, "field 'uploadingText'");
    target.fileLogo = finder.castView(finder.findRequiredView(source, R.id.file_logo, "field 'fileLogo'"), R.id.file_logo, "field 'fileLogo'");
    target.fileName = finder.castView(finder.findRequiredView(source, R.id.file_name, "field 'fileName'"), R.id.file_name, "field 'fileName'");
    // bp_text leads to CreateLC in the activity.
    view = finder.findRequiredView(source, R.id.bp_text, "field 'bpText' and method 'onClick'");
    target.bpText = finder.castView(view, R.id.bp_text, "field 'bpText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.bpTitle = finder.castView(finder.findRequiredView(source, R.id.bp_title, "field 'bpTitle'"), R.id.bp_title, "field 'bpTitle'");
    target.bpAva = finder.castView(finder.findRequiredView(source, R.id.bp_ava, "field 'bpAva'"), R.id.bp_ava, "field 'bpAva'");
    target.bpName = finder.castView(finder.findRequiredView(source, R.id.bp_name, "field 'bpName'"), R.id.bp_name, "field 'bpName'");
    target.bpTime = finder.castView(finder.findRequiredView(source, R.id.bp_time, "field 'bpTime'"), R.id.bp_time, "field 'bpTime'");
    // bp_linear opens one of two chat-room screens, chosen in onClick by the status of the loaded
    // bp_explain entry.
    view = finder.findRequiredView(source, R.id.bp_linear, "field 'bpLinear' and method 'onClick'");
    target.bpLinear = finder.castView(view, R.id.bp_linear, "field 'bpLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.addBp = finder.castView(finder.findRequiredView(source, R.id.add_bp, "field 'addBp'"), R.id.add_bp, "field 'addBp'");
    // file_delete and bp_delete share onClick but lead to different requests, Delete(true) and
    // Delete(false).
    view = finder.findRequiredView(source, R.id.file_delete, "field 'fileDelete' and method 'onClick'");
    target.fileDelete = finder.castView(view, R.id.file_delete, "field 'fileDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bp_delete, "field 'bpDelete' and method 'onClick'");
    target.bpDelete = finder.castView(view, R.id.bp_delete, "field 'bpDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // swith is a TextView and switchs the Switch; the activity shows swith only while switchs is
    // checked.
    target.swith = finder.castView(finder.findRequiredView(source, R.id.swith, "field 'swith'"), R.id.swith, "field 'swith'");
    target.linearStatus = finder.castView(finder.findRequiredView(source, R.id.linear_status, "field 'linearStatus'"), R.id.linear_status, "field 'linearStatus'");
    target.switchs = finder.castView(finder.findRequiredView(source, R.id.switchs, "field 'switchs'"), R.id.switchs, "field 'switchs'");
    target.bpExplain = finder.castView(finder.findRequiredView(source, R.id.bp_explain, "field 'bpExplain'"), R.id.bp_explain, "field 'bpExplain'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners attached in bind stay on the views.
    target.back = null;
    target.title = null;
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
    target.switchs = null;
    target.bpExplain = null;
  }
}
