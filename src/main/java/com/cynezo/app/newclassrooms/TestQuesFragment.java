/*
 * Shows question items from a remote API in a RecyclerView, with a header during refresh and a
 * footer while paging. onViewCreated builds the adapter and scroll listener, then calls refresh,
 * which requests the first page 500 ms later. Reaching the end of the list requests the page after
 * the last item's id. Each response is parsed as a JSON array of MyDiscussQuesBean, and handleData
 * either replaces or extends the adapter's list. The adapter only exists after onViewCreated, so
 * refresh and getData rely on it having run.
 */
package com.cynezo.app.newclassrooms;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.adapter.TestQuesAdapter;
import com.cynezo.app.newclassrooms.bean.MyDiscussQuesBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class TestQuesFragment extends Fragment implements TestQuesAdapter.OnItemClickListener, TestQuesAdapter.OnItemLongClickListener {
    TestQuesAdapter mAdapter;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * isRefresh selects a first-page request (lastId 0) or a next-page request, where lastId is
     * sent as a string. The handler's callbacks later hand the parsed items to handleData.
     */
    private void getData(final boolean isRefresh, int lastId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so the header is hidden either way.
                mAdapter.hideHeader();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A failed page load still reports more data available rather than marking the end
                // of the list. A failed refresh leaves the paging flags as they were.
                if (!isRefresh) {
                    mAdapter.setHasMoreDataAndFooter(true, false);
                }
                // The fragment may be detached by the time the response arrives, leaving no
                // activity to show a toast with.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String json) {
                List<MyDiscussQuesBean> list = JSON.parseArray(json, MyDiscussQuesBean.class);
                // A null parse result is dropped without touching the adapter.
                if (list != null) {
                    handleData(list, isRefresh);
                }
            }
        };
        CyneZoApi.getMyCollectQuest(isRefresh, lastId + "", handler);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mAdapter = new TestQuesAdapter(getActivity(), this, this);
        recyclerView.setAdapter(mAdapter);
        // Paging starts enabled before the first response arrives.
        mAdapter.setHasMoreData(true);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {

            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                // Scrolls to the last adapter position so the newly shown footer comes into view.
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no items there is no last id to page from, so nothing is requested.
                        if (mAdapter.getList().size()==0){
                            return;
                        }
                        // The last item's id is the paging cursor; for example, id 57 sends lastId
                        // "57".
                        int lastId = Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size()-1).getId());
                        getData(false, lastId);
                    }
                }, 500L);
            }

        });
        refresh();
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // The header appears at once, while the request itself starts 500 ms later through the
        // RecyclerView's message queue.
        mAdapter.showHeader();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500L);
    }

    /**
     * 区分下拉刷新/加载更多
     *
     * @param list
     */
    private void handleData(List<MyDiscussQuesBean> list, boolean isRefresh) {
        // A refresh discards every current item and puts in the new page, whatever its size.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.hideHeader();
        } else {
            // An empty page means the end of the data: paging is switched off and nothing is
            // appended.
            if (list.size() == 0) {
                 mAdapter.setHasMoreDataAndFooter(false, true);
                 return;
            }
            mAdapter.appendToList(list);
            mAdapter.setHasMoreDataAndFooter(true, true);
            // Redraws the list so the appended rows and the footer state show.
            mAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(MyDiscussQuesBean data) {

    }

    @Override
    public void onItemLongClick(int position) {

    }
}
