/*
 * Shows the user's collected courses in an XRecyclerView with pull-to-refresh and load-more,
 * backed by binding_course_topics_collection_list. onViewCreated sets up the view and calls
 * rv.refresh(), which goes through onRefresh to refreshData. refreshData sends an empty offset,
 * resets addTime to 0, and builds a new JinPinCollectAdapter around the response's kc_list.
 * Load-more goes to addData, which requests the next offset, appends the returned kc_list entries
 * to the same list, and hands the list back to the adapter. An empty page turns load-more off.
 * Both paths share addTime, kc_list and adapter, and addData uses the adapter that refreshData
 * created.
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

public class CollectJinPinFragment extends Fragment {

    private XRecyclerView rv;
    /**
     * Offset of the last page loaded successfully. It is 0 after a refresh and grows by 10 with
     * each successful load-more.
     */
    private int addTime = 0;
    /**
     * A refresh replaces this with the list from the response, and load-more appends into
     * whichever list is current.
     */
    private List<CollectCourseNetBean.KcListBean> kc_list = new ArrayList<>();
    /**
     * Created anew on each successful refresh; load-more reuses it.
     */
    private JinPinCollectAdapter adapter;

    public CollectJinPinFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_jin_pin, container, false);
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
        // Advanced only when the request succeeds. The first load-more after a
        // refresh sends "10".
        final int nextTime = addTime + 10;
        // The offset travels as a decimal string built by concatenation; refreshData sends an
        // empty string instead.
        CyneZoApi.binding_course_topics_collection_list("" + nextTime, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // addTime is not changed on failure, so the next load-more asks for the same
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
                // After a refresh addTime is 0; the first success sets it to 10, and the second
                // sends and stores 20.
                addTime = nextTime;
                CollectCourseNetBean collectCourseNetBean = JSON.parseObject(s, CollectCourseNetBean.class);
                List<CollectCourseNetBean.KcListBean> newdata = collectCourseNetBean.getKc_list();
                // An empty page appends nothing and calls setNoMore(true) in place of
                // loadMoreComplete, which stops further load-more requests.
                if (newdata.size() > 0) {
                    for (int index = 0; index < newdata.size(); index++) {
                        kc_list.add(newdata.get(index));
                    }
                    // Passes the whole accumulated list again with the same "1" tag that
                    // refreshData uses.
                    adapter.setKcListBeanList(kc_list, "1");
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
                // Resets the offset so the next load-more after this refresh starts from 10.
                addTime = 0;
                CollectCourseNetBean collectCourseNetBean = JSON.parseObject(s, CollectCourseNetBean.class);
                kc_list = collectCourseNetBean.getKc_list();
                // A new adapter on each refresh drops every page appended by earlier load-mores.
                adapter = new JinPinCollectAdapter();
                adapter.setKcListBeanList(kc_list, "1");
                rv.setAdapter(adapter);
            }
        });
    }
}
