/*
 * Shows the current user's demand list, fetched by a remote call and fed through
 * BaseListActivity's list plumbing. initData sets the header title and starts the request through
 * the inherited mHandler. getType tells the base class how to parse the reply. setListData passes
 * the reply's server time to the adapter and to AppContext before handing the rows to the base
 * class.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cynezo.app.AppContext;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseListActivity;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.adapter.general.NeedAdapter;
import com.cynezo.app.improve.bean.Demand;
import com.cynezo.app.improve.bean.base.PageBean;
import com.cynezo.app.improve.bean.base.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class NeedActivity extends BaseListActivity<Demand> implements View.OnClickListener {

    public static final String HISTORY_NEWS = "history_news";
    public static final String NEWS_SYSTEM_TIME = "news_system_time";
    /**
     * Set to false by onRequestFinish once the first request completes.
     */
    private boolean isFirst = true;

    protected void initData() {
        super.initData();
        tv_header_title.setText("我的需求");
        requestData();
    }

    @Override
    protected void requestData() {
        // The reply goes to the inherited mHandler and is parsed using the type from getType.
        CyneZoApi.getMyRequestListJson_My(null, mHandler);
    }

    @Override
    protected BaseListAdapter<Demand> getListAdapter() {
        return new NeedAdapter(this);
    }

    @Override
    protected Type getType() {
        // An anonymous TypeToken subclass keeps the full generic type at runtime despite erasure.
        return new TypeToken<ResultBean<PageBean<Demand>>>() {
        }.getType();
    }

    @Override
    public void onRefreshing() {
        super.onRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // getItem can return null for a position with no backing row.
        Demand item = mAdapter.getItem(position);
    }

    @Override
    protected void onRequestFinish() {
        super.onRequestFinish();
        isFirst = false;
    }

    @Override
    protected void setListData(ResultBean<PageBean<Demand>> resultBean) {
        ((NeedAdapter) mAdapter).setSystemTime(resultBean.getTime());
        // MailActivity writes the same key string, so the value comes from whichever list loaded
        // last.
        AppContext.set(NEWS_SYSTEM_TIME, resultBean.getTime());
        // Runs after the adapter has the time, so new rows are shown with it available.
        super.setListData(resultBean);

    }

}
