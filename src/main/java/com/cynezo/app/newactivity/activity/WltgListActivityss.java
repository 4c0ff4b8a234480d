/*
 * Pages through the items for the parentid passed in the intent, using the base recycler screen's
 * request, refresh and adapter handling. Each request sends the id of the last item received. A
 * refresh first resets that id to empty. Each parsed page either replaces or extends the adapter's
 * rows, and a short page marks the end of the list. The title text is chosen from parentid, and
 * the title's left button closes the screen.
 */
package com.cynezo.app.newactivity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.WltgLIstBean;
import com.cynezo.app.improve.activities.BaseRecyclerViewActivity;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.newactivity.adapter.NewWltgListAdapter;
import com.cynezo.app.widget.TitleView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class WltgListActivityss extends BaseRecyclerViewActivity implements TitleView.OnChildClickListener {

    // id of the last loaded item, used to request the next page
    String finalId;

    @Override
    protected void requestData() {
        super.requestData();
        CyneZoApi.WltgListss(getIntent().getStringExtra("parentid"), finalId, mHandler);
    }

    @Override
    protected void onLoadingSuccess(String response) {
        super.onLoadingSuccess(response);
        // fastjson parses the raw response text straight into a list of beans.
        List<WltgLIstBean> list = JSON.parseArray(response, WltgLIstBean.class);
        setSimpleData(list);
    }

    private void setSimpleData(List<WltgLIstBean> list) {
        if (list != null && !list.isEmpty()) {
            // The last element's id becomes the cursor for the next request. A null or empty list
            // leaves the previous cursor in place.
            WltgLIstBean wltgLIstBean = list.get(list.size() - 1);
            if (wltgLIstBean != null) {
                finalId = wltgLIstBean.getId();
            }
        }
        setAdapterListData(list);
    }

    private void setAdapterListData(List<WltgLIstBean> list) {
        if (list != null) {
            // On refresh, the old rows are cleared before the new page is added, and load-more is
            // switched back on.
            if (mIsRefresh) {
                mAdapter.clear();
                mAdapter.addAll(list);
                mRefreshLayout.setCanLoadMore(true);
            } else {
                mAdapter.addAll(list);
            }
            // Fewer than 10 items ends paging. For example, a page of 7 sets STATE_NO_MORE, while
            // a page of exactly 10 leaves further loading possible.
            if (list.size() < 10) {
                mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            }
        }


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_base_recycle_activity_bt.setVisibility(View.GONE);
        String parentid = getIntent().getStringExtra("parentid");
        // Ids 145, 152 and 160 each get their own title, and any other id gets the default title.
        if (parentid.equals("145")) {
            titleViewShow.tvLeft.setText("圈子活动");
        } else if (parentid.equals("152")) {
            titleViewShow.tvLeft.setText("品牌活动");
        } else if (parentid.equals("160")) {
            titleViewShow.tvLeft.setText("网络推广");
        } else {
            titleViewShow.tvLeft.setText("精品活动");
        }

        titleViewShow.setOnChildClickListener(this);
        titleViewShow.setVisibility(View.VISIBLE);

    }

    @Override
    protected Type getType() {
        return new TypeToken<List<WltgLIstBean>>() {
        }.getType();
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new NewWltgListAdapter(this, getIntent().getStringExtra("parentid"));
    }

    @Override
    public void onRefreshing() {
        // Clearing the cursor before the base refresh makes the next request send an empty
        // last-item id instead of the id left from the previous page.
        finalId = "";
        super.onRefreshing();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onNameClick() {

    }
}
