/*
 * Shows a looping carousel of RecommendCarouselBean items inside this FrameLayout, with a row of
 * dots and an optional timed slide. setImageUrls must come first, since setDataList pads the data
 * with a copy of the last item in front and the first item behind, then builds the UI only when
 * image URLs are present. MyPagerAdapter renders each padded entry and opens a screen chosen by
 * the item type on tap, while MyPageChangeListener moves the dots and jumps from a padding page to
 * its real twin once scrolling stops. currentItem is shared between the main thread and the
 * startPlay executor and guarded by the viewPager monitor.
 */
package com.cynezo.app.viewpagerfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.RecommendCarouselBean;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newclassrooms.newcounselor.webview.WebViewH5;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RecommendViewPager extends FrameLayout {
    private static final int IMAGE_COUNT = 4;
    /**
     * 是否自动播放
     */
    private static final boolean isAutoPlay = false;
    private static final int TIME_INTERVAL = 5;
    private Context context;//上下文
    private CrazyShadow drawCrazyShadow; //图片阴影
    /**
     * One ImageView per image URL, tagged with that URL; their count sets the wrap point of
     * SlideShowTask and the loop bound in destoryBitmaps.
     */
    private List<ImageView> imageViewsList;//存放复制出的图片的容器
    /**
     * Dot i belongs to real page i+1 of the padded list, which is why onPageSelected highlights
     * index pos-1.
     */
    private List<View> dotViewsList; //存放圆点
    private ViewPager viewPager;
    private String[] imageUrls;  //存放原始的图片地址
    /**
     * Written from both the executor thread and the main thread; every access here holds the
     * viewPager lock.
     */
    private int currentItem = 0; //当前轮播图片的索引

    private UserDao userDao;

    private View.OnClickListener goListener;

    private ScheduledExecutorService scheduledExecutorService;

    public RecommendViewPager(Context context) {
        this(context, null);
    }


    public RecommendViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped in the layout editor, so there the lists stay null and nothing can be shown.
        if (!isInEditMode()) {
            this.context = context;
            initData();
        }

    }

    /**
     * 开始轮播图切换
     */
    public void startPlay() {
        if (scheduledExecutorService == null) {
            // A single worker thread runs SlideShowTask after 4 seconds and then every 4 seconds;
            // the null check keeps repeated calls from starting a second timer.
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 4, 4, TimeUnit.SECONDS);
        }

    }

    /**
     * Created with the no-argument constructor during view construction, so it handles messages on
     * the Looper of the constructing thread, normally the main thread, where the ViewPager may be
     * changed. viewPager must already be set by setDataList when a message arrives.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            synchronized (viewPager) {
                viewPager.setCurrentItem(currentItem);//切换当前显示的图片
            }
        }

        ;
    };


    /**
     * 停止轮播图切换
     */
    private void stopPlay() {
        // shutdown stops future runs but leaves the field non-null, so a later startPlay call will
        // not schedule again.
        scheduledExecutorService.shutdown();
    }

    /**
     * 图片轮播任务
     */
    private class SlideShowTask implements Runnable {

        @Override
        public void run() {
            synchronized (viewPager) {
                // Advances the index and wraps at imageViewsList.size(); with 3 images, 2 becomes
                // 0. Only the index changes here, and the page switch is posted to handler because
                // this runs on the executor thread.
                currentItem = (currentItem + 1) % (imageViewsList.size());
                handler.obtainMessage().sendToTarget(); //通过Handler切换图片
            }
        }
    }

    /**
     * Padded copy of the data: real items sit at 1..size-2, index 0 repeats the last one and index
     * size-1 repeats the first.
     */
    private List<RecommendCarouselBean> ListRecommend = new ArrayList<RecommendCarouselBean>();

    /**
     * 初始化相关Data
     */
    private void initData() {
        imageViewsList = new ArrayList<ImageView>();
        dotViewsList = new ArrayList<View>();
    }

    /**
     * 初始化Views等UI
     */
    private void initUI(Context context) {
        // Without URLs nothing is inflated and viewPager stays null, so setImageUrls has to be
        // called before setDataList.
        if (imageUrls == null || imageUrls.length == 0)
            return;

        // attachToRoot true places the layout inside this FrameLayout, which is why the
        // findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.recommend_viewpager, this, true);


        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
        dotLayout.removeAllViews();

        // 热点个数与图片特殊相关
        for (int i = 0; i < imageUrls.length; i++) {
            ImageView view = new ImageView(context);
            view.setTag(imageUrls[i]);

            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageViewsList.add(view);
            ImageView dotView = new ImageView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are raw pixels, 8 on each side of every dot.
            params.leftMargin = 8;
            params.rightMargin = 8;
            dotLayout.addView(dotView, params);
            dotViewsList.add(dotView);
        }
        // Sets the starting dots by hand because the page listener is attached only after
        // setCurrentItem(1), so no onPageSelected runs for the first page.
        for (int i = 0; i < dotViewsList.size(); i++) {
            if (i == 0) {
                dotViewsList.get(0).setBackgroundResource(R.drawable.shapes_oval_dot_orages);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.drawable.shapes_oval_dot_darks);
            }
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        // Keeps three pages on each side of the current one alive, so with up to 7 padded entries
        // every page is built once and keeps its click listeners.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(new MyPagerAdapter());
        // Index 1 is the first real item; index 0 is the padded copy of the last.
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(new MyPageChangeListener());


    }

    /**
     * 设置最后一张图片的点击监听
     *
     * @param goListener
     */
    public void setOnGolistener(View.OnClickListener goListener) {
        this.goListener = goListener;
    }


    /**
     * 销毁图片
     */
    private void destoryBitmaps() {
        // Loops over imageUrls.length, so setImageUrls must have run and imageViewsList must hold
        // at least that many views, which initUI adds.
        for (int i = 0; i < imageUrls.length; i++) {
            Drawable drawable = imageViewsList.get(i).getDrawable();
            if (drawable != null) {
                // Clearing the callback detaches the drawable from its view so the view is no
                // longer referenced through it.
                drawable.setCallback(null);
            }
        }
    }

    /**
     * ViewPager的监听器 当ViewPager中页面发生改变时调用
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Real page to jump to once scrolling stops, set in onPageSelected.
         */
        int currentIndex;
        /**
         * True between a selection and the next idle state, so the jump happens once per change.
         */
        boolean mIsChanged = false;

        /**
         * ViewPager中页面的状态在滑动过程中改变 它主要有3种状态（0，1，2）1正在拖动，2正在自动滑向目标页，0空闲
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {
            // Jumping without animation while idle swaps a padding page for its real twin
            // unnoticed; the jump fires onPageSelected for the real page, which lights its dot.
            if (arg0 == ViewPager.SCROLL_STATE_IDLE && mIsChanged) {
                mIsChanged = false;
                viewPager.setCurrentItem(currentIndex, false);
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int pos) {   //position实际是第一张索引是1
            // On padding pages pos-1 matches no dot (-1, or one past the last when dots equal real
            // items), so all stay dark until the jump.
            for (int i = 0; i < dotViewsList.size(); i++) { //设置底部小点的状态
                if (i == pos - 1) {
                    dotViewsList.get(i).setBackgroundResource(
                            R.drawable.shapes_oval_dot_orages);
                } else {
                    dotViewsList.get(i).setBackgroundResource(
                            R.drawable.shapes_oval_dot_darks);
                }
            }
            mIsChanged = true;
            //改变当前图片索引位置
            synchronized (viewPager) {
                // Example with real items A,B,C padded to C,A,B,C,A (size 5): pos 0 maps to 3, the
                // real C; pos 4 maps to 1, the real A; pos 2 stays 2.
                if (pos == 0) {
                    currentItem = ListRecommend.size() - 2;
                } else if (pos == ListRecommend.size() - 1) {
                    currentItem = 1;
                } else {
                    currentItem = pos;
                }
                currentIndex = currentItem;
            }
        }

    }

    /**
     * 填充ViewPager的适配器
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a freshly inflated item view; destroyItem removes it again when it
            // leaves the offscreen limit.
            View view = View.inflate(context, R.layout.recommend_viewpager_item, null);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_img);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);

            // position indexes the padded list, so a padding page shows the same image as its real
            // twin.
            ImageLoaderUtil.SetImaForNetCrilInt(ListRecommend.get(position).getImage(), 10, imageView);
            // Only the last image gets the listener, and only if setOnGolistener ran before
            // that page was created.
            if (position == ListRecommend.size() - 2 && goListener != null) {
                imageView.setOnClickListener(goListener);
            }
            linearLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent intent = null;
                    // Types other than 1, 2, 7 and 4 do nothing; a null type would make this
                    // String switch throw NullPointerException.
                    switch (ListRecommend.get(position).getType()) {
                        case "1":
                            // Type 1 opens the video page only for a logged-in user, otherwise
                            // shows the login window.
                            if (AppContext.getInstance().isLogin()) {
                                intent = new Intent(context, VideoDetailActivity.class);
                                intent.putExtra("id", ListRecommend.get(position).getCatid());
                                context.startActivity(intent);
                            } else {
                                UIHelper.showLoginWindows(context);
                            }
                            break;
                        case "2":
                            intent = new Intent();
                            intent.setClass(context, ProductBrowserActivity.class);

                            intent.putExtra("url", ListRecommend.get(position).getUrl());
                            // Type 2 items need a non-null getProduct(), since ppt and title are
                            // read from it.
                            intent.putExtra("ppt", ListRecommend.get(position).getProduct().getPpt());
                            intent.putExtra("id", ListRecommend.get(position).getCatid());
                            intent.putExtra("title", ListRecommend.get(position).getProduct().getTitle());
                            intent.putExtra("column", "2");
                            context.startActivity(intent);
                            break;
                        case "7":
                            //根据直播状态决定是否上报观看以及打开的地址
                            if (!ListRecommend.get(position).getLive_status().equals("0")) {
                                TextHttpResponseHandler handler = new TextHttpResponseHandler() {

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String res) {


                                    }

                                    @Override
                                    public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                                    }
                                };
                                CyneZoApi.Lives(ListRecommend.get(position).getCatid(), handler);
                            }

                            intent = new Intent(context, LiveHtmlActivity.class);
                            // Status "2" gets a room URL built from catid; every other status uses
                            // the item's own URL.
                            if (!ListRecommend.get(position).getLive_status().equals("2")) {
                                intent.putExtra("url", ListRecommend.get(position).getUrl());
                            } else {
                                String sChage = "http://www.media-portal.example/live_room/" + ListRecommend.get(position).getCatid() + ".html?";
                                intent.putExtra("url", sChage);
                            }

                            intent.putExtra("isFirst", "yes");
                            intent.putExtra("id", ListRecommend.get(position).getCatid());
                            intent.putExtra("reglink", ListRecommend.get(position).getReg_link());
                            intent.putExtra("Thumb", ListRecommend.get(position).getThumb());
                            intent.putExtra("title", ListRecommend.get(position).getTitle());
                            intent.putExtra("description", ListRecommend.get(position).getDescription());
                            // is_collect 0 means not marked; any other value marks it.
                            if (ListRecommend.get(position).getIs_collect() == 0) {
                                intent.putExtra("is_mark", false);
                            } else {
                                intent.putExtra("is_mark", true);
                            }
                            intent.putExtra("listppt", (Serializable) ListRecommend.get(position).getPpt());
                            // Only this case adds FLAG_ACTIVITY_NEW_TASK, which startActivity
                            // needs when context is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        case "4":
                            Intent webIntent = new Intent(getContext(), WebViewH5.class);
                            webIntent.putExtra("url", ListRecommend.get(position).getUrl());
                            webIntent.putExtra("isShow", "0");
                            context.startActivity(webIntent);
                            break;
                    }
                }
            });

            // The view is added to the container here; the returned view is what isViewFromObject
            // matches by identity.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Counts the padding pages too, so 3 items give 5 pages.
            return ListRecommend.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

    }


    /**
     * Must be called before setDataList, because initUI builds the views only when this array is
     * non-empty.
     */
    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }


    /**
     * Stops the timer if startPlay ran, then clears drawable callbacks; setImageUrls and
     * setDataList must have run first.
     */
    public void destory() {
        if (scheduledExecutorService != null) {
            stopPlay();
        }
        destoryBitmaps();
    }


    /**
     * Needs a non-empty list, since get(size-1) and get(0) throw on an empty one. Each call
     * appends to ListRecommend rather than replacing it and runs initUI again; A,B,C becomes
     * C,A,B,C,A.
     */
    public void setDataList(List<RecommendCarouselBean> ListRecommend2) {

        // 首尾各补一页，用于循环滑动
        ListRecommend.add(ListRecommend2.get(ListRecommend2.size() - 1));

        ListRecommend.addAll(ListRecommend2);

        ListRecommend.add(ListRecommend2.get(0));
        Log.d("RecommendViewPager11", "ListRecommend:" + ListRecommend2);


        userDao = new UserDao(context);

        // Runs after padding, so the adapter set in initUI sees the full padded list.
        initUI(context);
    }

}
