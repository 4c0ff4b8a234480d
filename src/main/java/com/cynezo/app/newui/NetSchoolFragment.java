package com.cynezo.app.newui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.R;
import com.cynezo.app.bean.NewNetSchoolBean;
import com.cynezo.app.classroom.IndexxKActivity;
import com.cynezo.app.classroom.WkIndexActivity;
import com.cynezo.app.classroom.XwkListActivity;
import com.cynezo.app.classroom.XwkWebActivity;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.newnet.activity.FenLeiKeChengActivity;
import com.cynezo.app.newnet.adapter.TagRVAdapter;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.newui.adapter.NetSchoolAdapter;
import com.cynezo.app.newui.ui.NetSchoolViewpager;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.CustomTouchSwipeRefreshLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as listener for NetSchoolAdapter course taps (OnItemClick), for TagRVAdapter tag taps
 * (tagonItem) and for plain clicks on the header's view-all and membership views (onClick).
 */
public class NetSchoolFragment extends BaseFragment implements NetSchoolAdapter.OnCourseClickListener,
        TagRVAdapter.TagListener, View.OnClickListener {

    /**
     * Static handle to the live instance. initView sets it and onDestroy clears it, so any reader
     * must handle null outside that span.
     */
    public static NetSchoolFragment thisfragment;
    /**
     * Holds the header view added in initXR plus the NetRvAdapter rows. ButterKnife.unbind in
     * onDestroyView sets it to null.
     */
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    CustomTouchSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request code for the course-detail screen. OnItemClick and the single-course card click both
     * pass it to startActivityForResult.
     */
    private int BUY_CODE = 0x3;
    private String TAG = this.getClass().getSimpleName();
    /**
     * True until the first onResume finishes. The membership refresh in onResume runs only on
     * later resumes.
     */
    boolean isfist = true;
    private NetSchoolAdapter mAdapter;


    private LinearLayoutManager mLayoutManager;
    /**
     * The hosting MainActivity, cast once in initView. onResume asks it for the selected position
     * before sending the membership request.
     */
    private MainActivity activity;
    /**
     * Login state sampled once in initView and not reassigned afterwards. onResume compares it
     * with the current state to detect a login or logout since then.
     */
    private boolean isLogin;
    /**
     * Lets the login-change reload in onResume run at most once per instance. It is cleared before
     * that request is sent.
     */
    private boolean noVpRefreshWithLogin = true;

    /**
     * Tag categories from the last full load. It starts empty, so tag taps and the view-all click
     * return early until data arrives.
     */
    private List<NewNetSchoolBean.CourseTypeBean> course_type = new ArrayList<>();
    private ImageView year_iv;
    private ImageView yearIv2;
    /**
     * The most recent parsed response. Every successful request replaces it. Header and section
     * click handlers read it directly, so a load must have completed before they are tapped.
     */
    private NewNetSchoolBean bean;
    /**
     * Shows the annual-card expiry time. Tapping it opens the card_pay page.
     */
    private TextView yearnumTv;
    /**
     * Join panel shown when year_member is 0. yearRl1 is the panel shown otherwise, and exactly
     * one of the two is visible after each response.
     */
    private RelativeLayout yearRl;
    private RelativeLayout yearRl1;
    private TextView jingxuanlookall_tv;
    /**
     * Set to "1" when the last response had a nonzero year_member and to "0" otherwise. onResume
     * rebuilds the list only on the change from "0" to "1", so one upgrade causes one rebuild.
     */
    private String isVip="0";
    /**
     * Horizontal tag list inside the list header. getData gives it a new adapter on each
     * successful load.
     */
    private RecyclerView tag_rv;
    private RelativeLayout chengweihuiyuan;

    @Override
    protected int getLayoutId() {
        return R.layout.net_school_view;
    }

    @Override
    public void initView(View view) {
        //初始化SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        // Must come before any response callback, because those callbacks write to the header
        // views that initXR looks up.
        initXR();

        ZhuGeUtil.getmInstance().addEvent("查看网校首页");
        thisfragment = this;

        // This fragment must be hosted by MainActivity, or this cast throws.
        activity = (MainActivity) getActivity();
        isLogin = AppContext.getInstance().isLogin();

    }

    @Override
    public void initData() {
        // Posting defers the spinner and the first request until the refresh layout has been
        // attached. The null check covers the views being unbound before the posted task runs.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    getData();
                }
            }
        });
    }



    @Override
    public void onResume() {
        // Each resume stops any playing video. It then runs up to three independent steps: a
        // flag-driven full reload, a membership refresh, and a one-time carousel reload after a
        // login change.
        super.onResume();
        JZVideoPlayer.releaseAllVideos();
        // Another screen can set netSchoolRefresh to request a reload here. The flag is cleared
        // right after the request starts, so one set of the flag gives one reload.
        if (SpUtils.getBoolean(getActivity(), "netSchoolRefresh", false)) {
            swipeRefreshLayout.setRefreshing(true);
            getData();
            SpUtils.saveBoolean(getActivity(), "netSchoolRefresh", false);
        }

        // Skipped on this instance's first resume; isfist is cleared just after this block, so
        // only later resumes of a logged-in user refresh membership state.
        if (AppContext.getInstance().isLogin()&&!isfist){

            // This handler updates only the season badge, the avatars and the membership panels.
            // It rebuilds the list only when the user has just become a member.
            TextHttpResponseHandler handler=new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    stopRefreshingLater();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    bean = JSON.parseObject(responseString, NewNetSchoolBean.class);
                    String season_point = bean.getSeason_point();

                    // Login is read again here because it can change while the request is in
                    // flight. A logged-out user gets the badge hidden.
                    if (!AppContext.getInstance().isLogin()){
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.hideiv_time_aty();
                        }
                    }else {
                        // A null season_point hides the activity's time badge; otherwise the badge
                        // shows the value with a unit suffix appended.
                        if (season_point==null){
                            MainActivity activity = (MainActivity) getActivity();
                            if (activity != null) {
                                activity.hideiv_time_aty();
                            }
                        }else {
                            MainActivity activity = (MainActivity) getActivity();
                            if (activity != null) {
                                activity.hideiv_time(season_point +"分钟");
                            }
                        }
                    }

                    // Skipped when the fragment is detached by the time the response arrives,
                    // since Glide.with needs the activity.
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(bean.getYear_user_img()).into(year_iv);
                        Glide.with(getActivity()).load(bean.getYear_user_img()).into(yearIv2);
                    }
                    //年卡会员
                    if (bean.getYear_member()==0){
                        // year_member 0 means no annual card, so the join panel is shown and the
                        // expiry panel hidden.
                        yearRl.setVisibility(View.VISIBLE);
                        yearRl1.setVisibility(View.GONE);
                    }else {
                        yearRl.setVisibility(View.GONE);
                        yearRl1.setVisibility(View.VISIBLE);
                        // HH is the hour on a 24-hour clock, so 14:05 prints as 14:05.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM/dd HH:mm");

                        // year_member is used as seconds since the epoch and scaled to
                        // milliseconds for Date; e.g. 1700000000 becomes 1700000000000. The
                        // multiplication runs in long because the operand is unboxed from Long, so
                        // it does not overflow int.
                        Long time=new Long(bean.getYear_member())*1000;
                        String d = sdf.format(new Date(time));
                        yearnumTv.setText(d+ " 到期");

                        // Only on the change from non-member to member does this install a new
                        // adapter built on the new bean; later resumes while still a member leave
                        // the list alone.
                        if (isVip.equals("0")){
                            isVip="1";
                            NetRvAdapter adapter=new NetRvAdapter();
                            adapter.setNewAdressListBean(bean);
                            mRecyclerView.setAdapter(adapter);
                        }

                    }
                }
            };

            // The request is sent only while the activity reports selected position 3; otherwise
            // the handler built above is dropped unused.
            if (activity != null && activity.getCurrentSelectPosition() == 3) {
                CyneZoNet.netSchoolInfos_new(handler);
            }
        }
        isfist=false;


        boolean login = AppContext.getInstance().isLogin();
        // isLogin is never refreshed after initView, so once the state differs it would differ on
        // every resume. noVpRefreshWithLogin limits the reload to that first mismatch.
        if (isLogin != login && noVpRefreshWithLogin) {
            // isLogin控制更新,防止登陆后也会更新多次
            noVpRefreshWithLogin = false;
            //如果登陆状态和未登录状态不一样,就刷新页面

            CyneZoNet.netSchoolInfos_new(new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String
                        responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    stopRefreshingLater();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    bean = JSON.parseObject(responseString, NewNetSchoolBean.class);
                    String season_point = bean.getSeason_point();
                    if (season_point==null){
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.hideiv_time_aty();
                        }
                    }else {
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.hideiv_time(season_point +"分钟");
                        }
                    }


                    List<NewNetSchoolBean.CourseCarouselBean> course_carousel = bean.getCourse_carousel();

                    // The carousel's current page is read before the data is replaced and is
                    // passed to setDataList together with the new items.
                    int currentItem = mViewPager.getCurrentItem();
                    if (course_carousel != null && course_carousel.size() > 0) {
                        // 网校首页轮播
                        String[] strings = new String[course_carousel.size()];
                        mViewPager.setVisibility(View.VISIBLE);
                        mViewPager.setImageUrls(strings);
                        mViewPager.setDataList(course_carousel, currentItem);

                        if (getActivity() != null && getActivity().getWindowManager() != null) {
                            //重新加载新的height
                            WindowManager wm1 = getActivity().getWindowManager();
                            int width = wm1.getDefaultDisplay().getWidth();
                            int height = wm1.getDefaultDisplay().getHeight();
                            ViewGroup.LayoutParams para;
                            para = mViewPager.getLayoutParams();
                            para.width = width;
                            // Height is 42 percent of the screen width, truncated to int; e.g. a
                            // 1080 px wide display gives 453.6, stored as 453 px.
                            para.height = (int) (width * 0.42);
                            mViewPager.setLayoutParams(para);
                        }

                    } else {
                        // With a null or empty carousel list the carousel is hidden rather than
                        // left with old pages.
                        mViewPager.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Full reload: fetches the home data and, on success, rebuilds the membership panels, avatars,
     * season badge, carousel, tag row and list adapter from the parsed bean. Called from initData,
     * from pull-to-refresh after its delay, and from onResume when the refresh flag is set.
     */
    public  void getData() {
        CyneZoNet.netSchoolInfos_new(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the spinner is hidden even when the
                // request fails.
                stopRefreshingLater();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("NetSchoolFragmentss",responseString);
                bean = JSON.parseObject(responseString, NewNetSchoolBean.class);
                List<NewNetSchoolBean.CourseCarouselBean> course_carousel = bean.getCourse_carousel();
                // Replaces the list that tag taps and the view-all click read, so those handlers
                // see the categories of the latest full load.
                course_type = bean.getCourse_type();
                //年卡会员
                if (bean.getYear_member()==0){
                    // Unlike the onResume handler, this path also moves isVip back to "0", so the
                    // next upgrade seen in onResume rebuilds the list again.
                    isVip="0";
                    yearRl.setVisibility(View.VISIBLE);
                    yearRl1.setVisibility(View.GONE);
                }else {
                    isVip="1";
                    yearRl.setVisibility(View.GONE);
                    yearRl1.setVisibility(View.VISIBLE);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM/dd HH:mm");
                    Long time=new Long(bean.getYear_member())*1000;
                    String d = sdf.format(new Date(time));
                    yearnumTv.setText(d+ " 到期");
                }
                // The membership panels above are updated before this check. Past it, the fragment
                // must be attached and its list bound, because Glide, the tag layout manager and
                // the new adapters all need the activity.
                if (getActivity() == null || mRecyclerView == null) {
                    return;
                }
                // Both avatar views, one in each membership panel, get the same image, so
                // whichever panel is visible shows it.
                Glide.with(getActivity()).load(bean.getYear_user_img()).into(year_iv);
                Glide.with(getActivity()).load(bean.getYear_user_img()).into(yearIv2);

                String season_point = bean.getSeason_point();

                //判断是否登录
                if (!AppContext.getInstance().isLogin()){
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.hideiv_time_aty();
                    }
                }else {
                    if (season_point==null){
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.hideiv_time_aty();
                        }
                    }else {
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.hideiv_time(season_point +"分钟");
                        }
                    }
                }


                if (course_carousel != null && course_carousel.size() > 0) {
                    // 网校首页轮播
                    String[] strings = new String[course_carousel.size()];
                    mViewPager.setVisibility(View.VISIBLE);
                    mViewPager.setImageUrls(strings);
                    // Unlike the login-change reload in onResume, no current page is passed here.
                    mViewPager.setDataList(course_carousel);

                    if (getActivity() != null && getActivity().getWindowManager() != null) {
                        //重新加载新的height
                        WindowManager wm1 = getActivity().getWindowManager();
                        int width = wm1.getDefaultDisplay().getWidth();
                        int height = wm1.getDefaultDisplay().getHeight();
                        ViewGroup.LayoutParams para;
                        para = mViewPager.getLayoutParams();
                        para.width = width;
                        para.height = (int) (width * 0.42);
                        mViewPager.setLayoutParams(para);
                    }

                } else {
                    mViewPager.setVisibility(View.GONE);
                }


                // A new tag adapter and horizontal layout manager are created on every load. This
                // fragment is the tag listener, so taps reach tagonItem with the course_type list
                // stored above.
                TagRVAdapter tagRVAdapter=new TagRVAdapter(NetSchoolFragment.this);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
                tag_rv.setLayoutManager(linearLayoutManager);
                tagRVAdapter.setCourse_type(course_type);
                tag_rv.setAdapter(tagRVAdapter);


                // A new adapter is set on every successful load, so the row count and section
                // types are recomputed from this bean.
                NetRvAdapter adapter=new NetRvAdapter();
                adapter.setNewAdressListBean(bean);
                mRecyclerView.setAdapter(adapter);
            }
        });
    }

    private void handleData(NewNetSchoolBean bean) {
    }

    /**
     * Sets up the vertical list and the pull-to-refresh handling, then inflates the header whose
     * views the response callbacks fill.
     */
    private void initXR() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The list's own pull-to-refresh and load-more are off; the surrounding swipe layout
        // handles refreshing.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture already shows the spinner; getData starts 500 ms later, and
                // its onFinish hides the spinner again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 500);
            }
        });

        // Inflated without a parent and added with addHeaderView, so it sits above every
        // NetRvAdapter row.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_header, null, false);
        mRecyclerView.addHeaderView(inflate);


        // These header views are found directly rather than through ButterKnife, so unbind does
        // not clear them.
        tag_rv= inflate.findViewById(R.id.tag_rv);
        year_iv=inflate.findViewById(R.id.year_iv);
        yearIv2=inflate.findViewById(R.id.year_iv2);
        jingxuanlookall_tv=inflate.findViewById(R.id.jingxuanlookall_tv);
        chengweihuiyuan = inflate.findViewById(R.id.chengweihuiyuan);
        yearRl=inflate.findViewById(R.id.year_rl);
        yearnumTv=inflate.findViewById(R.id.yearnum_tv);
        yearRl1=inflate.findViewById(R.id.year_rl1);
        mViewPager = inflate.findViewById(R.id.viewpager);

        // The three shortcut entries are local; only their click listeners refer to them after
        // this method.
        LinearLayout head_wk = inflate.findViewById(R.id.head_wk);
        LinearLayout head_xtk=inflate.findViewById(R.id.head_xtk);
        LinearLayout head_xwk = inflate.findViewById(R.id.head_xwk);


        jingxuanlookall_tv.setOnClickListener(this);
        yearnumTv.setOnClickListener(this);
        chengweihuiyuan.setOnClickListener(this);

        // Gives the carousel its 0.42 width ratio before any data arrives; the response callbacks
        // apply the same ratio again.
        changeViewSize(mViewPager, 0.42);
        // Opens the same screen as the header row of the first list section.
        head_wk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WkIndexActivity.class);
                startActivity(intent);
            }
        });
        head_xtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), IndexxKActivity.class);
                startActivity(intent);

            }
        });
        // With more than one degree entry this opens the degree list screen. With exactly one, it
        // opens that entry's web page directly for logged-in users and shows the login window
        // otherwise. With a null or empty list it does nothing.
        head_xwk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getDegree()!=null&&bean.getDegree().size()>1){
                    Intent intent = new Intent(getActivity(), XwkListActivity.class
                    );
                    startActivity(intent);

                }else if (bean.getDegree()!=null&&bean.getDegree().size()==1){
                    if (AppContext.getInstance().isLogin()) {
                        Intent intent = new Intent(getActivity(), XwkWebActivity.class
                        );
                        // Sends the single entry's fields under the same ten keys that the
                        // degree-section header and XwkAdapter's item click use.
                        intent.putExtra("url",bean.getDegree().get(0).getUrl());
                        intent.putExtra("logo",bean.getDegree().get(0).getLogo());
                        intent.putExtra("cmy_id",bean.getDegree().get(0).getCmy_id());
                        intent.putExtra("class_id",bean.getDegree().get(0).getClass_id());
                        intent.putExtra("contract_id",bean.getDegree().get(0).getContract_id());
                        intent.putExtra("is_join",bean.getDegree().get(0).getIs_join());
                        intent.putExtra("consult_id",bean.getDegree().get(0).getConsult_id());
                        intent.putExtra("nickname",bean.getDegree().get(0).getNickname());
                        intent.putExtra("avater",bean.getDegree().get(0).getAvatar());
                        intent.putExtra("course_id",bean.getDegree().get(0).getCourse_id());
                        startActivity(intent);
                    } else {
                        UIHelper.showLoginWindows(getActivity());
                    }
                }

            }
        });
    }

    /**
     * Sets only the height, to ratio times the screen width, and leaves the width as laid out;
     * e.g. ratio 0.42 on a 720 px display gives 302.4, truncated to 302 px. It calls getActivity
     * without a check, so the fragment must be attached.
     */
    public void changeViewSize(View view, double ratio) {
        WindowManager wm1 = getActivity().getWindowManager();
        int width = wm1.getDefaultDisplay().getWidth();
        int height = wm1.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams para;
        para = view.getLayoutParams();
        para.height = (int) (width * ratio);
        view.setLayoutParams(para);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by NetSchoolAdapter for a tapped course. It records an analytics event, then opens
     * the detail screen for that course_id with BUY_CODE.
     */
    @Override
    public void OnItemClick(NeedContentBean bean, int position) {

        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "网校首页");

        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
        intent.putExtra("id", bean.getCourse_id());
        startActivityForResult(intent, BUY_CODE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle so it does not outlive this instance.
        thisfragment = null;
    }

    // 这个地方在Adapter中取值itemclick就需要-1
    @Override
    public void tagonItem(int position) {
        // With no tags loaded, nothing is logged and no screen opens.
        if (course_type.size()> 0){
            ZhuGeUtil.getmInstance().addEvent("查看某个标签", "标签名称", course_type.get(position-1).getType_name());
            ZhuGeUtil.getmInstance().addEvent("查看某个标签", "查看入口", "首页标签");
        }else {
            return;
        }
        // The target screen receives a fresh bean that carries only course_type, serialized with
        // Gson, instead of the whole response.
        NewNetSchoolBean bean=new NewNetSchoolBean();
        bean.setCourse_type(course_type);
        Gson gson=new Gson();
        String json = gson.toJson(bean);
        Intent intent=new Intent();
        intent.putExtra("list",json);
        intent.putExtra("pos",position);
        intent.setClass(getActivity(), FenLeiKeChengActivity.class);
        getActivity().startActivity(intent);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the list and refresh-layout fields. This is why initData, getData and
        // stopRefreshingLater check those fields before using them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        //点击标签和入口
        switch (v.getId()) {
           // The view-all entry sends the same tag list as tagonItem, with pos 0.
           case R.id.jingxuanlookall_tv:
                if (course_type.size()> 0){
                    ZhuGeUtil.getmInstance().addEvent("查看首页标签全部");
                }else {
                    return;
                }
                NewNetSchoolBean bean=new NewNetSchoolBean();
                bean.setCourse_type(course_type);
                Gson gson=new Gson();
                String json = gson.toJson(bean);
                Intent intent=new Intent();
                intent.putExtra("list",json);
                intent.putExtra("pos",0);
                intent.setClass(getActivity(), FenLeiKeChengActivity.class);
                getActivity().startActivity(intent);
                break;
            // Requires login. It opens the card_pay page only when the response supplied one;
            // otherwise the tap does nothing.
            case R.id.yearnum_tv://年卡会员详情页
                if (!AppContext.getInstance().isLogin()){
                    UIHelper.showLoginWindows(getActivity());
                }else {
                    // this.bean is required here, because the local bean declared in the first
                    // case stays in scope for the whole switch block and hides the field.
                    if (this.bean.getCard_pay()!=null){
                        Intent webIntent=new Intent();

                        webIntent.setClass(getAppContext(),NeedWebActivity.class);
                        webIntent.putExtra("url",this.bean.getCard_pay());
                        webIntent.putExtra("title","详情");
                        ZhuGeUtil.getmInstance().addEvent("查看首页年卡会员", "是否会员", "是");
                        getActivity().startActivity(webIntent);
                    }
                }
                break;
            // Opens the same card_pay page as the expiry entry. Only the title extra and the
            // recorded analytics value differ.
            case R.id.chengweihuiyuan://成为会员页
                if (!AppContext.getInstance().isLogin()){
                    UIHelper.showLoginWindows(getActivity());
                }else {
                    if (this.bean.getCard_pay()!=null){
                        Intent webIntent=new Intent();
                        webIntent.setClass(getAppContext(),NeedWebActivity.class);
                        webIntent.putExtra("url",this.bean.getCard_pay());
                        webIntent.putExtra("title","在线支付");
                        ZhuGeUtil.getmInstance().addEvent("查看首页年卡会员", "是否会员", "否");
                        getActivity().startActivity(webIntent);
                    }
                }

                break;
        }
    }



    /**
     * Builds the main list from one response. Row 0 is always the course section (HolderOne); the
     * system section (HolderTwo) and the degree section (HolderThree) get a row each when their
     * lists are non-empty. getItemCount and getItemViewType must agree; e.g. an empty system list
     * with a non-empty degree list gives 2 rows, and row 1 is HolderThree.
     */
    class NetRvAdapter extends RecyclerView.Adapter {

        private static final int TYPE_ONE = 0;
        private static final int TYPE_TWO = 1;
        private static final int TYPE_THREE = 2;
        /**
         * Must be set before the adapter is attached, since the count and view types read it.
         * Every caller in this class calls setNewAdressListBean before setAdapter. Both its system
         * and degree lists must be non-null, because size() is called on them directly.
         */
        NewNetSchoolBean mnewNetSchoolBean;

        public void setNewAdressListBean(NewNetSchoolBean mnewNetSchoolBean) {
            this.mnewNetSchoolBean = mnewNetSchoolBean;
            notifyDataSetChanged();
        }

        /**
         * Position 1 is the system section unless only the degree list has items. Position 2
         * exists only when both lists have items, and then it is the degree section.
         */
        @Override
        public int getItemViewType(int position) {
            if (position==0){
                return TYPE_ONE;
            }else if (position==1){
                if (mnewNetSchoolBean.getSystem().size()>0&&mnewNetSchoolBean.getDegree().size()==0){
                    return TYPE_TWO;
                }else if (mnewNetSchoolBean.getSystem().size()==0&&mnewNetSchoolBean.getDegree().size()>0){
                    return TYPE_THREE;
                }else {
                    // Reached when both lists are non-empty, since with both empty the count is 1
                    // and position 1 is never requested.
                    return TYPE_TWO;
                }
            }
            return TYPE_THREE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each view type maps to its own row layout and holder class, and the holder's binder
            // requires that layout's ids.
            if (viewType == TYPE_ONE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_netschool_holder1, parent, false);
                return new HolderOne(view);
            } else if (viewType == TYPE_TWO) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_netschool_holder2, parent, false);
                return new HolderTwo(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_netschool_holder3, parent, false);
                return new HolderThree(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each bind sets new listeners and a new nested adapter and layout manager. A rebound
            // holder therefore replaces what it had rather than adding to it.
            if (holder instanceof HolderOne) {
                HolderOne holderOne=((HolderOne) holder);
                holderOne.new_txtknow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(), WebKnowActivity.class);
                        getActivity().startActivity(intent);
                    }
                });
                // Hides the notice container. onBindViewHolder never makes it visible again, so it
                // stays hidden until a new adapter inflates a fresh holder.
                holderOne.im1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HolderOne) holder).newrelative.setVisibility(View.GONE);
                    }
                });

                holderOne.wkLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WkIndexActivity.class);
                        startActivity(intent);
                    }
                });
                // The nested list refuses vertical scrolling, so vertical scroll gestures go to
                // the outer list.
                holderOne.wkRv.setLayoutManager(new LinearLayoutManager(getActivity()){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                WkAdapter wkAdapter=new WkAdapter();
                wkAdapter.setCourseBeanList(mnewNetSchoolBean.getCourse());
                (holderOne).wkRv.setAdapter(wkAdapter);
            }else if (holder instanceof HolderTwo){
                HolderTwo holderTwo=((HolderTwo) holder);

                holderTwo.item.setVisibility(View.VISIBLE);

                holderTwo.xtkLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), IndexxKActivity.class);
                        startActivity(intent);
                    }
                });
                holderTwo.xtkRv.setLayoutManager(new LinearLayoutManager(getActivity()){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                XtkAdapter xtkAdapter=new XtkAdapter();
                xtkAdapter.setCourseBeanList(mnewNetSchoolBean.getSystem());
                (holderTwo).xtkRv.setAdapter(xtkAdapter);
            }else if (holder instanceof HolderThree){
                HolderThree holderThree=((HolderThree) holder);

                // The click reads the fragment's bean field, the latest response, rather than
                // mnewNetSchoolBean. The onResume handlers can replace that field without
                // rebuilding this adapter.
                holderThree.xwkLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getDegree()!=null&&bean.getDegree().size()>1){

                            Intent intent = new Intent(getActivity(), XwkListActivity.class
                            );
                            startActivity(intent);

                        }else if (bean.getDegree()!=null&&bean.getDegree().size()==1){

                            if (AppContext.getInstance().isLogin()) {
                                Intent intent = new Intent(getActivity(), XwkWebActivity.class
                                );
                                intent.putExtra("url",bean.getDegree().get(0).getUrl());
                                intent.putExtra("logo",bean.getDegree().get(0).getLogo());
                                intent.putExtra("cmy_id",bean.getDegree().get(0).getCmy_id());
                                intent.putExtra("class_id",bean.getDegree().get(0).getClass_id());
                                intent.putExtra("contract_id",bean.getDegree().get(0).getContract_id());
                                intent.putExtra("is_join",bean.getDegree().get(0).getIs_join());
                                intent.putExtra("consult_id",bean.getDegree().get(0).getConsult_id());
                                intent.putExtra("nickname",bean.getDegree().get(0).getNickname());
                                intent.putExtra("avater",bean.getDegree().get(0).getAvatar());
                                intent.putExtra("course_id",bean.getDegree().get(0).getCourse_id());
                                startActivity(intent);
                            } else {
                                UIHelper.showLoginWindows(getActivity());
                            }
                        }
                    }
                });

                holderThree.item.setVisibility(View.VISIBLE);
                holderThree.xwkRv.setLayoutManager(new LinearLayoutManager(getActivity()){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                XwkAdapter xwkAdapter=new XwkAdapter();
                xwkAdapter.setDegreeBeanList(mnewNetSchoolBean.getDegree());
                (holderThree).xwkRv.setAdapter(xwkAdapter);

            }
        }

        /**
         * One row always, plus one for each of the system and degree lists that has items, giving
         * 1, 2 or 3.
         */
        @Override
        public int getItemCount() {
            if (mnewNetSchoolBean.getSystem().size()==0&&mnewNetSchoolBean.getDegree().size()==0){
                return 1;
            }else if (mnewNetSchoolBean.getSystem().size()>0&&mnewNetSchoolBean.getDegree().size()==0){
                return 2;
            }else if (mnewNetSchoolBean.getSystem().size()==0&&mnewNetSchoolBean.getDegree().size()>0){
                return 2;
            }else {
                return 3;
            }
        }

        /**
         * Course section row: a dismissible notice plus a header row and a nested list of course
         * cards. Its binder fills the fields during construction.
         */
        class HolderOne extends RecyclerView.ViewHolder {

            @Bind(R.id.new_txt_know)
            TextView new_txtknow;
            @Bind(R.id.im_1)
            ImageView im1;
            @Bind(R.id.new_relative)
            RelativeLayout newrelative;
            @Bind(R.id.wk_ll)
            LinearLayout wkLl;
            @Bind(R.id.wk_rv)
            RecyclerView wkRv;

            public HolderOne(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }
        /**
         * System section row; the item container is made visible on every bind.
         */
        class HolderTwo extends RecyclerView.ViewHolder {

            @Bind(R.id.xtk_ll)
            LinearLayout xtkLl;
            @Bind(R.id.item)
            LinearLayout item;
            @Bind(R.id.xtk_rv)
            RecyclerView xtkRv;

            public HolderTwo(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
        /**
         * Degree section row; the header row's click chooses between the degree list screen and a
         * single degree page.
         */
        class HolderThree extends RecyclerView.ViewHolder {

            @Bind(R.id.xwk_ll)
            LinearLayout xwkLl;
            @Bind(R.id.item)
            LinearLayout item;
            @Bind(R.id.xwk_rv)
            RecyclerView xwkRv;

            public HolderThree(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
            

        }
        /**
         * Lists the system-section cards; each bind passes the item to XtkHolder.setData.
         */
        class XtkAdapter extends RecyclerView.Adapter<XtkAdapter.XtkHolder>{
            List<NewNetSchoolBean.SystemBean> systemBeanlist;

            /**
             * Stores the given reference as is. Null is allowed and yields zero rows.
             */
            public void setCourseBeanList(List<NewNetSchoolBean.SystemBean> systemBeanlist) {
                this.systemBeanlist = systemBeanlist;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public XtkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.net_school_item_new,parent,false);
                return new XtkHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull XtkHolder holder, int position) {
                holder.setData(systemBeanlist.get(position));

            }

            @Override
            public int getItemCount() {
                if (systemBeanlist==null){
                    return 0;
                }else {
                    return systemBeanlist.size();
                }
            }
            class XtkHolder extends RecyclerView.ViewHolder{

                @Bind(R.id.iv_thumb)
                ImageView ivThumb;
                @Bind(R.id.tv_price)
                TextView tvPrice;
                @Bind(R.id.course_title)
                TextView courseTitle;
                @Bind(R.id.teacher_name)
                TextView teacherName;
                @Bind(R.id.teacher_posi)
                TextView teacherPosi;
                @Bind(R.id.ll)
                LinearLayout ll;
                @Bind(R.id.tv_price2)
                TextView tv_price2;
                @Bind(R.id.new_iv)
                ImageView new_iv;

                NeedContentBean bean;

                public XtkHolder(View view) {
                    super(view);
                    ButterKnife.bind(this,view);
                }

                /**
                 * Fills one card. The teacher lines depend on teacher_count, the badge on up_new,
                 * and the price area on login and is_buy. The card click opens
                 * CourseSpecialActivity with the item's id for logged-in users.
                 */
                public void setData(NewNetSchoolBean.SystemBean bean){
                    ImageLoaderUtil.SetImaForNetCrilTen(bean.getImage(),ivThumb);
                    courseTitle.setText(bean.getTitle());

                    // "1" shows one teacher's name, with gs and zy joined without a separator. Any
                    // other count shows the teacher and lecture counts instead; e.g. teacher_count
                    // 3 and course_count 12 give 3位专业导师 and 共12讲.
                    if (bean.getTeacher_count().equals("1")){
                        teacherName.setText(bean.getNickname());
                        teacherPosi.setText( bean.getGs() + bean.getZy());
                    }else {
                        teacherName.setText( bean.getTeacher_count()+ "位专业导师");
                        teacherPosi.setText( "共" + bean.getCourse_count() + "讲");
                    }


                    //是否登录
                    boolean login = AppContext.getInstance().isLogin();

                    // When up_new is null, the badge is hidden.
                    if (bean.getUp_new()!=null){
                        if (bean.getUp_new().equals("1")){
                            new_iv.setVisibility(View.VISIBLE);
                        }else {
                            new_iv.setVisibility(View.GONE);
                        }
                    }else {
                        new_iv.setVisibility(View.GONE);
                    }

                    // Logged out, the plain price is shown. Logged in, is_buy chooses: 0 gives the
                    // plain price only; 1 and 2 give a label over the struck-through original
                    // price; 3 gives a free label; any other value gives the purchased label.
                    if (login){
                        //登陆状态
                        String is_buy = bean.getIs_buy();
                        // Logged-in users need a non-null is_buy, since equals is called on it.
                        if (is_buy.equals("0")){
                            //未购买
                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText(  "¥ " +bean.getPrice());
                            // Every branch sets both price views' visibility, because a recycled
                            // holder may still show the previous card's state.
                            tv_price2.setVisibility(View.GONE);
                        }else if (is_buy.equals("1")){
                            //会员免费
                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText( "会员免费");

                            tv_price2.setVisibility(View.VISIBLE);
                            tv_price2.setText( "原价: ¥ " + bean.getPrice());
                            tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        }else if (is_buy.equals("2")) {
                            //活动限免
                            tv_price2.setVisibility(View.VISIBLE);
                            tv_price2.setText( "原价: ¥ " + bean.getPrice());
                            tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText("活动限免");

                        }else if (is_buy.equals("3")) {
                            //免费收看
                            tv_price2.setVisibility(View.GONE);

                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText("免费收看");


                        }else {
                            //已购买
                            tv_price2.setVisibility(View.GONE);

                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText("√ 已购买");
                        }

                    }else {
                        //未登录状态
                        tv_price2.setVisibility(View.GONE);

                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("¥ " + bean.getPrice());
                    }

                    // Login is checked again at tap time, so a login after binding takes effect
                    // without a rebind.
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!AppContext.getInstance().isLogin()) {
                                UIHelper.showLoginWindows(getActivity());
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("id",bean.getId());
                                intent.setClass(getActivity(), CourseSpecialActivity.class);
                                startActivity(intent);
                            }

                        }
                    });
                }

            }

        }
        /**
         * Lists the degree cards with image and title. Tapping a card opens that entry's web page
         * for logged-in users and shows the login window otherwise.
         */
        class XwkAdapter extends RecyclerView.Adapter<XwkAdapter.XwkHolder>{
            List<NewNetSchoolBean.DegreeBean> degreeBeanList;

            public void setDegreeBeanList(List<NewNetSchoolBean.DegreeBean> degreeBeanList) {
                this.degreeBeanList = degreeBeanList;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public XwkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_degree,parent,false);
                return new XwkHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull XwkHolder holder, final int position) {
                ImageLoaderUtil.SetImaForNetCrilTen(degreeBeanList.get(position).getImage(),holder.iv);
                holder.tv.setText(degreeBeanList.get(position).getTitle());

                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppContext.getInstance().isLogin()) {
                            Intent intent = new Intent(getActivity(), XwkWebActivity.class
                            );
                            // Uses the same ten extra keys as the degree-section header and the
                            // shortcut in the list header.
                            intent.putExtra("url",degreeBeanList.get(position).getUrl());
                            intent.putExtra("logo",degreeBeanList.get(position).getLogo());
                            intent.putExtra("cmy_id",degreeBeanList.get(position).getCmy_id());
                            intent.putExtra("class_id",degreeBeanList.get(position).getClass_id());
                            intent.putExtra("contract_id",degreeBeanList.get(position).getContract_id());
                            intent.putExtra("is_join",degreeBeanList.get(position).getIs_join());
                            intent.putExtra("consult_id",degreeBeanList.get(position).getConsult_id());
                            intent.putExtra("nickname",degreeBeanList.get(position).getNickname());
                            intent.putExtra("avater",degreeBeanList.get(position).getAvatar());
                            intent.putExtra("course_id",degreeBeanList.get(position).getCourse_id());
                            startActivity(intent);
                        } else {
                            UIHelper.showLoginWindows(getActivity());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                if (degreeBeanList==null){
                    return 0;
                }else {
                    return degreeBeanList.size();
                }
            }
            class XwkHolder extends RecyclerView.ViewHolder{
                @Bind(R.id.iv)
                ImageView iv;
                @Bind(R.id.tv)
                TextView tv;
                @Bind(R.id.item)
                LinearLayout item;
                public XwkHolder(View view) {
                    super(view);
                    ButterKnife.bind(this,view);
                }
            }
        }
        /**
         * Lists the course-section cards. Each item is either a single course (course_type "1") or
         * a special, and WkHolder.setData handles both kinds.
         */
        class WkAdapter extends RecyclerView.Adapter<WkAdapter.WkHolder> {

            List<NewNetSchoolBean.CourseBean> courseBeanList;

            public void setCourseBeanList(List<NewNetSchoolBean.CourseBean> courseBeanList) {
                this.courseBeanList = courseBeanList;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public WkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.net_school_item_new,parent,false);
                return new WkHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull WkHolder holder, int position) {
                holder.setData(courseBeanList.get(position));
            }

            @Override
            public int getItemCount() {
                if (courseBeanList==null){
                    return 0;
                }else {
                    return courseBeanList.size();
                }
            }

            class WkHolder extends RecyclerView.ViewHolder {

                @Bind(R.id.iv_thumb)
                ImageView ivThumb;
                @Bind(R.id.tv_price)
                TextView tvPrice;
                @Bind(R.id.course_title)
                TextView courseTitle;
                @Bind(R.id.teacher_name)
                TextView teacherName;
                @Bind(R.id.teacher_posi)
                TextView teacherPosi;
                @Bind(R.id.ll)
                LinearLayout ll;
                @Bind(R.id.tv_price2)
                TextView tv_price2;
                @Bind(R.id.new_iv)
                ImageView new_iv;

                NeedContentBean bean;


                public WkHolder(View view) {
                    super(view);
                    ButterKnife.bind(this, view);

                }

                /**
                 * A single course shows course_thumb, course_name, the nickname and gs plus zy. A
                 * special shows image and title, with the nickname and a fixed label when type is
                 * "1" and the teacher and lecture counts otherwise. Both kinds follow the same
                 * badge rule and is_buy price table as XtkHolder.setData. course_type must be
                 * non-null, since equals is called on it here and in the click listener.
                 */
                public void setData(NewNetSchoolBean.CourseBean bean) {
                    //单节课程
                    if (bean.getCourse_type().equals("1")){
                        ImageLoaderUtil.SetImaForNetCrilTen(bean.getCourse_thumb(),ivThumb);
                        courseTitle.setText(bean.getCourse_name());
                        teacherName.setText(bean.getNickname());
                        teacherPosi.setText( bean.getGs() + bean.getZy());

                        //是否登录
                        boolean login = AppContext.getInstance().isLogin();

                        if (bean.getUp_new()!=null){
                            if (bean.getUp_new().equals("1")){
                                new_iv.setVisibility(View.VISIBLE);
                            }else {
                                new_iv.setVisibility(View.GONE);
                            }
                        }else {
                            new_iv.setVisibility(View.GONE);
                        }

                        if (login){
                            //登陆状态
                            String is_buy = bean.getIs_buy();
                            if (is_buy.equals("0")){
                                //未购买
                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText(  "¥ " +bean.getPrice());
                                tv_price2.setVisibility(View.GONE);
                            }else if (is_buy.equals("1")){
                                //会员免费
                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText( "会员免费");

                                tv_price2.setVisibility(View.VISIBLE);
                                tv_price2.setText( "原价: ¥ " + bean.getPrice());
                                tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            }else if (is_buy.equals("2")) {
                                //活动限免
                                tv_price2.setVisibility(View.VISIBLE);
                                tv_price2.setText( "原价: ¥ " + bean.getPrice());
                                tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText("活动限免");

                            }else if (is_buy.equals("3")) {
                                //免费收看
                                tv_price2.setVisibility(View.GONE);

                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText("免费收看");


                            }else {
                                //已购买
                                tv_price2.setVisibility(View.GONE);

                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText("√ 已购买");
                            }

                        }else {
                            //未登录状态
                            tv_price2.setVisibility(View.GONE);

                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText("¥ " + bean.getPrice());
                        }
                    }else {
                        //专题
                        ImageLoaderUtil.SetImaForNetCrilTen(bean.getImage(),ivThumb);
                        courseTitle.setText(bean.getTitle());
                        if (bean.getType().equals("1")){
                            teacherName.setText(bean.getNickname());
                            teacherPosi.setText( "导师专题课");
                        }else {
                            teacherName.setText( bean.getTeacher_count()+ "位专业导师");
                            teacherPosi.setText( "共" + bean.getCourse_count() + "讲");
                        }

                        //是否登录
                        boolean login = AppContext.getInstance().isLogin();

                        if (bean.getUp_new()!=null){
                            if (bean.getUp_new().equals("1")){
                                new_iv.setVisibility(View.VISIBLE);
                            }else {
                                new_iv.setVisibility(View.GONE);
                            }
                        }else {
                            new_iv.setVisibility(View.GONE);
                        }

                        if (login){
                            //登陆状态
                            String is_buy = bean.getIs_buy();
                            if (is_buy.equals("0")){
                                //未购买
                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText(  "¥ " +bean.getPrice());
                                tv_price2.setVisibility(View.GONE);
                            }else if (is_buy.equals("1")){
                                //会员免费
                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText( "会员免费");

                                tv_price2.setVisibility(View.VISIBLE);
                                tv_price2.setText( "原价: ¥ " + bean.getPrice());
                                tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            }else if (is_buy.equals("2")) {
                                //活动限免
                                tv_price2.setVisibility(View.VISIBLE);
                                tv_price2.setText( "原价: ¥ " + bean.getPrice());
                                tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText("活动限免");

                            }else if (is_buy.equals("3")) {
                                //免费收看
                                tv_price2.setVisibility(View.GONE);

                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText("免费收看");


                            }else {
                                //已购买
                                tv_price2.setVisibility(View.GONE);

                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText("√ 已购买");
                            }

                        }else {
                            //未登录状态
                            tv_price2.setVisibility(View.GONE);

                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText("¥ " + bean.getPrice());
                        }
                    }

                    // Both kinds require login. A single course opens the detail screen by
                    // course_id with BUY_CODE and records the same analytics event as OnItemClick.
                    // A special opens CourseSpecialActivity by id.
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (bean.getCourse_type().equals("1")){
                                if (!AppContext.getInstance().isLogin()) {
                                    UIHelper.showLoginWindows(getActivity());
                                } else {
                                    ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "网校首页");

                                    Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                                    intent.putExtra("id", bean.getCourse_id());
                                    startActivityForResult(intent, BUY_CODE);
                                }
                            }else {
                                if (!AppContext.getInstance().isLogin()) {
                                    UIHelper.showLoginWindows(getActivity());
                                } else {
                                    Intent intent=new Intent();
                                    intent.putExtra("id",bean.getId());
                                    intent.setClass(getActivity(), CourseSpecialActivity.class);

                                    startActivity(intent);
                                }
                            }

                        }
                    });
                }
            }
        }
    }


    /**
     * Header carousel. initXR assigns it directly rather than through ButterKnife, so unbind
     * leaves it set.
     */
    NetSchoolViewpager mViewPager;

    /**
     * Hides the pull-to-refresh spinner 1000 ms after a request ends, on success or failure alike,
     * unless the view is gone by then.
     */
    private void stopRefreshingLater() {
        // The field is checked when scheduling and checked again in the task. onDestroyView can
        // unbind the layout during the 1000 ms wait, which would null the field before the task
        // runs.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    }
}
