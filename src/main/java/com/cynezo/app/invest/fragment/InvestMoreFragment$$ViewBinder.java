/*
 * Connects the views of InvestMoreFragment's layout to its fields and sends their clicks to one
 * handler. bind looks up each view by id in source through the ButterKnife Finder, casts it to the
 * field's declared type and assigns it on the target. Ten of the views also get a debounced click
 * listener that forwards to target.onViewClicked. unbind clears the same 25 fields once the view
 * is no longer needed.
 */
package com.cynezo.app.invest.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * T is bounded by InvestMoreFragment so the anonymous listeners can call onViewClicked and the
 * binder can assign the fragment's package-private fields directly, which needs the binder to sit
 * in the same package.
 */
public class InvestMoreFragment$$ViewBinder<T extends InvestMoreFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so each
   * id here must exist in the layout the fragment inflates. castView fails the same way when the
   * view is not an instance of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for views that need both a field and a listener, so the listener is attached to
    // the same instance that is stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The listener captures target, which is why target is final. DebouncingOnClickListener
    // ignores a second click that arrives before the first has been handled, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up, cast and assigned in one expression, with no listener
    // attached.
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.baseTitleRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.ivPosi = finder.castView(finder.findRequiredView(source, R.id.iv_posi, "field 'ivPosi'"), R.id.iv_posi, "field 'ivPosi'");
    // tvAva is an ImageView despite its prefix, and the cast follows the field type rather than
    // the id name.
    view = finder.findRequiredView(source, R.id.tv_ava, "field 'tvAva' and method 'onViewClicked'");
    target.tvAva = finder.castView(view, R.id.tv_ava, "field 'tvAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPosiDoubleOne = finder.castView(finder.findRequiredView(source, R.id.iv_posi_double_one, "field 'ivPosiDoubleOne'"), R.id.iv_posi_double_one, "field 'ivPosiDoubleOne'");
    target.ivPosiDoubleTwo = finder.castView(finder.findRequiredView(source, R.id.iv_posi_double_two, "field 'ivPosiDoubleTwo'"), R.id.iv_posi_double_two, "field 'ivPosiDoubleTwo'");
    target.llDoublePosi = finder.castView(finder.findRequiredView(source, R.id.ll_double_posi, "field 'llDoublePosi'"), R.id.ll_double_posi, "field 'llDoublePosi'");
    target.tvLookall = finder.castView(finder.findRequiredView(source, R.id.tv_lookall, "field 'tvLookall'"), R.id.tv_lookall, "field 'tvLookall'");
    // The whole rl_lookall row takes the click, while tvLookall inside it is bound only as a
    // field.
    view = finder.findRequiredView(source, R.id.rl_lookall, "field 'rlLookall' and method 'onViewClicked'");
    target.rlLookall = finder.castView(view, R.id.rl_lookall, "field 'rlLookall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field and id names differ here: mListView is filled from invest_rv, the RecyclerView
    // that the fragment fills with a horizontal project list after each load.
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.invest_rv, "field 'mListView'"), R.id.invest_rv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_create, "field 'ivCreate' and method 'onViewClicked'");
    target.ivCreate = finder.castView(view, R.id.iv_create, "field 'ivCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_content_* views are plain fields whose visibility the fragment toggles as hints,
    // while the matching service_content_* containers take the clicks.
    target.tvContentInvest = finder.castView(finder.findRequiredView(source, R.id.tv_content_invest, "field 'tvContentInvest'"), R.id.tv_content_invest, "field 'tvContentInvest'");
    view = finder.findRequiredView(source, R.id.service_content_invest, "field 'serviceContentInvest' and method 'onViewClicked'");
    target.serviceContentInvest = finder.castView(view, R.id.service_content_invest, "field 'serviceContentInvest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_content_post, "field 'serviceContentPost' and method 'onViewClicked'");
    target.serviceContentPost = finder.castView(view, R.id.service_content_post, "field 'serviceContentPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentTome = finder.castView(finder.findRequiredView(source, R.id.tv_content_tome, "field 'tvContentTome'"), R.id.tv_content_tome, "field 'tvContentTome'");
    view = finder.findRequiredView(source, R.id.service_content_tome, "field 'serviceContentTome' and method 'onViewClicked'");
    target.serviceContentTome = finder.castView(view, R.id.service_content_tome, "field 'serviceContentTome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentInter = finder.castView(finder.findRequiredView(source, R.id.tv_content_inter, "field 'tvContentInter'"), R.id.tv_content_inter, "field 'tvContentInter'");
    view = finder.findRequiredView(source, R.id.service_content_inter, "field 'serviceContentInter' and method 'onViewClicked'");
    target.serviceContentInter = finder.castView(view, R.id.service_content_inter, "field 'serviceContentInter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentEvaluate = finder.castView(finder.findRequiredView(source, R.id.tv_content_evaluate, "field 'tvContentEvaluate'"), R.id.tv_content_evaluate, "field 'tvContentEvaluate'");
    view = finder.findRequiredView(source, R.id.service_content_evaluate, "field 'serviceContentEvaluate' and method 'onViewClicked'");
    target.serviceContentEvaluate = finder.castView(view, R.id.service_content_evaluate, "field 'serviceContentEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like serviceContentPost, this container has no tv_content_ text view bound alongside it.
    view = finder.findRequiredView(source, R.id.service_content_counselor, "field 'serviceContentCounselor' and method 'onViewClicked'");
    target.serviceContentCounselor = finder.castView(view, R.id.service_content_counselor, "field 'serviceContentCounselor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, while the click listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.tvName = null;
    target.ivPosi = null;
    target.tvAva = null;
    target.ivPosiDoubleOne = null;
    target.ivPosiDoubleTwo = null;
    target.llDoublePosi = null;
    target.tvLookall = null;
    target.rlLookall = null;
    target.mListView = null;
    target.ivCreate = null;
    target.tvContentInvest = null;
    target.serviceContentInvest = null;
    target.serviceContentPost = null;
    target.tvContentTome = null;
    target.serviceContentTome = null;
    target.tvContentInter = null;
    target.serviceContentInter = null;
    target.tvContentEvaluate = null;
    target.serviceContentEvaluate = null;
    target.serviceContentCounselor = null;
  }
}
