/*
 * Attaches DiscussPastActivity's six view fields to layout views by id and routes clicks on the
 * close icon and the collect row to the activity's single onClick. bind must run before the
 * activity touches those fields. unbind clears the same six fields.
 */
package com.cynezo.app.advance;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class DiscussPastActivity$$ViewBinder<T extends DiscussPastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a lookup failure
    // reported by the finder says which binding needs this view.
    view = finder.findRequiredView(source, R.id.discuss_close, "field 'discussClose' and method 'onClick'");
    target.discussClose = finder.castView(view, R.id.discuss_close, "field 'discussClose'");
    // ButterKnife's debouncing listener drops clicks that arrive while a previous click is still
    // being handled, so double taps do not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so each one is found and cast in a single expression without
    // keeping the view in a local variable.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.discuss_lv, "field 'mRecyclerView'"), R.id.discuss_lv, "field 'mRecyclerView'");
    target.tv_num = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.rl_Ishare, "field 'rl_Ishare' and method 'onClick'");
    target.rl_Ishare = finder.castView(view, R.id.rl_Ishare, "field 'rl_Ishare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.discuss_collect_icon = finder.castView(finder.findRequiredView(source, R.id.discuss_collect_icon, "field 'discuss_collect_icon'"), R.id.discuss_collect_icon, "field 'discuss_collect_icon'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound in bind is set back to null here. The click listeners set on the views are
    // not removed.
    target.discussClose = null;
    target.mRecyclerView = null;
    target.tv_num = null;
    target.mTabLayout = null;
    target.rl_Ishare = null;
    target.discuss_collect_icon = null;
  }
}
