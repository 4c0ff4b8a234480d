/*
 * Binds the ten view fields of NewMyInfosAdapter.HeaderHolder from its layout and clears them
 * again. bind looks up each view by its R.id in the source and casts it to the field's declared
 * type before assigning it. unbind sets the same fields back to null. The quoted field names are
 * only descriptions passed to ButterKnife's Finder for its error messages.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewMyInfosAdapter$HeaderHolder$$ViewBinder<T extends NewMyInfosAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so if any id is absent from the inflated header layout,
   * binding fails at that view instead of leaving the field null. castView gives the view the
   * field's type, for example ImageView for myinfosAva and Button for myinfosMessage.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myinfos_ava, "field 'myinfosAva'");
    target.myinfosAva = finder.castView(view, R.id.myinfos_ava, "field 'myinfosAva'");
    view = finder.findRequiredView(source, R.id.myinfos_name, "field 'myinfosName'");
    target.myinfosName = finder.castView(view, R.id.myinfos_name, "field 'myinfosName'");
    view = finder.findRequiredView(source, R.id.myinfos_position, "field 'myinfosPosition'");
    target.myinfosPosition = finder.castView(view, R.id.myinfos_position, "field 'myinfosPosition'");
    view = finder.findRequiredView(source, R.id.myinfos_apply_expert, "field 'myinfosApplyExpert'");
    target.myinfosApplyExpert = finder.castView(view, R.id.myinfos_apply_expert, "field 'myinfosApplyExpert'");
    view = finder.findRequiredView(source, R.id.myinfos_apply_cio, "field 'myinfosApplyCio'");
    target.myinfosApplyCio = finder.castView(view, R.id.myinfos_apply_cio, "field 'myinfosApplyCio'");
    view = finder.findRequiredView(source, R.id.myinfos_apply_teacher, "field 'myinfosApplyTeacher'");
    target.myinfosApplyTeacher = finder.castView(view, R.id.myinfos_apply_teacher, "field 'myinfosApplyTeacher'");
    view = finder.findRequiredView(source, R.id.myinfos_apply, "field 'myinfosApply'");
    target.myinfosApply = finder.castView(view, R.id.myinfos_apply, "field 'myinfosApply'");
    view = finder.findRequiredView(source, R.id.myinfos_message, "field 'myinfosMessage'");
    target.myinfosMessage = finder.castView(view, R.id.myinfos_message, "field 'myinfosMessage'");
    view = finder.findRequiredView(source, R.id.myinfos_message_red, "field 'myinfosMessageRed'");
    target.myinfosMessageRed = finder.castView(view, R.id.myinfos_message_red, "field 'myinfosMessageRed'");
    view = finder.findRequiredView(source, R.id.myinfos_iv_bg, "field 'myinfos_iv_bg'");
    target.myinfos_iv_bg = finder.castView(view, R.id.myinfos_iv_bg, "field 'myinfos_iv_bg'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer references those views; bind must run
   * again before they are used.
   */
  @Override public void unbind(T target) {
    target.myinfosAva = null;
    target.myinfosName = null;
    target.myinfosPosition = null;
    target.myinfosApplyExpert = null;
    target.myinfosApplyCio = null;
    target.myinfosApplyTeacher = null;
    target.myinfosApply = null;
    target.myinfosMessage = null;
    target.myinfosMessageRed = null;
    target.myinfos_iv_bg = null;
  }
}
