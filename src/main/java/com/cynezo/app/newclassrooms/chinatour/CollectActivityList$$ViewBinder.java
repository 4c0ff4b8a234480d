/*
 * Binds CollectActivityList's annotated view fields: each id is looked up in the source with
 * findRequiredView, cast to the field's type and assigned. It also wires the back button to the
 * activity's onClick. unbind clears the same six fields.
 */
package com.cynezo.app.newclassrooms.chinatour;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class CollectActivityList$$ViewBinder<T extends com.cynezo.app.newclassrooms.chinatour.CollectActivityList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in ButterKnife's error message when the id is missing or the
    // cast fails; a missing view throws instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.Fri_back, "field 'FriBack' and method 'onClick'");
    target.FriBack = finder.castView(view, R.id.Fri_back, "field 'FriBack'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView13 = finder.castView(finder.findRequiredView(source, R.id.textView13, "field 'textView13'"), R.id.textView13, "field 'textView13'");
    target.viewPagerLine = finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
    target.commonLv = finder.castView(finder.findRequiredView(source, R.id.common_lv, "field 'commonLv'"), R.id.common_lv, "field 'commonLv'");
    target.commonRv = finder.castView(finder.findRequiredView(source, R.id.common_rv, "field 'commonRv'"), R.id.common_rv, "field 'commonRv'");
    target.noneMsg = finder.castView(finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'"), R.id.none_msg, "field 'noneMsg'");
  }

  @Override
  public void unbind(T target) {
    // Nulls only the fields. The click listener set in bind stays on the view.
    target.FriBack = null;
    target.textView13 = null;
    target.viewPagerLine = null;
    target.commonLv = null;
    target.commonRv = null;
    target.noneMsg = null;
  }
}
