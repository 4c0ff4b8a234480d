/*
 * Shows one category's news as a list with pull-to-refresh and pull-up paging. onCreateView builds
 * the list, attaches a footer and calls requestData, which loads the first page for the "cat_id"
 * argument and replaces newses. onLoadMore asks for the page after the last loaded item's id and
 * appends it. For each row the adapter picks a layout from the item's typeid through getLayoutId
 * and fills it in convert, greying items found in the "history_news" read list. Tapping a row
 * opens NewsBrowserActivity and adds the item to that list, so later rebinds keep it grey.
 */
package com.cynezo.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewHolder;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.News;
import com.cynezo.app.other.bean.ActivityData;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.SuperRefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewsActivityFragment extends Fragment implements ViewHolder.Callback,
        SuperRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Fragment layout inflated in onCreateView and returned to the host.
     */
    View root;

    ListView listView;

    View cellActivity;
    ViewPager vp;
    protected SuperRefreshLayout mRefreshLayout;
    private ArrayList<ActivityData> activityDataBean;
    private ArrayList<News> finished_activityBean;
    /**
     * Footer shown at the end of the list; onLoadMore removes it when no more pages come back, and
     * onRefreshing puts it back.
     */
    private View mFootView;

    /**
     * Image options shared by every thumbnail load in convert; images are cached both in memory
     * and on disk.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();


    /**
     * Backing data for MyBaseAdapter. A successful requestData replaces the whole list, and
     * onLoadMore appends to it, so refreshing drops any pages loaded earlier.
     */
    private List<News> newses = new ArrayList();

    /**
     * Rows have no stable ids or item objects. Each row is built from newses by position alone.
     */
    BaseAdapter MyBaseAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            if (newses == null) return 0;
            return newses.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            News news = newses.get(position);
            // The layout depends on the item's typeid, so the same position can need a different
            // layout after the data changes; the layout id is passed to ViewHolder.getViewHolder
            // along with convertView.
            int layoutId = getLayoutId(position, news);
            ViewHolder viewHolder = ViewHolder.getViewHolder(NewsActivityFragment.this, convertView, parent,
                    layoutId, position);
            convert(viewHolder, news, position);

            return viewHolder.getConvertView();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null parent, the layout params on the XML root are not applied when inflating.
        root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_activity_new, null);
        mFootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_view_footer, null);

        listView = (ListView) root.findViewById(R.id.activity_lv);
        // The footer is added before setAdapter, which older Android versions require for footer
        // views.
        listView.addFooterView(mFootView);
        listView.setAdapter(MyBaseAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the footer view has no news item behind it
                if (newses == null || position >= newses.size()) {
                    return;
                }
                // The list has no header view, so a click position maps straight to an index in
                // newses.
                News news = newses.get(position);

                Intent i = new Intent(getActivity(), NewsBrowserActivity.class);
                i.putExtra("url", news.getUrl());
                i.putExtra("id", news.getId()+"");
                i.putExtra("title", news.getTitle());
                i.putExtra("is_like", news.getIs_like());
                i.putExtra("is_mark", news.getIs_collect());
                i.putExtra("ppt", news.getPpt());
                i.putExtra("column", "1");
                i.putExtra("comment_count", news.getCommentnum()+"");
                i.putExtra("ppt", news.getPpt());
                i.putExtra("Thumb", news.getThumb());
                startActivity(i);

                // Greys the tapped row at once instead of waiting for it to be rebound; the saved
                // read mark keeps it grey when convert runs again.
                TextView title = (TextView) view
                        .findViewById(R.id.tv_title);
                TextView content = (TextView) view
                        .findViewById(R.id.tv_description);
                updateTextColor(title, content);
                saveToReadedList("history_news", news.getId() + "");
            }
        });

        mRefreshLayout = (SuperRefreshLayout) root
                .findViewById(R.id.superRefreshLayout);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // Enables pull-up loading so onLoadMore is called at the bottom of the list.
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setCanLoadMore();

        requestData();

        return root;
    }

    /**
     * Requests the first page by passing an empty string as the paging id. Both the success path
     * and the failure path call onLoadComplete to end the refresh indicator.
     */
    private void requestData() {

        TextHttpResponseHandler jsonHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The parsed list replaces newses rather than being added to it. getCount guards
                // against a null list.
                newses = JSON.parseArray(responseString, News.class);
                MyBaseAdapter.notifyDataSetChanged();
                mRefreshLayout.onLoadComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mRefreshLayout.onLoadComplete();
                AppContext.showToast("加载失败");
            }
        };

        // Needs an arguments bundle that holds "cat_id"; there is no null check here.
        Bundle bundle = getArguments();
        CyneZoApi.getNewsListJsonNew(bundle.getString("cat_id"), "", jsonHttpResponseHandler);
    }

    /**
     * Either view may be null and is then skipped. This gives the same grey that convert uses for
     * read items.
     */
    protected void updateTextColor(TextView title, TextView content) {
        if (title != null) {
            title.setTextColor(getResources().getColor(
                    R.color.count_text_color_light));
        }
        if (content != null) {
            content.setTextColor(getResources().getColor(
                    R.color.count_text_color_light));
        }
    }

    /**
     * Stores "true" under the item id in the named list. convert checks the same "history_news"
     * list to choose the text colours.
     */
    protected void saveToReadedList(String file, String id) {
        AppContext.putReadedPostList(file, id, "true");

    }


    /**
     * Sets up the global ImageLoader with MD5-named disk cache files, a limit of 50 MB and 100
     * files, and LIFO task order, so the most recently requested images load first.
     */
    private void InitImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheSize(50 * 1024 * 1024) // 50 Mb
                .discCacheFileCount(100)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public LayoutInflater getInflate() {
        return LayoutInflater.from(getActivity());
    }

    /**
     * Colours the title and description by read state, then sets body, time and comment count.
     * Typeids 121, 124 and 123 also load images, and the title is set last.
     */
    protected void convert(ViewHolder holder, final News news, int position) {
        if (AppContext.isOnReadedPostList("history_news", news.getId() + "")) {
            holder.setTextColor(R.id.tv_title, getActivity().getResources().getColor(R.color.count_text_color_light));
            holder.setTextColor(R.id.tv_description, getActivity().getResources().getColor(R.color.count_text_color_light));
        } else {
            holder.setTextColor(R.id.tv_title, getActivity().getResources().getColor(R.color.blog_title_text_color_light));
            holder.setTextColor(R.id.tv_description, getActivity().getResources().getColor(R.color.ques_bt_text_color_dark));

        }
        holder.setText(R.id.tv_description, news.getBody());
        holder.setText(R.id.tv_time, StringUtils.convertTime_cio(news.getInputtime()));
        holder.setText(R.id.tv_comment_count, String.valueOf(news.getCommentnum()));

        //加载缩略图
        if (news.getTypeid() == 121 || news.getTypeid() == 124) {
            ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.ll_title_img);
            if (!StringUtils.isEmpty(news.getThumb())) {
                ImageLoader.getInstance().displayImage(news.getThumb(), img, options);
            } else {
                img.setImageDrawable(null);
            }
        }

        //加载缩略图
        if (news.getTypeid() == 123) {
            List<String> image_urls = news.getMulti_image();
            int image_size = image_urls.size();
            ((ImageView) holder.getConvertView().findViewById(R.id.img1)).setImageDrawable(null);
            ((ImageView) holder.getConvertView().findViewById(R.id.img2)).setImageDrawable(null);
            ((ImageView) holder.getConvertView().findViewById(R.id.img3)).setImageDrawable(null);
            if (image_size > 0) {
                ImageView img1 = (ImageView) holder.getConvertView().findViewById(R.id.img1);
                ImageLoader.getInstance().displayImage(image_urls.get(0), img1, options);
            }
            if (image_size > 1) {
                ImageView img2 = (ImageView) holder.getConvertView().findViewById(R.id.img2);
                ImageLoader.getInstance().displayImage(image_urls.get(1), img2, options);
            }
            if (image_size > 2) {
                ImageView img3 = (ImageView) holder.getConvertView().findViewById(R.id.img3);
                ImageLoader.getInstance().displayImage(image_urls.get(2), img3, options);
            }
        }

        TextView textView = holder.getView(R.id.tv_title);
        textView.setText(news.getTitle());
    }

    /**
     * Maps typeid to a row layout. Any typeid other than 121 to 124, such as 125, falls through to
     * the 121 normal layout.
     */
    protected int getLayoutId(int position, News item) {
        int layoutID = R.layout.item_list_news_121_normal;
        switch (item.getTypeid()) {
            case 121:
                layoutID = R.layout.item_list_news_121_normal;
                break;
            case 122:
                layoutID = R.layout.item_list_news_122_nopic;
                break;
            case 123:
                layoutID = R.layout.item_list_news_123_multi_pic;
                break;
            case 124:
                layoutID = R.layout.item_list_news_124_bigpic;
                break;
            default:
                break;
        }
        return layoutID;
    }

    @Override
    public RequestManager getImgLoader() {
        return null;
    }

    @Override
    public void onRefreshing() {      // 下拉刷新...
        // Reloads the first page. The footer is removed before it is added so exactly one footer
        // is present, whether or not onLoadMore had already taken it away.
        requestData();
        listView.removeFooterView(mFootView);
        listView.addFooterView(mFootView);
    }

    @Override
    public void onLoadMore() {      // 加载更多... 即上拉
        // A page with zero or one item counts as the end: a toast is shown and the footer is
        // removed. Larger pages are appended. A parse error is caught and still ends the loading
        // state.
        TextHttpResponseHandler jsonHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    List<News> moreList = JSON.parseArray(responseString, News.class);
                    if (moreList.size() <= 1) {
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                AppContext.showToast("没有更多了");
                            }
                        });
                        listView.removeFooterView(mFootView);
                    } else {
                        newses.addAll(moreList);
                        MyBaseAdapter.notifyDataSetChanged();
                    }
                    mRefreshLayout.onLoadComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    mRefreshLayout.onLoadComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mRefreshLayout.onLoadComplete();
                AppContext.showToast("加载失败");
            }
        };

        // If nothing is loaded yet, there is no id to page from, so no request is sent.
        if (newses == null || newses.size() <= 0) {
            return;
        }
        // The id of the last loaded item is the paging cursor, passed where requestData passes an
        // empty string.
        News last = newses.get(newses.size() - 1);
        Bundle bundle = getArguments();
        CyneZoApi.getNewsListJsonNew(bundle.getString("cat_id"), last.getId()+"", jsonHttpResponseHandler);
    }

}
