/*
 * Connects an OrgChangeInfosActivity instance to the views of its layout through ButterKnife. bind
 * looks up fourteen views by id in source, casts each one to its field's type and stores it on the
 * target. Eight of those views also get a click listener that forwards to target.onViewClicked,
 * which then picks what to do by view id. unbind sets the same fourteen fields back to null.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class OrgChangeInfosActivity$$ViewBinder<T extends com.cynezo.app.origanzition.activity.OrgChangeInfosActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, so every id bound here must
    // exist in the layout; the quoted text only names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap on back or save does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one expression; castView throws if the
    // view is not of the field's declared type, for example if base_title were not a TextView.
    target.baseTitle = finder.castView(finder.<View>findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.baseTitleRight = finder.castView(finder.<View>findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
    target.ivRight = finder.castView(finder.<View>findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseRlTitle = finder.castView(finder.<View>findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.tvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.infos_et, "field 'infosEt' and method 'onViewClicked'");
    target.infosEt = finder.castView(view, R.id.infos_et, "field 'infosEt'");
    // The same listener shape is reused for every clickable view; the id switch in onViewClicked
    // decides what happens, and ids that switch does not list do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_infos, "field 'llInfos' and method 'onViewClicked'");
    target.llInfos = finder.castView(view, R.id.ll_infos, "field 'llInfos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.introduce_et, "field 'introduceEt' and method 'onViewClicked'");
    target.introduceEt = finder.castView(view, R.id.introduce_et, "field 'introduceEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce' and method 'onViewClicked'");
    target.llIntroduce = finder.castView(view, R.id.ll_introduce, "field 'llIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_infos, "field 'ivClearInfos' and method 'onViewClicked'");
    target.ivClearInfos = finder.castView(view, R.id.iv_clear_infos, "field 'ivClearInfos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleDesc = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title_desc, "field 'tvTitleDesc'"), R.id.tv_title_desc, "field 'tvTitleDesc'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listeners set in
    // bind stay attached to the views themselves.
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.tvTitle = null;
    target.infosEt = null;
    target.llInfos = null;
    target.introduceEt = null;
    target.llIntroduce = null;
    target.btSave = null;
    target.llRoot = null;
    target.ivClearInfos = null;
    target.tvTitleDesc = null;
  }
}
