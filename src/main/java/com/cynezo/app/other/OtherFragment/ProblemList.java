/*
 * Shows a list fetched through CyneZoApi.getCollectRequest in a RecyclerView, with pull-to-refresh
 * and load-more paging. onCreateView sets up the empty-state view, initView binds an adapter to
 * the shared mList, and initData wires the refresh listener and starts the first load. Each
 * request goes through getData: the response is parsed with Gson, merged into mList by handleData,
 * and then decides whether the empty view shows, while onFinish closes the refresh state.
 * Load-more pages by the collect_id of the last item, and tapping a row opens
 * QuestionDetailActivity.
 */
package com.cynezo.app.other.OtherFragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.AllProAdapter;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProblemList extends Fragment implements AllProAdapter.OnItemClickListener {

    private RecyclerView mListView;
    private RecyclerRefreshLayout mRefreshLayout;
    private AllProAdapter mAdapter;
     Activity activity;
    /**
     * The adapter is handed this same list object, and handleData changes it in place, so the
     * field must never be reassigned or the adapter would keep showing the old list.
     */
    private List<ClassRoomItemDataBean> mList = new ArrayList<>();
    private LinearLayout noneMsg;
    private ImageView im_null;
    private TextView content;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View inflate = inflater.inflate(R.layout.problem_list, null);
        mListView = (RecyclerView) inflate.findViewById(R.id.pro_lv);
        mRefreshLayout = (RecyclerRefreshLayout) inflate.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) inflate.findViewById(R.id.none_msg);
        im_null = (ImageView) inflate.findViewById(R.id.im_null);
        // The empty-state image and text are set once here; onSuccess later only toggles noneMsg's
        // visibility.
        im_null.setBackgroundResource(R.drawable.collect_null);
        content = (TextView) inflate.findViewById(R.id.content);
        content.setText("您还没有收藏问答哦");
        // initView must run before initData, because initView creates mAdapter and every response
        // passed to handleData calls into it.
        initView();
        initData();
        return inflate;
    }

    private void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {

                // A refresh always starts from 0 as the last id, so the request is for the first
                // page.
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // An empty list has no last item to page from, so load-more does nothing then. The
                // cursor is the last item's collect_id parsed with Integer.valueOf, so a
                // non-numeric id throws NumberFormatException.
                if (mList.size() != 0) {

                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getCollect_id()));
                }
            }
        });
        // Posting defers the first load until the view is attached, and shows the spinner while it
        // runs.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {



                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        mListView.setLayoutManager(layoutManager);
        mAdapter = new AllProAdapter(activity, mList, this);
        mListView.setAdapter(mAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();


    }


    private void getData(final boolean isRefresh, int lastCommodityId) {
        final TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the refreshing or loading state
                // is always ended.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                }.getType();
                // The TypeToken keeps the generic element type for Gson. A null parse result skips
                // handleData, leaving mList unchanged.
                List<ClassRoomItemDataBean> collectbean = AppContext.createGson().fromJson(responseString, type);
                if (collectbean != null) {
                    handleData(collectbean, isRefresh);
                }
                // Because mList is never null, the empty view shows whenever mList is empty after
                // the response. It is hidden only after a refresh that leaves items, so a
                // load-more keeps the current state.
                if (isRefresh && mList == null || mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else if (isRefresh && mList != null && mList.size() > 0) {
                    noneMsg.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                // A failed request leaves mList and the adapter untouched and only shows a toast.
                Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();

            }
        };
        // The id is sent as a decimal string, for example 42 becomes "42".
        CyneZoApi.getCollectRequest(isRefresh, lastCommodityId + "", handler);
    }


    /**
     * A refresh replaces the whole list and redraws it. A load-more appends and notifies only the
     * new range. For example, with 10 items and 5 arriving, the size becomes 15 and items 10 to 14
     * are reported as inserted. An empty page shows a toast and inserts nothing.
     */
    private void handleData(List<ClassRoomItemDataBean> allLecture, boolean isRefresh) {

        if (isRefresh) {
            mList.clear();
            mList.addAll(allLecture);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(allLecture);

            mAdapter.notifyItemRangeInserted(mList.size() - allLecture.size(), allLecture.size());
            if (allLecture.size() == 0) {
                ToastUtils.showToast(activity, "没有更多了");
            }
        }

    }

    @Override
    public void onItemClick(ClassRoomItemDataBean bean) {
        // The detail screen is keyed by the bean's export hot id, not by its collect_id.
        QuestionDetailActivity.getIn(getActivity(), bean.getExportHotId());
    }
}
