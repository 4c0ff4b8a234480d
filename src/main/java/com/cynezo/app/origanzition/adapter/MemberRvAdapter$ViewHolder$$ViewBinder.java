/*
 * Binds the seven views of a member row to MemberRvAdapter.ViewHolder and later clears them. bind
 * looks up each id in the source view with findRequiredView, which fails if the id is absent. It
 * then casts the view to the type of the matching holder field. The quoted field text names the
 * field in that failure message. bind must run before the holder reads any field.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MemberRvAdapter$ViewHolder$$ViewBinder<T extends com.cynezo.app.origanzition.adapter.MemberRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

      @Override
      public void bind(final ButterKnife.Finder finder, final T target, Object source) {
         View view;
        view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
         target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
         target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
         target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.bt_type, "field 'btType'");
         target.btType = finder.castView(view, R.id.bt_type, "field 'btType'");
        view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
         target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
        view = finder.findRequiredView(source, R.id.ll_user_infos, "field 'llUserInfos'");
         target.llUserInfos = finder.castView(view, R.id.ll_user_infos, "field 'llUserInfos'");
        // view_empty is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
         target.view_empty = view;
      }

      @Override
      public void unbind(T target) {
         // unbind nulls the same seven fields bind filled, so after it every bound view reference
         // on the holder is gone.
         target.tvIndex = null;
         target.userIcon = null;
         target.tvName = null;
         target.btType = null;
         target.tvPosi = null;
         target.llUserInfos = null;
         target.view_empty = null;
      }
}
