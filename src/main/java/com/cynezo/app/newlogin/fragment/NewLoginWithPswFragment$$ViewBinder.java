/*
 * Generated view binding for NewLoginWithPswFragment. bind looks up five required views in the
 * inflated layout and casts each into the fragment's package-visible field. It also wires three of
 * them to the fragment's single onViewClicked handler. unbind nulls those fields again so the
 * fragment keeps no views after its view is gone; the fragment calls bind from onCreateView and
 * unbind from onDestroyView through ButterKnife.
 */
package com.cynezo.app.newlogin.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewLoginWithPswFragment$$ViewBinder<T extends com.cynezo.app.newlogin.fragment.NewLoginWithPswFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.setpsw_et1, "field 'setpswEt1'");
    target.setpswEt1 = finder.castView(view, R.id.setpsw_et1, "field 'setpswEt1'");
    view = finder.findRequiredView(source, R.id.setpsw_et2, "field 'setpswEt2'");
    target.setpswEt2 = finder.castView(view, R.id.setpsw_et2, "field 'setpswEt2'");
    view = finder.findRequiredView(source, R.id.eye2, "field 'eye2' and method 'onViewClicked'");
    target.eye2 = finder.castView(view, R.id.eye2, "field 'eye2'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which helps keep a quick double tap from starting two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.setpswEt1 = null;
    target.setpswEt2 = null;
    target.eye2 = null;
    target.loginBtn = null;
    target.clear = null;
  }
}
