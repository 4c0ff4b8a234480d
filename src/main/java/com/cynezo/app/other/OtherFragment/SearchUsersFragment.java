/*
 * Shows user search results for the term in the host ClassRommSearchActivity's trim field, with
 * pull-to-refresh and paging keyed on user id. onCreateView binds the views, initView sets the
 * layout manager, and initData registers the refresh callbacks and posts a first refresh. Each
 * getData call snapshots the term, rebuilds the adapter on a refresh, queries
 * CyneZoApi.searchUsers and merges the parsed rows into mList through handleData. Tapping a row
 * opens one of two profile screens, chosen by the user's group id.
 */
package com.cynezo.app.other.OtherFragment;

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
import com.cynezo.app.other.ClassRommSearchActivity;
import com.cynezo.app.other.adapter.SearchUserAdapter;
import com.cynezo.app.other.bean.SearchUserBean;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SearchUsersFragment extends Fragment implements SearchUserAdapter.OnItemClickListener,
        SearchUserAdapter.OnItemLongClickListener{
    private RecyclerView mListView;
    private RecyclerRefreshLayout mRefreshLayout;
    /**
     * Shared by reference with every adapter this fragment builds; handleData only clears and
     * appends it, keeping the adapter and the list in step.
     */
    private List<SearchUserBean> mList = new ArrayList<SearchUserBean>();
    private SearchUserAdapter mAdapter;
    private String keyword;
    private LinearLayout noneMsg;
    private ClassRommSearchActivity activity;

    public String searchText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_leather_lv, null);
        mListView = (RecyclerView) view.findViewById(R.id.pro_lv);
        mRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) view.findViewById(R.id.none_msg);

        ImageView im_null = (ImageView) view.findViewById(R.id.im_null);

        // The host must be a ClassRommSearchActivity or this cast throws; getData reads its trim
        // field on every request.
        activity = (ClassRommSearchActivity) getActivity();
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
                if (mList.size() != 0) {
                    // Paging uses the last row's user id rather than a row id, e.g. a last user id
                    // of "3051" sends "3051"; a non-numeric value throws NumberFormatException.
                    // With no rows, load-more sends no request.
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getUserid()));
                }
            }
        });

        // Posted so it runs once the layout is attached; the spinner is shown and onRefresh is
        // invoked directly, so the first page loads without a swipe.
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
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mListView.setLayoutManager(manager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getData(final boolean isRefresh, int lastId) {
        // The term is read once per call so the adapter and the request use the same value; the
        // adapter is rebuilt on a refresh to carry it and kept on load-more.
        keyword = activity.trim;
        if (isRefresh || mAdapter == null) {
            mAdapter = new SearchUserAdapter(getContext(), mList, SearchUsersFragment.this, SearchUsersFragment.this, keyword);
            mListView.setAdapter(mAdapter);
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure alike, so the loading indicator is always cleared.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                // fastjson returns null for an empty body; the list is then left as it was.
                List<SearchUserBean> dataList = JSON.parseArray(res,
                        SearchUserBean.class);
                if (dataList != null) {
                    handleData(dataList, isRefresh);
                }

                // The empty view shows when a refresh parses to null or no rows remain; it hides
                // only after a refresh with at least one user. A load-more onto a non-empty list
                // leaves it unchanged.
                if ((isRefresh && dataList == null) || mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else if (isRefresh && dataList != null && dataList.size() > 0) {
                    noneMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, Header[] headers, String errMsg, Throwable arg3) {
                // Unlike the other search tabs, a failure with no rows also reveals the empty
                // view, so a failed first load shows it beside the toast.
                if (mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                }
                ToastUtils.showToast(activity, "加载失败");
            }
        };
        // lastId goes as a string; "0" marks the first page.
        CyneZoApi.searchUsers(isRefresh, keyword, lastId +"", handler);
    }

    private void handleData(List<SearchUserBean> data, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(data);
            // Appended rows start at the old size: 15 users plus 5 more notifies positions 15 to
            // 19.
            mAdapter.notifyItemRangeInserted(mList.size() - data.size(), data.size());
            // A zero-size load-more page ends paging and tells the user there is no more.
            if (data.size() == 0) {
                ToastUtils.showToast(activity, "没有更多了");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onItemClick(SearchUserBean bean) {
        // Group id "2" opens showCommont; any other value takes the expert branch. Both parse the
        // user id string to an int.
        if (bean.getGroupid().equals("2")) {
            UIHelper.showCommont(getActivity(), Integer.parseInt(bean.getUserid()));
        } else {
            //专家
            UIHelper.showExpertDetail(getActivity(), Integer.parseInt(bean.getUserid()));
        }

    }

    @Override
    public void onItemLongClick(int position) {

    }
}
