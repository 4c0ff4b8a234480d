/*
 * Binds nine views of PostMsgActivity's layout into its fields with ButterKnife. Taps on
 * base_back, ll_right and ll_choice go to the activity's onViewClicked. Each view is found in
 * source and cast into the target field, and the three clickable ones get a
 * DebouncingOnClickListener so that rapid repeat taps count once. unbind clears all nine fields.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class PostMsgActivity$$ViewBinder<T extends PostMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    // iv_right is bound without a listener here, unlike in the picker's binder, so in this screen
    // only ll_right triggers publishing.
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseTitleRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
    // A layout without ll_right makes binding fail at this point with the quoted description.
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.postEt = finder.castView(finder.findRequiredView(source, R.id.post_et, "field 'postEt'"), R.id.post_et, "field 'postEt'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    // ll_choice is the row that opens the class picker.
    view = finder.findRequiredView(source, R.id.ll_choice, "field 'llChoice' and method 'onViewClicked'");
    target.llChoice = finder.castView(view, R.id.ll_choice, "field 'llChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same nine fields assigned in bind; the listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.ivRight = null;
    target.baseTitleRight = null;
    target.llRight = null;
    target.baseRlTitle = null;
    target.postEt = null;
    target.tvNum = null;
    target.llChoice = null;
  }
}
