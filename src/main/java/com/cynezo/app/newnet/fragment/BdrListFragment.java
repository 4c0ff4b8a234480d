/*
 * Fetches data from CyneZoApi.NewCollegeLIST and lists the bdr_reg entries of the parsed
 * CellogListBean in a vertical RecyclerView. onCreateView captures the host activity, then calls
 * initView to create the list and ListBdrAdpater, then initData to send the request. The order
 * matters because the callback writes into that list. The list is filled in place and the adapter
 * is notified, so the adapter is never replaced.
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
import com.cynezo.app.newnet.adapter.ListBdrAdpater;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class BdrListFragment extends BaseFragment {
    /**
     * The host activity, set in onCreateView before initView and used by the layout manager, the
     * adapter and the failure toast.
     */
    private FragmentActivity content;
    private ListBdrAdpater listBdrAdpater;
    private ArrayList<CellogListBean.BdrRegBean.BListBean> listbdr;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_bdr_alllist_fragment, container, false);
        ButterKnife.bind(this, view);
        content = getActivity();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rl_bdr);
        recyclerView.setLayoutManager(new LinearLayoutManager(content));
        // The adapter receives this list instance, and the success callback appends to the same
        // instance, which is how new rows reach the screen.
        listbdr = new ArrayList<CellogListBean.BdrRegBean.BListBean>();
        listBdrAdpater = new ListBdrAdpater(listbdr, content);
        recyclerView.setAdapter(listBdrAdpater);
    }

    @Override
    public void initData() {

        // Runs asynchronously after the view is returned. A success adds the bdr_reg entries after
        // any rows already present, without clearing them first.
        CyneZoApi.NewCollegeLIST(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                CellogListBean cellogListBean = JSON.parseObject(s, CellogListBean.class);
                // Only the bdr_reg part of the shared response is read. The same endpoint also
                // supplies other sections.
                List<CellogListBean.BdrRegBean.BListBean> list = cellogListBean.getBdr_reg().getList();
                listbdr.addAll(list);
                listBdrAdpater.notifyDataSetChanged();
            }

            // On failure the screen keeps its current rows and a short message is shown.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(content, "Failed to load the list, please check the network", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
