/*
 * Shows a swipeable carousel of classroom trailer cards, each built from one ClassroomTrailerBean,
 * and opens a different screen when a card is tapped. Each item's type code decides both the card
 * layout and the click target. Callers pass image URLs with setImageUrls and then call
 * setDataList, which builds the pager. That order matters because initUI returns early when the
 * URL array is null or empty. startPlay schedules a background task that advances the shared
 * currentItem and posts to a Handler that moves the ViewPager; detaching stops the task and
 * reattaching restarts it. Type 2 cards fetch a room token over the network before opening the
 * live screen.
 */
package com.cynezo.app.improve.adapter.classroom.viewpager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.AdvanceActivity;
import com.cynezo.app.advance.DisMainLiveActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.adapter.classroom.activity.LectureSpecialActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomDemandBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.activity.EncoShareWebActivity;
import com.cynezo.app.newclassrooms.viewpagerutil.ScaleInTransformer;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.app.util.CyptoUtils;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ClassRoomTopViewpager extends FrameLayout {

    private static final int TIME_INTERVAL = 5;
    private static final boolean isAutoPlay = false;

    /**
     * One ImageView per trailer item, tagged with its URL. The pager adapter builds its own pages,
     * so these views serve as the item count that SlideShowTask wraps around and as the set that
     * destoryBitmaps walks.
     */
    private List<ImageView> imageViewsList;
    /**
     * Indicator dots, one per item, kept in page order so onPageSelected can highlight the dot
     * with the same index as the page.
     */
    private List<View> dotViewsList;
    /**
     * Source list set by setDataList. The adapter count and every card and click handler read it
     * by position, and click handlers read it again at click time.
     */
    private List<ClassRoomDemandBean.ClassroomTrailerBean> classroomTrailer;

    private ViewPager viewPager;
    /**
     * Index of the page to show next. The scheduler thread writes it in SlideShowTask and the UI
     * thread writes it in onPageSelected, both inside a lock on viewPager.
     */
    private int currentItem = 0;
    private CrazyShadow drawCrazyShadow0;
    private Context context;
    /**
     * Holds the token from the most recent successful getRoomToken response. That token is copied
     * into the live-room intent.
     */
    private String roomToken;
    private UserDao userDao;
    /**
     * Created in setDataList, so getRoomToken can only run after data has been set.
     */
    private ProgressDialog mProgressDialog ;
    /**
     * initUI attaches this listener, so it must be set before setDataList to have any effect.
     */
    private View.OnClickListener goListener;
    private String[] imageUrls;

    /**
     * Used by startPlay as both the initial delay and the period in seconds, so the first slide
     * change comes 4 s after startPlay and then every 4 s.
     */
    private static final int IMAGE_COUNT = 4;

    /**
     * In the layout editor's preview neither the context field nor the lists are set, so the view
     * stays empty there.
     */
    public ClassRoomTopViewpager(final Context context, AttributeSet attrs,//xml定义的属性
                                 int defStyle) {//和Theme相关的默认属性
        super(context, attrs, defStyle);
        if (!isInEditMode()){
            this.context = context;
            initData();
        }
    }

    public ClassRoomTopViewpager(Context context) {
        this(context, null);
    }

    public ClassRoomTopViewpager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Non-null exactly while the slideshow is scheduled. startPlay, stopPlay and
     * onDetachedFromWindow use the null check as the "playing" flag.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Does nothing while a scheduler already exists, so repeated calls do not stack extra timers.
     */
    public void startPlay() {
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), IMAGE_COUNT, IMAGE_COUNT, TimeUnit.SECONDS);// 轮播
        }
    }

    /**
     * Throws if startPlay was never called. The field is reset, so a later startPlay schedules
     * again.
     */
    private void stopPlay() {
        scheduledExecutorService.shutdown();
        scheduledExecutorService = null;
    }

    /**
     * Set only when the view is detached while playing, so a reattach restarts the slideshow that
     * was running. A carousel that was never started stays stopped.
     */
    private boolean resumePlay;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumePlay) {
            resumePlay = false;
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the background timer when the view leaves the window, so it no longer posts page
        // changes to a view that is not shown.
        super.onDetachedFromWindow();
        if (scheduledExecutorService != null) {
            stopPlay();
            resumePlay = true;
        }
    }

    private void initData() {
        imageViewsList = new ArrayList<ImageView>();
        dotViewsList = new ArrayList<View>();
    }

    /**
     * Runs on the scheduler thread. It only moves the index and posts a message, because the
     * ViewPager itself is changed on the Handler's thread. With 3 items, currentItem 2 becomes (2
     * + 1) % 3 = 0.
     */
    private class SlideShowTask implements Runnable {
        @Override
        public void run() {
            synchronized (viewPager) {
                currentItem = (currentItem + 1) % imageViewsList.size();
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * A Handler built without a Looper binds to the Looper of the thread that creates this view.
     * Each message from SlideShowTask therefore moves the pager to currentItem on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(currentItem);
        }
    };

    /**
     * Inflates class_room_viewpager directly into this FrameLayout. It then creates one image view
     * and one dot per trailer item, and last wires the adapter and page listener onto the inflated
     * ViewPager.
     */
    private void initUI(Context context) {
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }


        LayoutInflater.from(context).inflate(R.layout.class_room_viewpager, this, true);
        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
        // Removes any dots already present in the layout before one dot per item is added.
        dotLayout.removeAllViews();

        // 热点个数与图片特殊相等
        for (int i = 0; i < classroomTrailer.size(); i++) {
            ImageView view = new ImageView(context);
            view.setTag(imageUrls[i]);
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
            imageViewsList.add(view);

            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp, so the dot spacing varies with screen density.
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;
            dotLayout.addView(dotView, layoutParams);
            dotViewsList.add(dotView);
        }


        // The first dot starts highlighted to match the pager's starting page 0. All others get
        // the dark shape.
        for (int ii = 0; ii < dotViewsList.size(); ii++) {
            if (ii == 0) {
                dotViewsList.get(0).setBackgroundResource(R.drawable.shapes_oval_dot_orages);
            } else {
                dotViewsList.get(ii).setBackgroundResource(R.drawable.shapes_oval_dot_darks);
            }
        }

        // Only the last image view gets the go listener, and only when at least one item exists.
        if (imageViewsList.size() > 0 && goListener != null) {
            imageViewsList.get(imageViewsList.size() - 1).setOnClickListener(goListener);
        }


        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);

        // The second argument is the ViewPager's drawing-order flag for the transformer. The page
        // margin comes from a dimension resource.
        viewPager.setPageTransformer(true, new ScaleInTransformer());
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.class_room_4_nt));
        // Keeps up to 3 pages on each side of the current one alive, so with 7 or fewer items no
        // card is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(new MyPagerAdapter());
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    public void setOnGolistener(View.OnClickListener go) {
        this.goListener = go;
    }


    /**
     * For each index below imageUrls.length, detaches the drawable of that image view from its
     * callback. This requires imageViewsList to hold at least that many views, which is the case
     * only after initUI has run.
     */
    private void destoryBitmaps() {
        for (int i = 0; i < imageUrls.length; i++) {
            ImageView imageView = imageViewsList.get(i);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
    }

    public void destory() {
        destoryBitmaps();
    }

    /**
     * Must come before setDataList, because initUI reads this array and returns early when it is
     * null or empty.
     */
    public void setImageUrls(String[] mImageUrls) {
        this.imageUrls = mImageUrls;
    }

    /**
     * Stores the list, creates the UserDao and progress dialog from the constructor's context,
     * then builds the UI. A second call runs initUI again with the new list.
     */
    public void setDataList(List<ClassRoomDemandBean.ClassroomTrailerBean> data) {
        classroomTrailer = data;
        userDao = new UserDao(context);
        mProgressDialog = new ProgressDialog(context);

        initUI(context);
    }


    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // An empty list gives zero pages.
            return classroomTrailer.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Page keys are the root views themselves, as returned by instantiateItem, so identity
            // comparison is enough.
            return arg0 == arg1;
        }

        /**
         * Removes exactly the view that instantiateItem returned for this position.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Builds a fresh card from class_room_viewpage_item for every instantiated position, adds
         * it to the pager, binds it by type and returns the root as the page key.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final View viewRoot = View.inflate(context, R.layout.class_room_viewpage_item, null);
            final LinearLayout linear = (LinearLayout) viewRoot.findViewById(R.id.linear);
            // Wraps the text card in a shadow. The field is overwritten on every page, so it only
            // ever holds the shadow of the last page built.
            drawCrazyShadow0 = new CrazyShadow.Builder()
                    .setContext(getContext())
                    .setDirection(4096)
                    .setShadowRadius(dip2Px(8)) //模糊的程度(性能影响的地方也是这个地方)
                    .setCorner(dip2Px(3))
                    .setBaseShadowColor(getResources().getColor(R.color.common_bg))
                    .setImpl("wrapper")
                    .action(linear);

            //图片
            final LinearLayout linearImg = (LinearLayout) viewRoot.findViewById(R.id.linear_img);
            final ImageView image = (ImageView) viewRoot.findViewById(R.id.image);
            //标题
            final TextView title = (TextView) viewRoot.findViewById(R.id.title);
            //时间
            final TextView time = (TextView) viewRoot.findViewById(R.id.time);
            //内容
            final TextView content = (TextView) viewRoot.findViewById(R.id.content);
            //头像
            final ImageView ava = (ImageView) viewRoot.findViewById(R.id.ava);
            //进度
            final ImageView statice = (ImageView) viewRoot.findViewById(R.id.statice);
            //姓名
            final TextView name = (TextView) viewRoot.findViewById(R.id.name);
            //公司职位
            final TextView zw = (TextView) viewRoot.findViewById(R.id.zw);

            // The card is added to the container before its fields are filled. The binding below
            // only changes its content.
            container.addView(viewRoot);

            // 初始化数据

            //这里是不同布局
            switch (classroomTrailer.get(position).getType()) {
                // Live lecture: shows the item's title, with a lecturer label before the nickname.
                case 1:
                    //直播
                    title.setText("微讲座直播");
                    statice.setImageDrawable(getResources().getDrawable(R.drawable.homeicon_time));
                    time.setText("正在进行");
                    time.setTextColor(getResources().getColor(R.color.blue));
                    //标题
                    content.setText(classroomTrailer.get(position).getTitle());
                    //头像
                    ImageLoaderUtil.SetImaForNetCril(classroomTrailer.get(position).getAvatar(), ava);
                    //姓名
                    name.setText("讲师 " + classroomTrailer.get(position).getNickname());
                    //公司职位
                    zw.setText(classroomTrailer.get(position).getGs() + classroomTrailer.get(position).getZy());
                    break;
                // Live seminar: same as type 1, but the content comes from dis_title and the name
                // label marks a host.
                case 2:
                    //直播
                    title.setText("研讨会直播");
                    statice.setImageDrawable(getResources().getDrawable(R.drawable.homeicon_time));
                    time.setText("正在进行");
                    time.setTextColor(getResources().getColor(R.color.blue));
                    //标题
                    content.setText(classroomTrailer.get(position).getDis_title());
                    //头像
                    ImageLoaderUtil.SetImaForNetCril(classroomTrailer.get(position).getAvatar(), ava);
                    //姓名
                    name.setText("主持人 " + classroomTrailer.get(position).getNickname());
                    //公司职位
                    zw.setText(classroomTrailer.get(position).getGs() + classroomTrailer.get(position).getZy());

                    break;
                // Lecture preview. begin_time is read as Unix seconds and multiplied by 1000 to
                // get the milliseconds that Date expects.
                case 3:
                    //微讲座预告
                    title.setText("微讲座预告");
                    statice.setImageDrawable(getResources().getDrawable(R.drawable.class_room_soon_tip));

                    //判断时间
                    //年月日
                    Time t = new Time();
                    // Time.month is zero-based, which is why the comparison below adds 1 before
                    // matching the formatted month.
                    t.setToNow();
                    int month = t.month;
                    int day = t.monthDay;
                    //获取时间戳  
                    String str_s = classroomTrailer.get(position).getBegin_time();
                    // A null or non-numeric begin_time throws NumberFormatException out of
                    // instantiateItem.
                    long linn = Long.parseLong(str_s);
                    linn = linn * 1000;
                    //精确到X月X时  
                    SimpleDateFormat bl = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat bl1 = new SimpleDateFormat("HH:mm:ss");
                    Date old_date = new Date(linn);
                    Date old_data1 = new Date(linn);
                    String src_time = bl.format(old_date);
                    String src_time1 = bl1.format(old_data1);
                    // The splits give {year, month, day} and {hour, minute, second} as zero-padded
                    // strings in the default time zone, the same zone Time.setToNow uses.
                    String[] aa = src_time.split("-");
                    String[] bb = src_time1.split(":");

                    // The date is compared with today's year, month and day. On a match
                    // the time alone is shown. Otherwise the text is "MM-dd HH:mm" plus the soon
                    // suffix. parseInt("05") gives 5, so leading zeros still match.
                    if (t.year == Integer.parseInt(aa[0]) && month + 1 == Integer.parseInt(aa[1])
                            && day == Integer.parseInt(aa[2])) {
                        // 月份-》日期
                        time.setText(StringUtils.convertTimeHm(classroomTrailer.get(position).getBegin_time()) + " " + context.getString(R.string.class_room_tiny_soon));
                    } else {
                        // 年份-》月份-》日期
                        String transforTime = aa[1] + "-" + aa[2] + " " + bb[0] + ":" + bb[1] + " " + context.getString(R.string.class_room_tiny_soon);
                        // For a start not on today's date the text reads month-day, then
                        // hour:minute, e.g. "14:30", then the soon suffix. Seconds are dropped.
                        time.setText(transforTime);
                    }


                    time.setTextColor(getResources().getColor(R.color.color27a83cece));
                    //标题
                    content.setText(classroomTrailer.get(position).getTitle());
                    //头像
                    ImageLoaderUtil.SetImaForNetCril(classroomTrailer.get(position).getAvatar(), ava);
                    //姓名
                    name.setText("讲师 " + classroomTrailer.get(position).getNickname());
                    //公司职位
                    zw.setText(classroomTrailer.get(position).getGs() + classroomTrailer.get(position).getZy());
                    break;
                // Seminar preview: the same date logic as type 3, but driven by preview_date, with
                // dis_title as content and a host label.
                case 4:
                    //研讨会预告
                    title.setText("研讨会预告");
                    statice.setImageDrawable(getResources().getDrawable(R.drawable.class_room_soon_tip));
                    //判断时间
                    //年月日
                    Time t2 = new Time();
                    t2.setToNow();
                    int month2 = t2.month;
                    int day2 = t2.monthDay;
                    //获取时间戳
                    String str_s2 = classroomTrailer.get(position).getPreview_date();
                    // preview_date must also be a numeric seconds timestamp, or parseLong throws
                    // here.
                    long linn2 = Long.parseLong(str_s2);
                    linn2 = linn2 * 1000;
                    //精确到X月X时
                    SimpleDateFormat bl2 = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat bl3 = new SimpleDateFormat("HH:mm:ss");
                    Date old_date2 = new Date(linn2);
                    Date old_data2 = new Date(linn2);
                    String src_time2 = bl2.format(old_date2);
                    String src_time3 = bl3.format(old_data2);
                    String[] cc = src_time2.split("-");
                    String[] dd = src_time3.split(":");

                    // The same today check as type 3. On a match the hour and minute come from
                    // StringUtils.convertTimeHm instead of the split fields.
                    if (t2.year == Integer.parseInt(cc[0]) && month2 + 1 == Integer.parseInt(cc[1])
                            && day2 == Integer.parseInt(cc[2])) {
                        // 月份-》日期
                        time.setText(StringUtils.convertTimeHm(classroomTrailer.get(position).getPreview_date()) + " " + context.getString(R.string.class_room_tiny_soon));
                    } else {
                        // 年份-》月份-》日期
                        String transforTime = cc[1] + "-" + cc[2] + " " + dd[0] + ":" + dd[1] + " " + context.getString(R.string.class_room_tiny_soon);
                        time.setText(transforTime);
                    }

                    time.setTextColor(getResources().getColor(R.color.color27a83cece));
                    //标题
                    content.setText(classroomTrailer.get(position).getDis_title());
                    //头像
                    ImageLoaderUtil.SetImaForNetCril(classroomTrailer.get(position).getAvatar(), ava);
                    //姓名
                    name.setText("主持人 " + classroomTrailer.get(position).getNickname());
                    //公司职位
                    zw.setText(classroomTrailer.get(position).getGs() + classroomTrailer.get(position).getZy());
                    break;
                // Banner advert: hides the text card and loads the item's image into the image
                // panel.
                case 5:
                    linear.setVisibility(View.GONE);
                    linearImg.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.SetImaForNetCrilThree(classroomTrailer.get(position).getImage(), image);
                    break;
                // The layout is the same as type 5. The difference shows in the image panel's
                // click handler.
                case 12:
                    //专题
                    linear.setVisibility(View.GONE);
                    linearImg.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.SetImaForNetCrilThree(classroomTrailer.get(position).getImage(), image);
                    break;

            }

            // 页面跳转
            linear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (classroomTrailer.get(position).getType()) {
                        // Live lecture needs login. The bean is turned into a ClassRoomLectureBean
                        // by a Gson JSON round trip, so fields carry over only where the JSON
                        // names match.
                        case 1:
                            if (!AppContext.getInstance().isLogin()) {
                                UIHelper.showLoginWindows(getContext());
                            } else {
                                ZhuGeUtil.getmInstance().addEvent("分享首页banner", "banner类型", "直播");
                                ClassRoomDemandBean.ClassroomTrailerBean data = new ClassRoomDemandBean.ClassroomTrailerBean();
                                data = classroomTrailer.get(position);
                                Gson gson = new Gson();
                                String json = gson.toJson(data);
                                ClassRoomLectureBean bean = gson.fromJson(json, ClassRoomLectureBean.class);
                                // The lecturer and a fixed "host_avatar" entry are saved as
                                // contacts before the chat room opens, so both are stored when it
                                // starts.
                                userDao.saveOrUpdateContact(bean.getLectureId(),
                                        bean.getNickname(),
                                        bean.getAvatarHeadImage());
                                userDao.saveOrUpdateContact("host_avatar",
                                        "host_avatar",
                                        "http://images.example/default_host_avatar");
                                ClassRoomChatRoomActivity.goInto(context, bean);
                            }

                            break;
                        // Live seminar needs login, then fetches a room token before opening the
                        // live screen.
                        case 2:
                            if (!AppContext.getInstance().isLogin()) {
                                UIHelper.showLoginWindows(getContext());
                            } else {
                                ZhuGeUtil.getmInstance().addEvent("分享首页banner", "banner类型", "直播");
                                goIntoNowDiscuss(classroomTrailer.get(position));
                            }
                            break;
                        // Lecture preview needs no login. It opens the preview detail screen with
                        // the item id and its foreshow type.
                        case 3:
                            ZhuGeUtil.getmInstance().addEvent("分享首页banner", "banner类型", "微讲座预告");
                            ClassRoomDemandBean.ClassroomTrailerBean data = new ClassRoomDemandBean.ClassroomTrailerBean();
                            data = classroomTrailer.get(position);
                            Gson gson = new Gson();
                            String json = gson.toJson(data);
                            ClassRoomLectureBean bean = gson.fromJson(json, ClassRoomLectureBean.class);
                            CioForeshowDetailActivity.getIn(context, classroomTrailer.get(position).getId(), data.getForeshow_type());
                            break;
                        // Seminar preview opens AdvanceActivity with the item id under "dis_id",
                        // with no login check.
                        case 4:
                            Intent intent = new Intent();
                            intent.setClass(getContext(), AdvanceActivity.class);
                            intent.putExtra("dis_id", classroomTrailer.get(position).getId());
                            context.startActivity(intent);
                            break;
                        case 5:
                            ZhuGeUtil.getmInstance().addEvent("分享首页banner", "banner类型", "广告位");
                            // The stored user run id, default "-1", is Base64-encoded and appended
                            // as a userid query parameter to the item's URL.
                            String adUrl = classroomTrailer.get(position).getUrl() + "?userid=" +
                                    CyptoUtils.getBase64Enco(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1")).toString().trim();
                            Intent intenEncoShareWebActivity = new Intent(context, EncoShareWebActivity.class);
                            intenEncoShareWebActivity.putExtra("url", adUrl);//url为分享后图文详情页的地址
                            intenEncoShareWebActivity.putExtra("title", classroomTrailer.get(position).getTitle());//分享的title
                            intenEncoShareWebActivity.putExtra("desc", classroomTrailer.get(position).getIntroduce());//分享的描述
                            intenEncoShareWebActivity.putExtra("img", classroomTrailer.get(position).getImage());//分享的图片
                            context.startActivity(intenEncoShareWebActivity);
                            break;
                    }
                }
            });

            // Types 5 and 12 show only this image panel. Type 12 opens the topic list by catid
            // with the item's title and thumb. Any other type opens the web page at the raw URL,
            // with content as the description.
            linearImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (classroomTrailer.get(position).getType() == 12) {
                        ZhuGeUtil.getmInstance().addEvent("分享首页banner", "banner类型", "讲座专题");
                        Intent intent = new Intent(context, LectureSpecialActivity.class);
                        //id
                        intent.putExtra("id", classroomTrailer.get(position).getCatid());
                        intent.putExtra("title", classroomTrailer.get(position).getTitle());
                        intent.putExtra("img", classroomTrailer.get(position).getThumb());
                        context.startActivity(intent);
                    } else {
                        Intent intenEncoShareWebActivity = new Intent(getContext(), EncoShareWebActivity.class);
                        intenEncoShareWebActivity.putExtra("url", classroomTrailer.get(position).getUrl());//url为分享后图文详情页的地址
                        intenEncoShareWebActivity.putExtra("title", classroomTrailer.get(position).getTitle());//分享的title
                        intenEncoShareWebActivity.putExtra("desc", classroomTrailer.get(position).getContent());//分享的描述
                        intenEncoShareWebActivity.putExtra("img", classroomTrailer.get(position).getImage());//分享的图片
                        context.startActivity(intenEncoShareWebActivity);
                    }
                }
            });

            return viewRoot;
        }

        /**
         * Empty override, so any saved adapter state is ignored when the pager restores.
         */
        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

    }

    /**
     * The isAutoPlay field here is its own instance flag. It records whether a SETTLING state has
     * followed the most recent drag.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        boolean isAutoPlay = false;

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // DRAGGING clears the flag and SETTLING sets it. IDLE acts only when no settle
            // followed the drag, i.e. the drag ended without the pager animating to a page.
            switch (arg0) {
                case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动中
                    isAutoPlay = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:// 界面切换中
                    isAutoPlay = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:// 滑动结束，即切换完毕或者加载完毕
                    // 当前为最后一张，此时从右向左滑，则切换到第一张
                    if (!isAutoPlay) {
                        // Example with 4 pages: a drag on page 3 that ends idle without settling
                        // jumps to page 0. The same on page 0 jumps to page 3. With one page both
                        // checks hit index 0.
                        if (viewPager.getCurrentItem() == viewPager.getAdapter()
                                .getCount() - 1 && !isAutoPlay) {
                            viewPager.setCurrentItem(0);
                        } else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {// 当前为第一张，此时从左向右滑，则切换到最后一张
                            viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                        }
                    }
                    break;

            }
        }

        @Override
        public void onPageScrolled(int arg0, float onPageScrolled, int arg2) {
        }

        /**
         * Writes the selected index under the same lock as SlideShowTask, so the slideshow
         * continues from a page the user swiped to. It then highlights only the matching dot.
         */
        @Override
        public void onPageSelected(int index) {
            synchronized (viewPager) {
                currentItem = index;
            }
            for (int i = 0; i < dotViewsList.size(); i++) {

                if (i == index) {
                    dotViewsList.get(index).setBackgroundResource(R.drawable.shapes_oval_dot_orages);
                } else {
                    dotViewsList.get(i).setBackgroundResource(R.drawable.shapes_oval_dot_darks);
                }
            }
        }
    }


    /**
     * The item's group_id is passed as the userId that later goes into the live-room intent.
     */
    private void goIntoNowDiscuss(final ClassRoomDemandBean.ClassroomTrailerBean discuss) {
        getRoomToken(discuss.getId(), discuss.getGroup_id(), discuss);
    }

    /**
     * Shows the progress dialog, then requests a token for the discussion id. On success it opens
     * DisMainLiveActivity with the discussion's stream fields and the token.
     */
    public void getRoomToken(final String discussId, final String userId, final ClassRoomDemandBean.ClassroomTrailerBean discuss) {
        mProgressDialog.setMessage("正在进入房间 ... ");
        // onFinish runs after both success and failure, so the dialog is always dismissed. A
        // failure also shows a short message.
        mProgressDialog.show();
        CyneZoApi.getRoomToken(discussId, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mProgressDialog.dismiss();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The response body is parsed into an ErrorBean, and its token field becomes the
                // room token.
                ErrorBean errorBean = JSON.parseObject(s, ErrorBean.class);
                roomToken = errorBean.getToken();
                Intent intent = new Intent(context, DisMainLiveActivity.class);
                intent.putExtra("discussId", discussId);
                // The discussion id is also saved under "liveID" in SpUtils before the live screen
                // starts.
                SpUtils.saveString(context, "liveID", discussId);
                intent.putExtra("roomName", discuss.getRoom_name());
                intent.putExtra("stream", discuss.getStream_url());
                intent.putExtra("playUrl", discuss.getRtmp_url());
                intent.putExtra("anchor", discuss.getUserid());
                intent.putExtra("is_guest", discuss.getIs_guest());
                intent.putExtra("dis_img", discuss.getDis_img());
                intent.putExtra("begin_date", discuss.getBegin_date());
                intent.putExtra("roomToken", roomToken);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
            }

            // The dialog is dismissed in onFinish, so this handler only shows the short failure
            // message.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(context, "进入房间失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Converts dp to pixels by multiplying by screen density and rounding half up through
     * truncation. At density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public int dip2Px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
