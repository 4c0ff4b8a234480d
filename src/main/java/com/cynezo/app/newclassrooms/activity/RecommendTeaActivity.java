/*
 * Shows server-provided recommendation data in a pull-to-refresh list. initView sets the refresh
 * colours and a vertical layout manager. initData records an analytics event, routes
 * pull-to-refresh to getData and posts a first refresh. Each load calls getRecommendInfos, parses
 * the whole response into one RecommendTeaBean and installs a new adapter built from it. The back
 * icon closes the screen.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.RecommendTeaAdapter;
import com.cynezo.app.newclassrooms.bean.RecommendTeaBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class RecommendTeaActivity extends BaseActivity implements RecommendTeaAdapter.OnItemClickListener {
    private List<RecommendTeaBean> recommendTeaBeen = new ArrayList<>();
    private RecommendTeaAdapter mAdapter;
    /**
     * Holds the response from the last successful load; each later success replaces it along with
     * the adapter.
     */
    private RecommendTeaBean recommendTeaBean;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_tea_view;
    }

    @Bind(R.id.recommend_tea_lv)
    RecyclerView mListView;
    @Bind(R.id.recommend_tea_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.recommend_tea_back)
    ImageView recommendTeaBack;


    @Override
    public void initData() {
        ZhuGeUtil.getmInstance().addEvent("分享首页查看全部", "内容类型", "讲师");
        // Only pull-down reloads; onLoadMore is empty, so reaching the end of the list fetches
        // nothing more.
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Posting queues this on the view's message queue, so the first refresh starts after the
        // current setup has finished rather than inside initData.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                //第一次进来自动刷新
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });

    }

    private void getData() {
        CyneZoApi.getRecommendInfos(new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the refresh indicator stops
                // either way. The null check covers a response that arrives after the views were
                // unbound.
                super.onFinish();
                if (mRefreshLayout != null) {
                    mRefreshLayout.onComplete();
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                recommendTeaBean = JSONObject.parseObject(responseString, RecommendTeaBean.class);
                // A new adapter is built on every success, so the list shows only the latest
                // response and never appends to the old one.
                mAdapter = new RecommendTeaAdapter(RecommendTeaActivity.this, recommendTeaBean, RecommendTeaActivity.this);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the adapter is left alone, so a list from an earlier load stays on
                // screen.
                Toast.makeText(RecommendTeaActivity.this, "加载失败，请下拉刷新重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
    }


    @Override
    public void onItemClick(RecommendTeaBean ra) {
    }

    /**
     * Only the back icon is bound to this handler, and it closes the activity.
     */
    @OnClick({R.id.recommend_tea_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recommend_tea_back:
                finish();
                break;
        }
    }
}
