/*
 * Fetches data from CyneZoApi.NewCollegeLISTnew and lists the cio_reg entries of the parsed
 * CellogListBean in a vertical RecyclerView. Unlike its sibling list screens, the request is sent
 * from initView right after the adapter is attached, and initData does nothing. The success
 * callback appends the parsed entries to the list the adapter was built with and then notifies it.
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
import com.cynezo.app.newnet.adapter.ListCioAdapter;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CioListFragment extends BaseFragment {
    /**
     * The host activity, captured in onCreateView before initView, which needs it for the layout
     * manager, the adapter and the toast.
     */
    private FragmentActivity content;
    private ListCioAdapter listCioAdapter;
    private ArrayList<CellogListBean.CioRegBean.ListBean> listcio;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_cio_alllist_fragment, container, false);
        ButterKnife.bind(this, view);
        content = getActivity();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rl_cio);
        recyclerView.setLayoutManager(new LinearLayoutManager(content));
        // The adapter holds this instance, and the response callback below adds to it, so the two
        // must stay the same object.
        listcio = new ArrayList<CellogListBean.CioRegBean.ListBean>();
        listCioAdapter = new ListCioAdapter(listcio, content);
        recyclerView.setAdapter(listCioAdapter);


        // Sent only after the list and adapter exist, so the callback always has something to
        // append to. Each success adds rows after those already present.
        CyneZoApi.NewCollegeLISTnew(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                CellogListBean cellogListBean = JSON.parseObject(s, CellogListBean.class);
                // Reads only the cio_reg section of the response.
                List<CellogListBean.CioRegBean.ListBean> list = cellogListBean.getCio_reg().getList();
                listcio.addAll(list);
                listCioAdapter.notifyDataSetChanged();

            }

            // On failure the list is left unchanged and a short message is shown.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(content, "Failed to load the list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Still called by onCreateView after initView, but all loading happens in initView.
     */
    @Override
    public void initData() {

    }
}
