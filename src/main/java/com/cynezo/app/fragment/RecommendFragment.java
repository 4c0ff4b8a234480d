/*
 * Drives the recommendation feed screen. It requests a feed from CyneZoApi, turns the reply into a
 * list of ContentDataBean rows keyed by a recommend_type string, and shows that list through a
 * RecommendAdapter in a RecyclerView. Loads start from initView, pull-to-refresh, RefreshClick and
 * one RxBus string event, and each full load ends in handleData, which rebuilds the list and may
 * show a short update banner; onResume's refreshData only swaps the carousel row. Item taps,
 * bottom taps and a popup menu all index the shared content_data list and switch on the row type
 * to open a screen, share, or toggle a collect flag through a matching API call. Values stored
 * through SpUtils carry a per-period random load target and the chosen school and class across
 * launches.
 */
package com.cynezo.app.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.RecommendAdapter;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ClassListBean;
import com.cynezo.app.bean.ContentDataBean;
import com.cynezo.app.bean.RecommendBean;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.adapter.classroom.AllLectureActivity;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomHTActivity;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomWDActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.NeedActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newclassrooms.activity.DiscussDetailActivity;
import com.cynezo.app.newclassrooms.activity.NewDiscussPastActivity;
import com.cynezo.app.newclassrooms.activity.SpecialDiscussActivity;
import com.cynezo.app.newclassrooms.chinatour.ChinaTourMainActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.PopupWindowUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.PagerSlidingTabStrip;
import com.google.gson.reflect.TypeToken;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 推荐首页Fragment
 */

public class RecommendFragment extends BaseFragment implements RecommendAdapter.OnItemClickListener {
    /**
     * Pull-to-refresh container. Its spinner is turned on before each load and turned off by
     * getData's onFinish and onFailure callbacks.
     */
    @Bind(R.id.swipe_lv)
    SwipeRefreshLayout myRefresh;
    /**
     * Feed list. Its adapter is set once in initView and replaced again on every full reload in
     * handleData.
     */
    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    /**
     * Number written into the top banner text by handleData. A value of 0 suppresses the banner
     * entirely, whatever isTopShow holds.
     */
    int ShowCount = 0;
    /**
     * Label inside linTop that receives the update count text.
     */
    @Bind(R.id.text_top)
    TextView textTop;
    /**
     * Banner container. handleData makes it visible and animates it in, getHome animates it out,
     * and the handlers Handler finally sets it GONE.
     */
    @Bind(R.id.lin_top)
    LinearLayout linTop;
    /**
     * Static reference set to this fragment in initView. Each later initView overwrites it, so it
     * always points at the most recently initialized view.
     */
    public static RecommendFragment instance;
    /**
     * School list from the last successful classlist reply handled in getClassData.
     */
    private List<ClassListBean> classListBeans;
    /**
     * Adapter over content_data. Created in initView over an empty list, then replaced by a new
     * adapter on each full load in handleData.
     */
    private RecommendAdapter mAdapter;
    /**
     * Feed rows in display order. Every click handler reads this list at the adapter position it
     * receives, so its order must match what the adapter shows or taps act on the wrong row.
     */
    private List<ContentDataBean> content_data = new ArrayList<>();

    /**
     * False until the first handleData call finishes, so the update banner can never appear on the
     * very first load of this instance.
     */
    private boolean isTopShow = false;
    boolean isShow = true;

    /**
     * Count of incremental (non-replacing) loads handled. Only the value 0 matters: it selects the
     * first-time branch in handleData, and every later value takes the other branch.
     */
    private int num = 0;
    /**
     * Last full reply parsed by getData. refreshData writes a fresh carousel into this object, so
     * it must have been set by a successful full load first.
     */
    RecommendBean bean;
    /**
     * Passed to the first adapter as an empty value; full loads pass the server's
     * integral_complete_recommend in the same position instead.
     */
    String writeInfoPic = "";
    /**
     * Load counter for the current period as a decimal string. It is saved under
     * SpUtils.currentredomTime and compared with the stored random target under SpUtils.redomTime.
     */
    private String currentLoadTime = "0";
    /**
     * Makes the automatic first load in initView run once per fragment instance, even when the
     * view is created again later.
     */
    private boolean firstpost = true;
    /**
     * Most recent popup created by showPopupWindow. The popup's click listeners dismiss it through
     * this field, so it must be assigned before any of them can fire.
     */
    private PopupWindow popupwindow;
    /**
     * Log tag taken from the runtime class name, used only in onDestroy.
     */
    private String TAG = getClass().getSimpleName();

    private CrazyShadow drawCrazyShadow;

    boolean isShowDialog = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initData() {

    }

