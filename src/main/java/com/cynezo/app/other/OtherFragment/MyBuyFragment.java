/*
 * A paged list of answers the user has bought. A refresh loads the first 10 and replaces the list.
 * Load-more sends the last row's answer time as a cursor and appends the next page. onCreateView
 * starts the first refresh itself, and a row click opens the question detail by its hot id.
 */
package com.cynezo.app.other.OtherFragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.AllProAdapter;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我买过（付费收听过）的回答，按最后一条的回答时间分页
 */
public class MyBuyFragment extends Fragment implements AllProAdapter.OnItemClickListener {

    private RecyclerView mListView;
    /**
     * Shared with the adapter: a refresh replaces its contents and load-more appends to it.
     */
    private List<ClassRoomItemDataBean> mList = new ArrayList<>();
    private RecyclerRefreshLayout mRefreshLayout;
    private AllProAdapter mAdapter;
    Activity activity;
    private LinearLayout noneMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Inflated with a null parent, so the root's layout_* attributes from XML are not applied.
        View view = inflater.inflate(R.layout.problem_list, null);
        mListView = (RecyclerView) view.findViewById(R.id.pro_lv);
        mRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) view.findViewById(R.id.none_msg);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText("您还没有买过回答");
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new AllProAdapter(activity, mList, this);
        mListView.setAdapter(mAdapter);
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, null);
            }

            @Override
            public void onLoadMore() {
                // With no rows there is no cursor, so load-more does nothing.
                if (mList.size() != 0) {
                    // The last row's answer time is sent as last_awid, so the next page starts
                    // after it.
                    getData(false, mList.get(mList.size() - 1).getAnswerTime());
                }
            }
        });
        // Posted so it runs once the view is attached; it shows the spinner and starts the first
        // load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
        return view;
    }

    /**
     * lastAWId 为空时取第一页，否则取回答时间早于它的一页
     */
    private void getData(final boolean isRefresh, String lastAWId) {
        JSONObject params = new JSONObject();
        // A refresh never sends a cursor, and load-more with an empty cursor also asks for the
        // first page.
        if (!isRefresh && !TextUtils.isEmpty(lastAWId)) {
            params.put("last_awid", lastAWId);
        }
        // Page size is 10; a load-more that returns 0 items triggers the no-more toast below.
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/getbuy_requests", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, ending whichever spinner is showing.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                }.getType();
                List<ClassRoomItemDataBean> beanList = AppContext.createGson().fromJson(s, type);
                // A null parse leaves the list untouched, but the empty hint below is still
                // updated.
                if (beanList != null) {
                    if (isRefresh) {
                        mList.clear();
                        mList.addAll(beanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mList.addAll(beanList);
                        // The inserted range starts at the old size: with 20 rows and 10 new ones
                        // the list becomes 30, and rows 20 to 29 are announced.
                        mAdapter.notifyItemRangeInserted(mList.size() - beanList.size(), beanList.size());
                        if (beanList.size() == 0) {
                            ToastUtils.showToast(activity, "没有更多了");
                        }
                    }
                }
                // Checked after every success, so a refresh that returns an empty array shows the
                // hint.
                noneMsg.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(ClassRoomItemDataBean dataBean) {
        QuestionDetailActivity.getIn(getActivity(), dataBean.getExportHotId());
    }
}
