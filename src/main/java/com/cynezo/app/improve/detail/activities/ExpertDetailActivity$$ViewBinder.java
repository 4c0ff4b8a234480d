/*
 * Wires the views of the expert detail screen into the activity's fields and clears them again.
 * bind looks up each of seventeen views in the given source by resource id, casts it to the
 * declared field type and stores it on the target; unbind sets the same seventeen fields back to
 * null. Both methods must stay in step with the @Bind fields of ExpertDetailActivity, or a field
 * bound here keeps its view referenced after unbinding.
 */
package com.cynezo.app.improve.detail.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExpertDetailActivity$$ViewBinder<T extends ExpertDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with an exception whose message includes the quoted field description, instead of leaving the
   * field null. castView converts to the field's declared type, so a view of an incompatible class
   * in the layout also fails here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'im_avatar'");
    target.im_avatar = finder.castView(view, R.id.avatar, "field 'im_avatar'");
    view = finder.findRequiredView(source, R.id.ps_tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.ps_tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.ll_zhizhang, "field 'll_zhizhang'");
    target.ll_zhizhang = finder.castView(view, R.id.ll_zhizhang, "field 'll_zhizhang'");
    view = finder.findRequiredView(source, R.id.username, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.username, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.is_expert, "field 'btn_isExpert'");
    target.btn_isExpert = finder.castView(view, R.id.is_expert, "field 'btn_isExpert'");
    view = finder.findRequiredView(source, R.id.expert_zy, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.expert_zy, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.add_friend, "field 'btn_addFriend'");
    target.btn_addFriend = finder.castView(view, R.id.add_friend, "field 'btn_addFriend'");
    view = finder.findRequiredView(source, R.id.ex_problem, "field 'ex_problem'");
    target.ex_problem = finder.castView(view, R.id.ex_problem, "field 'ex_problem'");
    view = finder.findRequiredView(source, R.id.msg, "field 'btn_msg'");
    target.btn_msg = finder.castView(view, R.id.msg, "field 'btn_msg'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    // The quoted descriptions name the Java field, not the id, so the view with id imageView3
    // fills backgroundIM and any error reports 'backgroundIM'.
    view = finder.findRequiredView(source, R.id.imageView3, "field 'backgroundIM'");
    target.backgroundIM = finder.castView(view, R.id.imageView3, "field 'backgroundIM'");
    view = finder.findRequiredView(source, R.id.layout_profession_field, "field 'layoutProField'");
    target.layoutProField = finder.castView(view, R.id.layout_profession_field, "field 'layoutProField'");
    view = finder.findRequiredView(source, R.id.ll_rv_loading_area, "field 'll_rv_loading_area'");
    target.ll_rv_loading_area = finder.castView(view, R.id.ll_rv_loading_area, "field 'll_rv_loading_area'");
    view = finder.findRequiredView(source, R.id.tag_flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.tag_flowlayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ib_header_back'");
    target.ib_header_back = finder.castView(view, R.id.ib_header_back, "field 'ib_header_back'");
    view = finder.findRequiredView(source, R.id.ib_header_share, "field 'ib_header_share'");
    target.ib_header_share = finder.castView(view, R.id.ib_header_share, "field 'ib_header_share'");
  }

  /**
   * Clears the fields in the same order as bind; only the references on the target are dropped,
   * and the views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    target.im_avatar = null;
    target.tabs = null;
    target.pager = null;
    target.ll_zhizhang = null;
    target.tv_name = null;
    target.btn_isExpert = null;
    target.tv_gs = null;
    target.btn_addFriend = null;
    target.ex_problem = null;
    target.btn_msg = null;
    target.listView = null;
    target.backgroundIM = null;
    target.layoutProField = null;
    target.ll_rv_loading_area = null;
    target.mFlowLayout = null;
    target.ib_header_back = null;
    target.ib_header_share = null;
  }
}
