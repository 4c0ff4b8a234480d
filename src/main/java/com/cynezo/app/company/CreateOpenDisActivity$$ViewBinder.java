/*
 * Binds six views in CreateOpenDisActivity's layout to its fields and gives three of them
 * debouncing click listeners that forward to the activity's onClick, where the view id chooses
 * between going back, picking a company and saving. Each id must exist in the bound layout, since
 * findRequiredView fails with the quoted description otherwise, and castView fails if the view is
 * not of the field's type. unbind nulls all six fields that bind set.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateOpenDisActivity$$ViewBinder<T extends CreateOpenDisActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_dis_back, "field 'createDisBack' and method 'onClick'");
    target.createDisBack = finder.castView(view, R.id.create_dis_back, "field 'createDisBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_dis, "field 'saveDis' and method 'onClick'");
    target.saveDis = finder.castView(view, R.id.save_dis, "field 'saveDis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title field, the counter text and the invite_num marker get no listener; the activity
    // updates them through its text watcher and its result handling.
    target.createEtTitle = finder.castView(finder.findRequiredView(source, R.id.create_et_title, "field 'createEtTitle'"), R.id.create_et_title, "field 'createEtTitle'");
    view = finder.findRequiredView(source, R.id.invite_company, "field 'inviteCompany' and method 'onClick'");
    target.inviteCompany = finder.castView(view, R.id.invite_company, "field 'inviteCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContainer = finder.castView(finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'"), R.id.tv_container, "field 'tvContainer'");
    target.invite_num = finder.castView(finder.findRequiredView(source, R.id.invite_num, "field 'invite_num'"), R.id.invite_num, "field 'invite_num'");
  }

  @Override public void unbind(T target) {
    target.createDisBack = null;
    target.saveDis = null;
    target.createEtTitle = null;
    target.inviteCompany = null;
    target.tvContainer = null;
    target.invite_num = null;
  }
}
