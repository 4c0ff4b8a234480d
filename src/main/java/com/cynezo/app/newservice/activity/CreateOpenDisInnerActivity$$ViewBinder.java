/*
 * Wires the views of CreateOpenDisInnerActivity into its fields. bind looks up each required view
 * by id in the source and casts it into the matching target field. For the back button, the save
 * button and the invite row it also attaches a click listener that forwards to target.onClick.
 * unbind clears the same seven fields, so bind must run before the fields are used and unbind
 * after the views are gone.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateOpenDisInnerActivity$$ViewBinder<T extends CreateOpenDisInnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every listed view must exist in it.
    view = (View) finder.findRequiredView(source, R.id.create_dis_back, "field 'createDisBack' and method 'onClick'");
    target.createDisBack = finder.castView(view, R.id.create_dis_back, "field 'createDisBack'");
    // DebouncingOnClickListener drops clicks that arrive before it is re-enabled on the main
    // thread, so a fast double tap yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.save_dis, "field 'saveDis' and method 'onClick'");
    target.saveDis = finder.castView(view, R.id.save_dis, "field 'saveDis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title field, the container and the two counter views get no listener; only the three
    // clickable ids are routed to onClick.
    view = (View) finder.findRequiredView(source, R.id.create_et_title, "field 'createEtTitle'");
    target.createEtTitle = finder.castView(view, R.id.create_et_title, "field 'createEtTitle'");
    view = (View) finder.findRequiredView(source, R.id.invite_company, "field 'inviteCompany' and method 'onClick'");
    target.inviteCompany = finder.castView(view, R.id.invite_company, "field 'inviteCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'");
    target.tvContainer = finder.castView(view, R.id.tv_container, "field 'tvContainer'");
    view = (View) finder.findRequiredView(source, R.id.invite_num, "field 'invite_num'");
    target.invite_num = finder.castView(view, R.id.invite_num, "field 'invite_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_input_num, "field 'tv_input_num'");
    target.tv_input_num = finder.castView(view, R.id.tv_input_num, "field 'tv_input_num'");
  }

  @Override
  public void unbind(T target) {
    target.createDisBack = null;
    target.saveDis = null;
    target.createEtTitle = null;
    target.inviteCompany = null;
    target.tvContainer = null;
    target.invite_num = null;
    target.tv_input_num = null;
  }
}
