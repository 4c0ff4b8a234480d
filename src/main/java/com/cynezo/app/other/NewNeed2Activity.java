/*
 * Lists demand items in a RecyclerView with pull-to-refresh and load-more, lets the user filter
 * them by demand type from a drop-down grid, and opens a detail screen on tap. mList is the list
 * the DneedAdapter was built over; handleData and setRecycleData change it in place and notify the
 * adapter. mTypeId records the active type filter. It is null for the unfiltered list, set by a
 * successful filter request and cleared on each refresh, and it decides which endpoint load-more
 * calls. Paging uses the id of the last item in mList as the cursor for the next request.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.DneedAdapter;
import com.cynezo.app.other.adapter.PopupDemandadapter;
import com.cynezo.app.other.bean.AllDemandBean;
import com.cynezo.app.other.bean.AllNeedDetailBean;
import com.cynezo.app.other.bean.DemandItem;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewNeed2Activity extends BaseActivity implements DneedAdapter.OnItemClickListener,
        DneedAdapter.OnItemLongClickListener {

    private RecyclerView mListView;
    private LinearLayout ll_need;
    private ImageView iv_need;
    private RecyclerRefreshLayout mRefreshLayout;
    /**
     * Backing list given to DneedAdapter; refresh, filter and load-more all change it in place
     * rather than replacing it.
     */
    private List<DemandItem> mList = new ArrayList<>();
    private DneedAdapter mAdapter;
    private List<AllNeedDetailBean> mListBean;
    private ImageView all_demand;
    private FrameLayout bro_postdemand;
    /**
     * Active demand type filter; null means the unfiltered list.
     */
    private String mTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_need;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has its own back control (need2_back), so the action bar is hidden when one
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void initView() {
        ll_need = (LinearLayout) findViewById(R.id.ll_need);
        iv_need = (ImageView) findViewById(R.id.iv_need);
        mListView = (RecyclerView) findViewById(R.id.lv_need);
        mRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.common_rv);
        all_demand=(ImageView) findViewById(R.id.all_demand);
        bro_postdemand=(FrameLayout) findViewById(R.id.bro_postdemand);

        findViewById(R.id.need2_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // Opens NewExpressNeedActivity to post a demand; this screen stays underneath it on the
        // back stack.
        bro_postdemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewNeed2Activity.this, NewExpressNeedActivity.class);
                startActivity(intent);
            }
        });

        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);
        // The adapter receives mList and this activity as both the item-click and the long-click
        // listener.
        mAdapter = new DneedAdapter(this,mList,this,this);
        mListView.setAdapter(mAdapter);


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh always drops the type filter, so pulling down returns to the
                // unfiltered list from its first page.
                mTypeId = null;
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                ToastUtils.showToast(NewNeed2Activity.this, "数据加载中...");
                // With an empty list there is no cursor, so load-more sends nothing, though the
                // loading toast above is still shown.
                if (mList.size() != 0) {
                    // The last item's id is the paging cursor; it must be a decimal integer string
                    // or Integer.valueOf throws NumberFormatException.
                    int lastId = Integer.valueOf(mList.get(mList.size() - 1).getId());
                    // The filter decides the endpoint: with no type the general list continues,
                    // with a type the next page comes from within that type.
                    if (mTypeId == null) {
                        getData(false, lastId);
                    } else {
                        getDetailMore(lastId);
                    }
                }
            }
        });
        // Posted so the spinner and the first load start once the layout is attached.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
        // The type list is requested once here, alongside the first load.
        getAllDemand();

    }
    private void getAllDemand(){
        CyneZoApi.getAllDemand(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // fastjson parses the response into the demand types shown in the popup grid.
                final List<AllDemandBean> allDemandBeen= JSONObject.parseArray(responseString, AllDemandBean.class);
                // The filter button gets its click listener only after this request succeeds;
                // until then, or if it fails, tapping it opens nothing. Each tap builds a new
                // popup from the same parsed list.
                all_demand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getPopupWindow(allDemandBeen);
                    }
                });
            }
        });

    }
    private void getPopupWindow(final List<AllDemandBean> allDemandBeen){
        View view = getLayoutInflater().inflate(R.layout.popup_item, null);
        final GridView gr_pop=(GridView) view.findViewById(R.id.gr_pop);
        PopupDemandadapter popupDemandadapter=new PopupDemandadapter(this,allDemandBeen);
        gr_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a type loads the first page for that type; the grid position maps
                // directly to the list index.
                String typeid=allDemandBeen.get(position).getTypeid();
                setRecycleData(typeid);
            }
        });
        gr_pop.setAdapter(popupDemandadapter);
        // The popup spans the full width and is as tall as its grid.
        PopupWindow popupWindow = new PopupWindow(view, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // or the back key close the popup.
        popupWindow.setFocusable(true);
        // 设置点击外部可消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Shown below the filter button, 20 pixels lower.
        popupWindow.showAsDropDown(all_demand, 0, 20);
    }
    private void setRecycleData(String typeId){
        // true with cursor "0" requests the first page of the chosen type.
        CyneZoApi.getAllDemandDetail(true, typeId, "0", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast(responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<DemandItem> list=JSONObject.parseArray(responseString,DemandItem.class);
                if (list != null) {
                    // mTypeId changes only once the filtered list arrives, so a failed filter
                    // request leaves the current list and its load-more mode untouched.
                    mTypeId = typeId;
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void getDetailMore(int lastId) {
        // Continues the filtered list after lastId within mTypeId.
        CyneZoApi.getAllDemandDetail(false, mTypeId, String.valueOf(lastId), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<DemandItem> list = JSONObject.parseArray(responseString, DemandItem.class);
                if (list != null) {
                    // Filtered pages are always appended; a null parse result adds nothing.
                    handleData(list, false);
                }
            }
        });
    }

    private void getData(boolean isRefresh, int lastId) {
        // For a refresh lastId is 0; for load-more it is the last item's id.
        CyneZoApi.getDemandList(isRefresh,lastId,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // JsonUtil parses the text with a Gson TypeToken; a null result leaves the list
                // unchanged.
                List<DemandItem> list = (List<DemandItem>) JsonUtil.json2Bean(s, new TypeToken<List<DemandItem>>() {
                }.getType());
                if (list!=null){
                    handleData(list,isRefresh);
                }
            }
        });
    }
    /**
     * The general list and the filtered list follow the same replace-or-append rule.
     */
    private void handleData(List<DemandItem> list, boolean isRefresh) {
        if (isRefresh) {//刷新
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {//加载更多
            mList.addAll(list);
            // Example: 20 rows plus 10 new ones gives 30, and positions 20 to 29 are announced.
            mAdapter.notifyItemRangeInserted(mList.size()-list.size(), list.size());
            if (list.size() == 0){
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }
    @Override
    public void onItemClick(DemandItem item) {
        // Opens NewProductBroActivity with the item's fields as extras; the keys here must match
        // the ones that activity reads.
        Intent intent = new Intent(this, NewProductBroActivity.class);
        intent.putExtra("title",item.getTitle());
        intent.putExtra("id", item.getId());
        intent.putExtra("nickname",item.getNickname());
        intent.putExtra("likenum",item.getLikenum());
        intent.putExtra("userava", item.getAvatar());
        intent.putExtra("is_collect",item.getIs_collect());
        intent.putExtra("content",item.getContent());
        intent.putExtra("gs",item.getGs());
        intent.putExtra("zy",item.getZy());
        intent.putExtra("time",item.getInputtime());
        // The pictures are passed as a string list under "pic".
        intent.putStringArrayListExtra("pic",item.getPicturearr());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
