/*
 * Shows the user's evaluations as a paged list built on BaseListActivity, which supplies the list,
 * the adapter hook and handleData. getData fetches one page through CyneZoNet.MyProjectDiscuss,
 * parses the JSON array with fastjson and passes it to handleData. OnLoadMore asks for the next
 * page, using the last loaded item's assess id as the cursor. Both adapter callbacks open the same
 * evaluation detail screen for the tapped bean.
 */
package com.cynezo.app.invest.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.invest.adapter.MyEvaluateAdapter;
import com.cynezo.app.invest.bean.EvaluateBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyEvaluateActivity extends BaseListActivity<EvaluateBean> implements MyEvaluateAdapter.OnItemClick{
    @Override
    public RecyclerView.Adapter getRVAdapter(Context mContext, List<EvaluateBean> mData) {
        // The activity passes itself as the click listener, so taps on the detail button and on
        // the whole item both come back to this class.
        return new MyEvaluateAdapter(mData, mContext, this);
    }

    @Override
    public void OnLoadMore() {
        // The cursor is the id of the last loaded item, so this relies on mList already holding at
        // least one item.
        getData(false,mList.get(mList.size()-1).getAssess_id());
    }

    @Override
    public void getData(final boolean isRefresh, final String maxId) {
        CyneZoNet.MyProjectDiscuss(maxId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<EvaluateBean> lists= JSON.parseArray(responseString,EvaluateBean.class);
                // The refresh flag comes from maxId, not from isRefresh: a null or empty cursor
                // counts as a first-page load.
                handleData(lists,TextUtils.isEmpty(maxId));
            }
        });
    }

    @Override
    public void OnDetailClick(EvaluateBean mEvaluateBean, int pos) {
        EvaluateDetailActivity.goInto(MyEvaluateActivity.this,mEvaluateBean);
    }

    @Override
    public void OnItemallClick(EvaluateBean MyEvaluateBean, int pos) {
        EvaluateDetailActivity.goInto(MyEvaluateActivity.this,MyEvaluateBean);
    }

    public static void goInto(Context context) {
        context.startActivity(new Intent(context, MyEvaluateActivity.class));
    }

    @Override
    public String getTitleName() {
        // Title text, meaning "My evaluations".
        return "我的评估";
    }
}
