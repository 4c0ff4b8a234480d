/*
 * Paged list of brand activities built on BaseRecyclerViewActivity, with the title bar showing a
 * back action. Paging uses a cursor: finalId holds the input date of the last item received and is
 * sent with the "parentid" extra on each request. A refresh clears the cursor and the adapter. A
 * load-more appends to the adapter and moves the cursor forward. A page shorter than 10 items
 * marks the list as having no more data.
 */
package com.cynezo.app.newactivity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseRecyclerViewActivity;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.newactivity.adapter.ACBrandAdapter;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.widget.TitleView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ACBrandActivity extends BaseRecyclerViewActivity implements TitleView.OnChildClickListener {
  /**
   * Paging cursor. It is empty on refresh, and otherwise holds the input date of the last item
   * loaded.
   */
  String finalId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tv_base_recycle_activity_bt.setVisibility(View.GONE);
    titleViewShow.tvLeft.setText("品牌活动");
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

    return new ACBrandAdapter(this);

  }

  @Override
  public void onRefreshing() {
    // The cursor is reset before the base class starts the reload, so requestData asks for the
    // first page.
    finalId = "";
    super.onRefreshing();
  }

  @Override
  protected void requestData() {
    super.requestData();
    // The response arrives through the base class's mHandler, which leads to onLoadingSuccess.
    CyneZoApi.ActivityMoreInfos(getIntent().getStringExtra("parentid"), finalId, mHandler);
  }


  @Override
  protected void onLoadingSuccess(String result) {
    super.onLoadingSuccess(result);
    setSimpleData(JSON.parseArray(result, CommonAtivityBean.class));
  }

  /**
   * A null or empty page leaves the cursor unchanged. So does a null last element.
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
      if (mIsRefresh) {
        // Replacing the content on refresh also turns load-more back on, in case an earlier short
        // page had ended the list.
        mAdapter.clear();
        mAdapter.addAll(list);
        mRefreshLayout.setCanLoadMore(true);
      } else {
        mAdapter.addAll(list);
      }
      // Example: a page of 7 items gives 7 < 10, so the adapter shows the no-more state. A null
      // list skips all of this, and the adapter stays as it was.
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
