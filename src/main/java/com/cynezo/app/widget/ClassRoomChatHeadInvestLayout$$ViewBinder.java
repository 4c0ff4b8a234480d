/*
 * Connects the header layout's fields to views found by id and sends clicks on four of them to
 * onWorkClick. bind() fills every field and attaches the click handlers, and unbind() clears the
 * same fields again.
 */
package com.cynezo.app.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomChatHeadInvestLayout$$ViewBinder<T extends ClassRoomChatHeadInvestLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an exception naming the field or method if the id is missing
   * from the source. So every id below must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cr_chat_head_title, "field 'tvCrChatHeadTitle'");
    target.tvCrChatHeadTitle = finder.castView(view, R.id.tv_cr_chat_head_title, "field 'tvCrChatHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_cr_chat_head_share, "field 'ivCrChatHeadShare' and method 'onWorkClick'");
    target.ivCrChatHeadShare = finder.castView(view, R.id.iv_cr_chat_head_share, "field 'ivCrChatHeadShare'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // onWorkClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWorkClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cr_chat_head_up, "field 'ivCrChatHeadUp'");
    target.ivCrChatHeadUp = finder.castView(view, R.id.iv_cr_chat_head_up, "field 'ivCrChatHeadUp'");
    view = finder.findRequiredView(source, R.id.ll_cr_chat_head_content, "field 'llCrChatContent'");
    target.llCrChatContent = finder.castView(view, R.id.ll_cr_chat_head_content, "field 'llCrChatContent'");
    // This listener is replaced when setLayoutData gets a non-null bean, because that method sets
    // its own click listener on the same view.
    view = finder.findRequiredView(source, R.id.iv_cr_chat_head_head, "field 'ivCrChatHeadHead' and method 'onWorkClick'");
    target.ivCrChatHeadHead = finder.castView(view, R.id.iv_cr_chat_head_head, "field 'ivCrChatHeadHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWorkClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cr_chat_head_name, "field 'tvCrChatHeadName'");
    target.tvCrChatHeadName = finder.castView(view, R.id.tv_cr_chat_head_name, "field 'tvCrChatHeadName'");
    view = finder.findRequiredView(source, R.id.tv_cr_chat_head_gs, "field 'tvCrChatHeadGs'");
    target.tvCrChatHeadGs = finder.castView(view, R.id.tv_cr_chat_head_gs, "field 'tvCrChatHeadGs'");
    view = finder.findRequiredView(source, R.id.tv_cr_chat_head_content, "field 'tvCrChatHeadContent'");
    target.tvCrChatHeadContent = finder.castView(view, R.id.tv_cr_chat_head_content, "field 'tvCrChatHeadContent'");
    view = finder.findRequiredView(source, R.id.ll_cr_chat_head_title_is_show, "field 'll_cr_chat_head_title_is_show' and method 'onWorkClick'");
    target.ll_cr_chat_head_title_is_show = finder.castView(view, R.id.ll_cr_chat_head_title_is_show, "field 'll_cr_chat_head_title_is_show'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWorkClick(v);
      }
    });
    // The back button is only a click source and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_cr_chat_head_back, "method 'onWorkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWorkClick(v);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvCrChatHeadTitle = null;
    target.ivCrChatHeadShare = null;
    target.ivCrChatHeadUp = null;
    target.llCrChatContent = null;
    target.ivCrChatHeadHead = null;
    target.tvCrChatHeadName = null;
    target.tvCrChatHeadGs = null;
    target.tvCrChatHeadContent = null;
    target.ll_cr_chat_head_title_is_show = null;
  }
}
