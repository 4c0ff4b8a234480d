/*
 * Shows a paged list of News for the category in the "cat_id" argument, with pull-to-refresh and
 * load-more. onCreateView binds the views, initView attaches an adapter over mList, and initData
 * registers the refresh callbacks and starts the first refresh. getData sends the request. Its
 * handler passes the parsed page to handleData, which replaces or extends mList, then shows or
 * hides the empty-state view. onResume runs a refresh as well.
 */
package com.cynezo.app.other;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.News;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.OtherNewsAdapter;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OtherNewsFragment extends Fragment implements OtherNewsAdapter.OnItemClickListener,OtherNewsAdapter.OnItemLongClickListener {
    private RecyclerRefreshLayout mRefreshLayout;
    private RecyclerView mListView;
    private OtherNewsAdapter mAdapter;  //列表适配器
    /**
     * The adapter is given this same list instance, and handleData changes it in place; assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<News> mList = new ArrayList<News>();   //列表数据
    Activity activity;
    /**
     * Empty-state view, shown or hidden by getData's success handler from the size of mList.
     */
    private LinearLayout noneMsg;   //没有数据提示

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.problem_list, null);
        mListView = (RecyclerView) view.findViewById(R.id.pro_lv);
        mRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) view.findViewById(R.id.none_msg);
        ImageView image = (ImageView) view.findViewById(R.id.im_null);
        image.setBackgroundResource(R.drawable.collect_null);
        initView();
        initData();
        return view;
    }

    private void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // Load-more pages by the id of the last loaded item, narrowed to int; for example,
                // if the last item's id is 57, it requests lastId "57". With an empty list there
                // is no cursor, so nothing is requested.
                if (mList.size() != 0) {
                    int lastId = (int) mList.get(mList.size() - 1).getId();
                    getData(false, lastId);
                }
            }
        });
        // Posted so it runs once the layout is attached; it shows the spinner and calls onRefresh,
        // which reaches onRefreshing and getData(true, 0).
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mListView.setLayoutManager(layoutManager);
        mAdapter = new OtherNewsAdapter(activity, mList,this,this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes each time the fragment resumes. On first display this runs in addition to the
        // refresh posted in initData, so two refresh requests can be sent.
        getData(true, 0);
    }

    /**
     * 获取新闻列表数据
     *
     * @param isRefresh 刷新or加载更多
     */
    private void getData(final boolean isRefresh, int lastId) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or failure, so the refresh or load-more
                // indicator is stopped in both cases.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<News> list = JSON.parseArray(s, News.class);
                // If parsing yields null, mList is left as it was, and the visibility checks below
                // run on the old contents.
                if (list != null) {
                    handleData(list, isRefresh);
                }
                // mList is created when the field is declared and never reassigned, so the size
                // test decides. Because && binds tighter than ||, the second branch shows noneMsg
                // whenever mList is empty, on refresh or load-more alike. Only the third branch
                // hides it, on a refresh that has items.
                if (isRefresh && mList == null) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else if (isRefresh && mList == null || mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else if (isRefresh && mList != null && mList.size() > 0) {
                    noneMsg.setVisibility(View.GONE);
                }
            }
        };
        // getArguments() must hold "cat_id". lastId is sent as a string and is 0 on a refresh.
        CyneZoApi.getNewsListData(isRefresh, getArguments().getString("cat_id"), lastId + "", textHttpResponseHandler);
    }


    /**
     * 处理返回的结果
     */
    private void handleData(List<News> list, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the whole list and redraws every row, so stale items from earlier
            // pages are dropped.
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            // The insert range starts at the old size. For example, with 10 items and a page of 5,
            // mList grows to 15 and rows 10 to 14 are announced. An empty page announces a count
            // of 0 and shows the no-more toast.
            mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
            if (list.size() == 0) {
                ToastUtils.showToast(activity, "没有更多了");
            }
        }
    }

    /**
     * 列表item点击事件
     */
    @Override
    public void onItemClick(News bean) {
    }

    /**
     * 长按事件
     */
    @Override
    public void onItemLongClick(final int postion) {

    }


}
