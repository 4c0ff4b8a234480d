/*
 * Connects ResumeFragment's view fields and its click handler to a laid-out view tree. bind looks
 * up 19 views by id under source, casts each to its field's type and stores it on target. It also
 * gives 17 of them a listener that forwards every click to target.onClick, so the switch there
 * decides what each click does. unbind sets the same 19 fields back to null and leaves the
 * listeners on the views. The Finder passed to bind decides how source is searched for each id.
 */
package com.cynezo.app.recruit.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The bound T lets this binder serve ResumeFragment or any subclass. Because fields are assigned
 * directly, they must stay non-private and in this package.
 */
public class ResumeFragment$$ViewBinder<T extends ResumeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each listener is attached to the view just found,
    // before the next lookup overwrites the variable.
    View view;
    // findRequiredView throws, with this description in the message, when the id is absent from
    // source. A layout missing any of these ids stops binding there and leaves every later field
    // unset.
    view = finder.findRequiredView(source, R.id.recruit_resume_back, "field 'recruitResumeBack' and method 'onClick'");
    // castView casts to the declared field type. If the id belongs to a different widget class,
    // binding fails here with the field description.
    target.recruitResumeBack = finder.castView(view, R.id.recruit_resume_back, "field 'recruitResumeBack'");
    // DebouncingOnClickListener passes a click on and then ignores further clicks until a
    // re-enable task posted to the main thread runs. Clicks arriving together on these views reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_my_ava, "field 'recruitMyAva' and method 'onClick'");
    target.recruitMyAva = finder.castView(view, R.id.recruit_my_ava, "field 'recruitMyAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_name, "field 'recruitName' and method 'onClick'");
    target.recruitName = finder.castView(view, R.id.recruit_name, "field 'recruitName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bz, "field 'rlBz' and method 'onClick'");
    target.rlBz = finder.castView(view, R.id.rl_bz, "field 'rlBz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_position, "field 'recruitPosition' and method 'onClick'");
    target.recruitPosition = finder.castView(view, R.id.recruit_position, "field 'recruitPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_reposi, "field 'recruitReposi' and method 'onClick'");
    target.recruitReposi = finder.castView(view, R.id.recruit_reposi, "field 'recruitReposi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recruit_position, "field 'llRecruitPosition' and method 'onClick'");
    target.llRecruitPosition = finder.castView(view, R.id.ll_recruit_position, "field 'llRecruitPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_ppt_ava, "field 'recruitPptAva' and method 'onClick'");
    target.recruitPptAva = finder.castView(view, R.id.recruit_ppt_ava, "field 'recruitPptAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_ppt_name, "field 'recruitPptName' and method 'onClick'");
    target.recruitPptName = finder.castView(view, R.id.recruit_ppt_name, "field 'recruitPptName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_ppt_size, "field 'recruitPptSize' and method 'onClick'");
    target.recruitPptSize = finder.castView(view, R.id.recruit_ppt_size, "field 'recruitPptSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_bt_resume, "field 'reBtResume' and method 'onClick'");
    target.reBtResume = finder.castView(view, R.id.re_bt_resume, "field 'reBtResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open_ppt, "field 'll_open_ppt' and method 'onClick'");
    target.ll_open_ppt = finder.castView(view, R.id.ll_open_ppt, "field 'll_open_ppt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_apply_com, "field 'll_apply_com' and method 'onClick'");
    target.ll_apply_com = finder.castView(view, R.id.ll_apply_com, "field 'll_apply_com'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jinzhi, "field 'll_jinzhi' and method 'onClick'");
    target.ll_jinzhi = finder.castView(view, R.id.ll_jinzhi, "field 'll_jinzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'll_upload' and method 'onClick'");
    target.ll_upload = finder.castView(view, R.id.ll_upload, "field 'll_upload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_for_click, "field 'll_for_click' and method 'onClick'");
    target.ll_for_click = finder.castView(view, R.id.ll_for_click, "field 'll_for_click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // isPPt gets no listener; the fragment only toggles its visibility.
    view = finder.findRequiredView(source, R.id.isPPt, "field 'isPPt'");
    target.isPPt = finder.castView(view, R.id.isPPt, "field 'isPPt'");
    // This forwarding listener on ivLuck is replaced when the fragment's luck request succeeds,
    // because a view keeps a single click listener.
    view = finder.findRequiredView(source, R.id.iv_luck, "field 'ivLuck' and method 'onClick'");
    target.ivLuck = finder.castView(view, R.id.iv_luck, "field 'ivLuck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llLuck is bound without a listener, like isPPt, and only has its visibility set by the
    // fragment.
    view = finder.findRequiredView(source, R.id.ll_luck, "field 'llLuck'");
    target.llLuck = finder.castView(view, R.id.ll_luck, "field 'llLuck'");
  }

  /**
   * unbind only drops the fragment's references to the views. The listeners stay attached and
   * still reference target until the views themselves are discarded.
   */
  @Override
  public void unbind(T target) {
    target.recruitResumeBack = null;
    target.recruitMyAva = null;
    target.recruitName = null;
    target.rlBz = null;
    target.recruitPosition = null;
    target.recruitReposi = null;
    target.llRecruitPosition = null;
    target.recruitPptAva = null;
    target.recruitPptName = null;
    target.recruitPptSize = null;
    target.reBtResume = null;
    target.ll_open_ppt = null;
    target.ll_apply_com = null;
    target.ll_jinzhi = null;
    target.ll_upload = null;
    target.ll_for_click = null;
    target.isPPt = null;
    target.ivLuck = null;
    target.llLuck = null;
  }
}
