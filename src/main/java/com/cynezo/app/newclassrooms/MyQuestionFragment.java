/*
 * Lists the user's questions from getMyCollectQuest in a pull-to-refresh RecyclerView. initData
 * wires refresh to reload from the start and load-more to request entries after the last loaded
 * id, then posts a first refresh. Each response is parsed and merged by handleData into mList,
 * which the adapter received in initView. Tapping an item opens the discussion list for that
 * question.
 */
package com.cynezo.app.newclassrooms;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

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

public class MyQuestionFragment extends BaseFragment implements MyQuestionAdapter.OnItemClickListener,MyQuestionAdapter.OnItemLongClickListener{
    @Bind(R.id.my_discuss_lv)
    RecyclerView mListView;
    @Bind(R.id.my_discuss_rv)
    RecyclerRefreshLayout mRefreshLayout;
    private MyQuestionAdapter mAdapter;
    /**
     * The adapter is given this list. It is only cleared or appended to, so the insert ranges
     * notified in handleData match its contents.
     */
    List<MyDiscussQuesBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.my_ques_view;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(manager);
        mAdapter = new MyQuestionAdapter(mList, getActivity(), this, this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        if(mRefreshLayout!=null)
        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.common_bg));
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh sends lastid 0.
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is keyed by the last item's id rather than by a page number. For
                // example, if the last loaded id is "57", the request sends 57. With an empty list
                // no request is made, and the id must parse as an integer.
                if (mList.size() != 0) {
                    int lastId = Integer.valueOf(mList.get(mList.size() - 1).getId());
                    getData(false, lastId);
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

    private void getData(final boolean isRefresh, int lastid) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // fastjson parses the body as an array. A null result leaves mList and the adapter
                // unchanged.
                List<MyDiscussQuesBean> list = JSON.parseArray(responseString, MyDiscussQuesBean.class);
                if (list != null) {
                    handleData(list, isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefreshLayout != null) {
                    mRefreshLayout.onComplete();
                }
            }
        };
        CyneZoApi.getMyCollectQuest(isRefresh, lastid + "", handler);
    }

    private void handleData(List<MyDiscussQuesBean> list, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();

            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            // For example, if there were 10 items and 5 arrive, mList now holds 15, so positions
            // 10 through 14 are reported as inserted.
            mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
            if (list.size() == 0) {
                ToastUtils.showToast(getActivity(), "没有更多了");
            }
        }
    }

    /**
     * item short click
     * @param bean
     */
    @Override
    public void onItemClick(MyDiscussQuesBean bean) {
        Intent intent = new Intent(getActivity(), TopicDiscussListActivity.class);
        // The question id is passed under the "questionId" extra for the opened activity.
        intent.putExtra("questionId", bean.getId());
        startActivity(intent);
    }

    /**
     * item long click
     * @param position
     */
    @Override
    public void onItemLongClick(int position) {
    }

}
