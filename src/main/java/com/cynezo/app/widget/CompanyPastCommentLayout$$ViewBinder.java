/*
 * Attaches the views of the past comment layout to the fields of a CompanyPastCommentLayout. bind
 * finds each view by id under source, casts it into its field, and adds a debounced click listener
 * to the two rows and two buttons that calls target.onIsCommentClick. unbind sets those fields
 * back to null. It runs through ButterKnife.bind in the layout's initializeView.
 */
package com.cynezo.app.widget;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CompanyPastCommentLayout$$ViewBinder<T extends CompanyPastCommentLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The text view gets a field but no click handling. findRequiredView throws, naming the
        // field, if the id is missing.
        target.tvCrPastCommentRecord = finder.castView((View) finder.findRequiredView(source, R.id.tv_cr_past_comment_record, "field 'tvCrPastCommentRecord'"), R.id.tv_cr_past_comment_record, "field 'tvCrPastCommentRecord'");
        View view;
        // findRequiredView returns a View. castView then casts it to the field's declared type,
        // here RelativeLayout.
        view = (View) finder.findRequiredView(source, R.id.rl_cr_past_comment_record, "field 'rlCrPastCommentRecord' and method 'onIsCommentClick'");
        target.rlCrPastCommentRecord = finder.castView(view, R.id.rl_cr_past_comment_record, "field 'rlCrPastCommentRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIsCommentClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_cr_past_comment_comment, "field 'rlCrPastCommentComment' and method 'onIsCommentClick'");
        target.rlCrPastCommentComment = finder.castView(view, R.id.rl_cr_past_comment_comment, "field 'rlCrPastCommentComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIsCommentClick(p0);
            }
        });
        // These two buttons are declared as Button, so castView fails if the layout puts another
        // view type at these ids.
        view = (View) finder.findRequiredView(source, R.id.chl_chat_room_ask, "field 'chl_chat_room_ask' and method 'onIsCommentClick'");
        target.chl_chat_room_ask = finder.castView(view, R.id.chl_chat_room_ask, "field 'chl_chat_room_ask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIsCommentClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.chl_chat_room_evaluate, "field 'chl_chat_room_evaluate' and method 'onIsCommentClick'");
        target.chl_chat_room_evaluate = finder.castView(view, R.id.chl_chat_room_evaluate, "field 'chl_chat_room_evaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIsCommentClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listeners stay on the views.
        target.tvCrPastCommentRecord = null;
        target.rlCrPastCommentRecord = null;
        target.rlCrPastCommentComment = null;
        target.chl_chat_room_ask = null;
        target.chl_chat_room_evaluate = null;
    }
}
