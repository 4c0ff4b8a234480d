/*
 * Loads the user's saved articles when the view is created and shows them in a ListView, with a
 * hint view shown when the list is empty.
 */
package com.cynezo.app.other.OtherFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.adapter.CollectAdapter;
import com.cynezo.app.other.bean.CollecBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的文章列表（标题、摘要、收藏时间），没有收藏时显示提示
 */
public class CollecList extends Fragment {

    /**
     * Final and given to the adapter once. Later refills use clear and addAll on this same
     * instance, so the adapter keeps seeing the current data.
     */
    private final List<CollecBean> mList = new ArrayList<>();
    private CollectAdapter mAdapter;
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collec_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.collec_lv);
        emptyView = (TextView) view.findViewById(R.id.collec_none);
        mAdapter = new CollectAdapter(mList);
        listView.setAdapter(mAdapter);
        // Fetched only here, so the list changes only when the fragment's view is created again.
        getData();
        return view;
    }

    private void getData() {
        CyneZoApi.getNewsListJson_MyCollect(null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the list and hint keep whatever state they had.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // An empty body parses to null. The list is still cleared first, so the hint is
                // shown instead of stale entries.
                List<CollecBean> list = JSON.parseArray(s, CollecBean.class);
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // The hint is shown only when the cleared-and-refilled list has no entries.
                emptyView.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
