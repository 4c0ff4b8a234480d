/*
 * Lists News items under the title 我的文章 on top of BaseListActivity. requestData fetches through
 * CyneZoApi into the base class's mHandler, and getType tells the base class how to parse the
 * reply. setListData records the server time before handing the page to the base class. Clicking
 * an item opens NewsBrowserActivity with the item's fields and records it as read.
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

public class DocumentActivity extends BaseListActivity<News> implements View.OnClickListener {
    private static final String TAG = "DocumentActivity";

    /**
     * Cleared in onRequestFinish, so it is true only until the first request completes.
     */
    private boolean isFirst = true;
    /**
     * Name of the read-history list that clicked item ids are saved to.
     */
    public static final String HISTORY_NEWS     = "history_news";
    /**
     * Key under which the server time from each reply is stored in AppContext.
     */
    public static final String NEWS_SYSTEM_TIME = "news_system_time";

    @Override
    protected void initData() {
        super.initData();
        tv_header_title.setText("我的文章");
        requestData();
    }

    @Override
    protected void requestData() {
        // Both leading arguments are passed as null. The reply goes to mHandler, which the base
        // class parses using getType.
        CyneZoApi.getNewsListJson_MyNews(null, null, mHandler);
    }

    @Override
    protected BaseListAdapter<News> getListAdapter() {
        return new NewsAdapter(this);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type ResultBean<PageBean<News>>,
        // which Gson needs at runtime.
        return new TypeToken<ResultBean<PageBean<News>>>() {}.getType();
    }

    @Override
    public void onRefreshing() {
        super.onRefreshing();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        News item = mAdapter.getItem(position);
        // getItem can yield null, in which case the click does nothing.
        if(item != null){
            long id1 = item.getId();
            Intent intent = new Intent(this,NewsBrowserActivity.class);
            intent.putExtra("url",item.getUrl());
            intent.putExtra("id",id1);
            intent.putExtra("title",item.getTitle());
            intent.putExtra("is_like",item.getIs_like());
            // The collect flag is sent under the extra name "is_mark".
            intent.putExtra("is_mark",item.getIs_collect());
            intent.putExtra("ppt",item.getPpt());
            startActivity(intent);
            // The row's title and description views are recoloured, and the id is saved as a
            // string, so 42 becomes "42".
            updateTextColor((TextView) view.findViewById(R.id.tv_title), (TextView) view.findViewById(R.id.tv_description));
            saveToReadedList(HISTORY_NEWS, item.getId() + "");
        }
    }

    @Override
    protected void onRequestFinish() {
        super.onRequestFinish();
        isFirst = false;
    }

    @Override
    protected void setListData(ResultBean<PageBean<News>> resultBean) {
        ((NewsAdapter)mAdapter).setSystemTime(resultBean.getTime());
        // The reply's time goes to the adapter and AppContext before super.setListData, so the
        // adapter already holds it when the items are added. resultBean must not be null.
        AppContext.set(NEWS_SYSTEM_TIME,resultBean.getTime());
        super.setListData(resultBean);
    }
}
