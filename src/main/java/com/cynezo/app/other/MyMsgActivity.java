/*
 * Shows the user's articles as a paged list in a RecyclerView wrapped in a pull-to-refresh layout.
 * onCreate wires the back button, title and an underlined external link, then initView attaches an
 * adapter over the shared list nList. initData registers the refresh and load-more callbacks and
 * starts a first refresh, and onResume refreshes again. getData sends the request, and its handler
 * passes the parsed items to handleData, which replaces or extends nList and notifies the adapter.
 * The empty-state view noneMsg is shown or hidden from the list size.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.AllMsgAdapter;
import com.cynezo.app.other.bean.OtherExpert;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyMsgActivity extends BaseActivity implements AllMsgAdapter.OnItemClickListener, AllMsgAdapter.OnItemLongClickListener {

    @Bind(R.id.Msg_back)
    ImageView BACK;
    @Bind(R.id.title_common)
    TextView title;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.contentone)
    TextView contentone;
    @Bind(R.id.contenttwo)
    TextView contenttwo;

    private AllMsgAdapter mAdapter;

    /**
     * This is the one list the adapter renders. It is only cleared and appended to in place, never
     * reassigned, so the adapter keeps seeing its contents.
     */
    List<OtherExpert> nList =new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BACK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title=(TextView)findViewById(R.id.title_common);
        title.setText("我的文章");
        // setFlags replaces all existing paint flags with the underline flag alone, which is why
        // anti-aliasing is switched back on right after.
        contenttwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        contenttwo.getPaint().setAntiAlias(true);//抗锯齿
        contenttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The link is opened by whatever app handles ACTION_VIEW for an http URI.
                Uri content_url = Uri.parse("http://www.news-portal.example");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        initView();
    }

    /**
     * This runs from onCreate, so mAdapter exists before any response reaches handleData.
     */
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        // The adapter gets nList by reference, and this activity serves as both the click and the
        // long-click listener.
        mAdapter = new AllMsgAdapter(this, nList, this, this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_list_test;
    }


    @Override
    protected void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // Load more only runs once something is loaded. The next page is asked for by the
                // last item's id, which must parse as an integer or Integer.valueOf throws; for a
                // last id of "57" this calls getData(false, 57).
                if (nList.size() != 0) {
                    getData(false, Integer.valueOf(nList.get(nList.size() - 1).getId()));
                }
            }
        });

        // Posting defers the call until the layout can run it, so the refresh indicator is shown
        // for the first load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from the first page, which replaces whatever pages were loaded
        // before.
        getData(true, 0);
    }

    /**
     * 获取我的文章数据
     *
     * @param isRefresh
     * @param flags
     */
    private void getData(final boolean isRefresh, int flags) {
        // The handler captures isRefresh, so each response knows whether it replaces or extends
        // the list. onFinish stops the refresh or load-more indicator whether the request
        // succeeded or failed.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    List<OtherExpert> mList = JSON.parseArray(responseString, OtherExpert.class);
                    if (mList != null) {
                        handleData(mList, isRefresh);
                    }
                    // Because && binds tighter than ||, this reads (isRefresh && nList == null) ||
                    // nList.size() == 0. The empty view therefore appears whenever the list is
                    // empty, on refresh or on load more, and is hidden only after a refresh that
                    // leaves items.
                    if (isRefresh && nList == null || nList.size() == 0) {
                        noneMsg.setVisibility(View.VISIBLE);
                    } else if (isRefresh && nList != null && nList.size() > 0) {
                        noneMsg.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors go through the failure path, so the user sees the same toast as
                    // for a network error.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
                ToastUtils.showToast(MyMsgActivity.this, "加载失败，请稍后重试");
                // The empty view is forced visible only when a refresh failed with nothing loaded.
                // A failed load more leaves the shown list alone.
                if (isRefresh && nList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                }
            }
        };
        // flags goes out as a decimal string: "0" for a refresh, or the last item's id when
        // paging.
        CyneZoApi.getNewsListJsontest_MyNews(isRefresh, null, "" + flags, handler);
    }

    @Override
    public void onItemClick(OtherExpert mExpert) {
        // The like and mark extras are always sent as true, whatever the article's state.
        Intent intent = new Intent(MyMsgActivity.this, NewsBrowserActivity.class);
        intent.putExtra("url", mExpert.getUrl());
        intent.putExtra("id", mExpert.getId());
        intent.putExtra("title", mExpert.getTitle());
        //是否有赞 是否收藏
        intent.putExtra("is_like", true);
        intent.putExtra("is_mark", true);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * A refresh replaces everything and redraws all rows, while load more appends and notifies
     * only the new range. With 10 items and a page of 5, the list grows to 15 and rows 10 to 14
     * are inserted; an empty page inserts nothing and shows the "no more" toast.
     */
    private void handleData(List<OtherExpert> mList, boolean isRefresh) {
        if (isRefresh) {
            nList.clear();
            nList.addAll(mList);
            mAdapter.notifyDataSetChanged();
        } else {
            nList.addAll(mList);
            mAdapter.notifyItemRangeInserted(nList.size() - mList.size(), mList.size());
            if(mList.size()==0){
                ToastUtils.showToast(MyMsgActivity.this,"没有更多了");
            }
        }
    }
}
