/*
 * Lists posted positions in a pull-to-refresh recycler and opens a detail screen for a tapped
 * item. Refresh and load-more both go through getData, whose handler parses a JSON array and
 * passes it to handleData. handleData either replaces or appends to nList and then notifies the
 * adapter.
 */
package com.cynezo.app.recruit.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.adapter.PositionAdapter;
import com.cynezo.app.recruit.bean.PositionBean;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class PostedPosiActivity extends BaseActivity implements PositionAdapter.OnItemClickListener, PositionAdapter.OnItemLongClickListener {


    @Bind(R.id.recruit_confirm_back)
    ImageView recruitConfirmBack;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    /**
     * This is the same list instance passed to PositionAdapter in initView, so it is cleared and
     * appended in place rather than reassigned.
     */
    List<PositionBean> nList = new ArrayList<>();
    private PositionAdapter mAdapter;

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh asks for the first page, with page 0.
                getData(true, "", 0);
            }

            @Override
            public void onLoadMore() {
                // Load-more needs at least one item, because the last item's id, parsed as an
                // integer, is sent as the page argument. With an empty list nothing is requested.
                if (nList.size() != 0)
                    getData(false, "", Integer.valueOf(nList.get(nList.size() - 1).getId()));
            }
        });
        // Posted to the view's queue, so the spinner and the first load start after the current
        // UI-thread work finishes rather than inside initData itself.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    private void getData(final boolean isRefresh, String mEditText, int page) {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs after success and failure alike, so the refresh or load-more indicator
                    // stops either way.
                    mRefreshLayout.onComplete();
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<PositionBean> list = JSON.parseArray(responseString, PositionBean.class);
                // A null parse result leaves the list and the adapter untouched.
                if (list != null) {
                    handleData(list, isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(PostedPosiActivity.this, "加载失败，请稍后重试");
            }
        };
        CyneZoApi.getPostedInfos(isRefresh, page + "", handler);
    }

    /**
     * Needs mAdapter, which initView creates. A refresh replaces everything and redraws the whole
     * list. Load-more appends and notifies only the new range: for example, 10 existing items plus
     * 5 new ones inserts at position 10 with count 5.
     */
    private void handleData(List<PositionBean> list, boolean isRefresh) {
        if (isRefresh) {
            nList.clear();
            nList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            nList.addAll(list);
            mAdapter.notifyItemRangeInserted(nList.size() - list.size(), list.size());
            // An empty page still reaches the insert call with count 0, and then tells the user
            // there is nothing more to load.
            if (list.size() == 0) ToastUtils.showToast(PostedPosiActivity.this, "没有更多了");
        }
    }

    @Override
    public void initView() {
        //设置下拉刷新进度条颜色
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        //创建一个垂直列表布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置布局管理器为垂直列表
        mListView.setLayoutManager(manager);
        mAdapter = new PositionAdapter(this, nList, this, this);
        mListView.setAdapter(mAdapter);
    }

    @OnClick(R.id.recruit_confirm_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onItemClick(PositionBean bean) {
            Intent intent = new Intent();
            intent.setClass(this, ResumeDetailActivity.class);
            // The tapped item's id travels as the "ResumeID" extra to ResumeDetailActivity.
            intent.putExtra("ResumeID", bean.getId());
            startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.posted_posi_view;
    }
}
