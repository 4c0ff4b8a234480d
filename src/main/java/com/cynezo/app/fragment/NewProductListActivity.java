/*
 * Lists the products of one category with pull-to-refresh and paging, and offers a drop-down grid
 * for switching category. The starting catId and catName come from the launching intent.
 * getAllClass loads the categories and marks the current one selected. showPopup builds a
 * PopupWindow over that list; choosing an entry changes catId and reloads the first page. getData
 * requests pages for the current catId, and handleData replaces or extends mList for
 * ProListAdapter. view_bg is shown while the popup is open and hidden when it closes.
 */
package com.cynezo.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.UI.LineGridView;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.PopupGVadapter;
import com.cynezo.app.other.adapter.ProListAdapter;
import com.cynezo.app.other.bean.ProductCat;
import com.cynezo.app.other.bean.ProductItem;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewProductListActivity extends BaseActivity implements ProListAdapter.OnItemClickListener,ProListAdapter.OnItemLongClickListener {

    @Bind(R.id.cate_back)
    ImageView cateBack;
    @Bind(R.id.cate_name)
    TextView cateName;
    @Bind(R.id.new_cate_btn)
    Button newCateBtn;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_all)
    LinearLayout ll_all;
    @Bind(R.id.view_bg)
    View view_bg;

    /**
     * getData reads catId at call time, so setting it and then calling getData(true, 0) switches
     * the listing to that category.
     */
    String catId = "";
    String catName = "";

    private PopupWindow window;

    private ProListAdapter mAdapter;
    private PopupGVadapter m2Adapter;
    private LineGridView gr_pop;

    List<ProductItem> mList = new ArrayList<>();
    /**
     * Replaced wholesale by getAllClass and indexed by grid position in the popup's click handler.
     */
    private List<ProductCat> list = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catId = getIntent().getStringExtra("cat_id");
        catName = getIntent().getStringExtra("cat_name");
        // The @Bind fields are used right after super.onCreate, so they must already be bound at
        // this point.
        cateName.setText(catName);
        initView();
        cateBack.setOnClickListener(view -> finish());

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup();

            }
        });
        // A tap on the dimmed backdrop closes the popup, if one has been shown, and hides the
        // backdrop itself.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (window!=null) window.dismiss();
                view_bg.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.pro_list_item;
    }

    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mAdapter = new ProListAdapter(this,mList,this,this);
        mListView.setAdapter(mAdapter);
    }


    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // the last loaded item's id is the paging key for the next page
                if (mList.size()!=0) {
                    // Load-more on an empty list requests nothing, because there is no last id to
                    // page from.
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getId()));
                }
            }
        });
        // Posted, so it runs on the UI thread after layout; it shows the refresh indicator and
        // calls onRefresh for the initial page.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
        // The categories are requested alongside the first product page, and the two responses can
        // arrive in either order.
        getAllClass();

    }

    private void getAllClass() {
        CyneZoApi.getProductClass(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Any exception here is printed and skips the setup below, such as the loop
                // failing on a null parse result or a null catname. When that happens, newCateBtn
                // gets no click listener.
                try {
                    Type type2= new TypeToken<List<ProductCat>>(){}.getType();
                    list = (List<ProductCat>) JsonUtil.json2Bean(responseString,type2);
                    for (ProductCat data:list){
                        if (data.getCatname().equals(catName)){
                            data.setSelected(true);
                        }else {
                            data.setSelected(false);
                        }
                    }
                    m2Adapter = new PopupGVadapter(NewProductListActivity.this, list);
                    // newCateBtn opens the popup only once the categories have loaded, because its
                    // listener is installed here.
                    newCateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPopup();
                        }
                    });

                    m2Adapter.notifyDataSetChanged();
                    if (window != null) window.update();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });

    }

    /**
     * Every call builds a new PopupWindow and grid bound to m2Adapter, and window is left pointing
     * at the newest one.
     */
    private void showPopup() {
        view_bg.setVisibility(View.VISIBLE);
        View view = getLayoutInflater().inflate(R.layout.popup_item,null);
        gr_pop = (LineGridView)view.findViewById(R.id.gr_pop);


        gr_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the tapped category, marks every entry with that name as selected and all
                // others as not, updates the title, then reloads the list from maxId 0 for the new
                // catId.
                catId = list.get(position).getCatid();
                catName = list.get(position).getCatname();
                for (ProductCat data:list){
                    if (data.getCatname().equals(catName)){
                        data.setSelected(true);
                    }else {
                        data.setSelected(false);
                    }
                }

                m2Adapter.notifyDataSetChanged();
                cateName.setText(catName);

                getData(true, 0);
                window.dismiss();
                view_bg.setVisibility(View.GONE);
            }

        });

        gr_pop.setAdapter(m2Adapter);
        LvHeightUtil.setGridViewHeightBasedOnChildren(gr_pop,3);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it, which fires the dismiss listener below.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Anchored below newCateBtn and shifted 20 px down.
        window.showAsDropDown(newCateBtn, 0, 20);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * maxId is sent as a string (0 becomes "0") together with the current catId.
     */
    private void getData(final boolean isRefresh, int maxId) {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<List<ProductItem>>(){}.getType();
                List<ProductItem> list = (List<ProductItem>) JsonUtil.json2Bean(responseString,type);
                if (list != null) handleData(list,isRefresh);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more indicator is
                // always cleared.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(NewProductListActivity.this, "加载失败");
            }
        };
        CyneZoApi.getNewProductSubList(isRefresh,""+maxId,catId,handler);
    }

    @Override
    public void onItemClick(ProductItem item) {
        Intent intent = new Intent(this, ProductBrowserActivity.class);
        intent.putExtra("url",item.getUrl());
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("column", "2");
        startActivity(intent);
    }

    /**
     * A refresh replaces the contents and redraws every row; load-more appends and reports only
     * the new range. Example: with 10 items held and 5 arriving, rows 10 to 14 are reported as
     * inserted. An empty page inserts nothing and shows the no-more toast.
     */
    private void handleData(List<ProductItem> list, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
            if (list.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
