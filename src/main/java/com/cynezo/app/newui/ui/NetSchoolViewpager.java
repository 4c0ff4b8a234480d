/*
 * A FrameLayout that inflates a layout holding a ViewPager and a row of dots, and shows a carousel
 * of course banner cards built from a list of beans. Callers set the URL array first, then pass
 * the list through setDataList, which rebuilds the dots and a fresh adapter. The page-change
 * listener moves the dot highlight and wraps at the ends. startPlay schedules a background task
 * every 4 seconds; that task advances the shared currentItem and posts to a handler, which sets
 * the page. Tapping a card picks a login prompt, a toast or an activity from the bean's type code.
 */
package com.cynezo.app.newui.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.bean.NewNetSchoolBean;
import com.cynezo.app.classroom.XwkWebActivity;
import com.cynezo.app.need.BaiTuanPkWebActivity;
import com.cynezo.app.need.activity.EncoShareWebActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newclassrooms.viewpagerutil.ScaleInTransformer;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.newui.activity.DaTiTuiKeActivity;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.CyptoUtils;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.hitomi.cslibrary.CrazyShadow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NetSchoolViewpager extends FrameLayout {

    private ViewPager viewPager;
    private String[] imageUrls;
    private MyPagerAdapter mViewPagerAdapter;
    private LinearLayout dotLayout;
    /**
     * Stays null until startPlay runs; startPlay checks it, so repeated calls schedule only one
     * task.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private Context context;
    private static final boolean isAutoPlay = false;
    private int currentItemvp = 0;
    /**
     * Rebuilt by initUI for each data set; the size of imageViewsList is the modulus of the
     * slideshow, and dotViewsList holds one indicator per page.
     */
    private List<ImageView> imageViewsList = new ArrayList<>();
    private List<View> dotViewsList = new ArrayList<>();
    /**
     * Shared by the slideshow thread, the handler and onPageSelected; only the handler pushes it
     * into the pager.
     */
    private int currentItem = 0;
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the view and runs setCurrentItem there instead of on the executor thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(currentItem);
        }
    };

    public NetSchoolViewpager(Context context) {
        this(context, null);
    }

    public NetSchoolViewpager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetSchoolViewpager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored only outside the layout editor; in edit mode the field stays null,
        // while the inflation below still uses the parameter.
        if (!isInEditMode())
            this.context = context;
        // attachToRoot is true, so the inflated tree becomes children of this FrameLayout and
        // findViewById here can find the dot row and the pager.
        LayoutInflater.from(context).inflate(R.layout.net_school_viewpager, this, true);
        dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
    }

    /**
     * Carousel data; its size sets the page count, the dot count and the loop bound in initUI.
     */
    private List<NewNetSchoolBean.CourseCarouselBean> mList = new ArrayList<>();

    public void startPlay() {
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            // First run comes 4 seconds after the call, then every 4 seconds, on the executor's
            // own thread.
            scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 4, 4, TimeUnit.SECONDS);
        }
    }

    private void stopPlay() {
        scheduledExecutorService.shutdown();
    }

    private void initData() {
        imageViewsList = new ArrayList<>();
        dotViewsList = new ArrayList<>();
    }

    /**
     * Rebuilds the dots and the adapter from mList; imageUrls must already hold at least
     * mList.size() entries, because index i reads both.
     */
    private void initUI(final Context context) {
        // With no URLs nothing is built, and viewPager is not assigned here.
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }
        // Cleared first so that a second setDataList call replaces the dots instead of appending
        // another set.
        dotLayout.removeAllViews();
        dotViewsList.clear();
        imageViewsList.clear();

        for (int i = 0; i < mList.size(); i++) {
            ImageView view = new ImageView(context);
            view.setTag(imageUrls[i]);
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            imageViewsList.add(view);

            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 1;
            params.rightMargin = 1;
            dotLayout.addView(dotView, params);
            dotViewsList.add(dotView);
        }

        // Dot 0 starts highlighted to match setCurrentItem(0) below; onPageSelected moves the
        // highlight afterwards.
        for (int i = 0; i < dotViewsList.size(); i++) {
            if (i == 0) {
                dotViewsList.get(0).setBackgroundResource(R.drawable.shapes_oval_dot_netschool);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.drawable.shapes_oval_dot_netshcool_darks);
            }
        }

        dotLayout.invalidate();

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        // The first argument is reverseDrawingOrder, set to true here.
        viewPager.setPageTransformer(true, new ScaleInTransformer());
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.class_room_4_nt));
        // Keeps up to 3 pages on each side of the current one alive, so a carousel of 7 or fewer
        // cards is not destroyed and reinflated while swiping.
        viewPager.setOffscreenPageLimit(3);

        if (mViewPagerAdapter != null) {
            mViewPagerAdapter = null;
        }
        // A new adapter each time makes the pager instantiate every page again from the current
        // mList.
        mViewPagerAdapter = new MyPagerAdapter();
        viewPager.setAdapter(mViewPagerAdapter);

        // The listener is attached before setCurrentItem(0), so its onPageSelected can keep
        // currentItem and the dots in step.
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        viewPager.setCurrentItem(0);
    }

    /**
     * Returns 0 while no URLs are set, without reading the pager.
     */
    public int getCurrentItem() {
        if (imageUrls == null || imageUrls.length == 0) {
            return 0;
        } else {
            return viewPager.getCurrentItem();
        }
    }

    /**
     * Detaches each drawable's callback so the drawable no longer points back at its view; the
     * loop runs to imageUrls.length, so imageViewsList must hold that many entries.
     */
    private void destoryBitmaps() {
        for (int i = 0; i < imageUrls.length; i++) {
            Drawable drawable = imageViewsList.get(i).getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
    }

    public void destory() {
        destoryBitmaps();
    }

    /**
     * Only stores the array and builds nothing; initUI needs it in place before setDataList is
     * called.
     */
    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setDataList(List<NewNetSchoolBean.CourseCarouselBean> mList) {
        this.mList = mList;
        initUI(context);
    }

    /**
     * Behaves like the one-argument form; currentItemvp is only stored here.
     */
    public void setDataList(List<NewNetSchoolBean.CourseCarouselBean> mList, int currentItemvp) {
        this.mList = mList;
        this.currentItemvp = currentItemvp;
        initUI(context);
    }

    /**
     * Rounds to the nearest pixel: 8dp at density 1.5 gives 12.5, cast to 12; at density 2.0 it
     * gives 16.5, cast to 16.
     */
    public int dip2Px(float dpVal) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (dpVal * displayMetrics.density + 0.5f);
    }

    /**
     * Its own isAutoPlay field hides the static one of the same name.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        boolean isAutoPlay = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            // A drag clears the flag and a settle sets it, so at IDLE the flag tells whether the
            // gesture went through settling.
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动中
                    isAutoPlay = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:// 界面切换中
                    isAutoPlay = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:// 滑动结束，即切换完毕或者加载完毕
                    // 当前为最后一张，此时从右向左滑，则切换到第一张
                    if (!isAutoPlay) {
                        if (viewPager.getCurrentItem() == viewPager.getAdapter()
                                .getCount() - 1 && !isAutoPlay) {
                            viewPager.setCurrentItem(0);
                        }
                        // 当前为第一张，此时从左向右滑，则切换到最后一张
                        else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
                            viewPager.setCurrentItem(viewPager.getAdapter()
                                    .getCount() - 1);
                        }
                    }

                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the slideshow index in step with manual swipes, so the next tick advances from
            // the page now shown.
            currentItem = position;
            // Highlights only the dot at position; the dot count matches the page count because
            // initUI builds both from the same mList.
            for (int i = 0; i < dotViewsList.size(); i++) {
                if (i == position) {
                    Log.d("taggggg", "11111111");
                    dotViewsList.get(position).setBackgroundResource(R.drawable.shapes_oval_dot_netschool);
                } else {
                    Log.d("taggggg", "22222222");
                    dotViewsList.get(i).setBackgroundResource(R.drawable.shapes_oval_dot_netshcool_darks);
                }
            }
        }
    }

    /**
     * Runs on the executor thread; it only computes the next index and leaves the page change to
     * the handler.
     */
    private class SlideShowTask implements Runnable {
        @Override
        public void run() {
            synchronized (viewPager) {
                // Wraps to the start: with 3 images, index 2 becomes (2 + 1) % 3 = 0.
                currentItem = (currentItem + 1) % imageViewsList.size();
                // Sends an empty message; the handler reads currentItem when it handles it.
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * Inflates a new card for each position, and each card view is also its own key object.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity check, because instantiateItem returns the added view itself as the key.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // The count reads mList directly, so a replaced list reaches the pager only through
            // the new adapter that initUI creates.
            return mList.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated fresh for every position, with no view reuse.
            View itemView = View.inflate(context, R.layout.netschool_viewpager, null);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.card_iv);
            // Guards mList.get; with an empty list the card gets no image and no click action.
            if (mList.size() > 0) {
                final NewNetSchoolBean.CourseCarouselBean bean = mList.get(position);
                ImageLoaderUtil.SetImaForNetCrilTen(bean.getImage(), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type code picks the target: codes 1, 5, 6, 7 and 8 need login, 5 to
                        // 8 also need a network, and any other code does nothing.
                        String type = bean.getType();
                        if (type.equals("1")) {
                            if (!AppContext.getInstance().isLogin()) {
                                UIHelper.showLoginWindows(context);
                            } else {
                                // For type 1, analytics events are sent only after the login check
                                // passes.
                                ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner类型", "课程");
                                ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner标题", bean.getTitle());
                                ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "首页banner");
                                Intent intent = new Intent(context, VideoDetailActivity.class);
                                intent.putExtra("id", bean.getCatid());
                                context.startActivity(intent);
                            }
                        } else if (type.equals("2")) {
                            ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner类型", "供应商");
                            ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner标题", bean.getTitle());
                            Intent intent = new Intent();
                            intent.setClass(context, ProductBrowserActivity.class);
                            intent.putExtra("url", bean.getUrl());
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("ppt", bean.getPpt());
                            intent.putExtra("title", bean.getTitle());
                            intent.putExtra("column", "2");// 供应商
                            context.startActivity(intent);

                        } else if (type.equals("3")) {
                            ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner类型", "需求");
                            ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner标题", bean.getTitle());

                            Intent intent = new Intent(context, NewProductBroActivity.class);
                            intent.putExtra("title", bean.getTitle());
                            intent.putExtra("id", bean.getId());
                            context.startActivity(intent);

                        } else if (type.equals("4")) {
                            ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner类型", "广告位");
                            ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner标题", bean.getTitle());
                            // Falls back to "-1" when no run id is stored; CyptoUtils encodes the
                            // id as Base64, and it is appended as the userid query parameter.
                            String app_id = SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1");
                            String base6488 = CyptoUtils.getBase64Enco(app_id).toString().trim();
                            String url = bean.getUrl() + "?userid=" + base6488;
                            Intent intent = new Intent(context, EncoShareWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", bean.getTitle());
                            intent.putExtra("desc", bean.getIntroduce());
                            intent.putExtra("img", bean.getImage());
                            context.startActivity(intent);

                        } else if (type.equals("5")) {
                            // Type 5 logs its banner events before the login check, whereas types
                            // 6 and 7 log only after both login and network pass.
                            ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner类型", "专题");
                            ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner标题", bean.getTitle());
                            if (!AppContext.getInstance().isLogin()) {
                                UIHelper.showLoginWindows(context);
                            } else {
                                if (NetUtil.checkNet(context)) {
                                    ZhuGeUtil.getmInstance().addEvent("进入专题详情页", "进入入口", "首页banner");
                                    Intent intent = new Intent(context, CourseSpecialActivity.class);
                                    intent.putExtra("id", bean.getCatid());
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.showToast(context, "当前网络不可用,请检查网络设置");
                                }
                            }
                        } else if (type.equals("6")) {
                            if (!AppContext.getInstance().isLogin()) {
                                UIHelper.showLoginWindows(context);
                            } else {
                                if (NetUtil.checkNet(context)) {
                                    ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner类型", "活动");
                                    ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner标题", bean.getTitle());
                                    Intent intent = new Intent(context, BaiTuanPkWebActivity.class);
                                    intent.putExtra("url", bean.getUrl());
                                    // position is this card's adapter index.
                                    intent.putExtra("position", position);
                                    intent.putExtra("fromType", "NetSchoolBanner");
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.showToast(context, "当前网络不可用,请检查网络连接");
                                }
                            }
                        } else if (type.equals("7")) {
                            if (!AppContext.getInstance().isLogin()) {
                                UIHelper.showLoginWindows(context);
                            } else {
                                if (NetUtil.checkNet(context)) {
                                    ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner类型", "答题推课");
                                    ZhuGeUtil.getmInstance().addEvent("查看网校首页banner", "banner标题", bean.getTitle());
                                    Intent intent = new Intent(context, DaTiTuiKeActivity.class);
                                    intent.putExtra("url", bean.getUrl());
                                    intent.putExtra("share_img", bean.getShare_img());
                                    intent.putExtra("share_url", bean.getShare_url());
                                    intent.putExtra("desc", bean.getIntroduce());
                                    intent.putExtra("title", bean.getTitle());
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.showToast(context, "当前网络不可用,请检查网络连接");
                                }
                            }
                        } else if (type.equals("8")) {
                            if (!AppContext.getInstance().isLogin()) {
                                UIHelper.showLoginWindows(context);
                            } else {
                                if (NetUtil.checkNet(context)) {
                                    // Type 8 sends no analytics events and passes the fields of
                                    // the bean's degree info.
                                    Intent intent = new Intent(context, XwkWebActivity.class);
                                    intent.putExtra("url", bean.getDegree_info().getUrl());
                                    intent.putExtra("logo", bean.getDegree_info().getLogo());
                                    intent.putExtra("cmy_id", bean.getDegree_info().getCmy_id());
                                    intent.putExtra("class_id", bean.getDegree_info().getClass_id());
                                    intent.putExtra("contract_id", bean.getDegree_info().getContract_id());
                                    intent.putExtra("is_join", bean.getDegree_info().getIs_join());
                                    intent.putExtra("consult_id", bean.getDegree_info().getConsult_id());
                                    intent.putExtra("nickname", bean.getDegree_info().getNickname());
                                    intent.putExtra("avater", bean.getDegree_info().getAvatar());
                                    intent.putExtra("course_id", bean.getDegree_info().getCourse_id());
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.showToast(context, "当前网络不可用,请检查网络连接");
                                }
                            }
                        }


                    }
                });
            }
            // The shadow is applied to every card, even when mList is empty; the radius and corner
            // are given in dp and converted by dip2Px.
            new CrazyShadow.Builder()
                    .setContext(getContext())
                    .setDirection(4096)
                    .setShadowRadius(dip2Px(8))
                    .setCorner(dip2Px(3))
                    .setBaseShadowColor(getResources().getColor(R.color.common_bg))
                    .setImpl("wrapper")
                    .action(imageView);
            // The same view is added and returned, which isViewFromObject relies on.
            container.addView(itemView);
            return itemView;
        }

        /**
         * Overridden empty, so any saved adapter state passed back is ignored.
         */
        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }
    }
}
