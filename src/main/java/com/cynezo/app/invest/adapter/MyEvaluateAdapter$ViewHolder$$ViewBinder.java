/*
 * Wires each view field of a MyEvaluateAdapter.ViewHolder to its widget in a row view, and later
 * releases those references. bind looks up all eighteen ids under source through the ButterKnife
 * finder and assigns each cast result to the matching holder field. unbind clears the same
 * eighteen fields. bind has to run before the holder's setData touches any field, which
 * ButterKnife.bind in the holder's constructor ensures.
 */
package com.cynezo.app.invest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * The bound on T lets one binder fill any subclass of the holder, because it only writes fields
 * declared on MyEvaluateAdapter.ViewHolder.
 */
public class MyEvaluateAdapter$ViewHolder$$ViewBinder<T extends MyEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind, and finder decides how each id is searched
   * for under it.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the quoted field, when the id is missing from the row
    // layout. castView throws when the widget's class does not fit the field's type. So a layout
    // edit that drops or retypes a widget fails here at bind time instead of causing a null
    // dereference later.
    target.ivLogo = finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvPoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'"), R.id.tv_point, "field 'tvPoint'");
    target.tvContentTitle1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_title_1, "field 'tvContentTitle1'"), R.id.tv_content_title_1, "field 'tvContentTitle1'");
    target.tvContentDesc1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_desc_1, "field 'tvContentDesc1'"), R.id.tv_content_desc_1, "field 'tvContentDesc1'");
    // The three llContent containers are bound but only their child texts are filled by setData.
    target.llContent1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_content_1, "field 'llContent1'"), R.id.ll_content_1, "field 'llContent1'");
    target.tvContentTitle2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_title_2, "field 'tvContentTitle2'"), R.id.tv_content_title_2, "field 'tvContentTitle2'");
    target.tvContentDesc2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_desc_2, "field 'tvContentDesc2'"), R.id.tv_content_desc_2, "field 'tvContentDesc2'");
    target.llContent2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_content_2, "field 'llContent2'"), R.id.ll_content_2, "field 'llContent2'");
    target.tvContentTitle3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_title_3, "field 'tvContentTitle3'"), R.id.tv_content_title_3, "field 'tvContentTitle3'");
    target.tvContentDesc3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_desc_3, "field 'tvContentDesc3'"), R.id.tv_content_desc_3, "field 'tvContentDesc3'");
    target.llContent3 = finder.castView((View) finder.findRequiredView(source, R.id.ll_content_3, "field 'llContent3'"), R.id.ll_content_3, "field 'llContent3'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'");
    target.llDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'"), R.id.ll_detail, "field 'llDetail'");
    target.llAll = finder.castView((View) finder.findRequiredView(source, R.id.ll_all, "field 'llAll'"), R.id.ll_all, "field 'llAll'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing the row's widgets; any
   * setData call after this would dereference null fields.
   */
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvType = null;
    target.tvPoint = null;
    target.tvContentTitle1 = null;
    target.tvContentDesc1 = null;
    target.llContent1 = null;
    target.tvContentTitle2 = null;
    target.tvContentDesc2 = null;
    target.llContent2 = null;
    target.tvContentTitle3 = null;
    target.tvContentDesc3 = null;
    target.llContent3 = null;
    target.tvTime = null;
    target.tvDetail = null;
    target.llDetail = null;
    target.llAll = null;
  }
}
