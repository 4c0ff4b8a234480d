/*
 * Connects the activity's views to its fields for the annotation-based view binding library. bind
 * looks up each view by id in the source and casts it to the field's type. It attaches a
 * debouncing click listener to the back button and the three tab buttons, and each listener
 * forwards to target.onViewClicked. unbind clears the same eight fields, so the activity stops
 * holding view references after teardown.
 */
package com.cynezo.app.newnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewAllCellogActivity$$ViewBinder<T extends com.cynezo.app.newnet.activity.NewAllCellogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method so the error shows what needed the view. The same view reference is then cast
    // and given the listener.
    view = finder.findRequiredView(source, R.id.btn_navi_back, "field 'btnNaviBack' and method 'onViewClicked'");
    target.btnNaviBack = finder.castView(view, R.id.btn_navi_back, "field 'btnNaviBack'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view has no click handler, so it is found and cast inline without using the shared
    // local variable.
    target.imAllCellog = finder.castView(finder.findRequiredView(source, R.id.im_all_cellog, "field 'imAllCellog'"), R.id.im_all_cellog, "field 'imAllCellog'");
    view = finder.findRequiredView(source, R.id.bt_cio, "field 'btCIO' and method 'onViewClicked'");
    target.btCIO = finder.castView(view, R.id.bt_cio, "field 'btCIO'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_bbs, "field 'btBBS' and method 'onViewClicked'");
    target.btBBS = finder.castView(view, R.id.bt_bbs, "field 'btBBS'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_bdr, "field 'btBDR' and method 'onViewClicked'");
    target.btBDR = finder.castView(view, R.id.bt_bdr, "field 'btBDR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlAll = finder.castView(finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
    target.rlAllbbs = finder.castView(finder.findRequiredView(source, R.id.rl_all_bbs, "field 'rlAllbbs'"), R.id.rl_all_bbs, "field 'rlAllbbs'");
    target.rlAllbdr = finder.castView(finder.findRequiredView(source, R.id.rl_all_bdr, "field 'rlAllbdr'"), R.id.rl_all_bdr, "field 'rlAllbdr'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listeners stay on the views themselves.
    target.btnNaviBack = null;
    target.imAllCellog = null;
    target.btCIO = null;
    target.btBBS = null;
    target.btBDR = null;
    target.rlAll = null;
    target.rlAllbbs = null;
    target.rlAllbdr = null;
  }
}
