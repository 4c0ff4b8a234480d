/*
 * Binds the ten header views of a HeaderHolder by id into its fields, and nulls them again in
 * unbind. This binder attaches no click listeners. HeaderHolder's constructor sets its own
 * listeners after calling ButterKnife.bind, so it relies on these fields already being filled at
 * that point.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyInfosAdapter$HeaderHolder$$ViewBinder<T extends MyInfosAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent from source, so the header layout must contain
   * all ten ids. castView then casts to the field's declared type, for example a Button for
   * myinfos_message and a RecyclerView for myinfos_rv.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myinfos_iv_bg, "field 'myinfos_iv_bg'");
    target.myinfos_iv_bg = finder.castView(view, R.id.myinfos_iv_bg, "field 'myinfos_iv_bg'");
    view = finder.findRequiredView(source, R.id.myinfos_name, "field 'myinfosName'");
    target.myinfosName = finder.castView(view, R.id.myinfos_name, "field 'myinfosName'");
    view = finder.findRequiredView(source, R.id.myinfos_apply, "field 'myinfosApply'");
    target.myinfosApply = finder.castView(view, R.id.myinfos_apply, "field 'myinfosApply'");
    view = finder.findRequiredView(source, R.id.myinfos_position, "field 'myinfosPosition'");
    target.myinfosPosition = finder.castView(view, R.id.myinfos_position, "field 'myinfosPosition'");
    view = finder.findRequiredView(source, R.id.myinfos_ava, "field 'myinfosAva'");
    target.myinfosAva = finder.castView(view, R.id.myinfos_ava, "field 'myinfosAva'");
    view = finder.findRequiredView(source, R.id.person_linear, "field 'personLinear'");
    target.personLinear = finder.castView(view, R.id.person_linear, "field 'personLinear'");
    view = finder.findRequiredView(source, R.id.myinfos_rv, "field 'myinfosRv'");
    target.myinfosRv = finder.castView(view, R.id.myinfos_rv, "field 'myinfosRv'");
    view = finder.findRequiredView(source, R.id.myinfos_message, "field 'myinfosMessage'");
    target.myinfosMessage = finder.castView(view, R.id.myinfos_message, "field 'myinfosMessage'");
    view = finder.findRequiredView(source, R.id.myinfos_message_red, "field 'myinfosMessageRed'");
    target.myinfosMessageRed = finder.castView(view, R.id.myinfos_message_red, "field 'myinfosMessageRed'");
    view = finder.findRequiredView(source, R.id.setup, "field 'setup'");
    target.setup = finder.castView(view, R.id.setup, "field 'setup'");
  }

  /**
   * After unbind every view field is null, so setData and onClick on the holder must not run until
   * it is bound again.
   */
  @Override public void unbind(T target) {
    target.myinfos_iv_bg = null;
    target.myinfosName = null;
    target.myinfosApply = null;
    target.myinfosPosition = null;
    target.myinfosAva = null;
    target.personLinear = null;
    target.myinfosRv = null;
    target.myinfosMessage = null;
    target.myinfosMessageRed = null;
    target.setup = null;
  }
}
