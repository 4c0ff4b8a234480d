/*
 * Binds the seven views of a notice row to the matching ViewHolder fields by resource id, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor runs bind.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceNoticeAdapter$ViewHolder$$ViewBinder<T extends ServiceNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    // 查询  R.id.iv_logo_type  控件
    view = finder.findRequiredView(source, R.id.iv_logo_type, "field 'ivLogoType'");
    // 将控件转换为ImageView并赋给 target 中的 ivLogoType 成员
    target.ivLogoType = finder.castView(view, R.id.iv_logo_type, "field 'ivLogoType'");

    // Each quoted field name only appears in the error raised when a view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_title_type, "field 'tvTitleType'");
    
    target.tvTitleType = finder.castView(view, R.id.tv_title_type, "field 'tvTitleType'");

    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");

    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");

    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");

    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");

    // ll_root is the row's click target, so it must be bound before the holder constructor
    // attaches its listener.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");

    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");

    view = finder.findRequiredView(source, R.id.tv_red_radius, "field 'tv_red_radius'");

    target.tv_red_radius = finder.castView(view, R.id.tv_red_radius, "field 'tv_red_radius'");
  }

  /**
   * After this every field is null, so the holder must be bound again before setData runs.
   */
  @Override public void unbind(T target) {
    target.ivLogoType = null;
    target.tvTitleType = null;
    target.tvTime = null;
    target.tvPosition = null;
    target.tvContent = null;
    target.ll_root = null;
    target.tv_red_radius = null;
  }
}
