/*
 * Shows supplier search results inside the NeedSearchActivity host, beside a two-column grid of
 * hot terms loaded from CyneZoApi.HotNeedInfos. A search starts when a JSONObject carrying a
 * keyword arrives on RxBus. Its handler builds a fresh adapter over the shared mList and calls
 * getData for page one, and scrolling to the end pages on from the last row's id. String bus
 * events switch between the hot panel and the results. Both bus subscriptions are created the
 * first time the tab becomes visible, kept in fields, and cancelled in onDestroy.
 */
package com.cynezo.app.advance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.advance.activity.NeedSearchActivity;
import com.cynezo.app.advance.activity.SearchClassifyActivity;
import com.cynezo.app.advance.adapter.HotSearchAdapter;
import com.cynezo.app.advance.adapter.SearchSuppliersAdapter;
import com.cynezo.app.advance.bean.HotSearchBean;
import com.cynezo.app.advance.bean.SearchSuppliersBena;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SuppliersFragment extends Fragment implements SearchSuppliersAdapter.OnItemClickListener ,SearchSuppliersAdapter.OnItemLongClickListener,View.OnClickListener{

    /**
     * Shared by every adapter the keyword handler builds. It is only cleared and refilled, never
     * reassigned.
     */
    private List<SearchSuppliersBena> mList=new ArrayList<>();

    private NeedSearchActivity activity;
    private RecyclerView mListView,searchRv;
    private RecyclerRefreshLayout mRefreshLayout;
    /**
     * Null until the first keyword event. handleData runs only after that, because getData is
     * reached either from that event or from load-more, and load-more needs rows to exist.
     */
    private SearchSuppliersAdapter mAdapter;
    private LinearLayout noneMsg,ll_all_hot,ll_classify,ll_hot;
    private String keywords;
    /**
     * Kept so onDestroy can cancel them. A non-null mRxSubscription also marks InitRx as done.
     */
    private Subscription mRxSubscription,mRxSubscription01;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.search_suppliers_lv,null);
        mListView=(RecyclerView)view.findViewById(R.id.pro_lv);
        mRefreshLayout =(RecyclerRefreshLayout)view.findViewById(R.id.common_rv);
        noneMsg=(LinearLayout)view.findViewById(R.id.none_msg);
        ll_classify=(LinearLayout)view.findViewById(R.id.ll_classify);
        ll_hot=(LinearLayout)view.findViewById(R.id.ll_hot);
        ImageView imNull=(ImageView)view.findViewById(R.id.im_null);
        ll_all_hot=(LinearLayout)view.findViewById(R.id.ll_all_hot);
        searchRv=(RecyclerView)view.findViewById(R.id.search_rv);
        activity=(NeedSearchActivity)getActivity();
        initView();
        // Unlike the demand tab, no search starts here. initData only loads the hot grid and sets
        // the paging listener.
        initData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bus callbacks touch this fragment's views, so they are cancelled here along with
        // the fragment.
        if(mRxSubscription!=null){
            mRxSubscription.unsubscribe();
        }
        if(mRxSubscription01!=null){
            mRxSubscription01.unsubscribe();
        }
    }

    private void initData() {
        // Each success builds a new grid layout manager and adapter. This runs on view creation
        // and again on every keyword event, so the hot list is fetched anew with each search.
        CyneZoApi.HotNeedInfos(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                GridLayoutManager layoutManager =new GridLayoutManager(getActivity(),2);
                searchRv.setLayoutManager(layoutManager);
                List<HotSearchBean> list=JSON.parseArray(responseString,HotSearchBean.class);
                HotSearchAdapter adapter=new HotSearchAdapter(getActivity(),list);
                searchRv.setAdapter(adapter);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A pull-to-refresh is dismissed at once, and only a new keyword event reloads
                // page one.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onLoadMore() {
                // Pages from the last row's id, the same as the demand tab. It does nothing while
                // the list is empty.
                if(mList.size()!=0){
                    getData(false,Integer.valueOf(mList.get(mList.size()-1).getId()),keywords);
                }
            }
        });
    }

    private void initView(){
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mListView.setLayoutManager(layoutManager);
        //分类
        ll_classify.setOnClickListener(this);
        ll_hot.setOnClickListener(this);
    }

    /**
     * Here the search comes from bus events, not from this call. The first time the tab becomes
     * visible, InitRx adds a pair of subscriptions under this fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser){
            if(activity!=null){
                activity.setEditText("搜索供应商");
            }

            InitRx();


        }

    }

    private void InitRx(){
        // A non-null first subscription means both subscriptions already exist, so later
        // visibility changes add nothing.
        if(mRxSubscription!=null)return;
        Subscription rxSubscription= RxBus.getInstance().tObservable(JSONObject.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {

                        try {
                        // The keyword is read under the key "keywors". A missing key or a
                        // non-String value throws, and the catch below logs the error and drops
                        // the event.
                        keywords= (String) jsonObject.get("keywors");
                            if(TextUtils.isEmpty(keywords))return;
                            // A new adapter is built for each keyword so rows are drawn with that
                            // keyword. It shares mList, so the old rows stay visible until the
                            // refresh reply replaces them.
                            mAdapter=new SearchSuppliersAdapter(getContext(),mList,SuppliersFragment.this,SuppliersFragment.this,keywords);
                            mListView.setAdapter(mAdapter);
                            if(!TextUtils.isEmpty(keywords)){
                                // initData fetches the hot grid again and re-sets the paging
                                // listener, and then page one is requested with id 0.
                                initData();
                                getData(true,0,keywords);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxBus.getInstance().addSubscription(this, rxSubscription);
        mRxSubscription=rxSubscription;


        //隐藏标签
        Subscription rxSubscription01= RxBus.getInstance().tObservable(String.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String jsonObject) {
                        // Only the exact strings "showItem" and "hideItem" have an effect.
                        // "showItem" shows the hot panel in place of the results, and "hideItem"
                        // does the reverse.
                        if(jsonObject.equals("showItem")){
                            mRefreshLayout.setVisibility(View.GONE);
                            ll_all_hot.setVisibility(View.VISIBLE);
                        }else if(jsonObject.equals("hideItem")){
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            ll_all_hot.setVisibility(View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxBus.getInstance().addSubscription(this, rxSubscription01);
        mRxSubscription01=rxSubscription01;
    }

    /**
     * Sends one supplier search. isRefresh decides between replacing and appending, and id is the
     * paging anchor, with 0 for the first page.
     */
    public void getData(final  boolean isRefresh, int id, final String keywords){
        TextHttpResponseHandler handler=new TextHttpResponseHandler() {
            @Override
            public void onFinish() {

                super.onFinish();
                // onFinish runs after both success and failure, so the loading indicator always
                // stops.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    List<SearchSuppliersBena> list=JSON.parseArray(responseString,SearchSuppliersBena.class);
                    if(list!=null){
                        handleData(list,isRefresh);
                    }
                    // Cases: a refresh whose parse gives null, or any reply that leaves mList
                    // empty, shows the message. A refresh with at least one row hides it. A
                    // load-more that adds rows leaves it unchanged.
                    if((isRefresh&&list==null)||mList.size()==0){
                        noneMsg.setVisibility(View.VISIBLE);
                    }else if(isRefresh&&list!=null&&list.size()>0){
                        noneMsg.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    // A parse failure shows the empty message but keeps the earlier rows.
                    noneMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed refresh empties the list so results for the previous keyword are not
                // left showing. A failed load-more keeps the rows it already has. mAdapter is
                // checked because a failure can arrive before any adapter exists.
                if(isRefresh){
                    mList.clear();
                    if(mAdapter!=null){
                        mAdapter.notifyDataSetChanged();
                    }
                    noneMsg.setVisibility(View.VISIBLE);
                }
            }
        };
        CyneZoApi.searchSuppliers(isRefresh,keywords,id+"",handler);
    }

    /**
     * Example: with 10 rows shown, a load-more returning 5 gives 15 rows and an insert notice for
     * 5 items starting at position 10. An empty load-more page shows a "no more" toast.
     */
    private void handleData( List<SearchSuppliersBena> list,boolean isRefresh){
        if(isRefresh){
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }else {
            mList.addAll(list);
            mAdapter.notifyItemRangeInserted(mList.size()-list.size(),list.size());
            if(list.size()==0){
                ToastUtils.showToast(activity,"没有更多了");
            }
        }
    }

    @Override
    public void onItemClick(SearchSuppliersBena bena) {
        // Opens ProductBrowserActivity with the row's url, id and title, and column "2".
        Intent intent=new Intent(getActivity(),ProductBrowserActivity.class);
        intent.putExtra("url",bena.getUrl());
        intent.putExtra("id",bena.getId());
        intent.putExtra("title",bena.getTitle());
        intent.putExtra("column","2");
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onClick(View v) {
        int i=v.getId();
        if(i==R.id.ll_classify){
            Intent intent=new Intent(getActivity(),SearchClassifyActivity.class);
            // Opens the classify screen with type "1" and a supplier-category title. The demand
            // tab sends "0".
            intent.putExtra("type","1");
            intent.putExtra("title","供应商分类");
            startActivity(intent);
        }
    }
}
