/*
 * Discussion-search results tab hosted by ClassRommSearchActivity, showing a RecyclerView with
 * pull-to-refresh and load-more. Each getData call takes the host's current search text into
 * keyword, builds a new adapter on a refresh, and sends CyneZoApi.searchDiscuss. The response is
 * parsed with fastjson and merged into the shared mList by handleData, which then decides the
 * empty view, and onFinish closes the refresh state. Load-more pages by the last item's id.
 * Whenever its visibility hint changes, the tab sets the host's search box hint. Tapping a row
 * opens NewDiscussPastActivity.
 */
package com.cynezo.app.other.OtherFragment;

import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.activity.NewDiscussPastActivity;
import com.cynezo.app.other.ClassRommSearchActivity;
import com.cynezo.app.other.adapter.SearchDiscussAdapter;
import com.cynezo.app.other.bean.LectrueBean;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SearcDiscussFragment extends Fragment implements SearchDiscussAdapter.OnItemClickListener, SearchDiscussAdapter.OnItemLongClickListener {
    private RecyclerView mListView;
    private RecyclerRefreshLayout mRefreshLayout;
    private SearchDiscussAdapter mAdapter;
    private List<LectrueBean> mList = new ArrayList<>();
    public String searchText;
    /**
     * The host is cast to ClassRommSearchActivity, so this fragment only works inside that
     * activity, and any other host throws ClassCastException.
     */
    private ClassRommSearchActivity activity;
    private LinearLayout noneMsg;
    /**
     * Holds the text used by the latest request. It is passed both to the adapter and to the API,
     * so the rows and the query use the same text.
     */
    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.search_user_lv, null);
        mListView = (RecyclerView) inflate.findViewById(R.id.pro_lv);
        mRefreshLayout = (RecyclerRefreshLayout) inflate.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) inflate.findViewById(R.id.none_msg);
        ImageView im_null = (ImageView) inflate.findViewById(R.id.im_null);
        // The host is assigned before initData, since the posted first refresh reaches getData,
        // which reads activity.trim.
        activity = (ClassRommSearchActivity) getActivity();
        initView();
        initData();
        return inflate;
    }

    private void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {

                // A refresh always requests from id 0, which is the first page.
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // Load-more needs a last item to page from. Its getId is parsed with
                // Integer.valueOf, so a non-numeric id throws.
                if (mList.size() != 0) {

                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getId()));
                }
            }
        });
        // Deferred until the view is attached; starts the first search with the spinner showing.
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
        // No adapter is attached here; getData creates one on the first refresh, once the keyword
        // is known.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mListView.setLayoutManager(layoutManager);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView sets activity, hence the null check. The hint is
        // set on every call, whether the tab becomes visible or hidden.
        if (activity != null) {
            activity.inputSearch.setHint("请输入研讨主题");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getData(final boolean isRefresh, int lastCommodityId) {
        // Without a host activity, keyword keeps the text from the previous request.
        if (activity != null) {
            keyword = activity.trim;
        }
        // The adapter is rebuilt on every refresh so that it receives the current search text.
        if (isRefresh || mAdapter == null) {
            // The new adapter shares mList, so the handleData call that follows updates what it
            // shows.
            mAdapter = new SearchDiscussAdapter(getActivity(), mList, this, this, keyword);
            mListView.setAdapter(mAdapter);
        }
        final TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // fastjson returns the beans directly; a null result skips handleData, leaving
                // mList unchanged.
                List<LectrueBean> allLecture = JSON.parseArray(responseString, LectrueBean.class);
                if (allLecture != null) {
                    handleData(allLecture, isRefresh);
                }
                // The empty view shows whenever mList is empty after the response. It is hidden
                // only when a refresh returned items, so a load-more does not change it.
                if (isRefresh && allLecture == null || mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else if (isRefresh && allLecture != null && allLecture.size() > 0) {
                    noneMsg.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                // On failure the list is left as it was and only a toast is shown.
                ToastUtils.showToast(activity, "加载失败");
            }
        };
        // The last id is sent as a decimal string, for example 17 becomes "17".
        CyneZoApi.searchDiscuss(isRefresh, keyword, lastCommodityId + "", handler);
    }

    /**
     * A refresh replaces the list and redraws everything. A load-more appends and reports the new
     * range starting at the old size: 20 items plus 10 gives an insert at 20 with count 10. An
     * empty page shows a toast.
     */
    private void handleData(List<LectrueBean> allLecture, boolean isRefresh) {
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
    public void onItemClick(LectrueBean bean) {
        Intent intent = new Intent(getActivity(), NewDiscussPastActivity.class);
        // The detail screen reads the discussion id under the extra key "discussId".
        intent.putExtra("discussId", bean.getDis_id());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
