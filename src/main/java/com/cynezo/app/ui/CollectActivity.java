/*
 * Lists the news items the user has collected, on top of the shared list screen from
 * BaseListActivity. initData sets the header title and starts the request. setListData records the
 * server time before handing the page to the base class. A tap opens the item in
 * NewsBrowserActivity and records its id as read.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseListActivity;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.adapter.general.NewsAdapter;
import com.cynezo.app.improve.bean.News;
import com.cynezo.app.improve.bean.base.PageBean;
import com.cynezo.app.improve.bean.base.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CollectActivity extends BaseListActivity<News>
        implements View.OnClickListener {
    private static final String TAG = DocumentActivity.class.getSimpleName();
    public static final String HISTORY_NEWS = "history_news";
    public static final String NEWS_SYSTEM_TIME = "news_system_time";
    private boolean isFirst = true;

    @Override
    protected void initData() {
        super.initData();
        tv_header_title.setText("我的收藏");
        requestData();
    }

    @Override
    protected void requestData() {
        // No parameters are sent; the reply goes to mHandler from the base class.
        CyneZoApi.getNewsListJson_MyCollect(null, mHandler);
    }

    @Override
    protected BaseListAdapter<News> getListAdapter() {
        return new NewsAdapter(this);
    }

    @Override
    protected Type getType() {
        // Describes the reply as a ResultBean wrapping a PageBean of News, the same type that
        // setListData receives.
        return new TypeToken<ResultBean<PageBean<News>>>() {
        }.getType();
    }

    @Override
    public void onRefreshing() {
        super.onRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        News selectedFeed = mAdapter.getItem(position);
        if (selectedFeed != null) {
            long news_id = selectedFeed.getId();
            Intent intent = new Intent(this, NewsBrowserActivity.class);
            intent.putExtra("url", selectedFeed.getUrl());
            intent.putExtra("id", news_id);
            intent.putExtra("title", selectedFeed.getTitle());
            intent.putExtra("is_like", selectedFeed.getIs_like());
            intent.putExtra("is_mark", selectedFeed.getIs_collect());
            intent.putExtra("ppt", selectedFeed.getPpt());
            startActivity(intent);
            // After the browser is launched, the tapped row's title and description colors are
            // updated. The item id is then saved as a string under the HISTORY_NEWS key.
            updateTextColor((TextView) view.findViewById(R.id.tv_title),
                    (TextView) view.findViewById(R.id.tv_description));
            saveToReadedList(HISTORY_NEWS, "" + selectedFeed.getId());

        }
    }

    @Override
    protected void onRequestFinish() {
        super.onRequestFinish();
        isFirst = false;
    }

    @Override
    protected void setListData(ResultBean<PageBean<News>> resultBean) {
        ((NewsAdapter) mAdapter).setSystemTime(resultBean.getTime());
        AppContext.set(NEWS_SYSTEM_TIME, resultBean.getTime());
        super.setListData(resultBean);
    }

}
