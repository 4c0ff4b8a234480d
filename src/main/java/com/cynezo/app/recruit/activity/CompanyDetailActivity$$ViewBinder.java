/*
 * Connects CompanyDetailActivity's widget fields to the views of an inflated layout, and later
 * releases them. bind looks up each view by id and casts it into the matching field. For the four
 * clickable views it also attaches a debounced listener that forwards to the activity's onClick.
 * unbind clears the same nine fields. bind needs the layout to already contain every id, and the
 * fields are null again once unbind has run.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CompanyDetailActivity$$ViewBinder<T extends com.cynezo.app.recruit.activity.CompanyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, when the id is absent from
    // the source. A layout lacking any of these ids therefore fails here, not later through a null
    // field.
    view = finder.findRequiredView(source, R.id.recruit_com_back, "field 'recruitComBack' and method 'onClick'");
    target.recruitComBack = finder.castView(view, R.id.recruit_com_back, "field 'recruitComBack'");
    // The listener goes on the view found just above, because the shared view variable is
    // reassigned before each lookup. Each setOnClickListener must stay right after its own
    // findRequiredView. The debouncing base drops clicks that arrive while an earlier click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_com_share, "field 'recruitComShare' and method 'onClick'");
    target.recruitComShare = finder.castView(view, R.id.recruit_com_share, "field 'recruitComShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rec_gs_ava, "field 'recGsAva' and method 'onClick'");
    target.recGsAva = finder.castView(view, R.id.rec_gs_ava, "field 'recGsAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name, address, type, expandable text's neighbours and list below get no click listener;
    // only the fields whose description mentions onClick do.
    view = finder.findRequiredView(source, R.id.rec_gs_name, "field 'recGsName'");
    target.recGsName = finder.castView(view, R.id.rec_gs_name, "field 'recGsName'");
    view = finder.findRequiredView(source, R.id.rec_gs_zy, "field 'recGsZy'");
    target.recGsZy = finder.castView(view, R.id.rec_gs_zy, "field 'recGsZy'");
    view = finder.findRequiredView(source, R.id.recruit_com_type, "field 'recruitComType'");
    target.recruitComType = finder.castView(view, R.id.recruit_com_type, "field 'recruitComType'");
    // castView fails with this description if the view under this id is not an ExpandableTextView.
    view = finder.findRequiredView(source, R.id.etv, "field 'etv' and method 'onClick'");
    target.etv = finder.castView(view, R.id.etv, "field 'etv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_com_lv, "field 'recruitComLv'");
    target.recruitComLv = finder.castView(view, R.id.recruit_com_lv, "field 'recruitComLv'");
    view = finder.findRequiredView(source, R.id.recruit_detail_layout, "field 'detailLayout'");
    target.detailLayout = finder.castView(view, R.id.recruit_detail_layout, "field 'detailLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases the views so the activity no longer references them after
    // unbinding.
    target.recruitComBack = null;
    target.recruitComShare = null;
    target.recGsAva = null;
    target.recGsName = null;
    target.recGsZy = null;
    target.recruitComType = null;
    target.etv = null;
    target.recruitComLv = null;
    target.detailLayout = null;
  }
}
