/*
 * Shows the product list in a RecyclerView inside a RecyclerRefreshLayout, with pull-to-refresh
 * and load-more. onCreateView inflates the layout, and initView binds a NewModelAdapter built over
 * mList. Later updates go through handleData, which edits mList in place and then notifies that
 * adapter. initData registers the refresh listener and posts a first refresh; onResume fetches
 * again as well. Each fetch requests the product list, flattens its nested JSON into catsAll, and
 * also requests the category list into productClasses.
 */
package com.cynezo.app.other;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseFragment;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.NewModelAdapter;
import com.cynezo.app.other.bean.ProductCat;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的产品列表
 */

public class NewModelFragment extends BaseFragment implements NewModelAdapter.OnItemClickListener,NewModelAdapter.OnItemLongClickListener {
    private RecyclerView mListView;
    private RecyclerRefreshLayout mRefreshLayout;
    /**
     * Declared as a List but created as an ArrayList, which the cast in initView relies on;
     * handleData clears and refills it in place and never reassigns it.
     */
    private List<ProductCat> mList = new ArrayList<>();


    private ArrayList<ProductCat> productClasses;
    private NewModelAdapter mAdapter;

    Activity activity;

    private ArrayList<ProductCat> catsAll;
    private ArrayList<ProductCat> cats;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View contentView = inflater.inflate(R.layout.newneed_list, null);
        mListView = (RecyclerView) contentView.findViewById(R.id.pro_lv);
        // initView needs both this layout and the RecyclerView, so it runs only after these
        // lookups.
        mRefreshLayout=(RecyclerRefreshLayout) contentView.findViewById(R.id.common_rv);
        initView();
        return contentView;
    }
    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true,0);
            }

            @Override
            public void onLoadMore() {
                // Load-more does nothing until the list holds at least one item.
                if (mList.size()!=0) {
                    getData(false,10);
                }
            }
        });
        //让mRefreshLayout自动跑加载动画
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers both calls until the view is attached, so the spinner can show.
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, independent of the refresh listener, so returning to the
        // fragment reloads the list.
        getData(true,0);
    }

    private void getData(boolean isFirst,int pageNum) {
        CyneZoApi.getProductList(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Stops the refresh or load-more indicator when the request fails.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Completing before parsing means the indicator stops even if parsing throws.
                mRefreshLayout.onComplete();
                try {
                    // The JSON is a list of groups; the loop below concatenates them in order,
                    // e.g. groups of 2 and 3 products give 5 rows.
                    List<List<ProductCat>> productCats = (List<List<ProductCat>>) JsonUtil.json2Bean(s, new TypeToken<List<List<ProductCat>>>() {
                    }.getType());
                    catsAll = new ArrayList<>();
                    cats = new ArrayList<>();
                    for (List<ProductCat> cl : productCats) {
                        for (ProductCat c : cl) {
                            cats.add(c);
                            catsAll.add(c);
                        }
                    }
                    // The list is not paged: every answer holds all products, so it replaces the list.
                    handleData(catsAll, true);

                } catch (Exception e) {
                    Log.e("err", e.getMessage());
                }
            }
        });
        // The category request is independent of the product request; its result lands only in
        // productClasses.
        CyneZoApi.getProductClass(classHandler);
    }
    TextHttpResponseHandler classHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            try {
                List<ProductCat> productCats = (List<ProductCat>) JsonUtil.json2Bean(s, new TypeToken<List<ProductCat>>() {
                }.getType());
                // Prepends a 全部分类 entry with only its name set, so productClasses holds one more
                // entry than the response.
                productClasses = new ArrayList<>();
                ProductCat all = new ProductCat();
                all.setCatname("全部分类");
                productClasses.add(all);
                for (ProductCat productCat : productCats) {
                    productClasses.add(productCat);
                }
            } catch (Exception e) {
                Log.e("err", e.getMessage());
            }
        }
    };

    //初始化界面
    private void initView() {
        //设置刷新动画的颜色
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mListView.setLayoutManager(layoutManager);
        // mList was created as an ArrayList, so this cast holds; the adapter and handleData work
        // on this same list object.
        mAdapter = new NewModelAdapter(activity,(ArrayList<ProductCat>) mList,this,this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * A refresh replaces the whole list; otherwise the new items are appended and only their range
     * is announced to the adapter.
     */
    private void handleData(List<ProductCat> list, boolean isRefresh) {
        if (isRefresh) {//刷新
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {//加载更多
            mList.addAll(list);
            // The inserted range starts at the old size: with 10 rows and 5 new ones, mList grows
            // to 15 and positions 10 to 14 are announced.
            mAdapter.notifyItemRangeInserted(mList.size()-list.size(), list.size());
            // An empty page inserts nothing and shows a no-more toast instead.
            if (list.size() == 0){
                ToastUtils.showToast(activity, "没有更多了");
            }
        }
    }
    @Override
    public void onItemClick(ProductCat item) {

    }

    @Override
    public void onItemLongClick(int position) {

    }
}
