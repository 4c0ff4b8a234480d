/*
 * Binds the eight views of an ExhibitionCommentAdapter comment row: avatar, name, time and comment
 * text, the row layout, the nested reply list, the reply count text and the expand layout. bind
 * finds each id in the source view, casts the view to its field type and stores it on the holder;
 * unbind sets every one of those fields back to null.
 */
package com.cynezo.app.newui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhibitionCommentAdapter$ViewHolder$$ViewBinder<T extends ExhibitionCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // All lookups are required; binding stops with an error quoting the field name if an id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        // The nested RecyclerView has to be bound here, because the holder's constructor sets its
        // layout manager right after binding.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.tv_comment_number, "field 'tvCommentNumber'");
        target.tvCommentNumber = finder.castView(view, R.id.tv_comment_number, "field 'tvCommentNumber'");
        view = finder.findRequiredView(source, R.id.ll_expand, "field 'llExpand'");
        target.llExpand = finder.castView(view, R.id.ll_expand, "field 'llExpand'");
    }

    @Override public void unbind(T target) {
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvComment = null;
        target.llItem = null;
        target.recyclerview = null;
        target.tvCommentNumber = null;
        target.llExpand = null;
    }
}
