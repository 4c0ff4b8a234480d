/*
 * Wires NewClassRoomInviteActivity to its layout through ButterKnife. Seven views get a field plus
 * a debouncing click listener that forwards to target.onClick: the search box, the search text,
 * the delete icon, the back image and the three category tabs. The title, both containers, the
 * RecyclerView and the refresh layout get only a field. unbind nulls all twelve fields set here,
 * so the activity drops its view references.
 */
package com.cynezo.app.newclassrooms.discusscorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewClassRoomInviteActivity$$ViewBinder<T extends NewClassRoomInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each clickable view, so each listener is attached right after
    // its own lookup and before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.classroom_invite_search, "field 'classroomInviteSearch' and method 'onClick'");
    // castView converts to the declared field type. A view of another type in the layout makes
    // bind fail with the quoted field name in the message.
    target.classroomInviteSearch = finder.castView(view, R.id.classroom_invite_search, "field 'classroomInviteSearch'");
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
    // Title is only read or written by the activity, so it gets no listener.
    target.Title = finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'Title'"), R.id.title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.classroom_invite_tv_delete, "field 'classroomInviteTvDelete' and method 'onClick'");
    target.classroomInviteTvDelete = finder.castView(view, R.id.classroom_invite_tv_delete, "field 'classroomInviteTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id imageView1 feeds the field named back. onClick switches on R.id.imageView1, not on
    // the field name.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.imageView1, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tab views share the one onClick, which starts a different selection screen for
    // each id.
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
    // These two containers are only shown or hidden by onClick when a search is run or cleared.
    target.llTabs = finder.castView((View)finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'"), R.id.ll_tabs, "field 'llTabs'");
    target.ll_logos = finder.castView((View)finder.findRequiredView(source, R.id.ll_logos, "field 'll_logos'"), R.id.ll_logos, "field 'll_logos'");
    // The RecyclerView and refresh layout are bound here before initView configures them.
    target.mListView = finder.castView((View)finder.findRequiredView(source, R.id.classroom_invite_lv, "field 'mListView'"), R.id.classroom_invite_lv, "field 'mListView'");
    target.mRefreshLayout = finder.castView((View)finder.findRequiredView(source, R.id.classroom_invite_rv, "field 'mRefreshLayout'"), R.id.classroom_invite_rv, "field 'mRefreshLayout'");
  }

  /**
   * Every field bind assigned is nulled, including those without listeners.
   */
  @Override
  public void unbind(T target) {
    target.classroomInviteSearch = null;
    target.classroomInviteTvSearch = null;
    target.Title = null;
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
