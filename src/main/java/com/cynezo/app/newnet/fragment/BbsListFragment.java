/*
 * Fetches data from CyneZoApi.NewCollegeLIST, parses the JSON body with fastjson into
 * CellogListBean, and lists its bbs_reg entries in a vertical RecyclerView. onCreateView runs
 * initView before initData, because initView creates the list and adapter that the response
 * callback later fills. The adapter and the callback share one ArrayList instance. The callback
 * appends to it and notifies the adapter instead of building a new one.
 */
package com.cynezo.app.newnet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseFragment;
import com.cynezo.app.bean.CellogListBean;
import com.cynezo.app.newnet.adapter.ListBbsAdapter;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class BbsListFragment extends BaseFragment {
    /**
     * The host activity, captured before initView so the layout manager, adapter and failure toast
     * all get a context.
     */
    private FragmentActivity content;
    private ListBbsAdapter listBbsAdapter;
    private ArrayList<CellogListBean.BbsRegBean.ListBeanX> listbbs;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_bbs_alllist_fragment, container, false);
        ButterKnife.bind(this, view);
        content = getActivity();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rl_bbs);
        recyclerView.setLayoutManager(new LinearLayoutManager(content));
        // The adapter is built around this exact list, so later additions must go into this
        // instance for the adapter to see them.
        listbbs = new ArrayList<CellogListBean.BbsRegBean.ListBeanX>();
        listBbsAdapter = new ListBbsAdapter(listbbs, content);
        recyclerView.setAdapter(listBbsAdapter);
    }

    @Override
    public void initData() {
        // The response comes back asynchronously. Each successful call appends its entries to the
        // rows already shown, and nothing clears the list first.
        CyneZoApi.NewCollegeLIST(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                CellogListBean cellogListBean = JSON.parseObject(s, CellogListBean.class);
                // Uses only the bbs_reg section of the parsed response; the other sections are
                // ignored here.
                List<CellogListBean.BbsRegBean.ListBeanX> list = cellogListBean.getBbs_reg().getList();
                listbbs.addAll(list);
                listBbsAdapter.notifyDataSetChanged();
            }

            // On failure the list stays as it was and a short message is shown.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(content, "Failed to load the list", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
