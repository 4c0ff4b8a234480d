/*
 * Binds eight views of CreateQuizListActivity into its fields; each is looked up by id and binding
 * fails when one is absent. Clicks on the bottom bar and the close button are routed to the
 * activity's onClick. unbind clears the same eight fields so the activity stops holding the views.
 */
package com.cynezo.app.myschool.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateQuizListActivity$$ViewBinder<T extends com.cynezo.app.myschool.quiz.CreateQuizListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.quiz_linear_bottom, "field 'quizLinearBottom' and method 'onClick'");
    target.quizLinearBottom = (LinearLayout) finder.castView(view, R.id.quiz_linear_bottom, "field 'quizLinearBottom'");
    // DebouncingOnClickListener ignores a further click that arrives before the first has finished
    // being handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // The close button shares the same onClick, which tells the two views apart by id.
    view = (View) finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
    target.btnBackClose = (Button) finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = (View) finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = (RelativeLayout) finder.castView(view, R.id.top, "field 'top'");
    view = (View) finder.findRequiredView(source, R.id.view_hen, "field 'viewHen'");
    // viewHen is declared as a plain View, so no cast is needed.
    target.viewHen = view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, so a field added to bind needs a matching line
    // here.
    target.quizLinearBottom = null;
    target.btnBackClose = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.top = null;
    target.viewHen = null;
    target.listview = null;
    target.num = null;
  }
}
