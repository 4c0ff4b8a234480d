/*
 * Lists discussions page by page, with an optional heat ordering chosen from the adapter. initData
 * installs the refresh and load-more listener and queues an initial refresh. A refresh requests
 * with an empty offset and resets pageIndex. A load more sends an offset built from pageIndex.
 * getData sends "heat" or "" as the ordering depending on the heat field. On success it parses
 * with Gson and advances pageIndex after each load more before handleData. A refresh always builds
 * a new adapter over mList, while a load more appends to mList for the current adapter.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.MoreDiscussAdapter;
import com.cynezo.app.newclassrooms.bean.MoreDisscussBean;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MoreDissActivity extends BaseActivity implements MoreDiscussAdapter.OnHotItemClickListener {

    /**
     * 返回
     */
    @Bind(R.id.more_diss_back)
    ImageView moreDissBack;
    @Bind(R.id.recommend_tea_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.recommend_tea_lv)
    RecyclerView mListView;
    @Bind(R.id.submit_linear)
    LinearLayout submitLinear;
    List<MoreDisscussBean> mList = new ArrayList<>();
    private MoreDiscussAdapter mAdapter;
    /**
     * Set by onHotItemClick and kept, so later refreshes and load-more calls use the same
     * ordering.
     */
    private String heat;
    /**
     * Page counter for the offset, reset to 1 by a refresh or by an ordering change.
     */
    int pageIndex = 1;

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, "", heat);
                // The reset after sending is harmless, because the request's success callback runs
                // later and leaves pageIndex alone on a refresh.
                pageIndex = 1;

            }

            @Override
            public void onLoadMore() {
                if (mList.size() != 0) {
                    // The offset is pageIndex followed by "0": pageIndex 1 sends "10" and 2 sends
                    // "20". pageIndex advances when the request succeeds, not when it is sent.
                    String max_id = pageIndex + "0";
                    getData(false, max_id, heat);
                }
            }
        });
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    /**
     * box is the offset string, empty for the first page. heat is passed through to handleData for
     * the new adapter.
     */
    private void getData(final boolean isRefresh, String box, final String heat) {

        TextHttpResponseHandler mTextHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh layout always leaves its
                // loading state.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                Type type = new TypeToken<List<MoreDisscussBean>>() {
                }.getType();
                List<MoreDisscussBean> beans = (List<MoreDisscussBean>) AppContext
                        .createGson().fromJson(responseString, type);
                if (!isRefresh) {
                    // Counting only successful load-more calls means a failed page is asked for
                    // again with the same offset.
                    pageIndex++;
                }
                handleData(beans, isRefresh, heat);
            }
        };
        // Only whether heat is empty affects the request. Any non-empty value sends the literal
        // "heat", and the value itself only reaches the adapter.
        if (!StringUtils.isEmpty(heat)) {
            CyneZoApi.DiscussInfo(box, "heat", mTextHttpResponseHandler);
        } else {
            CyneZoApi.DiscussInfo(box, "", mTextHttpResponseHandler);
        }


    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(MoreDissActivity.this);
        mListView.setLayoutManager(manager);
    }

    /**
     * A refresh refills mList and creates a new adapter carrying the current heat. A load more
     * appends to mList, which the existing adapter holds, or shows a toast when the page is empty.
     */
    private void handleData(List<MoreDisscussBean> beans, boolean isRefresh, String heat) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(beans);
            mAdapter = new MoreDiscussAdapter(MoreDissActivity.this, mList, heat, this);
            mListView.setAdapter(mAdapter);
        } else {
            if (beans.size() == 0) {
                ToastUtils.showToast(MoreDissActivity.this, "没有更多了");
            } else {
                mList.addAll(beans);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.more_diss_view;
    }

    @OnClick({R.id.more_diss_back, R.id.submit_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_diss_back:
                finish();
                break;
            case R.id.submit_linear:
                // Starting a new topic requires login. Without one, the login window opens
                // instead.
                if (!AppContext.getInstance().isLogin()) {
                    {
                        UIHelper.showLoginWindows(MoreDissActivity.this);
                    }
                } else {
                    startActivity(new Intent(MoreDissActivity.this, TopicInitiationActivity.class));
                }
                break;
        }
    }

    @Override
    public void onHotItemClick(String type) {
        heat = type;
        pageIndex = 1;
        getData(true, "", type);
    }

    @Override
    public void onNewItemClick(MoreDisscussBean bean) {
        // The shared static flag UtilsType.isStatus is set to false before the topic opens with
        // its id as questionId.
        UtilsType.isStatus = false;
        Intent intent = new Intent(MoreDissActivity.this, TopicDiscussListActivity.class);
        intent.putExtra("questionId", bean.getId());
        startActivity(intent);
    }
}
