/*
 * Paged activity list for the category given by the "parentid" intent extra, built on
 * BaseRecyclerViewActivity. onCreate chooses the title text from that id, and the adapter receives
 * the same id. Requests send the id together with finalId, the input date of the last item loaded,
 * as a cursor. A refresh resets the cursor and replaces the adapter contents. A load-more appends.
 * Any page with fewer than 10 items ends paging.
 */
package com.cynezo.app.newactivity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseRecyclerViewActivity;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.newactivity.adapter.ACGroupAdapter;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.widget.TitleView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ACGruopActivity extends BaseRecyclerViewActivity implements TitleView.OnChildClickListener {
  String finalId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tv_base_recycle_activity_bt.setVisibility(View.GONE);
    // The "parentid" extra must be present, because equals is called on it directly.
    final String id = getIntent().getStringExtra("parentid");

    // Ids "145" and "152" each get their own title, and every other id falls back to the third
    // title.
    if (id.equals("145")) {
      titleViewShow.tvLeft.setText("圈子活动");
    } else if (id.equals("152")) {
      titleViewShow.tvLeft.setText("品牌活动");
    } else {
      titleViewShow.tvLeft.setText("精品活动");
    }
    titleViewShow.setOnChildClickListener(this);
    titleViewShow.setVisibility(View.VISIBLE);


  }

  @Override
  protected Type getType() {
    return new TypeToken<List<CommonAtivityBean>>() {
    }.getType();
  }

  @Override
  protected BaseRecyclerAdapter getRecyclerAdapter() {

    return new ACGroupAdapter(this, getIntent().getStringExtra("parentid"));

  }

  @Override
  public void onRefreshing() {
    // An empty cursor makes the next request fetch the first page.
    finalId = "";
    super.onRefreshing();
  }

  @Override
  protected void requestData() {
    super.requestData();
    // The extra is read again on each request instead of being cached, and the reply goes to the
    // base class's mHandler.
    CyneZoApi.ActivityMoreInfos(getIntent().getStringExtra("parentid"), finalId, mHandler);
  }


  @Override
  protected void onLoadingSuccess(String result) {
    super.onLoadingSuccess(result);
    setSimpleData(JSON.parseArray(result, CommonAtivityBean.class));
  }

  /**
   * The cursor moves only when the page has a non-null last element. An empty page keeps the
   * previous cursor.
   */
  private void setSimpleData(List<CommonAtivityBean> list) {
    if (list != null && !list.isEmpty()) {
      CommonAtivityBean simpleDynamicBean = list.get(list.size() - 1);
      if (simpleDynamicBean != null) {
        finalId = simpleDynamicBean.getInput_date();
      }
    }
    setAdapterListData(list);

  }

  private void setAdapterListData(List<CommonAtivityBean> list) {


    if (list != null) {
      // mIsRefresh comes from the base class. On refresh the old rows are dropped and load-more is
      // turned back on.
      if (mIsRefresh) {
        mAdapter.clear();
        mAdapter.addAll(list);
        mRefreshLayout.setCanLoadMore(true);
      } else {
        mAdapter.addAll(list);
      }
      // Example: a full page of 10 items leaves paging open, while 9 items set STATE_NO_MORE. A
      // null list changes nothing.
      if (list.size() < 10) {
        mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
      }

    }
  }

  @Override
  public void onLeftClick() {
    finish();
  }

  @Override
  public void onNameClick() {

  }

  @Override
  public void onRightClick() {

  }
}
