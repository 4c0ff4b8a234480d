/*
 * Shows a paged list of News for the category whose id arrives in the "cat_id" argument, fetching
 * pages through CyneZoApi with the base class's page tokens and handler. Each result's server time
 * goes to the adapter and into AppContext under NEWS_SYSTEM_TIME before the base class takes the
 * data. A tap opens NewsBrowserActivity with the item's fields, recolours the tapped row and
 * records the id under HISTORY_NEWS. A local receiver, registered in initWidget and removed in
 * onDestroy, copies like and collect changes reported by NewsBrowserActivity onto the loaded
 * items.
 */
package com.cynezo.app.improve.fragments.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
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

public class NewsFragment extends BaseGeneralListFragment<News> {
    private static final String TAG = "NewsFragment";
    private static final String NEWS_BANNER = "news_banner";
    public static final String NEWS_SYSTEM_TIME="news_system_time";//接口返回时间
    public static final String HISTORY_NEWS = "history_news";
    private boolean isFirst=true;
    private BroadcastReceiver mReceiver;

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);

        // The arguments must carry both cat_name and cat_id; cat_name is only used as the value of
        // the recorded event.
        String catName=getArguments().getString("cat_name");
        ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", catName);

        //点赞\收藏状态变化
        IntentFilter filter = new IntentFilter();
        filter.addAction(NewsBrowserActivity.NewsLikeChangedAction);
        filter.addAction(NewsBrowserActivity.NewsMarkChangedAction);
        // The broadcast's "id" extra is a string, so it is compared with "" + news.getId(): an
        // item with id 42 matches the extra "42". A missing boolean extra reads as true.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(NewsBrowserActivity.NewsLikeChangedAction)) {
                    String id = intent.getStringExtra("id");
                    Boolean isLike = intent.getBooleanExtra("like", true);
                    // The loop does not stop at the first match, so every loaded item with that id
                    // gets the new flag.
                    for (int i=0; i<mAdapter.getCount(); ++i) {
                        News news = mAdapter.getItem(i);
                        if (id.equals("" + news.getId())) {
                            news.setIs_like(isLike);
                        }
                    }
                }
                if (intent.getAction().equals(NewsBrowserActivity.NewsMarkChangedAction)) {
                    String id = intent.getStringExtra("id");
                    // The "mark" extra feeds the collect flag, so a mark change in the browser
                    // shows up as setIs_collect here.
                    Boolean isLike = intent.getBooleanExtra("mark", true);
                    for (int i=0; i<mAdapter.getCount(); ++i) {
                        News news = mAdapter.getItem(i);
                        if (id.equals("" + news.getId())) {
                            news.setIs_collect(isLike);
                        }
                    }
                }
            }
        };
        // LocalBroadcastManager only delivers broadcasts sent within this app's process, and this
        // registration is paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Clearing the field after unregistering keeps a second onDestroy pass from unregistering
        // again.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefreshing() {
        super.onRefreshing();
        // requestData picks the previous-page token while mIsRefresh is set, so a pull to refresh
        // asks for newer items.
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        String catId = getArguments().getString("cat_id");
        // With mIsRefresh true the previous-page token is sent; otherwise the next-page token
        // loads the following page.
        CyneZoApi.getNewsListJson(catId, mIsRefresh ? mBean.getPrevPageToken() : mBean.getNextPageToken(), mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        News news = mAdapter.getItem(position);
        if (news != null) {
            long newsId = news.getId();
            Intent intent = new Intent(getActivity(), NewsBrowserActivity.class);
            intent.putExtra("url", news.getUrl());
            // The id is sent as a string, the same form the receiver above compares against when
            // the browser reports changes.
            intent.putExtra("id", "" + newsId);
            intent.putExtra("title", news.getTitle());
            intent.putExtra("is_like", news.getIs_like());
            intent.putExtra("is_mark", news.getIs_collect());
            intent.putExtra("Thumb", news.getThumb());
            intent.putExtra("description", news.getDescription());
            intent.putExtra("ppt", news.getPpt());
            // The column value is fixed at "1", and the comment count is sent as a string.
            intent.putExtra("column", "1");//从哪个界面进去的
            intent.putExtra("comment_count",""+news.getCommentnum());//评论数
            startActivity(intent);
            // The title and description views are looked up in the tapped row, so only that row is
            // recoloured.
            updateTextColor((TextView) view.findViewById(R.id.tv_title),(TextView)view.findViewById(R.id.tv_description));
            saveToReadedList(HISTORY_NEWS, "" + news.getId());
        }
    }

    @Override
    protected BaseListAdapter<News> getListAdapter() {
        return new NewsAdapter(this);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse
        // ResultBean<PageBean<News>> and not a raw type.
        return new TypeToken<ResultBean<PageBean<News>>>() {}.getType();
    }

    @Override
    protected void onRequestFinish() {
        super.onRequestFinish();
        // isFirst stays true only until the first request, successful or not, has finished.
        isFirst=false;
    }

    @Override
    protected void setListData(ResultBean<PageBean<News>> resultBean) {
        ((NewsAdapter) mAdapter).setSystemTime(resultBean.getTime());
        AppContext.set(NEWS_SYSTEM_TIME,resultBean.getTime());
        super.setListData(resultBean);
    }

    @Override
    protected String getCacheName() {
        // Each category caches separately: a cat_id of "12" gives CACHE_NAME followed by "12".
        String catId = getArguments().getString("cat_id");
        return BaseGeneralListFragment.CACHE_NAME + catId;
    }
}
