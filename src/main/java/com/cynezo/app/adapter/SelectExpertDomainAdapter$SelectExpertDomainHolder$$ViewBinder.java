/*
 * Binds SelectExpertDomainAdapter.SelectExpertDomainHolder: the icon ImageView, the text and state
 * TextViews, and a click on the item area that calls the holder's select method. Each view is
 * looked up by id under source and cast to its field type. unbind nulls the three fields but does
 * not remove the click listener.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SelectExpertDomainAdapter$SelectExpertDomainHolder$$ViewBinder<T extends SelectExpertDomainAdapter.SelectExpertDomainHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so the item layout must contain all four ids.
    view = (View) finder.findRequiredView(source, R.id.img_select_expert_domain, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select_expert_domain, "field 'imgSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_expert_domain, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select_expert_domain, "field 'tvSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_expert_domain_state, "field 'tvSelectExpertDomainState'");
    target.tvSelectExpertDomainState = finder.castView(view, R.id.tv_select_expert_domain_state, "field 'tvSelectExpertDomainState'");
    view = (View) finder.findRequiredView(source, R.id.real_item_select_expert_area, "method 'select'");
    // Repeated quick clicks are filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.select();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgSelect = null;
    target.tvSelect = null;
    target.tvSelectExpertDomainState = null;
  }
}
