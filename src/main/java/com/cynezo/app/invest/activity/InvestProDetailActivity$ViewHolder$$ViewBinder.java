/*
 * Binds the five views of the apply popup layout to InvestProDetailActivity.ViewHolder, whose
 * constructor calls ButterKnife.bind on the popup's content view. No click listeners are attached
 * here; the activity's popup code sets them after the holder is built.
 */
package com.cynezo.app.invest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class InvestProDetailActivity$ViewHolder$$ViewBinder<T extends InvestProDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ideaContent = finder.castView(finder.findRequiredView(source, R.id.idea_content, "field 'ideaContent'"), R.id.idea_content, "field 'ideaContent'");
    target.btnCancel = finder.castView(finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
    target.btPost = finder.castView(finder.findRequiredView(source, R.id.bt_post, "field 'btPost'"), R.id.bt_post, "field 'btPost'");
    target.llAll = finder.castView(finder.findRequiredView(source, R.id.ll_all, "field 'llAll'"), R.id.ll_all, "field 'llAll'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Clears the same five fields that bind set, so the holder drops its references to the popup
   * views.
   */
  @Override public void unbind(T target) {
    target.ideaContent = null;
    target.btnCancel = null;
    target.btPost = null;
    target.llAll = null;
    target.llRoot = null;
  }
}
