/*
 * Wires the set-password screen's six views into the activity's fields and sends clicks on four of
 * them to target.onViewClicked. bind looks up each required view by id in source, casts it to the
 * field's type and stores it. The two text fields get no listener and are read only when finish is
 * clicked. unbind clears those six fields again.
 */
package com.cynezo.app.newlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class PswSettingNoHasPswActivity$$ViewBinder<T extends PswSettingNoHasPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type fails here with the quoted description instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.backbtn, "field 'backbtn' and method 'onViewClicked'");
    target.backbtn = finder.castView(view, R.id.backbtn, "field 'backbtn'");
    // Each debouncing listener ignores a click that arrives before the previous one is handled,
    // then forwards the view to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setpswEt1 = finder.castView(finder.findRequiredView(source, R.id.setpsw_et1, "field 'setpswEt1'"), R.id.setpsw_et1, "field 'setpswEt1'");
    view = finder.findRequiredView(source, R.id.eye1, "field 'eye1' and method 'onViewClicked'");
    target.eye1 = finder.castView(view, R.id.eye1, "field 'eye1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setpswEt2 = finder.castView(finder.findRequiredView(source, R.id.setpsw_et2, "field 'setpswEt2'"), R.id.setpsw_et2, "field 'setpswEt2'");
    view = finder.findRequiredView(source, R.id.eye2, "field 'eye2' and method 'onViewClicked'");
    target.eye2 = finder.castView(view, R.id.eye2, "field 'eye2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.backbtn = null;
    target.setpswEt1 = null;
    target.eye1 = null;
    target.setpswEt2 = null;
    target.eye2 = null;
    target.finish = null;
  }
}
