/*
 * Binds the eleven annotated view fields of NewClrActivity to views found by id in a source, and
 * sends clicks on seven of them to the activity's single onClick handler. bind looks up each view,
 * casts it to the field's declared type and stores it on the target. For clickable views it also
 * attaches a listener in the same step. unbind clears the same fields, so it belongs after bind,
 * and bind needs a layout that contains these ids.
 */
package com.cynezo.app.newclassrooms.discusscorrelation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.ui.dialog.EditTextWithDel;

/**
 * The bound on T lets this binder serve NewClrActivity or a subclass, writing its package-visible
 * fields directly.
 */
public class NewClrActivity$$ViewBinder<T extends NewClrActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view local is reused for each clickable view, so the same object is cast into the field
   * and given the listener. The string arguments only label the error raised when an id is missing
   * or the cast to the field type fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.classroom_invite_search, "field 'classroomInviteSearch' and method 'onClick'");
    target.classroomInviteSearch = (EditTextWithDel) finder.castView(view, R.id.classroom_invite_search, "field 'classroomInviteSearch'");
    // DebouncingOnClickListener passes the click to doClick and drops further clicks that arrive
    // before it re-enables itself. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.classroom_invite_tv_search, "field 'classroomInviteTvSearch' and method 'onClick'");
    target.classroomInviteTvSearch = (TextView) finder.castView(view, R.id.classroom_invite_tv_search, "field 'classroomInviteTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.classroom_invite_tv_delete, "field 'classroomInviteTvDelete' and method 'onClick'");
    target.classroomInviteTvDelete = (ImageView) finder.castView(view, R.id.classroom_invite_tv_delete, "field 'classroomInviteTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id imageView1 is stored in the field named back, which onClick handles as the
    // back action.
    view = (View) finder.findRequiredView(source, R.id.imageView1, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.imageView1, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_ex, "field 'searchEx' and method 'onClick'");
    target.searchEx = (LinearLayout) finder.castView(view, R.id.search_ex, "field 'searchEx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_cio, "field 'searchCio' and method 'onClick'");
    target.searchCio = (LinearLayout) finder.castView(view, R.id.search_cio, "field 'searchCio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_tea, "field 'searchTea' and method 'onClick'");
    target.searchTea = (LinearLayout) finder.castView(view, R.id.search_tea, "field 'searchTea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener, so each is found and cast in one expression without using
    // the view local.
    target.llTabs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'"), R.id.ll_tabs, "field 'llTabs'");
    target.ll_logos = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_logos, "field 'll_logos'"), R.id.ll_logos, "field 'll_logos'");
    target.mListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.classroom_invite_lv, "field 'mListView'"), R.id.classroom_invite_lv, "field 'mListView'");
    target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.classroom_invite_rv, "field 'mRefreshLayout'"), R.id.classroom_invite_rv, "field 'mRefreshLayout'");
  }

  /**
   * Clearing every field bound above stops the target from holding the views. Listeners set in
   * bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.classroomInviteSearch = null;
    target.classroomInviteTvSearch = null;
    target.classroomInviteTvDelete = null;
    target.back = null;
    target.searchEx = null;
    target.searchCio = null;
    target.searchTea = null;
    target.llTabs = null;
    target.ll_logos = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
