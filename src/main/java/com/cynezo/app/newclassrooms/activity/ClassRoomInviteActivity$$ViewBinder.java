/*
 * Binds the views of the invite screen's layout into the fields of a ClassRoomInviteActivity. bind
 * finds each required view by id in source, casts it to the field's type and stores it on target.
 * Seven of the views also get a debouncing click listener that forwards the tapped view to
 * target.onClick, which picks the action by view id. unbind nulls the same eleven fields, so bind
 * must run before any field is read and the fields are null again afterwards.
 */
package com.cynezo.app.newclassrooms.activity;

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

public class ClassRoomInviteActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.ClassRoomInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // findRequiredView and before the next one.
    View view;
    view = finder.findRequiredView(source, R.id.classroom_invite_search, "field 'classroomInviteSearch' and method 'onClick'");
    target.classroomInviteSearch = finder.castView(view, R.id.classroom_invite_search, "field 'classroomInviteSearch'");
    // A DebouncingOnClickListener swallows rapid repeat taps, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classroom_invite_tv_search, "field 'classroomInviteTvSearch' and method 'onClick'");
    target.classroomInviteTvSearch = finder.castView(view, R.id.classroom_invite_tv_search, "field 'classroomInviteTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classroom_invite_tv_delete, "field 'classroomInviteTvDelete' and method 'onClick'");
    target.classroomInviteTvDelete = finder.castView(view, R.id.classroom_invite_tv_delete, "field 'classroomInviteTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id imageView1 is stored in the field back and shares the same onClick; the
    // activity tells it apart only by getId.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.imageView1, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ex, "field 'searchEx' and method 'onClick'");
    target.searchEx = finder.castView(view, R.id.search_ex, "field 'searchEx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_cio, "field 'searchCio' and method 'onClick'");
    target.searchCio = finder.castView(view, R.id.search_cio, "field 'searchCio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tea, "field 'searchTea' and method 'onClick'");
    target.searchTea = finder.castView(view, R.id.search_tea, "field 'searchTea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are looked up and stored but get no listener, which is why their
    // descriptions name only the field.
    view = finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'");
    target.llTabs = finder.castView(view, R.id.ll_tabs, "field 'llTabs'");
    view = finder.findRequiredView(source, R.id.ll_logos, "field 'll_logos'");
    target.ll_logos = finder.castView(view, R.id.ll_logos, "field 'll_logos'");
    view = finder.findRequiredView(source, R.id.classroom_invite_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.classroom_invite_lv, "field 'mListView'");
    // The id classroom_invite_rv is bound as the refresh layout, while classroom_invite_lv is the
    // RecyclerView above.
    view = finder.findRequiredView(source, R.id.classroom_invite_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.classroom_invite_rv, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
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
