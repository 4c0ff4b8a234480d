/*
 * getData serves both pull-to-refresh and the scroll-to-end load. isRefresh chooses whether rows
 * are replaced or appended, and the last row's id marks where the next page starts.
 */
package com.cynezo.app.newui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newui.adapter.CollectionLectureAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的往期讲座：下拉刷新，滑到底部按最后一条的 id 加载下一页；点一条进入往期讲座的聊天室。
 */
public class CollectionPastLectureActivity extends BaseActivity {

    private SwipeRefreshLayout refreshLayout;
    private TextView noneView;
    private CollectionLectureAdapter mAdapter;
    private final List<ClassRoomLectureBean> mList = new ArrayList<>();
    /**
     * Set while a request runs and cleared in onFinish, so the scroll listener cannot start a
     * second request in the meantime.
     */
    private boolean isLoading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_past_lecture;
    }

    @Override
    public void initView() {
        findViewById(R.id.past_lecture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.past_lecture_title)).setText(R.string.past_lecture_title);
        noneView = (TextView) findViewById(R.id.past_lecture_none);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.past_lecture_refresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.past_lecture_rv);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CollectionLectureAdapter(mList, this);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops with the last row in view. With 20 rows, last visible
                // position 19 loads more; an empty list never does.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && mList.size() > 0
                        && layoutManager.findLastVisibleItemPosition() >= mList.size() - 1) {
                    getData(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The spinner is turned on by hand because this first load does not come from a pull.
        refreshLayout.setRefreshing(true);
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        isLoading = true;
        // Null on a refresh or when the list is empty; otherwise it is the id of the last row
        // shown.
        String maxId = isRefresh || mList.isEmpty() ? null : mList.get(mList.size() - 1).getId();
        CyneZoNet.PastLectureCollectionList(maxId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // TypeToken keeps the generic element type, which a plain List.class would lose.
                Type type = new TypeToken<List<ClassRoomLectureBean>>() {
                }.getType();
                List<ClassRoomLectureBean> list = AppContext.createGson().fromJson(responseString, type);
                // Old rows are cleared only once the response arrives, so they stay on screen
                // while refreshing.
                if (isRefresh) {
                    mList.clear();
                }
                // A body that parses to null adds nothing. An empty next page leaves the list
                // unchanged, and the next stop at the bottom asks again.
                if (list != null) {
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                noneView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoading = false;
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
