/*
 * Looks up four views by resource ID in a source and assigns each to the matching field of an
 * AdvanceTopHolder, then clears those fields on unbind. The holder's constructor reaches bind
 * through ButterKnife.bind, so both row layouts used by PastHeadAdapter must contain every ID
 * listed here.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PastHeadAdapter$AdvanceTopHolder$$ViewBinder<T extends com.cynezo.app.advance.adapter.PastHeadAdapter.AdvanceTopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    // findRequiredView fails if the ID is absent and puts the quoted field name in the error.
    // castView then casts to the field's declared type, so a layout with a different view type at
    // that ID fails here.
    view = finder.findRequiredView(source, R.id.iv_advance_ava, "field 'ivAdvanceAva'");
    holder.ivAdvanceAva = finder.castView(view, R.id.iv_advance_ava, "field 'ivAdvanceAva'");
    view = finder.findRequiredView(source, R.id.tv_advance_name, "field 'tvAdvanceName'");
    holder.tvAdvanceName = finder.castView(view, R.id.tv_advance_name, "field 'tvAdvanceName'");
    view = finder.findRequiredView(source, R.id.ll_advance, "field 'llAdvance'");
    holder.llAdvance = finder.castView(view, R.id.ll_advance, "field 'llAdvance'");
    view = finder.findRequiredView(source, R.id.tv_grust, "field 'tv_grust'");
    holder.tv_grust = finder.castView(view, R.id.tv_grust, "field 'tv_grust'");
  }

  @Override
  public void unbind(T holder) {
    // Nulling the fields drops the view references while the holder object itself lives on.
    holder.ivAdvanceAva = null;
    holder.tvAdvanceName = null;
    holder.llAdvance = null;
    holder.tv_grust = null;
  }
}