    /**
     * Sets up the screen and starts the first load. The period state is settled first, then the
     * school list request goes out, the adapter is attached over the still-empty list, the refresh
     * listener is set, the first load runs, and the RxBus subscription is made last.
     */
    @Override
    public void initView(View view) {
        // Records an analytics event for opening this column.
        ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", "推荐");
        //获取首次登录推荐首页的时间
        String timestampFirst = SpUtils.getString(getActivity(), SpUtils.timestampFirst, "");

        // First visit ever: now becomes the start of the period, a random target of 1 to 4 loads
        // is stored, and the load counter is reset to 0.
        if (timestampFirst.equals("")) {
            timestampFirst = System.currentTimeMillis() + "";
            SpUtils.saveString(getActivity(), SpUtils.timestampFirst, timestampFirst);
            int redomTime = new Random().nextInt(4) + 1;//生成1到4的随机数
            SpUtils.saveString(getActivity(), SpUtils.redomTime, redomTime + "");
            SpUtils.saveString(getActivity(), SpUtils.currentredomTime, 0 + "");
        }
        //获取当前时间戳
        String timestampCurrent = System.currentTimeMillis() + "";
        //获取间隔时间
        String distanceDayTime = StringUtils.getDistanceDayTime(SpUtils.getString(getActivity(), SpUtils.timestampFirst, timestampFirst), timestampCurrent);
        // When StringUtils.getDistanceDayTime reports a value above 1 between the stored start and
        // now, a new period begins with now as its start, a fresh random target and a zero
        // counter. A result of 0 or 1 keeps the current period. Integer.valueOf throws if the
        // helper returns something that is not a whole number.
        if (Integer.valueOf(distanceDayTime) > 1) {
            SpUtils.saveString(getActivity(), SpUtils.timestampFirst, timestampCurrent);
            int redomTime = new Random().nextInt(4) + 1;//生成1到4的随机数
            SpUtils.saveString(getActivity(), SpUtils.redomTime, redomTime + "");
            SpUtils.saveString(getActivity(), SpUtils.currentredomTime, 0 + "");
        }

        //获取所有班级信息
        getClassData();
        // Publishes this fragment through the static field before the list and listeners are
        // built.
        instance = RecommendFragment.this;
        getArguments().getString("cat_name");
        // Four colours cycle in the refresh spinner while a load runs.
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycelLv.setLayoutManager(layoutManager);
        // The first adapter sees the still-empty content_data and an empty writeInfoPic; the real
        // rows arrive later through handleData.
        mAdapter = new RecommendAdapter(getActivity(), content_data, writeInfoPic, this);
        recycelLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        //下拉刷新数据
        myRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always does a full reload through getData, never an incremental one, so
                // the list is rebuilt with fresh framing rows.
                getData();
            }
        });

        // Only the first initView of this instance loads on its own. firstpost is cleared before
        // loading so a recreated view does not repeat the automatic load.
        if (firstpost) {
            firstpost = false;
            // The setRefreshing call is posted so it runs after the view has been laid out; a
            // SwipeRefreshLayout commonly does not draw its spinner when switched on during view
            // creation.
            myRefresh.post(new Runnable() {
                @Override
                public void run() {
                    myRefresh.setRefreshing(true);
                }
            });
            // The request starts at once, without waiting for the posted spinner call. onFinish
            // switches the spinner off whenever the request ends.
            getData();
        }

        // Listens on RxBus for String events, handled on the main thread. Only the exact string
        // compared below triggers a full reload together with a jump to the top; any other string
        // is ignored, and stream errors are swallowed by the empty second action.
        Subscription subscription = RxBus.getInstance().tObservable(String.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String who) {
                        if (who.equals("第一页刷新刷新")) {
                            myRefresh.setRefreshing(true);
                            getData();
                            recycelLv.scrollToPosition(0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // Registers the subscription with RxBus keyed by this fragment.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * Every resume with a logged-in user refreshes the carousel row; logged-out users keep the
     * rows they already have.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppContext.getInstance().isLogin()) {
            refreshData();
        }
    }

    /**
     * Light refresh. It re-requests the same feed but keeps the current rows, replacing only
     * carousel rows of type "0" with the new carousel, then checks a stored flag that can hide the
     * adapter's holder image.
     */
    private void refreshData() {
        CyneZoApi.RecommendBean(new TextHttpResponseHandler() {

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A null body is treated as no answer from the server and shown as a toast; any
                // other body is only written to the log.
                if (s == null) {
                    ToastUtils.showToast(getContext(), "服务器不给力");
                } else {
                    Log.d("456", s);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<RecommendBean>() {
                    }.getType();
                    // The reply is parsed into a local bean. The field bean keeps the object from
                    // the last full load, and only its carousel is updated here.
                    RecommendBean bean = AppContext.createGson().fromJson(s, type);
                    if (bean != null) {
                        // Needs the field bean set by getData. Before the first full load succeeds
                        // it is null, this call throws, and the catch below hands the reply to
                        // onFailure, which only logs because s is then non-null.
                        RecommendFragment.this.bean.setRecommend_carousel(bean.getRecommend_carousel());
                        // One new carousel row is built and placed at every index holding a type
                        // "0" row. After a full load the only carousel row sits at index 0, so
                        // only that slot changes.
                        ContentDataBean contentDataBean = new ContentDataBean();
                        contentDataBean.setRecommend_type("0");
                        contentDataBean.setRecommend_carousel(RecommendFragment.this.bean.getRecommend_carousel());
                        for (int j = 0; j < content_data.size(); j++) {
                            if (content_data.get(j).getRecommend_type().equals("0")) {
                                Log.d("RecommendI", j + "位置");
                                //替换轮播图条目
                                content_data.set(j, contentDataBean);
                            }
                        }
                        // The adapter is notified once after all replacements, not per changed
                        // row.
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing or update errors go through onFailure so the same toast-or-log
                    // handling applies as for a failed request.
                    onFailure(i, headers, s, e);
                }
            }
        });

        // A stored flag asks once for the adapter's holder image to be hidden. The flag is cleared
        // and applied only when the adapter exists; if the adapter were null, the flag would stay
        // set for the next resume.
        if (SpUtils.getBoolean(getActivity(), "isShoWritePersonalData", false)) {
            if (mAdapter != null) {
                SpUtils.saveBoolean(getActivity(), "isShoWritePersonalData", false);
                mAdapter.SetHolderImageVisiable(false);
            }
        }
    }

    /**
     * Full reload. It requests the feed, stores the parsed reply in the field bean that
     * refreshData later updates, and rebuilds the whole list through handleData with replaceAll
     * set to true.
     */
    private void getData() {
        CyneZoApi.RecommendBean(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // ErrorBeanUtil turns the failure body into a message. The spinner is stopped here
                // as well as in onFinish.
                ErrorBeanUtil.getErrorMessage(s);
                myRefresh.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the spinner stops whenever a request
                // ends.
                myRefresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Type type = new TypeToken<RecommendBean>() {
                }.getType();
                // The field is overwritten before the null check; a null parse result leaves the
                // displayed list untouched but also clears the bean refreshData depends on.
                bean = AppContext.createGson().fromJson(s, type);
                if (bean != null) {
                    handleData(bean, true);
                }
            }
        });
    }

    /**
     * 请求数据回调
     */
    final void handleData(RecommendBean bean, boolean replaceAll) {
        // With replaceAll the server list becomes the new content_data and gains framing rows: a
        // carousel row at index 0, an optional type "13" row, and a type "21" row at the end.
        if (replaceAll) {
            isShow = false;

            // content_data now refers to the list object the bean returns, so the framing rows
            // added next go into that list.
            content_data = bean.getContent_data();
            ContentDataBean dataBean = new ContentDataBean();
            dataBean.setRecommend_type("0");
            dataBean.setRecommend_carousel(bean.getRecommend_carousel());
            // The carousel row is added whatever the carousel holds, so after a full load the list
            // always starts with a type "0" row.
            content_data.add(0, dataBean);

            // The type "13" row is added only when cio_special is non-null and has at least one
            // entry.
            if (bean.getCio_special() != null && bean.getCio_special().size() != 0) {
                ContentDataBean dataBean1 = new ContentDataBean();
                dataBean1.setRecommend_type("13");
                dataBean1.setCio_special(bean.getCio_special());
                // Goes at index 4, or at the end of the list when the server returns fewer than
                // three items. With five server items the order becomes carousel,
                // s0, s1, s2, the type "13" row, s3, s4, then the trailing type "21" row.
                content_data.add(Math.min(4, content_data.size()), dataBean1);
            }
            // A type "21" row always ends the list after a full load, after the optional type "13"
            // row.
            ContentDataBean dataBean2 = new ContentDataBean();
            dataBean2.setRecommend_type("21");
            content_data.add(dataBean2);

            // A new adapter over the rebuilt list is created and attached, taking the server's
            // integral_complete_recommend as its third argument.
            mAdapter = new RecommendAdapter(getActivity(), content_data, bean.getIntegral_complete_recommend(), this);
            recycelLv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // Incremental load. New server rows go above the existing rows, followed by marker
            // rows "14" and, on the target load, "15"; the carousel is then put back at the top.
            isShow = false;
            // bean_arr0 collects the new server rows first, then the marker rows, then the old
            // rows.
            List<ContentDataBean> bean_arr0 = new ArrayList<>();
            bean_arr0.addAll(bean.getContent_data());
            // The stored counter is read rather than the field, so the count survives when the
            // fragment is created again within the same period.
            String redomTime = SpUtils.getString(getActivity(), SpUtils.currentredomTime, "0");

            //select_sf 不为 1 时累加加载次数
            if (!bean.getSelect_sf().equals("1")) {
                // Example: a stored counter "2" becomes "3", which is both saved and kept in
                // currentLoadTime. When select_sf is "1" the counter is not advanced and
                // currentLoadTime keeps its previous value, "0" on a fresh instance.
                currentLoadTime = (Integer.valueOf(redomTime) + 1) + "";
                SpUtils.saveString(getActivity(), SpUtils.currentredomTime, currentLoadTime);
            }

            // The first incremental load only strips carousel rows from the old list; later loads
            // also strip the "14" and "15" marker rows added by earlier incremental loads, so one
            // set of markers stays in the list.
            if (num == 0) {
                for (int j = 0; j < content_data.size(); j++) {
                    if (content_data.get(j).getRecommend_type().equals("0")) {
                        content_data.remove(j);
                    }
                }
                // Marker choice: select_sf "1" adds only "14"; a counter equal to the stored
                // random target adds "15" then "14"; any other case adds only "14". Example:
                // target "3" and counter now "3" give new rows, then "15", then "14", then the old
                // rows.
                if (bean.getSelect_sf().equals("1")) {
                    ContentDataBean dataBean = new ContentDataBean();
                    dataBean.setRecommend_type("14");
                    bean_arr0.add(dataBean);
                } else if (currentLoadTime.equals(SpUtils.getString(getActivity(), SpUtils.redomTime, "-1"))) {
                    ContentDataBean dataBean = new ContentDataBean();
                    ContentDataBean dataBean1 = new ContentDataBean();
                    dataBean.setRecommend_type("14");
                    dataBean1.setRecommend_type("15");
                    bean_arr0.add(dataBean1);
                    bean_arr0.add(dataBean);
                } else {
                    ContentDataBean dataBean = new ContentDataBean();
                    dataBean.setRecommend_type("14");
                    bean_arr0.add(dataBean);
                }

                // Moving num past 0 sends every later incremental load into the branch that also
                // strips old marker rows.
                num++;
            } else {
                // Walks from the end so that removing a row does not shift any row not yet
                // visited.
                for (int j = content_data.size() - 1; j >= 0; j--) {
                    String rowType = content_data.get(j).getRecommend_type();
                    if (rowType.equals("0") || rowType.equals("14") || rowType.equals("15")) {
                        content_data.remove(j);
                    }
                }

                // Same marker choice as in the first-time branch above, applied after the old
                // markers are gone.
                if (bean.getSelect_sf().equals("1")) {
                    ContentDataBean dataBean = new ContentDataBean();
                    dataBean.setRecommend_type("14");
                    bean_arr0.add(dataBean);
                } else if (currentLoadTime.equals(SpUtils.getString(getActivity(), SpUtils.redomTime, "-1"))) {
                    ContentDataBean dataBean = new ContentDataBean();
                    ContentDataBean dataBean1 = new ContentDataBean();
                    dataBean.setRecommend_type("14");
                    dataBean1.setRecommend_type("15");
                    bean_arr0.add(dataBean1);
                    bean_arr0.add(dataBean);
                } else {
                    ContentDataBean dataBean = new ContentDataBean();
                    dataBean.setRecommend_type("14");
                    bean_arr0.add(dataBean);
                }
            }

            // Old rows follow the new rows and markers. content_data is then refilled in place
            // rather than reassigned, so the current adapter, built over this same list, only
            // needs a notify.
            bean_arr0.addAll(content_data);
            content_data.clear();
            content_data.addAll(bean_arr0);

            // Every branch above adds at least one "14" row, so the list is not empty here. If the
            // first row is not a carousel, a new carousel row built from this reply is placed at
            // the top.
            if (!"0".equals(content_data.get(0).getRecommend_type())) {
                ContentDataBean contentDataBean = new ContentDataBean();
                contentDataBean.setRecommend_type("0");
                contentDataBean.setRecommend_carousel(bean.getRecommend_carousel());
                content_data.add(0, contentDataBean);
            }
            mAdapter.notifyDataSetChanged();
        }
        // The banner shows only from the second handleData call on and only with a nonzero
        // ShowCount. It grows horizontally for 500 ms and keeps its final state; 1500 ms later
        // handler calls getHome to close it.
        if (ShowCount != 0 && isTopShow == true) {
            textTop.setText("已更新" + ShowCount + "条新内容");
            linTop.setVisibility(View.VISIBLE);
            // Scales x from 0 to 1 while y stays at 1; the pivot is half the view's width and an
            // absolute y of 1 pixel.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.ABSOLUTE, 1);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            linTop.startAnimation(scaleAnimation);
            handler.sendEmptyMessageDelayed(0, 1500);
        }
        isTopShow = true;
    }

    /**
     * Closes the banner: shrinks it vertically to nothing over 500 ms, then 500 ms later handlers
     * sets it GONE. Any exception, such as from a null linTop after the view is gone, is caught
     * and ignored.
     */
    public void getHome() {
        try {

            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.ABSOLUTE, 1);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            linTop.startAnimation(scaleAnimation);
            handlers.sendEmptyMessageDelayed(0, 500);
        } catch (Exception e) {
        }
    }

    /**
     * Runs getHome when the 1500 ms banner delay from handleData elapses. A Handler built with no
     * arguments uses the looper of the thread that constructs the fragment, and its messages run
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getHome();
            super.handleMessage(msg);
        }
    };

    /**
     * Hides the banner once the shrink animation has had time to finish; the null check covers a
     * view that no longer exists.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (linTop != null) {
                linTop.setVisibility(View.GONE);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Opens the detail screen for the tapped row. Each case logs a type event and a title event,
     * then starts a screen with extras read from content_data at Position, usually passing
     * Position along too. Types without a case, such as the framing rows "0", "13", "14", "15" and
     * "21", do nothing.
     */
    @Override
    public void onItemClick(View v, int Position) {
        switch (content_data.get(Position).getRecommend_type()) {
            //微讲座
            case "1":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "微讲座");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());

                // Before a lecture opens, a fixed host avatar contact is saved through userDao,
                // and the lecturer's contact follows when its fields are present.
                userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://images.portal.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                String avatar = content_data.get(Position).getAvatar();
                String nickname = content_data.get(Position).getNickname();
                String nickname1 = content_data.get(Position).getLecturer_id();
                // The lecturer contact is saved only when avatar, nickname and lecturer id are all
                // non-empty, and it is keyed by the lecturer id.
                if (!TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(nickname1)) {
                    userDao.saveOrUpdateContact(nickname1, nickname, avatar);
                }

                ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                classRoomLectureBean.setId(content_data.get(Position).getId());
                classRoomLectureBean.setLecturePageId(content_data.get(Position).getLecturer_id());
                ClassRoomChatBasePastActivity.goInto(getContext(), classRoomLectureBean, Position);
                break;
            //问答
            case "2":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "问答");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                QuestionDetailActivity.getIn(getActivity(), content_data.get(Position).getId(), Position);
                break;
            //研讨会
            case "3":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "研讨会");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                // Seminars need a logged-in user; otherwise the login prompt appears and no screen
                // opens, because the break inside the if leaves the switch.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(getContext());
                    break;
                }
                String discussId = content_data.get(Position).getId();
                String userId = content_data.get(Position).getGroupid();

                Intent intent = new Intent(getContext(), NewDiscussPastActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("position", Position);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            //活动
            case "4":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "活动");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                // Activities with active_type "1" open one activity screen keyed by catid and
                // image; any other value opens the tour screen keyed by catid.
                if ((content_data.get(Position).getActive_type()).equals("1")) {
                    Intent ttendintent = new Intent(getContext(), MyActivityDNActivity.class);
                    ttendintent.putExtra("id", content_data.get(Position).getCatid());
                    ttendintent.putExtra("imgUrl", content_data.get(Position).getImage());
                    ttendintent.putExtra("position", Position);
                    startActivity(ttendintent);
                } else {
                    Intent intents = new Intent(getContext(), ChinaTourMainActivity.class);
                    intents.putExtra("id", content_data.get(Position).getCatid());
                    intents.putExtra("position", Position);
                    startActivity(intents);
                }
                break;
            //话题讨论
            case "5":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "话题讨论");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                Intent discussIntent = new Intent(getContext(), DiscussDetailActivity.class);
                discussIntent.putExtra("id", content_data.get(Position).getId());
                discussIntent.putExtra("questionId", content_data.get(Position).getDiscuss_id());
                discussIntent.putExtra("isCompany", false);
                startActivity(discussIntent);
                break;
            //需求
            case "6":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "需求");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                Intent needIntent = new Intent(getContext(), NewProductBroActivity.class);
                needIntent.putExtra("title", content_data.get(Position).getTitle());
                needIntent.putExtra("id", content_data.get(Position).getId());
                needIntent.putExtra("userid", content_data.get(Position).getUserid());
                needIntent.putExtra("nickname", content_data.get(Position).getNickname());
                needIntent.putExtra("likenum", content_data.get(Position).getReply_count());
                needIntent.putExtra("userava", content_data.get(Position).getAvatar());
                needIntent.putExtra("is_collect", content_data.get(Position).getIs_collect());
                needIntent.putExtra("content", content_data.get(Position).getContent());
                needIntent.putExtra("gs", content_data.get(Position).getGs());
                needIntent.putExtra("zy", content_data.get(Position).getZy());
                needIntent.putExtra("time", content_data.get(Position).getInputtime());
                needIntent.putExtra("groupid", content_data.get(Position).getGroupid());
                needIntent.putExtra("catid", content_data.get(Position).getCatid());
                needIntent.putExtra("position", Position);
                needIntent.putStringArrayListExtra("pic", content_data.get(Position).getPicturearr());
                startActivity(needIntent);
                break;
            //直播
            case "7":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "直播");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                Intent liveIntent = new Intent(getContext(), LiveHtmlActivity.class);
                // The live page address is built from the row id. is_mark is false only for
                // is_collect 0, so any other value, for example 2, counts as collected here.
                liveIntent.putExtra("url", "http://www.portal.example/cio_live/" + content_data.get(Position).getId() + ".html?");
                liveIntent.putExtra("isFirst", "yes");
                liveIntent.putExtra("id", content_data.get(Position).getId());
                liveIntent.putExtra("reglink", "");
                liveIntent.putExtra("Thumb", content_data.get(Position).getImage());
                liveIntent.putExtra("title", content_data.get(Position).getTitle());
                liveIntent.putExtra("description", content_data.get(Position).getDescription());
                if (content_data.get(Position).getIs_collect() == 0) {
                    liveIntent.putExtra("is_mark", false);
                } else {
                    liveIntent.putExtra("is_mark", true);
                }
                // The PPT list is added only when present, and it is cast to Serializable so it
                // fits an Intent extra.
                if (content_data.get(Position) != null && content_data.get(Position).getPpt() != null) {
                    liveIntent.putExtra("listppt", (Serializable) content_data.get(Position).getPpt());
                }
                liveIntent.putExtra("position", Position);
                liveIntent.putExtra("islive", "2");
                // This screen is started through the context with FLAG_ACTIVITY_NEW_TASK, unlike
                // the other cases that use the fragment's startActivity.
                liveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(liveIntent);
                break;
            //课程
            case "8":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "课程");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                // Courses also require login, with the same early break as seminars.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(getContext());
                    break;
                }
                Intent videoIntent = new Intent(getContext(), VideoDetailActivity.class);
                videoIntent.putExtra("id", content_data.get(Position).getId());
                videoIntent.putExtra("position", Position);
                startActivity(videoIntent);
                break;
            //资讯
            case "9":
                // News types "9" to "12" open the same browser with identical extras except the
                // thumbnail: "9" and "12" use image, "10" sends an empty one, and "11" uses the
                // first multi_image entry. Here is_mark is true only when is_collect is exactly 1,
                // so a value of 2 reads as not collected.
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "资讯");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                Intent newsIntent = new Intent(getActivity(), NewsBrowserActivity.class);
                newsIntent.putExtra("url", content_data.get(Position).getUrl());
                newsIntent.putExtra("id", content_data.get(Position).getId() + "");
                newsIntent.putExtra("description", content_data.get(Position).getContent());
                newsIntent.putExtra("is_like", "");
                if (content_data.get(Position).getIs_collect() == 1) {
                    newsIntent.putExtra("is_mark", true);
                } else {
                    newsIntent.putExtra("is_mark", false);
                }
                newsIntent.putExtra("ppt", "");
                newsIntent.putExtra("column", "1");
                newsIntent.putExtra("comment_count", "");
                newsIntent.putExtra("position", Position);
                newsIntent.putExtra("Thumb", content_data.get(Position).getImage());
                newsIntent.putExtra("title", content_data.get(Position).getTitle());
                startActivity(newsIntent);
                break;
            case "10":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "资讯");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                Intent noThumbNewsIntent = new Intent(getActivity(), NewsBrowserActivity.class);
                noThumbNewsIntent.putExtra("url", content_data.get(Position).getUrl());
                noThumbNewsIntent.putExtra("id", content_data.get(Position).getId() + "");
                noThumbNewsIntent.putExtra("description", content_data.get(Position).getContent());
                noThumbNewsIntent.putExtra("is_like", "");
                if (content_data.get(Position).getIs_collect() == 1) {
                    noThumbNewsIntent.putExtra("is_mark", true);
                } else {
                    noThumbNewsIntent.putExtra("is_mark", false);
                }
                noThumbNewsIntent.putExtra("ppt", "");
                noThumbNewsIntent.putExtra("column", "1");
                noThumbNewsIntent.putExtra("comment_count", "");
                noThumbNewsIntent.putExtra("position", Position);
                noThumbNewsIntent.putExtra("Thumb", "");
                noThumbNewsIntent.putExtra("title", content_data.get(Position).getTitle());
                startActivity(noThumbNewsIntent);
                break;
            case "11":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "资讯");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                Intent multiImageNewsIntent = new Intent(getActivity(), NewsBrowserActivity.class);
                multiImageNewsIntent.putExtra("url", content_data.get(Position).getUrl());
                multiImageNewsIntent.putExtra("id", content_data.get(Position).getId() + "");
                multiImageNewsIntent.putExtra("description", content_data.get(Position).getContent());
                multiImageNewsIntent.putExtra("is_like", "");
                if (content_data.get(Position).getIs_collect() == 1) {
                    multiImageNewsIntent.putExtra("is_mark", true);
                } else {
                    multiImageNewsIntent.putExtra("is_mark", false);
                }
                multiImageNewsIntent.putExtra("ppt", "");
                multiImageNewsIntent.putExtra("column", "1");
                multiImageNewsIntent.putExtra("comment_count", "");
                multiImageNewsIntent.putExtra("position", Position);
                // Requires at least one multi_image entry; an empty list makes get(0) throw.
                multiImageNewsIntent.putExtra("Thumb", content_data.get(Position).getMulti_image().get(0));
                multiImageNewsIntent.putExtra("title", content_data.get(Position).getTitle());
                startActivity(multiImageNewsIntent);
                break;
            case "12":
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "资讯");
                ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", content_data.get(Position).getTitle());
                Intent imageNewsIntent = new Intent(getActivity(), NewsBrowserActivity.class);
                imageNewsIntent.putExtra("url", content_data.get(Position).getUrl());
                imageNewsIntent.putExtra("id", content_data.get(Position).getId() + "");
                imageNewsIntent.putExtra("description", content_data.get(Position).getContent());
                imageNewsIntent.putExtra("is_like", "");
                if (content_data.get(Position).getIs_collect() == 1) {
                    imageNewsIntent.putExtra("is_mark", true);
                } else {
                    imageNewsIntent.putExtra("is_mark", false);
                }
                imageNewsIntent.putExtra("ppt", "");
                imageNewsIntent.putExtra("column", "1");
                imageNewsIntent.putExtra("comment_count", "");
                imageNewsIntent.putExtra("position", Position);
                imageNewsIntent.putExtra("Thumb", content_data.get(Position).getImage());
                imageNewsIntent.putExtra("title", content_data.get(Position).getTitle());
                startActivity(imageNewsIntent);
                break;
            default:
                break;
        }
    }

    /**
     * The adapter's more button opens the popup menu anchored at the tapped view.
     */
    @Override
    public void onMoreClick(View view, int Position) {
        showPopupWindow(view, Position);

    }

    /**
     * Adapter-triggered full reload: spinner on, smooth scroll to the top, then getData.
     */
    @Override
    public void RefreshClick() {
        myRefresh.setRefreshing(true);
        recycelLv.smoothScrollToPosition(0);
        getData();
    }

    /**
     * Sets the collect flag of one row and redraws the whole list; postion must be a valid index
     * into content_data.
     */
    public void collect(int postion, int collect) {
        content_data.get(postion).setIs_collect(collect);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Bottom taps open a channel for the row's type rather than the item itself: list screens for
     * lectures, Q&A, seminars, topics and needs; PagerSlidingTabStrip.onIsClick with 1, 2 or 4 for
     * activities, live and news; and MainActivity's net school tab for courses and type "13" rows.
     * The Intent is built once and given a class only in the cases that start a screen.
     */
    @Override
    public void onItemBomClick(View v, int position0) {
        Intent intent = new Intent();
        switch (content_data.get(position0).getRecommend_type()) {
            //    微讲座
            case "1":

                intent.setClass(getContext(), AllLectureActivity.class);
                startActivity(intent);
                break;
            //    问答
            case "2":

                intent.setClass(getContext(), ClassRoomWDActivity.class);
                startActivity(intent);
                break;
            //    研讨会
            case "3":

                intent.setClass(getContext(), SpecialDiscussActivity.class);
                startActivity(intent);
                break;
            //    活动
            case "4":

                PagerSlidingTabStrip.onIsClick(1);
                break;
            //    话题讨论
            case "5":

                intent.setClass(getContext(), ClassRoomHTActivity.class);
                startActivity(intent);
                break;
            //    需求
            case "6":

                intent.setClass(getContext(), NeedActivity.class);
                startActivity(intent);
                break;
            //    直播
            case "7":

                PagerSlidingTabStrip.onIsClick(2);
                break;
            //    课程
            case "8":

                ((MainActivity) getActivity()).goToSelectTab(MainActivity.TAB_NET_SCHOOL);
                break;
            //    资讯
            case "9":

                PagerSlidingTabStrip.onIsClick(4);
                break;
            case "10":

                PagerSlidingTabStrip.onIsClick(4);
                break;
            case "11":

                PagerSlidingTabStrip.onIsClick(4);
                break;
            case "12":

                PagerSlidingTabStrip.onIsClick(4);
                break;
            // Like the "8" case, this casts the host activity to MainActivity, so the fragment
            // must be hosted there or the cast throws ClassCastException.
            case "13":

                ((MainActivity) getActivity()).goToSelectTab(MainActivity.TAB_NET_SCHOOL);
                ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "课程banner");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the menu for one row, shows it as a focusable wrap-content popup, and stores it in
     * popupwindow for the menu's listeners to dismiss.
     */
    private void showPopupWindow(View v, int Position) {
        // 加载布局
        View contentView = getPopupWindowContentView(Position);
        popupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set because on older platform versions a PopupWindow without
        // one does not close on outside touches or the back key.
        popupwindow.setBackgroundDrawable(new ColorDrawable());

        // PopupWindowUtil computes the screen x and y for the content relative to the anchor; x is
        // moved 20 pixels left before the popup is shown at that start-top position.
        int[] point = PopupWindowUtil.calculatePopWindowPos(v, contentView);
        point[0] = point[0] - 20;
        popupwindow.showAtLocation(v, Gravity.START | Gravity.TOP, point[0], point[1]);
    }

    /**
     * Inflates the menu and wires its three actions (channel entrance, share, collect) to the row
     * at Position0. The index is captured as final, so each listener reads content_data at that
     * index when tapped.
     */
    private View getPopupWindowContentView(final int Position0) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.recommend_popupwindow, null);
        //取消按钮
        View.OnClickListener cancelClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        };

        LinearLayout collect_ll = (LinearLayout) view.findViewById(R.id.collect);
        final ImageView img_collect = (ImageView) view.findViewById(R.id.img_collect);
        LinearLayout share_ll = (LinearLayout) view.findViewById(R.id.share);
        LinearLayout entrance_ll = (LinearLayout) view.findViewById(R.id.entrance);

        // The collect icon is filled only when is_collect is exactly 1; 0 or any other value shows
        // the empty icon.
        if (!(content_data.get(Position0).getIs_collect() == 1)) {
            img_collect.setImageResource(R.drawable.icon_collect_discuss);
        } else {
            img_collect.setImageResource(R.drawable.icon_collect_discuss_fill);
        }

        // Topic rows (type "5") hide the collect action, and the collect listener below also has
        // no case for them.
        if (content_data.get(Position0).getRecommend_type().equals("5")) {
            collect_ll.setVisibility(View.GONE);
        } else {
            collect_ll.setVisibility(View.VISIBLE);
        }
        // Entrance: dismisses the popup, then routes by type like onItemBomClick with analytics
        // events added. Type "3" logs nothing, and types without a case, including "13", fall to
        // default.
        entrance_ll.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                Intent intent = new Intent();
                popupwindow.dismiss();
                switch (content_data.get(Position0).getRecommend_type()) {
                    //微讲座
                    case "1":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "微讲座");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        intent.setClass(getContext(), AllLectureActivity.class);
                        startActivity(intent);
                        break;
                    //问答
                    case "2":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "问答");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        intent.setClass(getContext(), ClassRoomWDActivity.class);
                        startActivity(intent);
                        break;
                    //研讨会
                    case "3":
                        intent.setClass(getContext(), SpecialDiscussActivity.class);
                        startActivity(intent);
                        break;
                    //活动
                    case "4":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "活动");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        PagerSlidingTabStrip.onIsClick(1);
                        break;
                    //讨论
                    case "5":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "讨论");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        intent.setClass(getContext(), ClassRoomHTActivity.class);
                        startActivity(intent);
                        break;
                    //需求
                    case "6":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "需求");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        intent.setClass(getContext(), NeedActivity.class);
                        startActivity(intent);
                        break;
                    //直播
                    case "7":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "直播");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        PagerSlidingTabStrip.onIsClick(2);
                        break;
                    //课程
                    case "8":

                        ((MainActivity) getActivity()).goToSelectTab(MainActivity.TAB_NET_SCHOOL);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "课程");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    //资讯
                    case "9":

                        PagerSlidingTabStrip.onIsClick(4);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    case "10":

                        PagerSlidingTabStrip.onIsClick(4);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    case "11":

                        PagerSlidingTabStrip.onIsClick(4);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    case "12":

                        PagerSlidingTabStrip.onIsClick(4);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐进入频道", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    default:
                        break;
                }
            }
        });


        // Share: dismisses the popup, then builds a share page address from the row's id (catid or
        // share_id for activities) and calls ShareSheetPop.goInto with title, image, address,
        // description and a type code string that differs per content type.
        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                // Stops when there is no list to read the row from.
                if (content_data == null) return;
                switch (content_data.get(Position0).getRecommend_type()) {
                    //    微讲座
                    case "1":
                        String mUrl11 = "http://www.portal.example/applecture/" + content_data.get(Position0).getId() + ".html";
                        String title1 = content_data.get(Position0).getTitle();
                        String description1 = content_data.get(Position0).getDescription();
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "微讲座");
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title1);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "微讲座");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(),
                                title1, content_data.get(Position0).getAvatar(),
                                mUrl11, description1, "8");
                        break;
                    //    问答
                    case "2":
                        String mUrl1 = "http://www.portal.example/wenda/" + content_data.get(Position0).getId() + ".html";
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "问答");
                        if (content_data != null) {
                            ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", content_data.get(Position0).getTitle());
                        }
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "问答");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        // Q&A shares send a fixed message in place of the row title and use the
                        // avatar as the image.
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(), "我在资讯港遇到一个问题，分享给你", content_data.get(Position0).getAvatar(),
                                mUrl1, content_data.get(Position0).getDescription(), "9");
                        break;
                    //    研讨会
                    case "3":
                        String mUrl112 = "http://www.portal.example/proseminar/" + content_data.get(Position0).getId() + ".html?";
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(), content_data.get(Position0).getTitle(), content_data.get(Position0).getImage(),
                                mUrl112, content_data.get(Position0).getDescription(), "12");

                        break;
                    //    活动
                    case "4":
                        String mUrl4 = "http://www.portal.example/shareact/" + content_data.get(Position0).getCatid() + ".html?";
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "活动");
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", content_data.get(Position0).getTitle());
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "活动");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        // Activities with active_type "1" share by catid with code "14"; any other
                        // value shares by share_id with code "15" and passes catid as an extra
                        // argument.
                        if (content_data.get(Position0).getActive_type().equals("1")) {
                            ShareSheetPop.goInto(getContext(), content_data.get(Position0).getCatid(), content_data.get(Position0).getTitle(),
                                    content_data.get(Position0).getImage(), mUrl4, content_data.get(Position0).getDescription(), "14");
                        } else {
                            String mUrl8 = "http://www.portal.example/chinatravel/" + content_data.get(Position0).getShare_id() + ".html?";
                            ShareSheetPop.goInto(getContext(), content_data.get(Position0).getShare_id(), content_data.get(Position0).getTitle(),
                                    content_data.get(Position0).getImage(), mUrl8, content_data.get(Position0).getDescription(), "15", content_data.get(Position0).getCatid());
                        }
                        break;
                    //    话题讨论
                    case "5":
                        String mUrl = "http://www.portal.example/reply_discuss/" + content_data.get(Position0).getId() + ".html";
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "话题");
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", content_data.get(Position0).getTitle());
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "讨论");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        // Topic and need shares pass an empty image and a trailing false; the
                        // topic description is the nickname followed by a fixed suffix.
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(), content_data.get(Position0).getTitle(), "",
                                mUrl, content_data.get(Position0).getNickname() + "的讨论", "12", false);
                        break;
                    //    需求
                    case "6":
                        String fid5 = content_data.get(Position0).getId();
                        // Need shares put a fixed catid in the query string and append the row id.
                        String mUrl5 = "http://www.portal.example/index.php?m=content&c=index&a=show&catid=94&id=" + fid5;
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "需求");
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", content_data.get(Position0).getTitle());
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "需求");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        ShareSheetPop.goInto(getActivity(), fid5, content_data.get(Position0).getTitle(), "",
                                mUrl5, content_data.get(Position0).getContent(), "", false);
                        break;
                    //    直播
                    case "7":
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "直播");
                        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", content_data.get(Position0).getTitle());
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "直播");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        String mUrl6 = "http://www.portal.example/cio_live/" + content_data.get(Position0).getId() + ".html?";
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(), content_data.get(Position0).getTitle(), content_data.get(Position0).getImage(),
                                mUrl6, content_data.get(Position0).getDescription(), "11");
                        break;
                    //    课程
                    case "8":
                        String courseID = content_data.get(Position0).getId();
                        String mUrl7 = "http://www.portal.example/course_video/" + courseID + ".html";
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "课程");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(), content_data.get(Position0).getTitle(), content_data.get(Position0).getAvatar(),
                                mUrl7, content_data.get(Position0).getDescription(), "16");
                        break;
                    //    资讯
                    case "9":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(), content_data.get(Position0).getTitle(), content_data.get(Position0).getImage(), content_data.get(Position0).getUrl(),
                                content_data.get(Position0).getContent(), "7");
                        break;
                    case "10":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(), content_data.get(Position0).getTitle(), "", content_data.get(Position0).getUrl(),
                                content_data.get(Position0).getContent(), "7");
                        break;
                    case "11":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        // As in onItemClick, type "11" needs at least one multi_image entry.
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(), content_data.get(Position0).getTitle(), content_data.get(Position0).getMulti_image().get(0), content_data.get(Position0).getUrl(),
                                content_data.get(Position0).getContent(), "7");
                        break;
                    case "12":
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐分享", "内容标题", content_data.get(Position0).getTitle());
                        ShareSheetPop.goInto(getContext(), content_data.get(Position0).getId(), content_data.get(Position0).getTitle(), content_data.get(Position0).getImage(), content_data.get(Position0).getUrl(),
                                content_data.get(Position0).getContent(), "7");
                        break;
                    default:
                        break;
                }
            }
        });


        // Collect: dismisses the popup, asks logged-out users to log in and stops, otherwise calls
        // the toggle method for the row type. The clicked view v is passed so the toggle can look
        // up img_collect under it.
        collect_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(getContext());
                    return;
                }
                switch (content_data.get(Position0).getRecommend_type()) {
                    //    微讲座
                    case "1":
                        RecommendFragment.this.onCollectClickJZ(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "微讲座");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    //    问答
                    case "2":
                        RecommendFragment.this.onCollectClick(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "问答");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    //    研讨会
                    case "3":
                        // Seminar toggles log analytics inside onCollectLinClick's add path rather
                        // than here.
                        RecommendFragment.this.onCollectLinClick(Position0, v);
                        break;
                    //    活动
                    case "4":
                        RecommendFragment.this.onCollectHDClick(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "活动");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    //    需求
                    case "6":
                        RecommendFragment.this.onCollectXQClick(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "需求");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    //    直播
                    case "7":
                        RecommendFragment.this.onCollectZBClick(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "直播");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    //    课程
                    case "8":
                        RecommendFragment.this.onCollectKCClick(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "课程");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    //    资讯
                    case "9":
                        RecommendFragment.this.onCollectZXClick(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    case "10":
                        RecommendFragment.this.onCollectZXClick(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    case "11":
                        RecommendFragment.this.onCollectZXClick(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    case "12":
                        RecommendFragment.this.onCollectZXClick(Position0, v);
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容类型", "资讯");
                        ZhuGeUtil.getmInstance().addEvent("首页推荐收藏", "内容标题", content_data.get(Position0).getTitle());
                        break;
                    default:
                        break;
                }
            }
        });

        return view;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playback from the shared record button helper when the screen leaves the
        // foreground.
        AppContext.getInstance().getNewRecordButtonUtil().stopPlay();
    }


    /**
     * Toggles the collect state of a seminar row. A nonzero is_collect sends a remove request,
     * zero sends an add; the local flag and icon change only on success, so a failed request
     * leaves both as they were. img_collect is looked up under the clicked view v.
     */
    public void onCollectLinClick(final int Position, View v) {
        final ImageView img_collect = (ImageView) v.findViewById(R.id.img_collect);
        if (content_data.get(Position).getIs_collect() != 0) {
            CyneZoApi.CollectRemove(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }


                @Override
                public void onSuccess(int i, Header[] headers, String s) {

                    // The model flag updated here is what the next popup for this row reads to
                    // choose its collect icon.
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(0);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss);
                }
            });
        } else {
            CyneZoApi.CollectAdd(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "研讨会");
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", content_data.get(Position).getTitle());
                    content_data.get(Position).setIs_collect(1);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss_fill);
                }
            });
        }


    }

    /**
     * Same toggle rule for Q&A rows, using the question-detail collect endpoints; here the
     * analytics events belong to the remove path, not the add path.
     */
    public void onCollectClick(final int Position, View v) {
        final ImageView img_collect = (ImageView) v.findViewById(R.id.img_collect);
        if (content_data.get(Position).getIs_collect() != 0) {
            CyneZoApi.cancelCollectQuestionDetail(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {

                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "问答");
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", content_data.get(Position).getTitle());
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(0);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss);
                }
            });
        } else {
            CyneZoApi.collectQuestionDetail(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(1);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss_fill);
                }
            });
        }

    }


    public void onCollectClickJZ(final int Position, View v) {
        // Same toggle rule for type "1" rows, using the CyneZoNet lecture endpoints.
        final ImageView img_collect = (ImageView) v.findViewById(R.id.img_collect);
        if (content_data.get(Position).getIs_collect() != 0) {
            CyneZoNet.PastLectureCollectionDelete(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {

                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "微讲座");
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", content_data.get(Position).getTitle());
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(0);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss);
                }
            });
        } else {

            CyneZoNet.PastLectureCollection(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(1);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss_fill);
                }
            });
        }

    }


    /**
     * Activity rows toggle by catid rather than id, matching how onItemClick and the share action
     * identify activities.
     */
    public void onCollectHDClick(final int Position, View v) {
        final ImageView img_collect = (ImageView) v.findViewById(R.id.img_collect);
        if (content_data.get(Position).getIs_collect() != 0) {
            CyneZoApi.CancelCollectInfos(content_data.get(Position).getCatid(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(0);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss);
                }
            });
        } else {
            CyneZoApi.CollectInfos(content_data.get(Position).getCatid(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "活动");
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", content_data.get(Position).getTitle());
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(1);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss_fill);
                }
            });
        }

    }


    /**
     * Need rows toggle by id through the send collections endpoints; only the add path logs
     * analytics.
     */
    public void onCollectXQClick(final int Position, View v) {
        final ImageView img_collect = (ImageView) v.findViewById(R.id.img_collect);
        if (content_data.get(Position).getIs_collect() != 0) {
            CyneZoApi.sendDellCellections(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }


                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(0);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss);
                }
            });
        } else {
            CyneZoApi.sendCellections(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);

                }


                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "需求");
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", content_data.get(Position).getTitle());
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(1);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss_fill);
                }
            });
        }

    }

    /**
     * Live rows toggle by id through LiveRemove and LiveAdd; only the add path logs analytics.
     */
    public void onCollectZBClick(final int Position, View v) {
        final ImageView img_collect = (ImageView) v.findViewById(R.id.img_collect);
        if (content_data.get(Position).getIs_collect() != 0) {
            CyneZoApi.LiveRemove(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }


                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(0);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss);
                }
            });
        } else {
            CyneZoApi.LiveAdd(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);

                }


                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "直播");
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", content_data.get(Position).getTitle());
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(1);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss_fill);
                }
            });
        }

    }

    /**
     * Course rows: CollectShops removes and CollectShop adds, names that differ only by the
     * trailing s, so keep them straight when editing.
     */
    public void onCollectKCClick(final int Position, View v) {
        final ImageView img_collect = (ImageView) v.findViewById(R.id.img_collect);
        if (content_data.get(Position).getIs_collect() != 0) {
            CyneZoApi.CollectShops(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(0);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss);

                }
            });


        } else {
            CyneZoApi.CollectShop(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);

                }


                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "课程");
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", content_data.get(Position).getTitle());
                    content_data.get(Position).setIs_collect(1);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss_fill);

                }
            });

        }


    }

    /**
     * Shared by all four news types "9" to "12"; toggles a news bookmark by id and logs nothing
     * itself, since the collect listener logs for these types.
     */
    public void onCollectZXClick(final int Position, View v) {
        final ImageView img_collect = (ImageView) v.findViewById(R.id.img_collect);
        if (content_data.get(Position).getIs_collect() != 0) {
            CyneZoApi.bookmarkNewsDel(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);

                }


                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(0);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss);
                }
            });
        } else {
            CyneZoApi.bookmarkNews(content_data.get(Position).getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    content_data.get(Position).setIs_collect(1);
                    img_collect.setImageResource(R.drawable.icon_collect_discuss_fill);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs destruction under the class-name tag.
        Log.e(TAG, "onDestroy: ");
    }

    //获取班级列表
    private void getClassData() {
        // Makes sure a school and class selection is stored. With no stored CLASSID, the first
        // school's first class is saved. Otherwise the stored SCHOOLid is kept only if it still
        // appears in the list; if not, the same first-entry values replace it. A list whose first
        // entry has no class, or a failed request, leaves the stored selection unchanged.
        CyneZoApi.classlist(new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                // The class list reply is parsed with fastjson, while the feed replies are parsed
                // with Gson.
                classListBeans = JSON.parseArray(s, ClassListBean.class);
                if (classListBeans.isEmpty() || classListBeans.get(0).getClass_arr() == null
                        || classListBeans.get(0).getClass_arr().isEmpty()) {
                    return;
                }
                // An empty stored CLASSID marks that no selection was made yet.
                String classId = SpUtils.getString(getActivity(), SpUtils.CLASSID, "");
                if (TextUtils.isEmpty(classId)) {
                    SpUtils.saveString(getActivity(), SpUtils.CLASSID, classListBeans.get(0).getClass_arr().get(0).getClass_id());
                    SpUtils.saveString(getActivity(), SpUtils.CLASSNAME, classListBeans.get(0).getClass_arr().get(0).getClass_name());
                    SpUtils.saveString(getActivity(), SpUtils.SCHOOLid, classListBeans.get(0).getCmy_id());
                    SpUtils.saveString(getActivity(), SpUtils.SCHOOLNAME, classListBeans.get(0).getCmy_name());
                    SpUtils.saveString(getActivity(), SpUtils.CMY_logo, classListBeans.get(0).getCmy_logo());
                    // Besides the SpUtils keys, the school id and contract id are also stored
                    // through Utils.
                    Utils.setCmyid(getActivity(), classListBeans.get(0).getCmy_id());
                    Utils.setContractid(getActivity(), classListBeans.get(0).getContract_id());
                } else {
                    boolean isHave = false;
                    // Checks every school for a cmy_id equal to the stored SCHOOLid; only the
                    // school id is matched, and the stored class id is not compared.
                    for (int i = 0; i < classListBeans.size(); i++) {
                        if (classListBeans.get(i).getCmy_id().equals(SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""))) {
                            isHave = true;
                        }
                    }

                    if (!isHave) {
                        SpUtils.saveString(getActivity(), SpUtils.CLASSID, classListBeans.get(0).getClass_arr().get(0).getClass_id());
                        SpUtils.saveString(getActivity(), SpUtils.CLASSNAME, classListBeans.get(0).getClass_arr().get(0).getClass_name());
                        SpUtils.saveString(getActivity(), SpUtils.SCHOOLid, classListBeans.get(0).getCmy_id());
                        SpUtils.saveString(getActivity(), SpUtils.SCHOOLNAME, classListBeans.get(0).getCmy_name());
                        SpUtils.saveString(getActivity(), SpUtils.CMY_logo, classListBeans.get(0).getCmy_logo());
                        Utils.setCmyid(getActivity(), classListBeans.get(0).getCmy_id());
                        Utils.setContractid(getActivity(), classListBeans.get(0).getContract_id());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
            }
        });
    }
}
