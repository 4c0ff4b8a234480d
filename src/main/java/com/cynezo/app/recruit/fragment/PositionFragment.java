/*
 * Shows a pull-to-refresh, paged list of positions for a chosen city, optionally filtered by a
 * type code. initView sets up the adapter over the shared nList and shows the city. initData
 * installs the refresh and load-more callbacks and then starts the first refresh. getData sends
 * the request through CyneZoApi, and handleData either replaces or appends nList and notifies the
 * adapter. The city and type pickers report back through onActivityResult, which updates the city
 * or mType and reloads; tapping an item opens ResumeDetailActivity.
 */
package com.cynezo.app.recruit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.recruit.activity.RecruitLocalActivity;
import com.cynezo.app.recruit.activity.RecruitSearchActivity;
import com.cynezo.app.recruit.activity.ResumeDetailActivity;
import com.cynezo.app.recruit.adapter.PositionAdapter;
import com.cynezo.app.recruit.bean.PositionBean;
import com.cynezo.app.util.GDLocationUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位列表fragment
 */
public class PositionFragment extends BaseFragment implements PositionAdapter.OnItemClickListener , PositionAdapter.OnItemLongClickListener {

    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.recruit_position_local)
    TextView recruitPositionLocal;
    @Bind(R.id.recruit_position_back)
    ImageView recruitPositionBack;

    private PositionAdapter mAdapter;
    /**
     * This list is handed to the adapter in initView and changed in place by handleData, which
     * then notifies the adapter of the change.
     */
    List<PositionBean> nList = new ArrayList<>();
    /**
     * These request codes tell onActivityResult whether the result came from the city picker or
     * the type search.
     */
    private static final int REQUEST_CODE = 2;
    private static final int Seach_code = 3;
    private static final int RESULT_OK = 1;
    private String loactionCity;
    /**
     * An empty string means no type filter. Both refresh and load-more read this field, so paging
     * keeps whatever filter is current.
     */
    private String mType = "";
    @Bind(R.id.tv_typename)
    TextView tv_typename;
    @Bind(R.id.ll_search_posi)
    LinearLayout ll_search_posi;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static PositionFragment newInstance(String param) {
        Bundle args = new Bundle();
        // The param value is stored in the arguments bundle under the key "ARGS".
        args.putString("ARGS", param);
        PositionFragment fragment = new PositionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit_position;
    }

    @Override
    public void initView(View view) {

        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());//布局管理者
        mListView.setLayoutManager(linearLayoutManager);
        mAdapter = new PositionAdapter(getActivity(), nList, this,this);
        mListView.setAdapter(mAdapter);

        loactionCity = GDLocationUtil.getInstance().getLoactionCity();
        // A city saved in preferences takes priority. Only when the saved string is empty does the
        // label show the city from the location utility.
        String locations = SpUtils.getString(getContext(), "loactions", "");
        if (!TextUtils.isEmpty(locations)){
            recruitPositionLocal.setText(locations);
        }else{
            recruitPositionLocal.setText(loactionCity);
        }

    }


    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {
                // A pull-to-refresh always asks for page 0 using the current mType.
                getData(true,mType,0);
            }

            @Override
            public void onLoadMore() {
                // With nothing loaded there is no last item to continue from, so load-more does
                // nothing.
                if (nList.size() == 0) {
                    return;
                }
                // The page argument is the id of the last loaded item, parsed as an int. For
                // example, a last id of "57" sends page "57".
                getData(false,mType,Integer.valueOf(nList.get(nList.size() - 1).getId()));
            }
        });

        // 自动刷新
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });

    }

    private void getData(final boolean isRefresh, String type, final int page) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure. The caught NullPointerException
                // stops a late response from crashing once unbind has set mRefreshLayout to null.
                try {
                    mRefreshLayout.onComplete();
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                // The body is parsed as a JSON array of PositionBean. A null result skips
                // handleData and leaves the list as it was.
                List<PositionBean> list = JSON.parseArray(s, PositionBean.class);
                if (list != null) {
                    handleData(list, isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
            }
        };
        // The saved city is read again on every request and takes priority over loactionCity. The
        // page number is sent as a string.
        String city = SpUtils.getString(getContext(), "loactions", "");
        if (!TextUtils.isEmpty(city)){
            CyneZoApi.RecruitLocalInfos(isRefresh,city,type,page+"",handler);
        }else{
            CyneZoApi.RecruitLocalInfos(isRefresh,loactionCity,type,page+"",handler);
        }

    }


    private void handleData(List<PositionBean> Blist, boolean isRefresh) {
        // A refresh replaces the whole list and redraws every row.
        if (isRefresh) {
            nList.clear();
            nList.addAll(Blist);
            mAdapter.notifyDataSetChanged();
        } else {
            nList.addAll(Blist);
            // New rows start at the old size. For example, 10 items plus 5 new makes a size of 15,
            // so the insert starts at 10 with a count of 5. An empty batch inserts nothing and
            // shows the "no more" toast.
            mAdapter.notifyItemRangeInserted(nList.size() - Blist.size(), Blist.size());
            if (Blist.size()==0){
                ToastUtils.showToast(getActivity(),"没有更多了");
            }

        }
    }

    @OnClick(value = {R.id.recruit_position_local,R.id.recruit_position_back,R.id.ll_search_posi})
    public void onClick(View v) {
        Intent in = new Intent();
        switch (v.getId()) {
            case R.id.recruit_position_back:
                getActivity().finish();
                break;
            case R.id.recruit_position_local:
                in.setClass(getActivity(), RecruitLocalActivity.class);
                // The current city is passed to the picker, and its reply comes back under
                // REQUEST_CODE.
                in.putExtra("local",loactionCity);
                startActivityForResult(in, REQUEST_CODE);
                break;
            case R.id.ll_search_posi://搜索招聘岗位类型信息
                in.setClass(getActivity(), RecruitSearchActivity.class);
                startActivityForResult(in,Seach_code);
                break;
            default:
                break;
        }
    }
    /**
     * 接收到Activity的返回结果后刷新数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent is ignored. An empty returned city keeps the current city, but the
        // list still reloads from page 1 with no type filter.
        if(requestCode==REQUEST_CODE&&data!=null){
            String loactions = data.getStringExtra("loactions");
            if(!TextUtils.isEmpty(loactions)){
                // Once saved, this city is preferred by both getData and initView in later calls.
                SpUtils.saveString(getContext(),"loactions",loactions);
                loactionCity =loactions ;
                recruitPositionLocal.setText(loactions);
            }
            getData(true,"",1);
        }
        if (requestCode == Seach_code && data != null) {
            String typeCode = data.getStringExtra("positionType");
            String tv_name = data.getStringExtra("positionTypeName");
            tv_typename.setText(tv_name);
            // A type code of "1000" clears the filter to an empty string; any other code becomes
            // the filter. The label shows the returned name, and the list reloads from page 1.
            mType = typeCode.equals("1000") ? "" : typeCode;
            if (typeCode.equals("1000")){
               getData(true,"",1);
            }else{
                getData(true,typeCode,1);
            }
        }

    }

    @Override
    public void onItemClick(PositionBean positionBean) {
        Intent in = new Intent();
        in.setClass(getActivity(), ResumeDetailActivity.class);
        // The detail screen receives the tapped item's id under the key "ResumeID".
        in.putExtra("ResumeID", positionBean.getId());
        startActivity(in);
    }

    @Override
    public void onItemLongClick(int position) {

    }

}
