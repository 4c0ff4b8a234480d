/*
 * Connects InteractFragment's annotated fields to the views of its inflated layout, and sends
 * clicks on four of those views to the fragment's single onClick. bind must run once the layout
 * exists, because every lookup is required and fails when the id is absent. unbind nulls the same
 * eight fields, so a fragment whose view is gone holds no widgets. The fragment's async callbacks
 * test for that null.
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

public class InteractFragment$$ViewBinder<T extends InteractFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found under the given source, cast to the field's declared type, and stored
   * straight into the package-visible field on target. The description string only appears in the
   * error raised when the id is missing or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_x, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_input, "field 'textInput'");
    target.textInput = finder.castView(view, R.id.text_input, "field 'textInput'");
    // The description names both the field and the method because this view is bound twice: once
    // as a field and once as a click source.
    view = finder.findRequiredView(source, R.id.sele_icon, "field 'seleIcon' and method 'onClick'");
    target.seleIcon = finder.castView(view, R.id.sele_icon, "field 'seleIcon'");
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps reaches
    // target.onClick only once. The clicked view is forwarded so that onClick can switch on its
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onClick'");
    target.llFocus = finder.castView(view, R.id.ll_focus, "field 'llFocus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.emotionView, "field 'emotionView' and method 'onClick'");
    target.emotionView = finder.castView(view, R.id.emotionView, "field 'emotionView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Releases every view reference taken in bind. After this, code in the fragment that runs late,
   * such as network callbacks, sees null fields instead of detached views.
   */
  @Override public void unbind(T target) {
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
