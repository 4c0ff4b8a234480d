/*
 * Binds NeedWebShareSchActivity's four view fields from its layout and sends clicks on the back
 * button, title and share icon to its onViewClicked method; the web view gets no listener. Each
 * lookup is required, so a missing or wrongly typed view fails during bind, and unbind clears all
 * four fields.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NeedWebShareSchActivity$$ViewBinder<T extends com.cynezo.app.myschool.NeedWebShareSchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // Each listener forwards the clicked view, so the single handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.webNeed = finder.castView(finder.findRequiredView(source, R.id.web_need, "field 'webNeed'"), R.id.web_need, "field 'webNeed'");
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.webNeed = null;
    target.share = null;
  }
}
