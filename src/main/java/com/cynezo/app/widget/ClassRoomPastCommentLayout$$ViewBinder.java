/*
 * Connects ClassRoomPastCommentLayout to its inflated views. bind stores six views into the
 * layout's fields and attaches a debouncing click listener to five ids. Each listener forwards the
 * clicked view to onIsCommentClick, which tells the views apart by id. unbind clears the six
 * fields.
 */
package com.cynezo.app.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomPastCommentLayout$$ViewBinder<T extends ClassRoomPastCommentLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cr_past_comment_record, "field 'tvCrPastCommentRecord'");
    target.tvCrPastCommentRecord = finder.castView(view, R.id.tv_cr_past_comment_record, "field 'tvCrPastCommentRecord'");
    // This view is both stored and clickable, so the same found view first gets the field
    // assignment and then the listener.
    view = finder.findRequiredView(source, R.id.rl_cr_past_comment_record, "field 'rlCrPastCommentRecord' and method 'onIsCommentClick'");
    target.rlCrPastCommentRecord = finder.castView(view, R.id.rl_cr_past_comment_record, "field 'rlCrPastCommentRecord'");
    // Debouncing drops quick repeated taps, so one burst of tapping runs onIsCommentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIsCommentClick(p0);
      }
    });
    // duihao is only a field; no listener is attached to it.
    view = finder.findRequiredView(source, R.id.duihao, "field 'duihao'");
    target.duihao = finder.castView(view, R.id.duihao, "field 'duihao'");
    view = finder.findRequiredView(source, R.id.chl_chat_room_ask, "field 'chl_chat_room_ask' and method 'onIsCommentClick'");
    target.chl_chat_room_ask = finder.castView(view, R.id.chl_chat_room_ask, "field 'chl_chat_room_ask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIsCommentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chl_chat_room_mark, "field 'chl_chat_room_mark' and method 'onIsCommentClick'");
    target.chl_chat_room_mark = finder.castView(view, R.id.chl_chat_room_mark, "field 'chl_chat_room_mark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIsCommentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chl_chat_room_evaluate, "field 'chl_chat_room_evaluate' and method 'onIsCommentClick'");
    target.chl_chat_room_evaluate = finder.castView(view, R.id.chl_chat_room_evaluate, "field 'chl_chat_room_evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIsCommentClick(p0);
      }
    });
    // The share button is looked up only to attach the listener and is kept in no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.chl_chat_room_share, "method 'onIsCommentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIsCommentClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvCrPastCommentRecord = null;
    target.rlCrPastCommentRecord = null;
    target.duihao = null;
    target.chl_chat_room_ask = null;
    target.chl_chat_room_mark = null;
    target.chl_chat_room_evaluate = null;
  }
}
