/*
 * Shows a paged service list for one company in a RecyclerView, taking id, cmyid, cmyname and
 * vipService from the host activity's intent. initView builds the adapter, and initData then wires
 * the pull-to-refresh listener and posts the first refresh. Refresh calls getData with an empty
 * id, and load-more calls it with the last item's service_id. Each response is parsed by Gson into
 * ServiceBean items for handleData, which either replaces the list behind a new adapter or appends
 * to it and reports the inserted range.
 */
package com.cynezo.app.newclassrooms.newcounselor.fragment;

import android.app.Activity;
import android.content.Intent;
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

public class FragmentCio extends Fragment implements View.OnClickListener {
    Activity activity;
    private RecyclerView mListView;
    private RecyclerRefreshLayout mRefreshLayout;
    private LinearLayout bottom;
    private ImageView btnQuestions;
    private String id;
    private String cmyid;
    private String cmyname;
    private boolean vipService;
    private ServiceBean bean;
    private CioAdapter mAdapter;
    private List<ServiceBean> mList = new ArrayList<ServiceBean>();
    private ImageView im_null;
    private int i = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Extras come from the host activity's intent, not fragment arguments; missing string
        // extras read as null, and vipService falls back to false.
        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("id");
        cmyid = intent.getStringExtra("cmyid");
        cmyname = intent.getStringExtra("cmyname");
        vipService = intent.getBooleanExtra("vipService", false);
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
        // initView must run before initData, so that mAdapter and the layout manager exist before
        // any response reaches handleData.
        initView();
        initData();
        return view;
    }

    //数据
    private void initData() {
        mRefreshLayout
                .setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

                    @Override
                    public void onRefreshing() {
                        getData(true, "", cmyid);

                    }

                    @Override
                    public void onLoadMore() {
                        // Load-more passes the service_id of the last loaded item as the id; it
                        // needs at least one item in mList, since get(-1) throws on an empty list.
                        getData(false, mList.get(mList.size() - 1).getService_id(), cmyid);
                    }
                });
        // Posting defers the call until the view is attached. getData is called only from the
        // listener above, so the first page loads only if onRefresh reaches onRefreshing.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }
    //列表
    private void initView() {
        mRefreshLayout
                .setColorSchemeResources(
                        R.color.swiperefresh_color1,
                        R.color.swiperefresh_color2,
                        R.color.swiperefresh_color3,
                        R.color.swiperefresh_color4);
         LinearLayoutManager manager = new LinearLayoutManager(activity);
        mListView.setLayoutManager(manager);
        mAdapter = new CioAdapter(getActivity(), mList, id, cmyid, cmyname,vipService);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    //服务列表
    private void getData(final boolean isRefresh, String id, String cmyId) {
        CyneZoApi.ServiceCiolist(id, cmyId, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // loopj calls onFinish after both success and failure, so the refresh state ends
                // either way.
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
                    // Gson gives null for an empty body. A parse error keeps the list as it was
                    // and shows a message.
                    if (items != null)
                        handleData(items, isRefresh);
                } catch (Exception e) {
                    ToastUtils.showToast(activity, "数据加载失败");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
    //处理数据
    private void handleData(List<ServiceBean> items, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(items);
            // A refresh swaps in a new adapter over the refilled list, so every row is rebound
            // rather than updated item by item.
            mAdapter = new CioAdapter(getActivity(), mList, id, cmyid, cmyname,vipService);
            mListView.setAdapter(mAdapter);

        } else {
            mList.addAll(items);
            // The start index is the size before appending: with 10 rows and 5 new ones, the size
            // becomes 15, and rows 10 through 14 are reported as inserted.
            mAdapter.notifyItemRangeInserted(mList.size() - items.size(),items.size());
            // An empty page adds nothing and reports a zero-length range, so only the toast tells
            // the user.
            if (items.size() == 0){
                ToastUtils.showToast(activity, "没有更多了");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_questions == v.getId()){
            // Opens NewServicePackage with an empty id, isTrue "1", and this fragment's company
            // id, company name and vipService.
            Intent intent = new Intent(getActivity(), NewServicePackage.class);
            intent.putExtra("id","");
            intent.putExtra("cmyid",cmyid);
            intent.putExtra("vipService",vipService);
            intent.putExtra("cmyname",cmyname);
            intent.putExtra("isTrue","1");
            startActivity(intent);
        }
    }
}
