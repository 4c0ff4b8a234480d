/*
 * Wires the activity's layout views into the fields of a NewSchKnowActivity and clears them again.
 * bind looks up each view by id through the ButterKnife Finder, casts it to the field's declared
 * type and stores it on the target. The four clickable views (back, upload, class switch and
 * search) also get a click listener that forwards each click to the one target.onViewClicked,
 * which tells them apart by view id. unbind sets every bound field back to null, so it only makes
 * sense after bind, and fields read after it are null.
 */
package com.cynezo.app.myschool.newaty;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

/**
 * T is bounded to NewSchKnowActivity so the binder can write that activity's package-private view
 * fields directly.
 */
public class NewSchKnowActivity$$ViewBinder<T extends com.cynezo.app.myschool.newaty.NewSchKnowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view keeps the looked-up view only where a click listener must be attached after the cast;
    // plain fields are found and cast in one expression.
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself after the current one, then passes the clicked view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.upLoadData, "field 'upLoadData' and method 'onViewClicked'");
    target.upLoadData = finder.castView(view, R.id.upLoadData, "field 'upLoadData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.fragmentRecyclerview = finder.castView(finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'fragmentRecyclerview'"), R.id.fragment_recyclerview, "field 'fragmentRecyclerview'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.lineNull = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
    // qhbanji_ll is the row that opens the class drawer in onViewClicked.
    view = finder.findRequiredView(source, R.id.qhbanji_ll, "field 'qhbanjiLl' and method 'onViewClicked'");
    target.qhbanjiLl = finder.castView(view, R.id.qhbanji_ll, "field 'qhbanjiLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teacherRl = finder.castView(finder.findRequiredView(source, R.id.teacher_rl, "field 'teacherRl'"), R.id.teacher_rl, "field 'teacherRl'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banjiming_tv = finder.castView(finder.findRequiredView(source, R.id.banjiming_tv, "field 'banjiming_tv'"), R.id.banjiming_tv, "field 'banjiming_tv'");
    target.navView = finder.castView(finder.findRequiredView(source, R.id.nav_view, "field 'navView'"), R.id.nav_view, "field 'navView'");
    target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    // sv is the NestedScrollView whose scroll position triggers paging in the activity.
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
  }

  @Override
  public void unbind(T target) {
    // The field order mirrors bind; a field added to bind needs a matching null here, or unbind
    // leaves that view referenced.
    target.baseBack = null;
    target.baseTitle = null;
    target.upLoadData = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.fragmentRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.lineNull = null;
    target.qhbanjiLl = null;
    target.teacherRl = null;
    target.searchLl = null;
    target.banjiming_tv = null;
    target.navView = null;
    target.drawerLayout = null;
    target.sv = null;
  }
}
