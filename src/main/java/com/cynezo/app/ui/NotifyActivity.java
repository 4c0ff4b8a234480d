/*
 * Shows the user's notification list on top of BaseListActivity. initData sets the header title
 * and back button, then requests the list. The response is parsed with the type from getType. Each
 * response's server time goes to NotifyAdapter and is saved in AppContext under NEWS_SYSTEM_TIME
 * before the base class fills the list.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cynezo.app.AppContext;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseListActivity;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.adapter.general.NotifyAdapter;
import com.cynezo.app.improve.bean.Notice;
import com.cynezo.app.improve.bean.base.PageBean;
import com.cynezo.app.improve.bean.base.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class NotifyActivity extends BaseListActivity<Notice> implements View.OnClickListener {

    private boolean isFirst = true;

    @Override
    protected void initData() {
        super.initData();
        tv_header_title.setText("通知");
        ib_header_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requestData();
    }

    @Override
    protected void requestData() {
        // The null first argument and mHandler are passed straight to CyneZoApi, so the reply
        // arrives through the base class's handler.
        CyneZoApi.getNoticeListJson_My(null, mHandler);
    }

    @Override
    protected BaseListAdapter<Notice> getListAdapter() {
        return new NotifyAdapter(this);
    }

    @Override
    protected Type getType() {
        // Describes the reply as a ResultBean that wraps a PageBean of Notice items, matching the
        // type setListData receives.
        return new TypeToken<ResultBean<PageBean<Notice>>>() {
        }.getType();
    }


    @Override
    public void onRefreshing() {
        super.onRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Notice notice = mAdapter.getItem(position);
    }

    @Override
    protected void onRequestFinish() {
        super.onRequestFinish();
        isFirst = false;
    }

    /**
     * Gives the adapter the response's server time before super fills the list, so the time is
     * already set when rows are drawn. The same value is also stored in AppContext.
     */
    @Override
    protected void setListData(ResultBean<PageBean<Notice>> response) {
        ((NotifyAdapter) mAdapter).setSystemTime(response.getTime());
        AppContext.set(NotifyActivity.NEWS_SYSTEM_TIME, response.getTime());
        super.setListData(response);
    }

    public final static String NEWS_SYSTEM_TIME = "news_system_time";

    public final static String HISTORY_NEWS = "history_news";
}
