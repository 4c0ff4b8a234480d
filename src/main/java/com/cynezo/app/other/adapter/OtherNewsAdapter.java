/*
 * Shows a list of News in a RecyclerView, choosing each row's layout from the item's type id: 121
 * is normal, 122 has no picture, 123 has several pictures and 124 has a big picture. Any other id
 * uses the 121 layout. Every row is bound by VHWork, which sets the title and colours it lighter
 * when the news id is on AppContext's "history_news" read list. The constructor configures and
 * initializes the process-wide Universal Image Loader singleton and stores display options in a
 * static field, so creating this adapter changes state that other code shares.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.News;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.List;

public class OtherNewsAdapter extends RecyclerView.Adapter {
    private List<News> list;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    private ImageLoaderConfiguration config;
    /**
     * This field is static, so each new adapter overwrites the options that every user of this
     * field sees.
     */
    public static DisplayImageOptions options;


    private Context context;

    public OtherNewsAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        // configureImageLoad reads the context field, so the context has to be assigned on the
        // line above before this call.
        configureImageLoad();
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewParent, int type) {
        RecyclerView.ViewHolder holder;
        // The type is the News type id returned by getItemViewType. Every branch builds the same
        // VHWork holder and only the inflated layout differs: 124 gives the big-picture layout,
        // while an unknown id such as 130 falls back to the normal layout.
        if (type == 121) {
            View paperView = LayoutInflater.from(context).inflate(R.layout.item_list_news_121_normal, viewParent, false);
            holder = new VHWork(paperView, listener, mLongClickListener);
        }
        else if (type == 122) {
            View paperView = LayoutInflater.from(context).inflate(R.layout.item_list_news_122_nopic, viewParent, false);
            holder = new VHWork(paperView, listener, mLongClickListener);
        }else if (type == 123) {
            View paperView = LayoutInflater.from(context).inflate(R.layout.item_list_news_123_multi_pic, viewParent, false);
            holder = new VHWork(paperView, listener, mLongClickListener);
        }else if (type == 124) {
            View paperView = LayoutInflater.from(context).inflate(R.layout.item_list_news_124_bigpic, viewParent, false);
            holder = new VHWork(paperView, listener, mLongClickListener);
        } else{
            View paperView = LayoutInflater.from(context).inflate(R.layout.item_list_news_121_normal, viewParent, false);
            holder = new VHWork(paperView, listener, mLongClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder from onCreateViewHolder is a VHWork, so this check always passes.
        if (viewHolder instanceof VHWork) {
            ((VHWork) viewHolder).setView(context, list.get(position), position);
        }
    }


    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int position) {
        // The raw type id becomes the view type, so RecyclerView recycles a row only into another
        // row with the same type id.
        return list.get(position).getTypeid();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }



    /**
     * Maps type ids to layouts the same way onCreateViewHolder does, and ignores its viewType
     * argument. Keep the two mappings in step if a type is added.
     */
    protected int getLayoutId(int viewType, News news) {
        switch (news.getTypeid()) {
            case 122:
                return R.layout.item_list_news_122_nopic;
            case 123:
                return R.layout.item_list_news_123_multi_pic;
            case 124:
                return R.layout.item_list_news_124_bigpic;
            default:
                break;
        }
        return R.layout.item_list_news_121_normal;


    }

    /**
     * Binds only the title, so each of the four layouts must contain tv_title; setView calls
     * setText on it without a null check.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener{

        private final TextView tv_title;

        News bean;
        int position;

        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;

        public VHWork(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
        }

        public void setView(Context context, News bean, int position) {
            this.bean = bean;
            this.position = position;

            tv_title.setText(bean.getTitle());


            // The news id is turned into a string key for the read-history lookup. Read items get
            // count_text_color_light and unread ones get blog_title_text_color_light.
            if (AppContext.isOnReadedPostList("history_news", "" + bean.getId())){
                tv_title.setTextColor(context.getResources().getColor(R.color.count_text_color_light));

            }else {
                tv_title.setTextColor(context
                        .getResources().getColor(
                                R.color.blog_title_text_color_light));

            }

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    /**
     * Like VHWork, but it also binds the news body into tv_description, so its layout must have
     * both views.
     */
    private static class VHWorktwo extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener{

        private final TextView tv_title;
        private final TextView tv_description;

        News bean;
        int position;

        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;

        public VHWorktwo(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
        }

        public void setView(Context context, News bean, int position) {
            this.bean = bean;
            this.position = position;

            tv_title.setText(bean.getTitle());
            tv_description.setText(bean.getBody());

            // Both views are coloured in both branches because recycled views keep their previous
            // colours.
            if (AppContext.isOnReadedPostList("history_news", "" + bean.getId())){
                tv_title.setTextColor(context.getResources().getColor(R.color.count_text_color_light));
                tv_description.setTextColor(context.getResources().getColor(R.color.count_text_color_light));

            }else {
                tv_title.setTextColor(context
                        .getResources().getColor(
                                R.color.blog_title_text_color_light));
                tv_description.setTextColor(context
                        .getResources().getColor(
                                R.color.ques_bt_text_color_dark));
            }
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    /**
     * Loads the url into the view through the singleton loader with the given options. All four
     * loading callbacks are empty, so success or failure is not reported. The loader must be
     * initialized before this is called.
     */
    private static void SetImgForNet(String url, ImageView img,
                                     DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, img, options,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
    }

    /**
     * Sets the loader up as follows. Images are decoded for the memory cache at no more than
     * 480×800. There are 3 worker threads at priority NORM_PRIORITY - 2 = 3. The memory cache
     * holds 2 × 1024 × 1024 = 2,097,152 bytes and the disk cache 50 MiB or 100 files. Queued tasks
     * run LIFO, so the newest request loads first. Connect and read timeouts are 5,000 ms and
     * 30,000 ms.
     */
    private void configureImageLoad() {
        StorageUtils.getOwnCacheDirectory(context,
                "imageloader/Cache");
        config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).discCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100)
                // 缓存的文件数量
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                // connectTimeout (5 s), readTimeout (30 s)超时时间
                .writeDebugLogs()
                .build();
        options = new DisplayImageOptions.Builder()
                // 设置下载的图片是否缓存在内存中
                .cacheInMemory(true)
                // 设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();// 构建完成

        // This hands the configuration to the process-wide ImageLoader, which every later
        // displayImage call uses.
        ImageLoader.getInstance().init(config);
    }
    /**
     * Declares a click callback that passes the tapped News item.
     */
    public interface OnItemClickListener {
        void onItemClick(News bean);
    }

    /**
     * Declares a long-press callback that passes the row position.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

}
