/*
 * Binds the views of KetangLiveActivity by resource id with Butterknife. bind looks up every view
 * from source, casts it to the type of its field and stores it on the target. It also attaches
 * debounced click listeners to four of the views, each calling target.onViewClicked. unbind clears
 * the same fields afterwards.
 */
package com.cynezo.app.classroom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class KetangLiveActivity$$ViewBinder<T extends com.cynezo.app.classroom.KetangLiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind fail on
   * that id and stop there. The quoted third argument is used only to name the field, or method,
   * in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    // castView converts the found View to the type of the target field; a view of another type
    // fails with a message naming 'details'.
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cv, "field 'cv'");
    target.cv = finder.castView(view, R.id.cv, "field 'cv'");
    view = finder.findRequiredView(source, R.id.js, "field 'js'");
    target.js = finder.castView(view, R.id.js, "field 'js'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zy, "field 'zy'");
    target.zy = finder.castView(view, R.id.zy, "field 'zy'");
    view = finder.findRequiredView(source, R.id.iv_down_ppt, "field 'ivDownPpt'");
    target.ivDownPpt = finder.castView(view, R.id.iv_down_ppt, "field 'ivDownPpt'");
    view = finder.findRequiredView(source, R.id.tv_down_ppt, "field 'tvDownPpt'");
    target.tvDownPpt = finder.castView(view, R.id.tv_down_ppt, "field 'tvDownPpt'");
    view = finder.findRequiredView(source, R.id.ll_ppt, "field 'llPpt'");
    target.llPpt = finder.castView(view, R.id.ll_ppt, "field 'llPpt'");
    view = finder.findRequiredView(source, R.id.relative_name, "field 'relativeName'");
    target.relativeName = finder.castView(view, R.id.relative_name, "field 'relativeName'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.eci_chat_room_input_user_menu, "field 'eciChatRoomInputUserMenu'");
    target.eciChatRoomInputUserMenu = finder.castView(view, R.id.eci_chat_room_input_user_menu, "field 'eciChatRoomInputUserMenu'");
    // The description names the field and onViewClicked because this view gets both a field and a
    // click handler.
    view = finder.findRequiredView(source, R.id.fit_iv, "field 'fitIv' and method 'onViewClicked'");
    target.fitIv = finder.castView(view, R.id.fit_iv, "field 'fitIv'");
    // Butterknife's DebouncingOnClickListener drops further clicks until it re-enables itself
    // after the first one runs. This keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
    target.playIv = finder.castView(view, R.id.play_iv, "field 'playIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backIv reaches the same onViewClicked as fitIv, playIv and ckzx_ll; that method tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_close, "field 'detailsClose'");
    target.detailsClose = finder.castView(view, R.id.details_close, "field 'detailsClose'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.cv2, "field 'cv2'");
    target.cv2 = finder.castView(view, R.id.cv2, "field 'cv2'");
    view = finder.findRequiredView(source, R.id.js2, "field 'js2'");
    target.js2 = finder.castView(view, R.id.js2, "field 'js2'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.zy2, "field 'zy2'");
    target.zy2 = finder.castView(view, R.id.zy2, "field 'zy2'");
    view = finder.findRequiredView(source, R.id.relative_name2, "field 'relativeName2'");
    target.relativeName2 = finder.castView(view, R.id.relative_name2, "field 'relativeName2'");
    view = finder.findRequiredView(source, R.id.details_tv1, "field 'detailsTv1'");
    target.detailsTv1 = finder.castView(view, R.id.details_tv1, "field 'detailsTv1'");
    view = finder.findRequiredView(source, R.id.details_tv2, "field 'detailsTv2'");
    target.detailsTv2 = finder.castView(view, R.id.details_tv2, "field 'detailsTv2'");
    view = finder.findRequiredView(source, R.id.details_ll, "field 'detailsLl'");
    target.detailsLl = finder.castView(view, R.id.details_ll, "field 'detailsLl'");
    // ckzx_ll is the fourth and last view routed to onViewClicked; the other fields here are only
    // assigned.
    view = finder.findRequiredView(source, R.id.ckzx_ll, "field 'ckzx_ll' and method 'onViewClicked'");
    target.ckzx_ll = finder.castView(view, R.id.ckzx_ll, "field 'ckzx_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity holds no view references afterwards. The click
   * listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.details = null;
    target.title = null;
    target.cv = null;
    target.js = null;
    target.name = null;
    target.zy = null;
    target.ivDownPpt = null;
    target.tvDownPpt = null;
    target.llPpt = null;
    target.relativeName = null;
    target.listView = null;
    target.eciChatRoomInputUserMenu = null;
    target.fitIv = null;
    target.playIv = null;
    target.backIv = null;
    target.detailsClose = null;
    target.title2 = null;
    target.cv2 = null;
    target.js2 = null;
    target.name2 = null;
    target.zy2 = null;
    target.relativeName2 = null;
    target.detailsTv1 = null;
    target.detailsTv2 = null;
    target.detailsLl = null;
    target.ckzx_ll = null;
  }
}
