/*
 * Lists the user's collected discussion questions in a pull-to-refresh RecyclerView and opens a
 * question's discussion list when an item is tapped. initView attaches an adapter that wraps the
 * shared mList. initData registers the refresh and load-more callbacks and triggers a first
 * refresh. Both callbacks go through getData, which requests a page keyed by a collect-id cursor
 * and passes the parsed page to handleData, which merges it into mList and notifies the adapter.
 */
package com.cynezo.app.newclassrooms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.MyQuestionAdapter;
import com.cynezo.app.newclassrooms.bean.MyDiscussQuesBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CollDiscussFragment extends BaseFragment implements MyQuestionAdapter.OnItemClickListener,
        MyQuestionAdapter.OnItemLongClickListener{
    @Bind(R.id.my_discuss_lv)
    RecyclerView mListView;
    @Bind(R.id.my_discuss_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    /**
     * The adapter holds this same list instance, so handleData changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    List<MyDiscussQuesBean> mList = new ArrayList<>();
    private MyQuestionAdapter mAdapter;
    @Override
    public void initView(View view) {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(manager);
        mAdapter = new MyQuestionAdapter(mList, getActivity(), this, this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.common_bg));
        }
        // A refresh always requests from id 0. Load more uses the collect id of the last loaded
        // item as the cursor: if that item's collect id is "42", the next request sends "42".
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // An empty list has no last item to use as a cursor, so load more does nothing.
                if (mList.size() != 0) {
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getCollect_id()));
                }
            }
        });
        // Posting runs the first refresh on the view's message queue, after the current setup has
        // finished.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    private void getData(final boolean isRefresh, final int maxId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the refresh indicator always stops;
                // the null check covers the views being unbound before the response arrives.
                if (mRefreshLayout != null) {
                    mRefreshLayout.onComplete();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<MyDiscussQuesBean> list = JSON.parseArray(s, MyDiscussQuesBean.class);
                // A null parse result leaves mList and the adapter untouched.
                if (list != null) {
                    handleData(list, isRefresh);
                }
                // The empty-state view is only updated for first-page requests (maxId 0) and is
                // shown when that page is null or empty; load-more responses never change it.
                if (maxId == 0 && noneMsg != null) {
                    noneMsg.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        };
        CyneZoApi.getCollDiscussFragment(isRefresh, "" + maxId, handler);
    }


    /**
     * A refresh replaces the whole list and redraws everything. Load more appends the page and
     * notifies only the new range: with 10 items and 5 arriving, the size becomes 15 and the range
     * starts at 15 − 5 = 10 with a count of 5. An empty page adds nothing and shows a toast
     * instead.
     */
    private void handleData(List<MyDiscussQuesBean> list, boolean isRefresh){
        if (isRefresh){
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }else {
            mList.addAll(list);
            mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
            if (list.size() == 0) {
                ToastUtils.showToast(getActivity(), "没有更多了");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_ques_view;
    }

    @Override
    public void onItemClick(MyDiscussQuesBean bean) {
        // The bean's id is passed as the "questionId" extra that TopicDiscussListActivity
        // receives.
        Intent intent = new Intent(getActivity(), TopicDiscussListActivity.class);
        intent.putExtra("questionId", bean.getId());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @Bind fields from the view the base class inflated; onDestroyView
        // undoes this with ButterKnife.unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
