/*
 * Builds and drives the signed-in user's profile page: a header with nickname, avatar, background,
 * certification badge and counters, a grid of entry tiles, and rows and buttons that open other
 * activities. onCreate reads the cached avatar and background URLs from preferences and sets up
 * the image loader. onCreateView inflates and binds the layout once, shows those cached images,
 * fills the grid with six default tiles, registers a broadcast receiver and sends a first
 * user-info request. onResume and pull-to-refresh call getUserInfo, whose response is parsed into
 * NewUserinfo and Expert, shown, cached, and then used by updataView to pick the tile set from
 * four flags. A separate chain of handlers uploads a new avatar and then reloads the profile.
 */
package com.cynezo.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseFragment;
import com.cynezo.app.company.ServiceEntryActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.newclassrooms.activity.MyCollectionActivity;
import com.cynezo.app.newclassrooms.activity.MyDiscussActivity;
import com.cynezo.app.newclassrooms.activity.MyDisscussMeetingActivity;
import com.cynezo.app.newclassrooms.activity.MyEnterpriseActivity;
import com.cynezo.app.newclassrooms.util.MyGridView;
import com.cynezo.app.other.ApplyCIOSelect;
import com.cynezo.app.other.ApplyEXSelect;
import com.cynezo.app.other.ApplyTEASelect;
import com.cynezo.app.other.ContactsActivity;
import com.cynezo.app.other.DownManager;
import com.cynezo.app.other.MyGradeActivity;
import com.cynezo.app.other.MyMsgActivity;
import com.cynezo.app.other.MyTeachActivity;
import com.cynezo.app.other.NewNeedActivity;
import com.cynezo.app.other.NewSettingActivity;
import com.cynezo.app.other.ProMy;
import com.cynezo.app.other.Reveivers.TextNumReceiver;
import com.cynezo.app.other.bean.NewUserinfo;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.ui.PersonalDataActivity;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.util.ImageUtils;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SharePreferenceUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.widget.GlideCircleTransform;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MyInformationFragment extends BaseFragment {
    private static final String TAG = "MyInformationFragment";
    private LinearLayout ll_grade, ll_attention,
            ll_collect;
    private LinearLayout ll_document;
    private MyGridView gridView;
    Button btn_isexpert;
    protected View mRoot;
    Expert expert;
    public boolean isEnter;
    public boolean isServer;
    public boolean isCampus;
    ImageView im_avatar;
    TextView tv_name;
    /**
     * Avatar-upload state. imgPath must hold a local image path before getImageUploadToken, or the
     * token handler skips the upload; fileKey and avatarUrl are filled from the upload result and
     * read by updateAvatar.
     */
    String fileKey = null;
    String imgPath = null;
    String avatarUrl = null;
    private ImageView iv_experts;
    private ImageLoaderConfiguration config;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built in configureImageLoad and passed to every displayImage call here, so downloaded images
     * are cached in memory and on disk.
     */
    public DisplayImageOptions options;
    public AnimateFirstDisplayListener animateFirstListener;
    private RelativeLayout rl_download;
    private RelativeLayout ll_need;
    private RelativeLayout btn_enterprise;
    private RelativeLayout btn_service;
    private TextView collect_number;
    private TextView friend_number;
    private TextView msg_number;
    private TextView point_number;
    Context context;
    private Button btn_message;
    private TextView btn_apply2Expert;
    private TextView btn_apply2teacher;
    private TextView btn_apply2Supplier;
    /**
     * path and backpath are the avatar and background URLs that savaUserInfo stored under the keys
     * "avator" and "back". onCreate reads them so onCreateView can show images before any network
     * reply arrives.
     */
    private String path;
    private String backpath;
    /**
     * Registered in onCreateView for the action "textnum" and unregistered in onDestroy; both
     * happen at most once per fragment instance because onCreateView binds only while mRoot is
     * null.
     */
    private TextNumReceiver receiver;
    /**
     * Preferences helper taken from the application singleton when the fragment is constructed;
     * savaUserInfo writes through it and onCreate reads the same keys back on the next creation.
     */
    SharePreferenceUtil spu = AppContext.getInstance().getSharePreFerenceUtil();
    private String usernickname;
    private String mineUserId;
    private ImageView back;

    private LinearLayout ll_isExpert;
    private TextView box_num;
    private UserDao userDao;


    // 我的讲座
    private RelativeLayout rlMyTeach;

    /**
     * 标记 是否显示我的讲座
     */
    public boolean isMyTeach = true;
    // 我的问题
    private RelativeLayout rl_pro;

    //我的讨论
    private RelativeLayout rl_disscuss;
    // 我的设置
    private RelativeLayout btn_setting;
    private RelativeLayout activity_root_bg;

    /**
     * 跳转到我的页面 问答 讨论 校园 企业
     */
    private List<Map<String, Object>> data_list;
    // 入口图标和名字
    int[] icon = { R.drawable.mine_file, R.drawable.mine_advisory,
            R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
            R.drawable.mine_set };
    private String[] iconName = { "我的文件", "我的问答", "我的讨论",
            "我的需求", "我的研讨", "设置" };
    private SimpleAdapter sim_adapter;
    public boolean myHasMsg;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EmptyLayout mErrorLayout;
    /**
     * Null until the first successful getUserInfo reply; onResume uses it to choose between
     * fetching from the server and just redrawing.
     */
    private NewUserinfo newUserinfo;

    /**
     * Reply handler for requestData. On success it shows the nickname, avatar and badge through
     * showInfo and caches the data, but unlike getUserInfo it leaves newUserinfo alone and does
     * not rebuild the grid. Failures are ignored.
     */
    TextHttpResponseHandler httpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        }
        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            expert = JSON.parseObject(s, Expert.class);
            showInfo(expert);
            AppContext.getInstance().saveUserInfo(expert);
            savaUserInfo(expert);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // User identity values come from SpUtils and are read before configureImageLoad so the
        // cached avatar can be mirrored below.
        animateFirstListener = new AnimateFirstDisplayListener();
        userDao = new UserDao(getActivity());
        usernickname = SpUtils.getString(getActivity(), SpUtils.USER_RUN_NICKNAME, "");
        mineUserId = SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID, "");
        // Initialises the ImageLoader singleton here, before onCreateView makes its first
        // displayImage calls.
        configureImageLoad();
        try {
            path = spu.loadStringSharedPreference("avator");
            // A non-empty cached avatar URL is copied to the SpUtils avatar key, so both stores
            // agree before the server reply arrives. Any exception from the preference reads is
            // printed, leaving path or backpath as they were.
            if (path!=null && path.length()>0){
                SpUtils.saveString(getActivity(), SpUtils.USER_RUN_AVATAR, path);
                if (!TextUtils.isEmpty(mineUserId) && !TextUtils.isEmpty(usernickname)){
                    if (!TextUtils.isEmpty(path)){
                    }
                }
            }

            backpath = spu.loadStringSharedPreference("back");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 显示信息
     * @param expert
     */
    public void showInfo(Expert expert) {
        try {
            tv_name.setText(expert.getNickname());
            String avatar = expert.getAvatar();
            SpUtils.saveString(getActivity(), SpUtils.USER_RUN_AVATAR, avatar);
            // getInstance on the field returns the same singleton that configureImageLoad
            // initialised.
            imageLoader.getInstance().displayImage(avatar, im_avatar, options);
            // Group "4" shows the certification_cio_white badge and "9" shows
            // certification_expert_white; for both, ll_isExpert is made INVISIBLE, so it keeps its
            // space. Every other group shows ll_isExpert. updataView handles more group ids and
            // uses GONE instead.
            if(expert.getGroupid().equals("4")){
                ll_isExpert.setVisibility(View.INVISIBLE);
                iv_experts.setVisibility(View.VISIBLE);
                iv_experts.setImageResource(R.drawable.certification_cio_white);
            }else if(expert.getGroupid().equals("9")){
                ll_isExpert.setVisibility(View.INVISIBLE);
                iv_experts.setVisibility(View.VISIBLE);
                iv_experts.setImageResource(R.drawable.certification_expert_white);
            }else{
                ll_isExpert.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 缓存用户信息
     * @param expert
     */
    public void savaUserInfo(Expert expert) {
        try {
            spu.saveSharedPreferences("nickname", expert.getNickname());
            spu.saveSharedPreferences("name", expert.getUsername());
            spu.saveSharedPreferences("gs", expert.getGs() + "  " + expert.getZy());
            spu.saveSharedPreferences("avator", expert.getAvatar());
            spu.saveSharedPreferences("introduc", expert.getIntroduction());
            spu.saveSharedPreferences("groupid", expert.getGroupid());
            spu.saveSharedPreferences("back", expert.getBackground());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes taps on the header items, rows and apply buttons to onClick. It must run after
     * onCreateView has bound these fields, or it throws a NullPointerException. The grid uses its
     * own item listener.
     */
    public void initView() {
        ll_grade.setOnClickListener(this);
        rlMyTeach.setOnClickListener(this);
        rl_pro.setOnClickListener(this);
        rl_download.setOnClickListener(this);
        btn_enterprise.setOnClickListener(this);
        btn_service.setOnClickListener(this);
        ll_attention.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_document.setOnClickListener(this);
        ll_need.setOnClickListener(this);
        btn_message.setOnClickListener(this);
        btn_setting.setOnClickListener(this);
        btn_apply2Expert.setOnClickListener(this);
        btn_apply2Supplier.setOnClickListener(this);
        btn_apply2teacher.setOnClickListener(this);
        im_avatar.setOnClickListener(this);
        rl_disscuss.setOnClickListener(this);
    }


    @Override
    public void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread badge follows the "MainHasMsg" preference; tapping btn_message clears it, so
        // the badge stays hidden until that flag is set to true again.
        if(SpUtils.getBoolean(getContext(), "MainHasMsg", false)){
            box_num.setVisibility(View.VISIBLE);
        }else{
            box_num.setVisibility(View.GONE);
        }
        // The first resume after creation fetches the profile; later resumes redraw from the
        // stored reply without a network call. Pull-to-refresh is the way to fetch again.
        if (newUserinfo==null){
            getUserInfo();
        }else{
            updataView();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    /** 获取个人信息 */
    public void getInfo() {
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver through the activity. A null activity or a receiver that was
        // not registered throws, and that is caught and printed.
        try {
            if (receiver!=null){
                getActivity().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in mRoot, so binding, the receiver registration and the first
        // request run once per fragment instance; later calls return the same view, still attached
        // to the old listeners.
        if (mRoot == null) {
            final View view = inflater.inflate(R.layout.fragment_my_information,
                    container, false);
            ll_grade = (LinearLayout) view.findViewById(R.id.ll_grade);
            gridView = (MyGridView) view.findViewById(R.id.grid_views);
            rl_download = (RelativeLayout) view.findViewById(R.id.rl_download);
            btn_enterprise = (RelativeLayout) view.findViewById(R.id.btn_enterprise);
            btn_service = (RelativeLayout) view.findViewById(R.id.btn_service);
            im_avatar = (ImageView) view.findViewById(R.id.avatar);
            tv_name = (TextView) view.findViewById(R.id.username);
            btn_isexpert = (Button) view.findViewById(R.id.btn_isexpert);
            btn_setting = (RelativeLayout) view.findViewById(R.id.btn_setting);
            mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
            ll_attention = (LinearLayout) view.findViewById(R.id.ll_attention);
            ll_collect = (LinearLayout) view.findViewById(R.id.ll_collect);
            ll_document = (LinearLayout) view.findViewById(R.id.ll_document);
            ll_need = (RelativeLayout) view.findViewById(R.id.ll_need);
            btn_apply2Expert = (TextView) view.findViewById(R.id.btn_apply2Expert);
            btn_apply2Supplier = (TextView) view.findViewById(R.id.btn_apply2Supplier);
            btn_apply2teacher = (TextView) view.findViewById(R.id.btn_apply2teacher);
            ll_isExpert = (LinearLayout) view.findViewById(R.id.ll_isExpert);
            iv_experts = (ImageView) view.findViewById(R.id.iv_experts);
            msg_number = (TextView) view.findViewById(R.id.msg_number);
            collect_number = (TextView) view.findViewById(R.id.collect_number);
            friend_number = (TextView) view.findViewById(R.id.friend_num);
            point_number = (TextView) view.findViewById(R.id.point_num);
            rl_pro = (RelativeLayout) view.findViewById(R.id.rl_problem);
            rlMyTeach = (RelativeLayout) view.findViewById(R.id.rl_myTeach);
            rl_disscuss = (RelativeLayout) view.findViewById(R.id.rl_disscuss);
            back = (ImageView) view.findViewById(R.id.activity_root);
            activity_root_bg = (RelativeLayout) view.findViewById(R.id.activity_root_bg);
            btn_message = (Button) view.findViewById(R.id.btn_message);
            box_num = (TextView) view.findViewById(R.id.my_red);
            // Shows the cached avatar and background straight away; updataView replaces them once
            // the server reply arrives.
            if (path!=null && path.length()>0){
                imageLoader.getInstance().displayImage(path, im_avatar, options);
            }
            if (backpath!=null && backpath.length()>0){
                ImageLoader.getInstance().displayImage(backpath, back, options);
            }

            // 功能入口列表
            data_list = new ArrayList<Map<String, Object>>();
            // Fills the new list with the six default tiles from the initial icon and iconName
            // arrays.
            getData();

            // The key order matches the id order: "image" goes to R.id.image and "text" goes to
            // R.id.text in each item_geren cell.
            String[] strf = { "image", "text" };
            sim_adapter = new SimpleAdapter(getActivity(), data_list,
                    R.layout.item_geren, strf, new int[] {R.id.image, R.id.text });// 创建适配器
            gridView.setAdapter(sim_adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The tapped cell is matched by its label text, not by position in data_list,
                    // so every label that updataView can put into iconName needs an exact string
                    // match below. A label with no match opens nothing.
                    TextView tv = (TextView) gridView.getChildAt(position).findViewById(R.id.text);
                    Intent intent = new Intent();
                    if (tv.getText().toString().equals("我的校园")) {
                        intent.setClass(getActivity(),MyEnterpriseActivity.class);
                        // Only the campus tile adds the "campus" extra; the enterprise tile opens
                        // the same activity without it.
                        intent.putExtra("campus", "校园");
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("我的企业")) {
                        intent.setClass(getActivity(),MyEnterpriseActivity.class);
                        startActivity(intent);

                    } else if (tv.getText().toString().equals("我的服务")) {
                        intent.setClass(getActivity(),ServiceEntryActivity.class);
                        startActivity(intent);

                    } else if (tv.getText().toString().equals("我的文件")) {
                        intent.setClass(getActivity(),DownManager.class);
                        startActivity(intent);

                    } else if (tv.getText().toString().equals("我的讲座")) {
                        intent.setClass(getActivity(),MyTeachActivity.class);
                        startActivity(intent);

                    } else if (tv.getText().toString().equals("我的问答")) {
                        intent.setClass(getActivity(),ProMy.class);
                        startActivity(intent);

                    } else if (tv.getText().toString().equals("我的讨论")) {
                        intent.setClass(getActivity(),MyDiscussActivity.class);
                        startActivity(intent);

                    } else if (tv.getText().toString().equals("我的需求")) {
                        intent.setClass(getActivity(),NewNeedActivity.class);
                        startActivity(intent);

                    } else if (tv.getText().toString().equals("我的研讨")) {
                        intent.setClass(getActivity(),MyDisscussMeetingActivity.class);
                        startActivity(intent);

                    } else if (tv.getText().toString().equals("设置")) {
                        intent.setClass(getActivity(),NewSettingActivity.class);
                        startActivity(intent);
                    }
                }
            });

            mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.myinfo_swiperefreshLayout);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                    R.color.swiperefresh_color4);
           // Hides the lecture row when the stored group id is "2" or "5". If reading the property
           // throws, for example because it is null, the exception is logged and isMyTeach stays
           // true.
           try {
                if(AppContext.getInstance().getProperty("user.groupid").equals("2") || AppContext.getInstance().getProperty("user.groupid").equals("5")){ //2、5不显示讲座
                 isMyTeach = false;
                    rlMyTeach.setVisibility(View.GONE);
                }

           } catch (Exception e) {
               Log.e(TAG, "onCreateView: 出错了 但是被哥捕获了!" );
           }

            // The empty initView(View) runs first, then the listener wiring, which needs every
            // field bound above.
            initView(view);
            initView();

            // Pull-to-refresh runs the full getUserInfo path, so the tile grid is rebuilt along
            // with the header.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getUserInfo();
                }
            });
            // The receiver is handed box_num and userDao so it can update the badge when a
            // "textnum" broadcast arrives.
            receiver = new TextNumReceiver(box_num, userDao);
            IntentFilter filter = new IntentFilter();
            filter.addAction("textnum");
            //注册接收器
            getActivity().registerReceiver(receiver, filter);
            // mRoot is set only after all setup has finished; getInfo then sends the first
            // user-info request.
            mRoot = view;
            getInfo();
        }
        return mRoot;
    }

    // 功能入口列表
    public List<Map<String, Object>> getData() {
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            data_list.add(map);
        }
        return data_list;
    }

    /**
     * Image-loader setup. Decoded images in memory are capped at 480x800, three threads load at
     * priority 3, and LIFO order loads the most recently requested image first. The memory cache
     * holds 2*1024*1024 = 2,097,152 bytes, and the disk cache holds 50 MB and at most 100 files.
     * Downloads time out after 5000 ms to connect and 30000 ms to read.
     */
    private void configureImageLoad() {
        StorageUtils.getOwnCacheDirectory(getContext(),
                "imageloader/Cache");
        config = new ImageLoaderConfiguration.Builder(
                getContext())
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(3)
                .tasksProcessingOrder(QueueProcessingType.LIFO).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024).discCacheFileCount(100)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(
                        new BaseImageDownloader(getContext(), 5 * 1000,
                                30 * 1000)) // connectTimeout(5s),
                // readTimeout(30s)超时时间
                .writeDebugLogs()
                .build();
        // Shared display options: cache in memory and on disk, and rotate by the EXIF orientation
        // stored in the image.
        options = new DisplayImageOptions.Builder().cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .build(); // 创建配置过得DisplayImageOption对象

        ImageLoader.getInstance().init(config);
    }

    /**
     * 个人信息
     */
    private void getUserInfo()
    {
        // Disables the swipe gesture while the request is in flight. onFinish re-enables it after
        // either success or failure.
        this.setSwipeRefreshLoadingState();
        CyneZoApi.getUserInfo(new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after onSuccess or onFailure, so updataView runs here in both
                // cases. After a failure it redraws from the previous newUserinfo, or does nothing
                // if no reply has arrived yet. After a success it runs a second time, following
                // the call in onSuccess.
                mErrorLayout.setVisibility(View.GONE);
                setSwipeRefreshLoadedState();
                updataView();
            }
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The same JSON text is parsed into two beans: NewUserinfo feeds the counters and
                // grid in updataView, and Expert feeds showInfo and the cached profile.
                MyInformationFragment.this.newUserinfo= JSON.parseObject(s,NewUserinfo.class);
                MyInformationFragment.this.expert= JSON.parseObject(s, Expert.class);
                showInfo(expert);
                AppContext.getInstance().saveUserInfo(expert);
                savaUserInfo(expert);

                if (MyInformationFragment.this.newUserinfo!=null){
                    updataView();
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    /**
     * Redraws the header and rebuilds the tile grid from newUserinfo and the stored account
     * properties; it does nothing while newUserinfo is null. It runs from onResume and from both
     * callbacks of getUserInfo.
     */
    private void updataView() {
        if(newUserinfo!=null){
            String point=newUserinfo.getPoint();
            String collect_num=newUserinfo.getCollect_num();
            String news_num=newUserinfo.getNews_num();
            String friend_num=newUserinfo.getFriend_num();
            String background=newUserinfo.getBackground();

             // The background image comes from the reply each time, replacing the cached backpath
             // image shown in onCreateView.
             ImageLoader.getInstance().displayImage(background, back, options);

            //头像
            if ( newUserinfo.getAvatar()!=null && !newUserinfo.getAvatar().equals("")){
                Glide.with(getApplication()).load(newUserinfo.getAvatar()).bitmapTransform
                        (new GlideCircleTransform(context, 2, Color.WHITE)).into(im_avatar);
            }
            String groupid=newUserinfo.getGroupid();

            // Groups "4", "9" and "10" remove ll_isExpert (GONE) and show the cio, expert or
            // teacher badge. Group "2" shows ll_isExpert, and every other id removes it. For
            // example, "10" ends with certification_teacher_white visible.
            if(groupid.equals("4")){
                ll_isExpert.setVisibility(View.GONE);
                iv_experts.setVisibility(View.VISIBLE);
                iv_experts.setImageResource(R.drawable.certification_cio_white);
            }else if(groupid.equals("9")){
                ll_isExpert.setVisibility(View.GONE);
                iv_experts.setVisibility(View.VISIBLE);
                iv_experts.setImageResource(R.drawable.certification_expert_white);
            }else if(groupid.equals("10")){
                ll_isExpert.setVisibility(View.GONE);
                iv_experts.setVisibility(View.VISIBLE);
                iv_experts.setImageResource(R.drawable.certification_teacher_white);
            }else if(groupid.equals("2")){
                ll_isExpert.setVisibility(View.VISIBLE);
            }else{
                ll_isExpert.setVisibility(View.GONE);
            }
            //名字
            tv_name.setText(newUserinfo.getNickname());
            msg_number.setText(news_num);
            collect_number.setText(collect_num);
            friend_number.setText(friend_num);
            point_number.setText(point);

            // isEnter and isCampus both come from the is_companymember property ("1" and "2"), and
            // isServer comes from is_adviser ("1"). The enterprise and service rows follow the
            // isEnter and isServer flags.
            if(AppContext.getInstance().getProperty("user.is_companymember").equals("1")){
                isEnter=true;
                btn_enterprise.setVisibility(View.VISIBLE);
            }else{
                isEnter=false;
                btn_enterprise.setVisibility(View.GONE);
            }
            if(AppContext.getInstance().getProperty("user.is_adviser").equals("1")){
                isServer=true;
                btn_service.setVisibility(View.VISIBLE);
            }else{
                isServer=false;
                btn_service.setVisibility(View.GONE);
            }
            if(AppContext.getInstance().getProperty("user.is_companymember").equals("2")){
                isCampus=true;
            }else{
                isCampus=false;
            }


            // Each of the following ifs tests one full combination of the four flags, so at most
            // one runs. Each one sets icon and iconName to the optional tiles that apply (campus,
            // enterprise, service, file, lecture, in that order, with file always present),
            // followed by the fixed five, and then refills data_list. For example, isEnter and
            // isMyTeach true with the others false selects the eight-tile branch at 643. When all
            // four flags are false, no branch matches and the current arrays and list stay, which
            // are the six defaults on first build.
            if (isEnter && isServer && isMyTeach && isCampus) {
                String[] iconName = { "我的校园", "我的企业", "我的服务", "我的文件", "我的讲座",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_school, R.drawable.mine_company, R.drawable.mine_service,
                        R.drawable.mine_file, R.drawable.mine_lecture, R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
               data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if (isEnter && !isServer && !isMyTeach && !isCampus) {
                String[] iconName = {  "我的企业","我的文件",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_company, R.drawable.mine_file,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(!isEnter&&isServer&&!isMyTeach&&!isCampus){
                String[] iconName = {  "我的服务","我的文件",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_service, R.drawable.mine_file,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(!isEnter&&!isServer&&isMyTeach&&!isCampus){
                String[] iconName = {  "我的文件", "我的讲座",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_file,R.drawable.mine_lecture,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(!isEnter&&!isServer&&!isMyTeach&&isCampus){
                String[] iconName = {  "我的校园","我的文件",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_school, R.drawable.mine_file,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(isServer&&isEnter&&!isMyTeach&&!isCampus){
                String[] iconName = { "我的企业","我的服务","我的文件",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_company,R.drawable.mine_service, R.drawable.mine_file,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(isEnter&&!isServer&&isMyTeach&&!isCampus){
                String[] iconName = { "我的企业","我的文件", "我的讲座",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_company, R.drawable.mine_file,R.drawable.mine_lecture,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(!isEnter&&isServer&&isMyTeach&&!isCampus){
                String[] iconName = { "我的服务","我的文件", "我的讲座",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_service, R.drawable.mine_file,R.drawable.mine_lecture,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(!isEnter&&!isServer&&isMyTeach&&isCampus){
                String[] iconName = { "我的校园","我的文件", "我的讲座",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_school, R.drawable.mine_file,R.drawable.mine_lecture,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(!isEnter&&isServer&&!isMyTeach&&isCampus){
                String[] iconName = {  "我的校园", "我的服务","我的文件",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_school,R.drawable.mine_service, R.drawable.mine_file,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(isEnter&&!isServer&&!isMyTeach&&isCampus){
                String[] iconName = {  "我的校园","我的企业","我的文件",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_school, R.drawable.mine_company,R.drawable.mine_file,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(isEnter&&isServer&&isMyTeach&&!isCampus){
                String[] iconName = {"我的企业","我的服务", "我的文件", "我的讲座",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_company,R.drawable.mine_service,R.drawable.mine_file,R.drawable.mine_lecture,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(isEnter&&isServer&&!isMyTeach&&isCampus){
                String[] iconName = { "我的校园","我的企业", "我的服务", "我的文件",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_school,R.drawable.mine_company,R.drawable.mine_service, R.drawable.mine_file,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(isEnter&&!isServer&&isMyTeach&&isCampus){
                String[] iconName = { "我的校园","我的企业", "我的文件","我的讲座",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_school,R.drawable.mine_company, R.drawable.mine_file, R.drawable.mine_lecture,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            if(!isEnter&&isServer&&isMyTeach&&isCampus){
                String[] iconName = {   "我的校园","我的服务","我的文件", "我的讲座",
                        "我的问答","我的讨论","我的需求", "我的研讨", "设置"};
                icon = new int[]{R.drawable.mine_school,R.drawable.mine_service, R.drawable.mine_file,R.drawable.mine_lecture,
                        R.drawable.mine_advisory,
                        R.drawable.mine_talk,  R.drawable.mine_demand, R.drawable.mine_discuss,
                        R.drawable.mine_set};
                this.iconName = iconName;
                data_list = new ArrayList<Map<String, Object>>();
                getData();
            }
            // A new SimpleAdapter is built and attached because the old adapter still refers to
            // the replaced data_list; assigning the field alone would not change the grid.
            String[] strf = { "image", "text" };
            sim_adapter = new SimpleAdapter(getActivity(), data_list,
                    R.layout.item_geren, strf, new int[] {R.id.image, R.id.text });// 创建适配器
            gridView.setAdapter(sim_adapter);

        }


    }

    /**
     * Shows the spinner and disables the gesture so a second pull cannot start another request
     * while one is in flight. The null check covers calls made before the layout has been bound.
     */
    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
    }
    /** 更新下拉刷新 */
    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.avatar:
                intent.setClass(getActivity(), PersonalDataActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_collect:
                intent.setClass(getActivity(), MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_document:
                intent.setClass(getActivity(), MyMsgActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_attention:
                intent.setClass(getActivity(), ContactsActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_grade:
                intent.setClass(getActivity(), MyGradeActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_enterprise:
                intent.setClass(getActivity(), MyEnterpriseActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_service:
                intent.setClass(getActivity(), ServiceEntryActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_download:
                intent.setClass(getActivity(), DownManager.class);
                startActivity(intent);

                break;
            case R.id.ll_need:
                intent.setClass(getActivity(), NewNeedActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_myTeach:
                intent.setClass(getActivity(), MyTeachActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_disscuss:
                intent.setClass(getActivity(), MyDiscussActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_problem:
                intent.setClass(getActivity(), ProMy.class);
                startActivity(intent);
                break;
            case R.id.btn_setting:
                intent.setClass(getActivity(), NewSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_message:
                // Clears the badge and its preference before opening messages, so the next
                // onResume keeps the badge hidden.
                box_num.setVisibility(View.GONE);
                SpUtils.saveBoolean(getContext(), "MainHasMsg", false);
                intent.setClass(getActivity(), MessActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_apply2Expert:
                intent.setClass(getActivity(), ApplyEXSelect.class);
                startActivity(intent);
                break;

            case R.id.btn_apply2Supplier:
                intent.setClass(getActivity(), ApplyCIOSelect.class);
                startActivity(intent);
                break;
            case R.id.btn_apply2teacher:
                intent.setClass(getActivity(), ApplyTEASelect.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Fades an image in over 500 ms the first time each URI finishes loading. displayedImages is
     * static, so it is shared by every instance for the life of the process, and it is a
     * synchronized list. URIs are only added, so later loads of the same URI show without the
     * fade. A null bitmap is ignored, and the view is assumed to be an ImageView.
     */
    protected static class AnimateFirstDisplayListener extends
            SimpleImageLoadingListener {
        static final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }


    /**
     * Starts the avatar-upload chain: token request, then upload, then updateAvatar, then
     * updateAvatarHandler, which finally calls requestData.
     */
    public void getImageUploadToken() {
        CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
    }

    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {
            AppContext.showToast("上传图片失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            // A reply that does not parse to an object ends the chain silently. The upload runs
            // only when both the token and imgPath are non-empty; otherwise nothing further
            // happens and no toast is shown.
            JSONObject resultJson = JSON.parseObject(responseString);
            if (resultJson == null) {
                return;
            }

            String upload_token = resultJson.getString("upload_token");
            if (!StringUtils.isEmpty(upload_token)
                    && !StringUtils.isEmpty(imgPath)) {

                // imgPath is replaced by the path of a thumbnail file, and that file is uploaded.
                // The key returned by the upload is turned into the URL that updateAvatar sends.
                imgPath = ImageUtils.createThumbImgFile(getContext(),
                        imgPath);
                fileKey = QiniuUtil.getInstance().uploadImg(imgPath,
                        upload_token);
                avatarUrl = QiniuUtil.getInstance().getFileLocation(fileKey);

                updateAvatar();
            }

        }
    };

    /**
     * Sends avatarUrl to the server only when it is non-empty; otherwise nothing happens and no
     * message is shown.
     */
    public void updateAvatar() {
        if (!StringUtils.isEmpty(avatarUrl)) {
            CyneZoApi.updateAvatar(avatarUrl, updateAvatarHandler);
        }
    }
    /**
     * On success it logs and calls requestData, so the header and cached avatar show the new
     * image. On failure it shows a toast.
     */
    TextHttpResponseHandler updateAvatarHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {
            AppContext.showToast("更新图像失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            TLog.log("更新头像成功");
            requestData();
        }
    };

    /**
     * Shares one handler, httpResponseHandler, between getInfo and the end of the avatar-update
     * chain.
     */
    private void requestData() {
        CyneZoApi.getUserInfo(httpResponseHandler);
    }
}
