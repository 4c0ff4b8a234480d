/*
 * Binds SrollListFragment's danmakuContainer field to the view with id danmakulayout through the
 * finder, which fails if that view is absent, and sets the field back to null on unbind.
 */
package com.cynezo.app.huanxin.chatroom;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SrollListFragment$$ViewBinder<T extends com.cynezo.app.huanxin.chatroom.SrollListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.danmakulayout, "field 'danmakuContainer'");
    target.danmakuContainer = finder.castView(view, R.id.danmakulayout, "field 'danmakuContainer'");
  }

  @Override public void unbind(T target) {
    target.danmakuContainer = null;
  }
}
