/*
 * Shows demand search results in a pageable list inside the NeedSearchActivity host. When the tab
 * becomes visible and the host has a non-empty keyword, setUserVisibleHint hides the hot panel,
 * shows the list and calls getData for the first page. Scrolling to the end calls getData again,
 * anchored on the last row's id. Both paths share mList, which handleData either replaces or
 * extends before notifying the adapter. String events on RxBus switch the view between the hot
 * panel and the results, and tapping a row opens a detail screen with that row's fields as extras.
 */
package com.cynezo.app.advance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.cynezo.app.advance.adapter.SearchNeedAdapter;
import com.cynezo.app.advance.bean.SearchSuppliersBena;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Demand search tab of NeedSearchActivity. Results come from CyneZoApi.searchNeed and are paged
 * by the id of the last loaded row.
 */
public class NeedSearchFragment extends Fragment implements SearchNeedAdapter.OnItemClickListener,SearchNeedAdapter.OnItemLongClickListener {

    /**
     * The adapter holds this list by reference. A refresh clears and refills it and a load-more
     * appends to it, so the list object itself is never reassigned.
     */
    private List<SearchSuppliersBena> mList=new ArrayList<>();

    private NeedSearchActivity activity;
    private RecyclerView mListView;
    private RecyclerRefreshLayout mRefreshLayout;
    private SearchNeedAdapter mAdapter;
    private LinearLayout noneMsg,ll_all_hot,ll_classify;
    private String keywords;
    /**
     * Guard for InitRx. It turns true on the first call and stays true for the fragment's life.
     */
    private boolean rxRegistered;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against
        // container.
        View view=inflater.inflate(R.layout.search_need_lv_new,null);
        mListView=(RecyclerView)view.findViewById(R.id.pro_lv);
        mRefreshLayout =(RecyclerRefreshLayout)view.findViewById(R.id.common_rv);
        noneMsg=(LinearLayout)view.findViewById(R.id.none_msg);
        ImageView imNull=(ImageView)view.findViewById(R.id.im_null);
        ll_all_hot=(LinearLayout)view.findViewById(R.id.ll_all_hot);
        ll_classify=(LinearLayout)view.findViewById(R.id.ll_classify);
        // The cast requires the host to be NeedSearchActivity. setUserVisibleHint reads the
        // keyword and sets the search hint through this field.
        activity=(NeedSearchActivity)getActivity();
        // initView must run before any reply arrives because it creates mAdapter, which handleData
        // notifies. The adapter starts with keywords still null and receives the real keyword
        // later through setKeywords.
        initView();
        initData();

        return view;
    }

    /**
     * setUserVisibleHint also calls this for each new search, but InitRx registers its pair of
     * bus subscriptions only once per fragment.
     */
    private void initData() {
        InitRx();
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A pull-to-refresh is dismissed at once without sending a request. Page one is
                // reloaded only by a new search from setUserVisibleHint.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onLoadMore() {
                // With no rows there is no last id to page from, so load-more does nothing. For
                // example, if the rows end with id "57", the next page is requested with 57, which
                // getData sends as the string "57".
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
        mAdapter=new SearchNeedAdapter(getContext(),mList,this,this,keywords);
        mListView.setAdapter(mAdapter);
        ll_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),SearchClassifyActivity.class);
                // Opens the classify screen with type "0" and a demand-category title. The
                // suppliers tab sends "1" instead.
                intent.putExtra("type","0");
                intent.putExtra("title","需求分类");

                startActivity(intent);
            }
        });
        
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // activity stays null until onCreateView has run, so an early call updates nothing and
        // returns before any view is touched. A blank keyword also returns, but only after the
        // hint has been set.
        if(isVisibleToUser){
            if(activity!=null){
                activity.setEditText("搜索需求");
            }
            if(activity==null||TextUtils.isEmpty(activity.getSearchKeyWords()))return;
            // Skips the reload when QuickClickUtil reports a rapid repeat, so quick tab switching
            // does not send duplicate first-page requests.
            if(QuickClickUtil.getmInstance().isQuickClick())return;

            keywords=activity.getSearchKeyWords();
            if(!TextUtils.isEmpty(keywords)){
                ll_all_hot.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // Re-sets the paging listener (InitRx returns at once after its first run) and
                // then requests page one with id 0.
                initData();
                getData(true,0,keywords);
            }
        }
    }

    private void InitRx(){
        if(rxRegistered)return;
        rxRegistered=true;
        Subscription rxSubscription= RxBus.getInstance().tObservable(JSONObject.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // RxBus stores the subscription under this fragment as its key.
        RxBus.getInstance().addSubscription(this, rxSubscription);
        Subscription rxSubscription01= RxBus.getInstance().tObservable(String.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String jsonObject) {
                        // Only the exact strings "showItem" and "hideItem" have an effect, and any
                        // other String on the bus is ignored. "showItem" swaps the results list
                        // for the hot panel, and "hideItem" does the reverse.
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

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sends one search request. isRefresh decides whether the reply replaces mList or extends it,
     * and id is the paging anchor, with 0 for the first page.
     */
    public void getData(final  boolean isRefresh, int id, final String keywords){
        TextHttpResponseHandler handler=new TextHttpResponseHandler() {
            @Override
            public void onFinish() {

                super.onFinish();
                // onFinish runs after both success and failure, so the loading indicator is
                // stopped either way.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    List<SearchSuppliersBena> list=JSON.parseArray(responseString,SearchSuppliersBena.class);
                    if(list!=null){
                        // The keyword is set before handleData so that the rebinding it triggers
                        // highlights the keyword of this reply.
                        mAdapter.setKeywords(keywords);
                        handleData(list,isRefresh);
                    }
                    // The empty message follows the total row count, not this page. A load-more
                    // that returns nothing keeps the message hidden as long as earlier rows
                    // remain.
                    if(mList.size()==0){
                        noneMsg.setVisibility(View.VISIBLE);
                    }else {
                        noneMsg.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    // A parse failure shows the empty message but leaves the rows already in mList
                    // in place.
                    noneMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        CyneZoApi.searchNeed(isRefresh,keywords,id+"",handler);
    }

    /**
     * Example: with 20 rows shown, a load-more returning 10 leaves mList at 30, and the adapter is
     * told that 10 items were inserted from position 20. An empty load-more page inserts nothing
     * and shows a "no more" toast. An empty refresh simply clears the list.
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
        // Copies the row and its poster's fields into extras for NewProductBroActivity. getUser()
        // is read six times, so each row is expected to carry a user object.
        Intent intent=new Intent(getActivity(),NewProductBroActivity.class);
        intent.putExtra("title",bena.getTitle());
        intent.putExtra("id",bena.getId());
        intent.putExtra("userid",bena.getUser().getUserid());
        intent.putExtra("nickname",bena.getUser().getNickname());
        intent.putExtra("likenum",bena.getLikenum());
        intent.putExtra("userava",bena.getUser().getAvatar());
        intent.putExtra("is_collect",bena.getIs_collect());
        intent.putExtra("content",bena.getContent());
        intent.putExtra("gs",bena.getUser().getGs());
        intent.putExtra("zy",bena.getUser().getZy());
        intent.putExtra("time",bena.getInputtime());
        intent.putExtra("groupid",bena.getUser().getGroupid());
        intent.putExtra("catid",bena.getTypeid());
        intent.putStringArrayListExtra("pic",bena.getPicturearr());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
