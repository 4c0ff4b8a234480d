/*
 * Shows the demand items of one category in a refreshable list. The category id and name come from
 * the starting intent. Each load calls CyneZoApi.getAllDemandDetail and parses the JSON array
 * response into DemandItem objects. A refresh replaces the list, and a load-more appends to it,
 * keyed by the last item's id. The new-category button opens TopSheetPop for a result, and a
 * returned typeid replaces cat_id and reloads; tapping an item opens NewProductBroActivity with
 * the item's fields as extras.
 */
package com.cynezo.app.advance.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.other.adapter.SearchClassIfyAdapter;
import com.cynezo.app.other.bean.DemandItem;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.WrapContentLinearLayoutManager;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过分类搜搜索的页面
 */

public class SearchClassIfyAC extends BaseActivity implements SearchClassIfyAdapter.OnItemClickListener, SearchClassIfyAdapter.OnItemLongClickListener {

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
    /**
     * Backing list handed to the adapter; handleData changes it in place and then notifies the
     * adapter.
     */
    private List<DemandItem> mList = new ArrayList<>();
    private SearchClassIfyAdapter mAdapter;
    /**
     * cat_id changes when TopSheetPop returns a new type, while cat_name keeps the value from the
     * starting intent.
     */
    private String cat_id,cat_name;

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                setRecycleData(true, cat_id,"");
            }

            @Override
            public void onLoadMore() {
                // Requests the page after the last loaded item's id, so it needs mList to be
                // non-empty.
                setRecycleData(false, cat_id,mList.get(mList.size()-1).getId());
            }
        });
        // Posted to the view's queue so it runs after the current setup finishes; it then shows
        // the refresh spinner and triggers a refresh.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SearchClassIfyAdapter(this, mList, this,this);
        mListView.setAdapter(mAdapter);
        // The extras are read before the first load because setRecycleData needs cat_id.
        cat_id=getIntent().getStringExtra("cat_id");
        cat_name=getIntent().getStringExtra("cat_name");
        // A first load starts here directly; initData also posts a refresh.
        setRecycleData(true, cat_id,"");
        cateName.setText(cat_name);
    }

    @OnClick({R.id.cate_back, R.id.new_cate_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cate_back:
                finish();
                break;
            case R.id.new_cate_btn:
                Intent intent=new Intent(this,TopSheetPop.class);
                intent.putExtra("cat_id",cat_id);
                intent.putExtra("cat_name",cat_name);
                // Uses request code 1; onActivityResult reacts only when the result code is also
                // 1.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == 1){
            // Only cat_id is updated, so the title still shows the earlier cat_name.
            cat_id=data.getStringExtra("typeid");
            setRecycleData(true, cat_id,"");
        }
    }

    /**
     * A refresh replaces the whole list, where a null list just empties it, and redraws
     * everything. Otherwise the new items are appended and only their range is announced.
     */
    private void handleData(List<DemandItem> list, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            if (list != null) mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            // The start index is the old size. For example, 10 items plus 5 new gives a size of
            // 15, so the range starts at 15 - 5 = 10 with a count of 5.
            mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
            // An empty page during load-more tells the user there is nothing further.
            if(list.size()==0) ToastUtils.showToast(this,"没有更多了");
        }
    }

    /**
     * isRefresh is final because the response handler reads it after the request returns.
     */
    private void setRecycleData(final boolean isRefresh, String cat_id,String lastId) {
        CyneZoApi.getAllDemandDetail(isRefresh,cat_id,lastId, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so the spinner stops whatever the
                // outcome.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // fastjson parses the body as an array of DemandItem. Any parse error lands in
                    // the catch below, which shows the same toast as an empty result without
                    // touching the list.
                    List<DemandItem> list = JSONObject.parseArray(s, DemandItem.class);
                    // A null or empty result still reaches handleData, so a refresh clears the old
                    // items.
                    if (list == null || list.size() == 0) {
                        AppContext.showToast("暂时没有相关内容");
                    }
                    handleData(list, isRefresh);
                } catch (Exception e) {
                    AppContext.showToast("暂时没有相关内容");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });
    }

    /**
     * Copies the item's fields into extras, including its picture list, for the detail screen.
     */
    @Override
    public void onItemClick(DemandItem demandItem) {
        Intent intent = new Intent(this, NewProductBroActivity.class);
        intent.putExtra("title", demandItem.getTitle());
        intent.putExtra("id",demandItem.getId());
        intent.putExtra("userid",demandItem.getUserid());
        intent.putExtra("nickname",demandItem.getNickname());
        intent.putExtra("likenum",demandItem.getLikenum());
        intent.putExtra("userava",demandItem.getAvatar());
        intent.putExtra("is_collect",demandItem.getIs_collect());
        intent.putExtra("content",demandItem.getContent());
        intent.putExtra("gs",demandItem.getGs());
        intent.putExtra("zy", demandItem.getZy());
        intent.putExtra("time",demandItem.getInputtime());
        intent.putExtra("groupid",demandItem.getGroupid());
        intent.putExtra("catid", demandItem.getCatid());
        intent.putStringArrayListExtra("pic", demandItem.getPicturearr());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.search_classify_rv;
    }
}
