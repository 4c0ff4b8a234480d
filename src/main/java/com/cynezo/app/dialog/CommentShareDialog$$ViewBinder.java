/*
 * Connects the dialog's four annotated view fields to views found by id in its content, and clears
 * them again; bind only works once the layout is set.
 */
package com.cynezo.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CommentShareDialog$$ViewBinder<T extends CommentShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent; castView
    // then converts the view to the field's declared type, such as RelativeLayout for linearCon.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.linear_con, "field 'linearCon'");
    target.linearCon = finder.castView(view, R.id.linear_con, "field 'linearCon'");
    view = finder.findRequiredView(source, R.id.iv_luck_close, "field 'ivLuckClose'");
    target.ivLuckClose = finder.castView(view, R.id.iv_luck_close, "field 'ivLuckClose'");
    view = finder.findRequiredView(source, R.id.line_bo, "field 'lineBo'");
    target.lineBo = finder.castView(view, R.id.line_bo, "field 'lineBo'");
  }

  /**
   * Nulls each bound field so the dialog stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.tvShare = null;
    target.linearCon = null;
    target.ivLuckClose = null;
    target.lineBo = null;
  }
}
