/*
 * Shows a paged news list like NewsFragment, but every request asks for category "83" whatever the
 * arguments say, while the cache name still comes from the "cat_id" argument. The view event uses
 * a fixed column name. There is no broadcast receiver and no first-load flag. Tapping an item,
 * storing the server time and parsing the result work as in NewsFragment.
 */
package com.cynezo.app.improve.fragments.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.adapter.general.NewsAdapter;
import com.cynezo.app.improve.bean.News;
import com.cynezo.app.improve.bean.base.PageBean;
import com.cynezo.app.improve.bean.base.ResultBean;
import com.cynezo.app.improve.fragments.base.BaseGeneralListFragment;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class NewsFragments extends BaseGeneralListFragment<News> {
    private static final String TAG = "NewsFragment";
    private static final String NEWS_BANNER = "news_banner";
    public static final String NEWS_SYSTEM_TIME="news_system_time";//接口返回时间
    public static final String HISTORY_NEWS = "history_news";


    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // The event records a fixed column name, not one read from the arguments.
        ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", "热点");


    }

    @Override
    public void onRefreshing() {
        super.onRefreshing();
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        String catId = getArguments().getString("cat_id");
        // The category id is always "83". The previous-page token is used on refresh and the
        // next-page token otherwise.
        CyneZoApi.getNewsListJson("83", mIsRefresh ? mBean.getPrevPageToken() : mBean.getNextPageToken(), mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        News news = mAdapter.getItem(position);
        if (news != null) {
            long newsId = news.getId();
            Intent intent = new Intent(getActivity(), NewsBrowserActivity.class);
            intent.putExtra("url", news.getUrl());
            // The id is sent as a string, matching how NewsBrowserActivity receives it in
            // NewsFragment.
            intent.putExtra("id", "" + newsId);
            intent.putExtra("title", news.getTitle());
            intent.putExtra("is_like", news.getIs_like());
            intent.putExtra("is_mark", news.getIs_collect());
            intent.putExtra("Thumb", news.getThumb());
            intent.putExtra("description", news.getDescription());
            intent.putExtra("ppt", news.getPpt());
            intent.putExtra("column", "1");//从哪个界面进去的
            intent.putExtra("comment_count",""+news.getCommentnum());//评论数
            startActivity(intent);
            updateTextColor((TextView) view.findViewById(R.id.tv_title),(TextView)view.findViewById(R.id.tv_description));
            // The read list is shared with NewsFragment through the same HISTORY_NEWS key.
            saveToReadedList(HISTORY_NEWS, "" + news.getId());
        }
    }

    @Override
    protected BaseListAdapter<News> getListAdapter() {
        return new NewsAdapter(this);
    }

    @Override
    protected Type getType() {
        // The TypeToken keeps the generic type for Gson's parsing of the page result.
        return new TypeToken<ResultBean<PageBean<News>>>() {}.getType();
    }

    @Override
    protected void onRequestFinish() {
        // This override only passes through to the base class.
        super.onRequestFinish();
    }

    @Override
    protected void setListData(ResultBean<PageBean<News>> resultBean) {
        ((NewsAdapter)mAdapter).setSystemTime(resultBean.getTime());
        // This writes the same AppContext key as NewsFragment, so whichever list loaded last sets
        // the stored time.
        AppContext.set(NEWS_SYSTEM_TIME,resultBean.getTime());
        super.setListData(resultBean);
    }

    @Override
    protected String getCacheName() {
        String catId = getArguments().getString("cat_id");
        // The "cat_id" argument must still be supplied, since only the cache key reads it.
        return BaseGeneralListFragment.CACHE_NAME + catId;
    }
}
