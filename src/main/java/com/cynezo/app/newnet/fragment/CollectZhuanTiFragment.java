/*
 * Shows the user's collected topics in an XRecyclerView with pull-to-refresh and load-more. It
 * uses the same binding_course_topics_collection_list endpoint and JinPinCollectAdapter as the
 * collected-courses screen, but reads the topics_list section and tags the data "2". onViewCreated
 * sets up the view and calls rv.refresh(), which routes through onRefresh to refreshData.
 * refreshData resets addTime to 0, keeps the response's topics list, and builds a new adapter
 * around it. Load-more goes to addData, which requests addTime + 10, appends the returned topics
 * to the same list, and re-passes the list to the adapter. Both paths share addTime,
 * topicsListBeanList and adapter, and addData uses the adapter made by refreshData.
 */
package com.cynezo.app.newnet.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newnet.adapter.JinPinCollectAdapter;
import com.cynezo.app.newnet.bean.CollectCourseNetBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CollectZhuanTiFragment extends Fragment {

    private XRecyclerView rv;
    /**
     * Offset of the last successfully loaded page; 0 after a refresh and 10 higher after each
     * successful load-more.
     */
    private int addTime = 0;
    /**
     * Replaced with the response list on refresh; load-more appends into whichever list is
     * current.
     */
    List<CollectCourseNetBean.TopicsListBean> topicsListBeanList = new ArrayList<>();
    /**
     * Rebuilt on each successful refresh; load-more reuses it.
     */
    private JinPinCollectAdapter adapter;

    public CollectZhuanTiFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_zhuan_ti, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = (XRecyclerView) view.findViewById(R.id.xRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setRefreshProgressStyle(23);
        rv.setLoadingMoreProgressStyle(5);
        rv.setArrowImageView(R.drawable.arrow_down);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                addData();
            }
        });
        // Starting a refresh from code fires onRefresh, so the first page loads as soon as the
        // view exists.
        rv.refresh();

    }

    private void addData() {
        // Advanced only when the request succeeds. For example, the
        // second load-more after a refresh sends "20".
        final int offset = addTime + 10;

        // The offset is sent as a decimal string, while refreshData sends an empty one.
        CyneZoApi.binding_course_topics_collection_list("" + offset, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure addTime stays the same, so the next load-more asks for the same
                // offset again.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the progress indicator is
                // always cleared.
                rv.refreshComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The offset is stored only here, on success. After a refresh, the first success
                // stores 10.
                addTime = offset;
                CollectCourseNetBean collectCourseNetBean = JSON.parseObject(s, CollectCourseNetBean.class);
                List<CollectCourseNetBean.TopicsListBean> data = collectCourseNetBean.getTopics_list();
                // An empty page adds nothing and calls setNoMore(true) instead of
                // loadMoreComplete, which stops further load-more requests.
                if (data.size() > 0) {
                    for (int index = 0; index < data.size(); index++) {
                        topicsListBeanList.add(data.get(index));
                    }
                    // Hands over the whole accumulated list again with the "2" tag that
                    // refreshData also uses.
                    adapter.setTopicsListBeanList(topicsListBeanList, "2");
                    rv.loadMoreComplete();
                } else {
                    rv.setNoMore(true);
                }
            }
        });
    }

    private void refreshData() {
        CyneZoApi.binding_course_topics_collection_list("", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                rv.refreshComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Resets the offset so the next load-more after this refresh asks for 10.
                addTime = 0;
                CollectCourseNetBean collectCourseNetBean = JSON.parseObject(s, CollectCourseNetBean.class);
                topicsListBeanList = collectCourseNetBean.getTopics_list();
                // A new adapter per refresh discards every page that earlier load-mores appended.
                adapter = new JinPinCollectAdapter();
                adapter.setTopicsListBeanList(topicsListBeanList, "2");
                rv.setAdapter(adapter);
            }
        });
    }
}
