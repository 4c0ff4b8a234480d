/*
 * Shows a searchable, sortable list of shop items that is filled page by page from the server.
 * Tapping the search bar opens ShopSearchSecActivity for a keyword, which comes back through
 * onActivityResult into result, while the sort tabs set type. getData sends both to CyneZoNet, and
 * the callback passes the parsed items to handleData, which refreshes or appends depending on
 * whether a paging cursor was given. Load-more reuses the stored type and result, and
 * changeTVColor keeps the highlighted tab in step with the chosen sort.
 */
package com.cynezo.app.need.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.Need2JxKcAdapter;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.util.UIHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchActivity extends  BaseSwipeActivity {

    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.shop_history)
    ImageView shopHistory;
    @Bind(R.id.tv_typename)
    TextView tvTypename;
    @Bind(R.id.ll_search_shop)
    LinearLayout llSearchShop;
    @Bind(R.id.tv_default)
    TextView tvDefault;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    @Bind(R.id.tv_hot)
    TextView tvHot;
    @Bind(R.id.ll_hot)
    LinearLayout llHot;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_shop_price)
    ImageView ivShopPrice;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerviewX;

    /**
     * Used as the request code when starting the keyword screen and as the result code that
     * onActivityResult requires; ShopSearchSecActivity returns the same value.
     */
    private int SHOP_CODE = 1;
    /**
     * The current keyword filter: null until the keyword screen returns one or the close icon sets
     * it to an empty string.
     */
    private String result;
    private Need2JxKcAdapter mAdapter;
    /**
     * Sort code of the list on screen, read again by load-more: "1" for the default tab, "2" for
     * hot, and "3" or "4" for the two price directions.
     */
    String type;
    List<NeedContentBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.shop_search_view;
    }

    @Override
    public void initData() {

        // The first load uses sort "1" with no keyword and no paging cursor, and highlights the
        // default tab to match.
        type = "1";
        getData("1","","");
        changeTVColor(true, false, false);
    }

    /**
     * An empty max_id selects ShopSeachInfos and makes the response a refresh; any other value
     * selects ShopSeachInfosLoadmore and makes handleData append. The handler captures max_id, so
     * the request and its response always agree on the mode.
     */
    private void getData(String type,String learn_filter,String max_id) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the pull-to-refresh indicator stops even when
                // the request fails.
                recyclerviewX.refreshComplete();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<NeedContentBean> list = JSON.parseArray(responseString, NeedContentBean.class);
                handleData(list, TextUtils.isEmpty(max_id));

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }


        };

        if(TextUtils.isEmpty(max_id)){
            CyneZoNet.ShopSeachInfos(type,learn_filter,max_id,textHttpResponseHandler);
        }else{
            CyneZoNet.ShopSeachInfosLoadmore(type,learn_filter,max_id,textHttpResponseHandler);

        }

    }


    /**
     * On refresh the new page replaces the whole list. On load-more, an empty page sets no-more so
     * the footer stops loading; otherwise items are appended. For example, 20 shown plus 10
     * returned gives 30, and the next load-more cursor becomes "30".
     */
    private void  handleData(List<NeedContentBean> list, boolean isRefresh){

        if (isRefresh) {
            if(mList.size() > 0){
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();

        }else {
            if (list.size() == 0) {
                recyclerviewX.setNoMore(true);
            }else{

                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null) {
                    recyclerviewX.loadMoreComplete();
                }

            }
        }

    }
    @Override
    public void initView() {
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerviewX.setLayoutManager(manager);
        mAdapter = new Need2JxKcAdapter(this,mList);
        recyclerviewX.setAdapter(mAdapter);

        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //reload data
                changeTVColor(true, false, false);
                type = "1";
                // Refresh resets the sort to default but keeps the current keyword in result.
                getData("1",result,"");
            }

            @Override
            public void onLoadMore() {

                    //load more data
                    recyclerviewX.scrollToPosition(mList.size() - 1);
                    // The request is posted 500 ms later and skipped while the list is empty; the
                    // cursor sent as max_id is the current item count, for example "20" when 20
                    // items are shown.
                    recyclerviewX.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (mList.size() == 0) {

                                return;
                            } else {

                                getData(type,result,mList.size()+"");

                            }

                        }
                    }, 500);




            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The close icon shows only while a keyword is displayed; onActivityResult runs before
        // onResume, so a keyword that was just returned is already in tvTypename here.
        if (tvTypename.getText().length()>0){
            iv_close.setVisibility(View.VISIBLE);
        }else {
            iv_close.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must equal SHOP_CODE; when the keyword screen finishes without setting a
        // result, the result code differs and nothing reloads.
        if (data!=null&&requestCode==SHOP_CODE&&resultCode==SHOP_CODE){
            result = data.getStringExtra("result");
            tvTypename.setText(result);
            type = "1";
            // A new keyword restarts from the default sort, so the price arrow goes back to its
            // unselected icon.
            ivShopPrice.setImageResource(R.drawable.price_unselect);
            changeTVColor(true, false, false);
            getData("1",result,"");
        }
    }

    @OnClick({R.id.shop_back, R.id.ll_search_shop, R.id.tv_typename, R.id.tv_default, R.id.tv_hot, R.id.ll_price, R.id.iv_shop_price,R.id.iv_close,R.id.shop_history,R.id.tv_price,R.id.recyclerview_x})
    public void onViewClicked(View view) {
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.tv_typename:
            case R.id.ll_search_shop:
                it.setClass(this, ShopSearchSecActivity.class);
                // The shown keyword is passed as "str" so the keyword screen opens with it filled
                // in.
                it.putExtra("str", tvTypename.getText());
                startActivityForResult(it, SHOP_CODE);
                break;
            case R.id.shop_history: //历史浏览
                if(!AppContext.getInstance().isLogin()){
                    UIHelper.showLoginWindows(this);
                }else{
                    it.setClass(this, NewCourseHistoryActivity.class);
                    startActivity(it);
                }

                break;
            case R.id.iv_close:
                tvTypename.setText("");
                result = "";
                getData("1","","");
                type = "1";
                changeTVColor(true, false, false);
                break;
            case R.id.tv_default: //默认
                // Choosing default or hot sets isPrice back to true, so the next price tap starts
                // with "3".
                isPrice = true;
                ivShopPrice.setImageResource(R.drawable.price_unselect);
                changeTVColor(true, false, false);
                getData("1",result,"");
                type = "1";
                break;
            case R.id.tv_hot: //热销
                isPrice = true;
                ivShopPrice.setImageResource(R.drawable.price_unselect);
                changeTVColor(false, true, false);
                getData("2",result,"");
                type = "2";
                break;
            case R.id.tv_price:
            case R.id.ll_price:
            case R.id.iv_shop_price: //价格
                changeTVColor(false, false, true);
                // isPrice alternates the price sort: starting from true, the first tap sends "3"
                // with the up arrow and sets it false, and the second sends "4" with the down
                // arrow and sets it true again.
                if (isPrice) {
                    type = "3";
                    ivShopPrice.setImageResource(R.drawable.price_up);
                    getData("3",result,"");
                } else {
                    type = "4";
                    ivShopPrice.setImageResource(R.drawable.price_down);
                    getData("4",result,"");
                }
                isPrice = !isPrice;

                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen resets the price direction, so the first price tap after returning
        // sends "3".
        isPrice = true;
    }
    boolean isPrice = true;

    /**
     * 改变热销、默认、价格 的字体的颜色
     *
     * @param isDefaultSelected
     * @param isHotSelected
     * @param isPriceSelected
     */
    public void changeTVColor(boolean isDefaultSelected, boolean isHotSelected, boolean isPriceSelected) {
        if (isDefaultSelected) {
            tvDefault.setTextColor(Color.parseColor("#000000"));
        } else {
            tvDefault.setTextColor(Color.parseColor("#8c8c8c"));
        }
        if (isHotSelected) {
            tvHot.setTextColor(Color.parseColor("#000000"));
        } else {
            tvHot.setTextColor(Color.parseColor("#8c8c8c"));
        }
        if (isPriceSelected) {
            tvPrice.setTextColor(Color.parseColor("#000000"));
        } else {
            tvPrice.setTextColor(Color.parseColor("#8c8c8c"));
        }


    }
}
