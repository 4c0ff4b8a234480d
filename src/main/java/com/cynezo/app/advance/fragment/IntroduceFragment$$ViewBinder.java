/*
 * Binds IntroduceFragment's five layout views to its fields and sends clicks on the collect and
 * share containers to onViewClicked. bind finds each required view in source by id, casts it and
 * assigns it. The two clickable views get a DebouncingOnClickListener that forwards the clicked
 * view, so onViewClicked can switch on its id. unbind sets all five fields back to null.
 */
package com.cynezo.app.advance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.advance.ui.AdvanceBottomView;

public class IntroduceFragment$$ViewBinder<T extends IntroduceFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advance_bottom, "field 'advanceBottom'");
    target.advanceBottom = finder.castView(view, R.id.advance_bottom, "field 'advanceBottom'");
    // discussCollectIcon gets no listener. Its background is swapped by the fragment when the
    // collect state changes.
    view = finder.findRequiredView(source, R.id.discuss_collect_icon, "field 'discussCollectIcon'");
    target.discussCollectIcon = finder.castView(view, R.id.discuss_collect_icon, "field 'discussCollectIcon'");
    view = finder.findRequiredView(source, R.id.discuss_collect, "field 'discussCollect' and method 'onViewClicked'");
    target.discussCollect = finder.castView(view, R.id.discuss_collect, "field 'discussCollect'");
    // Both listeners pass the view that was actually clicked, which is why one handler can serve
    // both discuss_collect and discuss_share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_share, "field 'discussShare' and method 'onViewClicked'");
    target.discussShare = finder.castView(view, R.id.discuss_share, "field 'discussShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser'");
    target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
  }

  @Override
  public void unbind(T target) {
    target.advanceBottom = null;
    target.discussCollectIcon = null;
    target.discussCollect = null;
    target.discussShare = null;
    target.llUser = null;
  }
}
