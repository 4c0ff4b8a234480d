/*
 * Fills the seven view fields of StudentListRvAdapter.Holder by looking up each id in the given
 * source and casting the view to the field's type. unbind clears all seven fields again.
 */
package com.cynezo.app.classroomtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class StudentListRvAdapter$Holder$$ViewBinder<T extends StudentListRvAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails when the id is absent, and castView fails when the view has the
      // wrong type. The quoted field text is what those failures report.
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.time_tip, "field 'timeTip'");
      target.timeTip = (TextView) finder.castView(view, R.id.time_tip, "field 'timeTip'");
      view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
      target.iv = (ImageView) finder.castView(view, R.id.iv, "field 'iv'");
      view = finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'");
      target.tvColor = (TextView) finder.castView(view, R.id.tv_color, "field 'tvColor'");
      view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
      target.rightTv = (TextView) finder.castView(view, R.id.right_tv, "field 'rightTv'");
      view = finder.findRequiredView(source, R.id.item, "field 'item'");
      target.item = (LinearLayout) finder.castView(view, R.id.item, "field 'item'");
      view = finder.findRequiredView(source, R.id.right_v, "field 'right_v'");
      target.right_v = (ImageView) finder.castView(view, R.id.right_v, "field 'right_v'");
    }

    /**
     * Nulling every field drops the holder's references to its views once binding ends.
     */
    @Override public void unbind(T target) {
      target.tvTitle = null;
      target.timeTip = null;
      target.iv = null;
      target.tvColor = null;
      target.rightTv = null;
      target.item = null;
      target.right_v = null;
    }
  }
