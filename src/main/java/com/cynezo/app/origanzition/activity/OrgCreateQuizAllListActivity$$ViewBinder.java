/*
 * Binds the views of OrgCreateQuizAllListActivity's layout to its fields and routes clicks on four
 * of those views to the activity's onViewClicked. bind finds each id in the given source, casts it
 * to the field's type and assigns it. unbind clears the same nine fields so the activity no longer
 * holds the views.
 */
package com.cynezo.app.origanzition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class OrgCreateQuizAllListActivity$$ViewBinder<T extends OrgCreateQuizAllListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the quoted field if the id is absent from the layout,
   * so every id listed here must exist in the inflated view tree before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onViewClicked'");
    target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    // The back button, done button, search bar and bottom bar all share one handler. The
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.views, "field 'views'");
    // The views field is declared as a plain View, so the found view is assigned without a cast.
    target.views = view;
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.quiz_linear_bottom, "field 'quizLinearBottom' and method 'onViewClicked'");
    target.quizLinearBottom = finder.castView(view, R.id.quiz_linear_bottom, "field 'quizLinearBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.btnBackClose = null;
    target.tvTitle = null;
    target.btnOver = null;
    target.top = null;
    target.views = null;
    target.searchLl = null;
    target.num = null;
    target.quizLinearBottom = null;
    target.rv = null;
  }
}
