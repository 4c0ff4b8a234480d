/*
 * Binds the views of ChangeInfosActivity to its fields and routes their clicks back into it,
 * following ButterKnife's generated-binder pattern. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. The eight views that can be
 * clicked get a debouncing listener, and every listener forwards to the single
 * target.onViewClicked, which switches on the view id. unbind clears every field that bind set, so
 * it must run only after bind.
 */
package com.cynezo.app.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * T is bounded to the activity, so the generated code can write its package-private fields and
 * call onViewClicked without casts.
 */
public class ChangeInfosActivity$$ViewBinder<T extends com.cynezo.app.personal.activity.ChangeInfosActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that also needs a click listener, because the same view is both stored in
    // a field and given the listener.
    View view;
    // This view is both stored in a field and wired to onViewClicked, so it is fetched once and
    // reused for the listener below.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one fast double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single expression, since nothing
    // else needs the view reference.
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.baseTitleRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // Clicks on the edit field reach onViewClicked too, but that method has no case for this id,
    // so they change nothing there.
    view = finder.findRequiredView(source, R.id.infos_et, "field 'infosEt' and method 'onViewClicked'");
    target.infosEt = finder.castView(view, R.id.infos_et, "field 'infosEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_infos, "field 'llInfos' and method 'onViewClicked'");
    target.llInfos = finder.castView(view, R.id.ll_infos, "field 'llInfos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.introduce_et, "field 'introduceEt' and method 'onViewClicked'");
    target.introduceEt = finder.castView(view, R.id.introduce_et, "field 'introduceEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce' and method 'onViewClicked'");
    target.llIntroduce = finder.castView(view, R.id.ll_introduce, "field 'llIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_infos, "field 'ivClearInfos' and method 'onViewClicked'");
    target.ivClearInfos = finder.castView(view, R.id.iv_clear_infos, "field 'ivClearInfos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, yet initIntent depends on it being set when it toggles its visibility.
    target.tvTitleDesc = finder.castView(finder.findRequiredView(source, R.id.tv_title_desc, "field 'tvTitleDesc'"), R.id.tv_title_desc, "field 'tvTitleDesc'");
  }

  /**
   * Sets all fourteen fields that bind assigned back to null so the target stops holding the
   * views; the click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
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
