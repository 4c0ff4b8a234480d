/*
 * Shows a paged list of services for one company, fetched through ServiceOtherlist, using id,
 * cmyid and cmyname from the host activity's intent. initView sets up the list and adapter, and
 * initData registers the refresh and load-more listener and posts an initial refresh. getData
 * parses each response into ServiceBean items with Gson, and handleData either rebuilds the
 * adapter over a refilled list or appends a page and reports the new range. The adapter's flag is
 * fixed at false, and the question button opens NewServicePackage with the company data.
 */
package com.cynezo.app.newclassrooms.newcounselor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.newcounselor.NewServicePackage;
import com.cynezo.app.newclassrooms.newcounselor.adapter.CioAdapter;
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceBean;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FragmentThirdParty extends Fragment implements View.OnClickListener {
    Activity activity;
    private RecyclerView mListView;
    private RecyclerRefreshLayout mRefreshLayout;
    private LinearLayout bottom;
    private ImageView btnQuestions;
    private String id;
    private String cmyid;
    private String cmyname;
    private ServiceBean bean;
    private CioAdapter mAdapter;
    private List<ServiceBean> mList = new ArrayList<ServiceBean>();
    private ImageView im_null;
    private int i = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads id, cmyid and cmyname from the activity's intent; any missing extra is null and is
        // passed on unchanged to the adapter and the requests.
        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("id");
        cmyid = intent.getStringExtra("cmyid");
        cmyname = intent.getStringExtra("cmyname");
        activity = getActivity();
        View view = inflater.inflate(
                R.layout.fragment_service_list, null);
        mListView = (RecyclerView) view.findViewById(R.id.pro_lv);
        mRefreshLayout = (RecyclerRefreshLayout) view
                .findViewById(R.id.common_rv);
        bottom = (LinearLayout) view
                .findViewById(R.id.bottom);
        btnQuestions = (ImageView) view
                .findViewById(R.id.btn_questions);
        btnQuestions.setOnClickListener(this);
        initView();
        // Order matters: initView creates the mAdapter that the load-more branch of handleData
        // reports to, and initData then starts the first load.
        initData();
        return view;
    }

    private void initData() {
        mRefreshLayout
                .setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

                    @Override
                    public void onRefreshing() {
                        getData(true,"",cmyid);

                    }

                    @Override
                    public void onLoadMore() {
                        // Uses the last item's service_id as the id for the next page; mList must
                        // not be empty here, or get(size-1) throws.
                        getData(false,mList.get(mList.size()-1).getService_id(),cmyid);
                    }
                });
        // Deferred with post until the view is attached; the listener above is the only caller of
        // getData, so the first page depends on onRefresh reaching onRefreshing.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    private void initView() {
        mRefreshLayout
                .setColorSchemeResources(
                        R.color.swiperefresh_color1,
                        R.color.swiperefresh_color2,
                        R.color.swiperefresh_color3,
                        R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
         // 设置布局管理器
        mListView.setLayoutManager(manager);
            // The last argument is fixed at false here, unlike FragmentCio, which forwards
            // vipService from the intent.
            mAdapter = new CioAdapter(getActivity(), mList,id,cmyid,cmyname,false);
            mListView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The id parameter hides the field id: requests use the paging value, while the adapter keeps
     * the intent's value.
     */
    private void getData(final boolean isRefresh, String id,String cmyId) {
        CyneZoApi.ServiceOtherlist(id,cmyId, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // In loopj handlers onFinish runs after both onSuccess and onFailure, so the
                // refresh indicator stops after every request.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<List<ServiceBean>>() {
                    }.getType();
                    List<ServiceBean> items = AppContext
                            .createGson()
                            .fromJson(responseString,
                                    type);
                    // Gson gives null for an empty body, and a parse error is logged. Either
                    // way the list is left unchanged.
                    if (items != null)
                        handleData(items, isRefresh);
                } catch (Exception e) {
                    Log.e("FragmentThirdParty", "Failed to handle service list response", e);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void handleData(List<ServiceBean> items, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(items);
            // A refresh rebuilds the adapter, so the RecyclerView rebinds the whole replaced list.
            mAdapter = new CioAdapter(getActivity(), mList,id,cmyid,cmyname,false);
            mListView.setAdapter(mAdapter);

        } else {
            mList.addAll(items);
            // Example: 8 rows before and 4 received gives 12 after adding, so the range starts at
            // 12 - 4 = 8 with a count of 4.
            mAdapter.notifyItemRangeInserted(mList.size() - items.size(),items.size());
            // With zero items, the notify call above covers an empty range, and the toast reports
            // that no more data came back.
            if (items.size() == 0){
                ToastUtils.showToast(activity, "没有更多了");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_questions == v.getId()) {
            // Starts NewServicePackage with an empty id, isTrue "1", cmyid and cmyname; no
            // vipService extra is added here.
            Intent intent = new Intent(getActivity(), NewServicePackage.class);
            intent.putExtra("id","");
            intent.putExtra("cmyid",cmyid);
            intent.putExtra("isTrue","1");
            intent.putExtra("cmyname",cmyname);
            startActivity(intent);
        }
    }
}
