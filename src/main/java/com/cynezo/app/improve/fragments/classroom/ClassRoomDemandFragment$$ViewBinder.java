/*
 * Connects a ClassRoomDemandFragment to its inflated layout. bind looks up thirteen views by
 * resource id in source, casts each to its field's type and stores it on the target, and attaches
 * click forwarding to six of them. unbind clears the same thirteen fields so the fragment no
 * longer holds views once its view is torn down. bind must run before the fragment touches any of
 * these fields.
 */
package com.cynezo.app.improve.fragments.classroom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomDemandFragment$$ViewBinder<T extends com.cynezo.app.improve.fragments.classroom.ClassRoomDemandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so a layout missing any of these ids stops binding instead of leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.recycel_lv, "field 'recycelLv'");
    target.recycelLv = finder.castView(view, R.id.recycel_lv, "field 'recycelLv'");
    view = finder.findRequiredView(source, R.id.swipe_lv, "field 'myRefresh'");
    target.myRefresh = finder.castView(view, R.id.swipe_lv, "field 'myRefresh'");
    view = finder.findRequiredView(source, R.id.iv_class_room_base_vp_search, "field 'ivClassRoomBaseVpSearch' and method 'onClick'");
    target.ivClassRoomBaseVpSearch = finder.castView(view, R.id.iv_class_room_base_vp_search, "field 'ivClassRoomBaseVpSearch'");
    // Each clickable view gets its own DebouncingOnClickListener, which drops repeated clicks
    // arriving in quick succession, and every one forwards to the single target.onClick, which
    // tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_class_room_base_vp_info, "field 'ivClassRoomBaseVpInfo' and method 'onClick'");
    target.ivClassRoomBaseVpInfo = finder.castView(view, R.id.iv_class_room_base_vp_info, "field 'ivClassRoomBaseVpInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class_room_base_vp_info_num, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_class_room_base_vp_info_num, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.top_icon, "field 'topIcon'");
    target.topIcon = finder.castView(view, R.id.top_icon, "field 'topIcon'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // The close icon and its row are both clickable; onClick makes the icon hide the row while the
    // row itself opens another screen.
    view = finder.findRequiredView(source, R.id.iv_gone, "field 'ivGone' and method 'onClick'");
    target.ivGone = finder.castView(view, R.id.iv_gone, "field 'ivGone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onClick'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'tvNums'");
    target.tvNums = finder.castView(view, R.id.tv_nums, "field 'tvNums'");
    view = finder.findRequiredView(source, R.id.iv_gones, "field 'ivGones' and method 'onClick'");
    target.ivGones = finder.castView(view, R.id.iv_gones, "field 'ivGones'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nums, "field 'llNums' and method 'onClick'");
    target.llNums = finder.castView(view, R.id.ll_nums, "field 'llNums'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // jiazai gets no click handler; the fragment only changes its visibility.
    view = finder.findRequiredView(source, R.id.jiazai, "field 'jiazai'");
    target.jiazai = finder.castView(view, R.id.jiazai, "field 'jiazai'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field releases the view tree, so code running later, such as the
    // fragment's network callbacks, must null-check these fields before use.
    target.recycelLv = null;
    target.myRefresh = null;
    target.ivClassRoomBaseVpSearch = null;
    target.ivClassRoomBaseVpInfo = null;
    target.tvInfo = null;
    target.topIcon = null;
    target.tvNum = null;
    target.ivGone = null;
    target.llNum = null;
    target.tvNums = null;
    target.ivGones = null;
    target.llNums = null;
    target.jiazai = null;
  }
}
