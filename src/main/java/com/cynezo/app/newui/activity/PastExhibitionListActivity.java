/*
 * Lists past exhibitions for one exhibition id in a paged recycler screen built on
 * BaseRecyclerViewActivity. goInto passes the id as the "ex_id" extra. requestData reads that
 * extra back with the base class's mCurrentPage, hands the parsed items to setListData, and shows
 * an empty state when the adapter then holds nothing. Tapping an item opens that exhibition.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.newui.adapter.PastExhibitionAdapter;
import com.cynezo.app.newui.base.BaseRecyclerViewActivity;
import com.cynezo.app.newui.bean.ExhibitionIndexBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class PastExhibitionListActivity extends BaseRecyclerViewActivity<ExhibitionIndexBean> {
    /**
     * Callers must launch through this method or set the same "ex_id" extra, since requestData
     * reads only that extra.
     */
    public static void goInto(Context context,String exid){
        Intent intent = new Intent(context,PastExhibitionListActivity.class);
        intent.putExtra("ex_id",exid);
        context.startActivity(intent);
    }
    @Override
    protected void requestData() {
        CyneZoDataApi.getPastExhibitionList(getIntent().getStringExtra("ex_id"), mCurrentPage, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ExhibitionIndexBean> mExhibitionBeanList = JSON.parseArray(responseString,ExhibitionIndexBean.class);
                setListData(mExhibitionBeanList);
                // Checks the adapter's full data after setListData, not just this response's list.
                if (mAdapter.getData().size()==0){
                    setEmptyType("暂无数据", R.drawable.article_null);
                }else {
                    hideEmpty();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure goes to the base class's onLoadFailed.
                onLoadFailed();
            }
        });
    }

    @Override
    protected BaseQuickAdapter<ExhibitionIndexBean, BaseViewHolder> getRecyclerAdapter() {
        return new PastExhibitionAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // JZVideoPlayer.goOnPlayOnPause runs before ExhibitionActivity opens with the tapped
        // item's ex_id; the base class's onItemClick runs first.
        JZVideoPlayer.goOnPlayOnPause();
        ExhibitionActivity.goInto(this,mAdapter.getData().get(position).getEx_id(),true);
    }

    @Override
    protected String getCustomTitle() {
        return "往期论坛";
    }
}
