/*
 * Paged activity list for the category in the "parentid" extra, using ACNewGroupAdapter. onCreate
 * chooses the title from the id, and the requests pair that id with a cursor. The cursor is
 * finalId, the input date of the last item loaded. It is cleared on refresh and advanced after
 * every non-empty page. Refreshes replace the adapter contents, load-mores append, and any page
 * shorter than 10 items stops further loading.
 */
package com.cynezo.app.newactivity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseRecyclerViewActivity;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.newactivity.adapter.ACNewGroupAdapter;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.widget.TitleView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ACNewGruopActivity extends BaseRecyclerViewActivity implements TitleView.OnChildClickListener {
  String finalId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tv_base_recycle_activity_bt.setVisibility(View.GONE);
    // The extra must be set, because the comparison below calls equals on it.
    final String id = getIntent().getStringExtra("parentid");

    // Only "145" gets its own title. Every other id, including "152", gets the other title.
    if (id.equals("145")) {
      titleViewShow.tvLeft.setText("圈子活动");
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

    return new ACNewGroupAdapter(this, getIntent().getStringExtra("parentid"));

  }

  @Override
  public void onRefreshing() {
    // Clearing the cursor before super.onRefreshing makes the reload start from the first page.
    finalId = "";
    super.onRefreshing();
  }

  @Override
  protected void requestData() {
    super.requestData();
    CyneZoApi.ActivityMoreInfos(getIntent().getStringExtra("parentid"), finalId, mHandler);
  }


  @Override
  protected void onLoadingSuccess(String result) {
    super.onLoadingSuccess(result);
    setSimpleData(JSON.parseArray(result, CommonAtivityBean.class));
  }

  /**
   * The last element's input date becomes the cursor for the next load-more. Null or empty pages
   * leave it as it was.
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
      // A refresh clears the old rows and turns load-more back on. A load-more only appends.
      if (mIsRefresh) {
        mAdapter.clear();
        mAdapter.addAll(list);
        mRefreshLayout.setCanLoadMore(true);
      } else {
        mAdapter.addAll(list);
      }
      // Example: a page of 4 items gives 4 < 10, so STATE_NO_MORE is set and no further pages are
      // requested.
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
