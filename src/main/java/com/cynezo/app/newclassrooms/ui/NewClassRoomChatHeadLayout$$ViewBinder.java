/*
 * Connects the chat-head layout's views to the fields of its target and sends their clicks to one
 * handler. bind looks up each required view by id in source, casts it into the matching field, and
 * gives five of them (ava, update, close, linear_wifi, guide) a DebouncingOnClickListener that
 * calls target.onWorkClick. unbind later sets the ten bound fields back to null.
 */
package com.cynezo.app.newclassrooms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.util.PdfViewPager;

public class NewClassRoomChatHeadLayout$$ViewBinder<T extends NewClassRoomChatHeadLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * The same local view is reused for each lookup. The description string passed with each id
   * names the field or method, and findRequiredView uses it in its error when the id is absent
   * from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ava, "field 'ava' and method 'onWorkClick'");
    target.ava = finder.castView(view, R.id.ava, "field 'ava'");
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a double tap calls onWorkClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWorkClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'onWorkClick'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWorkClick(v);
      }
    });
    // Views bound only as fields get no listener, so their clicks never reach onWorkClick.
    target.name_title = finder.castView(finder.findRequiredView(source, R.id.name_title, "field 'name_title'"), R.id.name_title, "field 'name_title'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onWorkClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWorkClick(v);
      }
    });
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.llCrChatHeadContent = finder.castView(finder.findRequiredView(source, R.id.ll_cr_chat_head_content, "field 'llCrChatHeadContent'"), R.id.ll_cr_chat_head_content, "field 'llCrChatHeadContent'");
    view = finder.findRequiredView(source, R.id.linear_wifi, "field 'linearWifi' and method 'onWorkClick'");
    target.linearWifi = finder.castView(view, R.id.linear_wifi, "field 'linearWifi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWorkClick(v);
      }
    });
    target.customProgressBar = finder.castView(finder.findRequiredView(source, R.id.customProgressBar, "field 'customProgressBar'"), R.id.customProgressBar, "field 'customProgressBar'");
    target.linearPro = finder.castView(finder.findRequiredView(source, R.id.linear_pro, "field 'linearPro'"), R.id.linear_pro, "field 'linearPro'");
    target.numberOfPeople = finder.castView(finder.findRequiredView(source, R.id.number_of_people, "field 'numberOfPeople'"), R.id.number_of_people, "field 'numberOfPeople'");
    // guide is wanted only for its click, so it has no target field and nothing to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.guide, "method 'onWorkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWorkClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on their views and
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.ava = null;
    target.update = null;
    target.name_title = null;
    target.close = null;
    target.viewpager = null;
    target.llCrChatHeadContent = null;
    target.linearWifi = null;
    target.customProgressBar = null;
    target.linearPro = null;
    target.numberOfPeople = null;
  }
}
