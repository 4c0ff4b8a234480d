/*
 * Finds the five views of a ReplyItemAdapter.ViewHolder in a reply row by resource id, casts each
 * to its field's type and stores it; unbind sets the same five fields back to null. A row lacking
 * any of the ids stops binding with an error that names the missing field.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ReplyItemAdapter$ViewHolder$$ViewBinder<T extends ReplyItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_number, "field 'tvCommentNumber'");
    target.tvCommentNumber = finder.castView(view, R.id.tv_comment_number, "field 'tvCommentNumber'");
    view = finder.findRequiredView(source, R.id.ll_expand, "field 'llExpand'");
    target.llExpand = finder.castView(view, R.id.ll_expand, "field 'llExpand'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no view references, and its fields stay null until the next
    // bind.
    target.tvName = null;
    target.tvContent = null;
    target.tvCommentNumber = null;
    target.llExpand = null;
    target.llContent = null;
  }
}
