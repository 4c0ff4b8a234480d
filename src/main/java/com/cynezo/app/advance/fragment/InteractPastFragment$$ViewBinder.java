/*
 * Connects the views of InteractPastFragment's layout to its fields and sends clicks to its
 * onClick method. bind finds each required view by id in source, casts it to the field's type and
 * stores it on target. Four of these views (sele_icon, btn_send, ll_focus and emotionView) also
 * get a DebouncingOnClickListener that forwards the clicked view to target.onClick. unbind clears
 * every field that bind set, so the target no longer holds views once its view tree is gone.
 */
package com.cynezo.app.advance.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InteractPastFragment$$ViewBinder<T extends InteractPastFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView fails if an id is missing from source, and
    // the quoted text names the field in that error.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_x, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_input, "field 'textInput'");
    target.textInput = finder.castView(view, R.id.text_input, "field 'textInput'");
    view = finder.findRequiredView(source, R.id.sele_icon, "field 'seleIcon' and method 'onClick'");
    target.seleIcon = finder.castView(view, R.id.sele_icon, "field 'seleIcon'");
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_focus is bound both as a field and as a click source, like sele_icon and btn_send; all of
    // them share the same onClick.
    view = finder.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onClick'");
    target.llFocus = finder.castView(view, R.id.ll_focus, "field 'llFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.emotionView, "field 'emotionView' and method 'onClick'");
    target.emotionView = finder.castView(view, R.id.emotionView, "field 'emotionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the same eight fields that bind assigned. Listeners set in bind are not removed from the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.textInput = null;
    target.seleIcon = null;
    target.btnSend = null;
    target.llFocus = null;
    target.slidingTabLayout = null;
    target.mViewPager = null;
    target.emotionView = null;
  }
}
