/*
 * Binds the seven views of an organisation home-page row to OrgHomePageAdapter.ViewHolder and
 * clears them again. bind finds each required id in the source view, which fails if the id is
 * missing. It then casts the view to the holder field's declared type. The quoted field text
 * labels any such failure. unbind nulls exactly the fields bind assigned.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class OrgHomePageAdapter$ViewHolder$$ViewBinder<T extends com.cynezo.app.origanzition.adapter.OrgHomePageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

      @Override
      public void bind(final ButterKnife.Finder finder, final T target, Object source) {
         View view;
        view = finder.findRequiredView(source, R.id.riv_ava, "field 'rivAva'");
         // The cast target is the field's RoundedImageView type, so the view under riv_ava must be
         // of that type or the cast fails.
         target.rivAva = finder.castView(view, R.id.riv_ava, "field 'rivAva'");
        view = finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
         target.tvRed = finder.castView(view, R.id.tv_red, "field 'tvRed'");
        view = finder.findRequiredView(source, R.id.rl_ava, "field 'rlAva'");
         target.rlAva = finder.castView(view, R.id.rl_ava, "field 'rlAva'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
         target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
         target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
         target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
         // llItem is declared as a RelativeLayout, so the view under ll_item must be a
         // RelativeLayout despite its name.
         target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
      }

      @Override
      public void unbind(T target) {
         // Clearing these seven fields leaves the holder with no view references after unbind.
         target.rivAva = null;
         target.tvRed = null;
         target.rlAva = null;
         target.tvTitle = null;
         target.tvDesc = null;
         target.tvTime = null;
         target.llItem = null;
      }
}
