/*
 * Shows a pull-to-refresh, paged list of demand items in a RecyclerView. onCreateView looks up the
 * views, creates the adapter, installs the refresh and load-more listener and starts the first
 * load. getData requests a page from CyneZoApi, and its handler passes the parsed items to
 * handleData. handleData replaces or extends the shared mList that DneedNewAdapter renders.
 * Tapping an item opens NewProductBroActivity with that item's fields, and tapping ll_need opens
 * ExpressNeed.
 */
package com.cynezo.app.fragment;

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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.other.adapter.DneedNewAdapter;
import com.cynezo.app.other.adapter.PopupDemandadapter;
import com.cynezo.app.other.bean.AllDemandBean;
import com.cynezo.app.other.bean.DemandItem;
import com.cynezo.app.ui.ExpressNeed;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.util.AdapterViewUtil;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewNeedListFragment extends Fragment implements DneedNewAdapter.OnItemClickListener,DneedNewAdapter.OnItemLongClickListener {

    /**
     * Injected by ButterKnife.bind in onCreateView and set to null in onDestroyView, so it is null
     * outside that span, which is why getData's handler checks it.
     */
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;

    private EmptyLayout mErrorLayout;
    private Activity activity;
    private View view;
    private LinearLayout ll_need;

    private RecyclerRefreshLayout mRefreshLayout;
    private RecyclerView mListView;
    private DneedNewAdapter mAdapter;
    private  PopupWindow window;
    private ImageView all_demand;
    private LinearLayout ll_all_pro;
    private GridView gr_pop;
    private ImageView iv_need;
    private FrameLayout bro_postdemand;


    /**
     * Backing list shared with mAdapter; it is only cleared and refilled in place, never
     * reassigned, so the adapter always sees this same instance.
     */
    private List<DemandItem> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_need_coll_new, null);
        activity = getActivity();
        // Order matters: findView fills the view fields that initView and initData use, and
        // initView creates mAdapter before initData can start a load that notifies it.
        findView();
        initView();
        initData();
        // Binding comes after the first load is requested, but the response arrives
        // asynchronously, so noneMsg is bound by the time the handler normally runs.
        ButterKnife.bind(this, view);
        return view;
    }

    private void findView() {
        ll_need = (LinearLayout)view.findViewById(R.id.ll_need);
        iv_need = (ImageView)view.findViewById(R.id.iv_need);
        mListView = (RecyclerView) view.findViewById(R.id.lv_need);
        all_demand = (ImageView)view.findViewById(R.id.all_demand);
        all_demand.setVisibility(View.GONE);

        gr_pop = (GridView)view.findViewById(R.id.gr_pop);
        bro_postdemand = (FrameLayout)view.findViewById(R.id.bro_postdemand);
        mRefreshLayout=(RecyclerRefreshLayout)view.findViewById(R.id.common_rv);

        ll_need.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ExpressNeed.class);
                startActivity(intent);
            }
        });

        AdapterViewUtil.AdaptSmallView(getActivity(), iv_need, 60f, 60f, "LinearLayout");

    }


    private void initView(){
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager=new LinearLayoutManager(activity);
        mListView.setLayoutManager(manager);
        mAdapter = new DneedNewAdapter(activity,mList,this,this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Fetches one page: a refresh passes maxId 0 for the first page, while load-more passes the
     * last loaded item's id; isRefresh also tells handleData whether to replace or append.
     */
    private void getData(final boolean isRefresh, int maxId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess( int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<List<DemandItem>>(){}.getType();
                List<DemandItem> list = (List<DemandItem>) JsonUtil.json2Bean(responseString,type);
                if (list != null) handleData(list, isRefresh);
                // first page came back empty: show the "no data" hint; items arrived: hide it
                if (noneMsg != null) {
                    // Example: a refresh (maxId 0) that returns [] shows the hint; a load-more
                    // that returns [] matches neither branch and leaves the hint as it was.
                    if (maxId == 0 && (list ==null ||list.size()==0)){
                        noneMsg.setVisibility(View.VISIBLE);
                    } else if (list != null && list.size() > 0) {
                        noneMsg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure( int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more indicator is
                // cleared even though onFailure does nothing.
                mRefreshLayout.onComplete();
            }
        };
        CyneZoApi.collDemandList(isRefresh,maxId, handler);
    }

    private void getPopupWindow(final List<AllDemandBean> allDemandBeen){
        PopupDemandadapter demandadapter = new PopupDemandadapter(getActivity(),allDemandBeen);
        gr_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setRecycleData(allDemandBeen.get(position).getTypeid());
            }
        });
        gr_pop.setAdapter(demandadapter);
        demandadapter.notifyDataSetChanged();
    }

    /**
     * Replaces mList with demands for the given type id, using "0" as the paging argument and
     * fastjson for parsing; on failure the raw response text is shown as a toast.
     */
    private void setRecycleData(String got_typeid) {
        CyneZoApi.getAllDemandDetail(true, got_typeid, "0", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<DemandItem> mList =JSONObject.parseArray(responseString,DemandItem.class);
                // The local list shadows the field, so the field has to be reached through
                // NewNeedListFragment.this.
                NewNeedListFragment.this.mList.clear();
                NewNeedListFragment.this.mList.addAll(mList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, 0);
            }

            // On an empty list only the loading toast appears, because there is no last id to page
            // from.
            @Override
            public void onLoadMore() {
                ToastUtils.showToast(activity,"数据加载中...");
                // the last loaded item's id is the paging key for the next page
                if (mList.size()!=0) {
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getDemandid()));
                }
            }
        });
        // Posted, so it runs on the UI thread after the layout is attached; it shows the refresh
        // indicator and calls the layout's onRefresh for the initial load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    /**
     * A refresh replaces the contents and redraws every row, while load-more appends and reports
     * only the new range. Example: with 10 items held and 5 arriving, the size becomes 15 and rows
     * 10 to 14 are reported as inserted. An empty page inserts nothing and shows the no-more
     * toast.
     */
    private void handleData(List<DemandItem> list, boolean isRefresh) {
            if (isRefresh) {
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
                if (list.size() == 0) {
                    ToastUtils.showToast(activity, "没有更多了");
                }
            }
        }

    @Override
    public void onItemClick(DemandItem item) {
        Intent intent = new Intent(getActivity(),NewProductBroActivity.class);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("id", item.getId());
        intent.putExtra("nickname", item.getNickname());
        intent.putExtra("likenum", item.getLikenum());
        intent.putExtra("userava", item.getAvatar());
        intent.putExtra("is_collect", item.getIs_collect());
        intent.putExtra("content", item.getContent());
        intent.putExtra("gs", item.getGs());
        intent.putExtra("zy", item.getZy());
        intent.putExtra("time", item.getInputtime());
        intent.putExtra("groupid", item.getGroupid());
        intent.putStringArrayListExtra("pic",item.getPicturearr());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls noneMsg through the generated binder, so responses that arrive later skip the hint
        // update.
        ButterKnife.unbind(this);
    }
}
