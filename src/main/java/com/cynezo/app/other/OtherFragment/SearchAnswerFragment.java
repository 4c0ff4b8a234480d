/*
 * Answer-search results tab hosted by ClassRommSearchActivity, showing a RecyclerView with
 * pull-to-refresh and load-more. Each getData call reads the host's search text into keyword,
 * builds a new adapter on a refresh, and sends CyneZoApi.searchAnswers. The response is parsed
 * with fastjson and merged into the shared mList by handleData, which then decides the empty view,
 * and onFinish ends the refresh state. Load-more pages by the last item's id, and tapping a row
 * opens QuestionDetailActivity with that id.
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
import com.cynezo.app.other.adapter.SearchAnswerAdapter;
import com.cynezo.app.other.bean.LectrueBean;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SearchAnswerFragment extends Fragment implements SearchAnswerAdapter.OnItemClickListener, SearchAnswerAdapter.OnItemLongClickListener {
    private RecyclerView mListView;
    private RecyclerRefreshLayout mRefreshLayout;
    private SearchAnswerAdapter mAdapter;
    private List<LectrueBean> mList = new ArrayList<>();
    public String searchText;
    /**
     * Cast from getActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private ClassRommSearchActivity activity;
    private LinearLayout noneMsg;
    /**
     * Search text used by the latest request. It is given both to the adapter and to
     * searchAnswers, so displayed rows and the query agree.
     */
    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.search_user_lv, null);
        mListView = (RecyclerView) inflate.findViewById(R.id.pro_lv);
        mRefreshLayout = (RecyclerRefreshLayout) inflate.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) inflate.findViewById(R.id.none_msg);
        ImageView im_null = (ImageView) inflate.findViewById(R.id.im_null);

       // Must be assigned before initData, because the posted first refresh calls getData, which
       // reads activity.trim directly.
       activity = (ClassRommSearchActivity) getActivity();
        initView();
        initData();
        return inflate;
    }

    private void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {

                // A refresh always starts from id 0, the first page.
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // Load-more needs an existing last item. Its getId goes through Integer.valueOf,
                // so a non-numeric id throws NumberFormatException.
                if (mList.size() != 0) {

                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getId()));
                }
            }
        });
        // Posted so the first search starts once the view is attached, with the spinner visible.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter is attached later by getData, once a keyword has been read.
        mListView.setLayoutManager(layoutManager);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }


    @Override
    public void onResume() {
        super.onResume();



    }

    public void getData(final boolean isRefresh, int lastCommodityId) {
               // The current search text is taken from the host on every call, including
               // load-more, so paging uses whatever text the host holds at that moment.
               keyword = activity.trim;
          // The adapter is rebuilt on every refresh so that it receives the current search text.
          if (isRefresh || mAdapter == null) {
          // The new adapter wraps the same mList that handleData updates.
          mAdapter = new SearchAnswerAdapter(getContext(), mList, this, this, keyword);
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
                   // A null parse result skips handleData and leaves mList unchanged.
                   List<LectrueBean> allLecture = JSON.parseArray(responseString, LectrueBean.class);
                   if (allLecture != null) {
                       handleData(allLecture, isRefresh);
                   }
                   // The empty view shows whenever mList is empty after the response. It is hidden
                   // only after a refresh that returned items, so load-more leaves it alone.
                   if (isRefresh && allLecture == null || mList.size() == 0) {
                       noneMsg.setVisibility(View.VISIBLE);
                   } else if (isRefresh && allLecture != null && allLecture.size() > 0) {
                       noneMsg.setVisibility(View.GONE);
                   }

               }

               @Override
               public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                   // A failed request keeps the current list and only shows a toast.
                   ToastUtils.showToast(activity, "加载失败");
               }
           };
           // The last id is sent as a decimal string, for example 8 becomes "8".
           CyneZoApi.searchAnswers(isRefresh, keyword, lastCommodityId + "", handler);
       }

    /**
     * A refresh swaps in the new list and redraws all rows. A load-more appends and reports the
     * inserted range: 30 items plus 10 inserts at 30 with count 10. An empty page shows a toast.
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
        // The detail screen is keyed by the same id that load-more uses as its paging cursor.
        QuestionDetailActivity.getIn(getActivity(), bean.getId());
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
