/*
 * Shows one exhibition, identified by the ex_id extra, as a collapsing header over a grouped
 * company list with sticky group titles and a live-video player. initView reads the extras, then
 * sets up the player, the sticky list and the app bar; initData starts getData. getData parses the
 * index JSON into exhibitionIndexBean and fills the list, ad, badges, video and layout variant, or
 * opens a no-video screen and finishes if there is no live URL. onResume runs refreshData, which
 * updates only the title and counters. onResume and onPause also share isPlaying to restart a
 * video that was playing when the screen was left. exhibitionIndexBean stays null until the first
 * successful response, so taps that need it are ignored before then.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.JZVideoPlayer.ExhibitionVideoPlayerStandard;
import com.cynezo.app.JZVideoPlayer.JZMediaIjkplayer;
import com.cynezo.app.JZVideoPlayer.JZUtils;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.newclassrooms.ui.FlexibleRoundedBitmapDisplayer;
import com.cynezo.app.newui.adapter.ExhibitionIndexAdapter;
import com.cynezo.app.newui.base.StickyHeadEntity;
import com.cynezo.app.newui.bean.CompanyBean;
import com.cynezo.app.newui.bean.ExhibitionCompanyBean;
import com.cynezo.app.newui.bean.ExhibitionIndexBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.stickhead.OnStickyChangeListener;
import com.cynezo.app.widget.stickhead.StickyHeadContainer;
import com.cynezo.app.widget.stickhead.StickyItemDecoration;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 展会
 */
public class ExhibitionActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the intent in initView before anything else. It is passed to every API request and
     * to every screen opened from here.
     */
    private String ex_id;

    private int PLAY_CODE = 3000;

    /**
     * These views are assigned by the binder and are null before bind and after unbind.
     */
    @Bind(R.id.rl_resume_exhibition)
    RelativeLayout rlResumeExhibition;
    @Bind(R.id.rl_common_exhibition)
    RelativeLayout rlCommonExhibition;
    @Bind(R.id.rl_card_page)
    RelativeLayout rlCardPage;
    @Bind(R.id.tv_wait_number)
    TextView tvWaitNumber;
    @Bind(R.id.iv_title_img)
    ImageView ivTitleImg;
    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.iv_cardcase)
    ImageView ivCardcase;
    @Bind(R.id.tv_unread_number)
    TextView tvUnReadNumber;
    @Bind(R.id.iv_ad)
    ImageView ivAd;
    @Bind(R.id.iv_logo1)
    ImageView ivLogo1;
    @Bind(R.id.iv_logo2)
    ImageView ivLogo2;
    @Bind(R.id.iv_logo3)
    ImageView ivLogo3;
    @Bind(R.id.view_all_user)
    View viewAllUser;
    @Bind(R.id.view_share)
    View viewShare;
    @Bind(R.id.iv_next)
    ImageView ivNext;
    @Bind(R.id.ll_meeting)
    LinearLayout llMeeting;
    @Bind(R.id.ll_guest)
    LinearLayout llGuest;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.tv_header_introtitle)
    TextView tvHeaderIntrotitle;
    @Bind(R.id.rl_audio)
    RelativeLayout rlAudio;
    @Bind(R.id.im_header)
    ImageView imHeader;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.head_hello)
    TextView headHello;
    @Bind(R.id.head_back)
    ImageView headBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Public so that code outside this class can reach the player; it is null-checked in onPause,
     * onResume and onDestroy.
     */
    @Bind(R.id.videoplayer)
    public ExhibitionVideoPlayerStandard videoplayer;
    @Bind(R.id.headerView)
    RelativeLayout headerView;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_hello)
    TextView toolHello;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_stick_title)
    TextView tvStickTitle;
    @Bind(R.id.iv_classify)
    ImageView ivClassify;
    @Bind(R.id.rl_stick_head)
    RelativeLayout rlStickHead;
    @Bind(R.id.shc)
    StickyHeadContainer container;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.ll_resume)
    LinearLayout llResume;
    @Bind(R.id.tv_unread_number_resume)
    TextView tvUnreadNumberResume;
    @Bind(R.id.rl_past)
    RelativeLayout rlPast;

    /**
     * Starts true and is cleared on the first successful getData. Later pull-to-refresh reloads
     * therefore never reopen the info dialog for this activity instance.
     */
    private boolean hasShowTip = true; //只提示一次


    /**
     * Created with null data in initStickRecyclerView. Its rows, partner list and play URL are
     * filled only by a successful getData.
     */
    private ExhibitionIndexAdapter mAdapter;


    /**
     * Null until a request succeeds. Each successful getData or refreshData replaces it, so
     * callbacks that read it later, such as the share callback, see the newest response.
     */
    private ExhibitionIndexBean exhibitionIndexBean;

    /**
     * The adapter position of the group header currently shown in the sticky bar, as reported by
     * the container callback.
     */
    private int mStickyPosition;//显示顶部信息

    /**
     * Same as the three-argument form with isPastList false, which keeps the past-exhibitions
     * entry available.
     */
    public static void goInto(Context context, String ex_id) {
        Intent intent = new Intent(context, ExhibitionActivity.class);
        intent.putExtra("ex_id", ex_id);
        intent.putExtra("isPastList", false);
        context.startActivity(intent);
    }

    /**
     * Pass true when opening from the past-exhibitions list; getData then hides the entry that
     * leads back to that list.
     */
    public static void goInto(Context context, String ex_id, boolean isPastList) {
        Intent intent = new Intent(context, ExhibitionActivity.class);
        intent.putExtra("ex_id", ex_id);
        intent.putExtra("isPastList", isPastList);
        context.startActivity(intent);
    }


    /**
     * Static, so it is shared by every instance of this screen and readable from other classes. It
     * defaults to true and is set on each getData success to whether member_info.is_submit equals
     * "0".
     */
    public static boolean isNeedWriteInfo = true;

    /**
     * Recorded in onPause and read in onResume. It stays false on the first resume, so no restart
     * happens at start-up.
     */
    boolean isPlaying = false; //播放状态

    private boolean isPastList; //是否从往期展会进入

    /**
     * Turns the flat company list into the adapter's rows by placing a group-header row of type 2,
     * titled with the bean's type_name, before every bean, and marking the bean itself as type 1.
     * For example, [A(X), B(Y)] becomes [header X, A, header X... ] only in the sense that each
     * bean gets its own header: [header X, A, header Y, B]. Two beans sharing one type_name still
     * get two separate headers. The input beans are modified in place, and an empty list gives an
     * empty result.
     */
    private List<StickyHeadEntity<ExhibitionCompanyBean>> createStickBean(List<ExhibitionCompanyBean> beans) {
        List<StickyHeadEntity<ExhibitionCompanyBean>> stickList = new ArrayList<>();

        List<ExhibitionCompanyBean> beans1 = new ArrayList<>();
        for (ExhibitionCompanyBean bean : beans) {
            //类型 2 为吸顶分组头, 1 为数据项
            ExhibitionCompanyBean headerBean = new ExhibitionCompanyBean(2,
                    bean.getType_name());
            beans1.add(headerBean);
            bean.setItemType(1);
            beans1.add(bean);
        }

        // Wraps each row with its own item type and sticky title, keeping the header-then-item
        // order built above.
        for (ExhibitionCompanyBean bean : beans1) {
            StickyHeadEntity<ExhibitionCompanyBean> headInfoStickyHeadEntity = new StickyHeadEntity(bean
                    , bean.getItemType(), bean.getStickyHeadName());
            stickList.add(headInfoStickyHeadEntity);

        }

        return stickList;
    }

    private String TAG = getClass().getSimpleName();

    private boolean hasVideo = false;


    /**
     * Receives every tap forwarded by the binder's listeners. tool_hello and iv_classify are
     * listed but have no case, so their forwarded taps fall through and do nothing.
     */
    @OnClick({R.id.tool_title, R.id.tool_back, R.id.ll_comment, R.id.tv_check, R.id.tv_card_number, R.id.ll_resume,
            R.id.head_back, R.id.iv_cardcase, R.id.iv_ad, R.id.rl_past, R.id.iv_arrow, R.id.tv_card_text, R.id.view_all_user,
            R.id.rl_card_page, R.id.tv_wait_number, R.id.view_share, R.id.ll_meeting, R.id.ll_guest, R.id.head_hello,
            R.id.tool_hello, R.id.iv_classify
    })
    public void onViewClicked(View view) {
        // Chooses the action by view id; ids with no case are ignored.
        switch (view.getId()) {
            // Tapping the collapsed toolbar title expands the header again and jumps the list back
            // to its first row.
            case R.id.tool_title:
                appBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.tool_back:
            case R.id.head_back:
                finish();
                break;
            // Meeting, guest and comment open the same screen with modes 1, 2 and 3. Each needs
            // the loaded index data and is ignored before the first successful load.
            case R.id.ll_meeting:
                if (exhibitionIndexBean != null) {
                    ExhibitionMeetingActivity.goInto(this, 1, exhibitionIndexBean, ex_id, true);
                }
                break;
            case R.id.ll_guest:
                if (exhibitionIndexBean != null) {
                    ExhibitionMeetingActivity.goInto(this, 2, exhibitionIndexBean, ex_id, true);
                }
                break;

            case R.id.ll_comment:
                if (exhibitionIndexBean != null) {
                    ExhibitionMeetingActivity.goInto(this, 3, exhibitionIndexBean, ex_id, true);
                }
                break;
            // The card-number view is the only entry that opens the card package in mode 2; the
            // other card entries use mode 1. Each of them hides the unread badge straight away,
            // without waiting for the server.
            case R.id.tv_card_number:
                tvUnReadNumber.setVisibility(View.GONE);
                CardPackageActivity.goInto(this, ex_id, 2);
                break;
            case R.id.tv_check:
                tvUnReadNumber.setVisibility(View.GONE);
                CardPackageActivity.goInto(this, ex_id, 1);
                break;
            // The resume-layout card entries hide the resume badge rather than the common-layout
            // one.
            case R.id.iv_cardcase:
            case R.id.tv_card_text:
                tvUnreadNumberResume.setVisibility(View.GONE);
                CardPackageActivity.goInto(this, ex_id, 1);
                break;

            case R.id.ll_resume:
                MyResumeActivity.goInto(this, ex_id);

                break;
            case R.id.view_share:
                goToWechat();
                break;
            case R.id.head_hello:
                ExhibitionUserListActivity.goInto(this, ex_id, true);
                break;
            // The refresh layout is enabled only while the app bar is fully expanded (see
            // onOffsetChanged). This tap is therefore ignored while the header is collapsed or
            // moving.
            case R.id.view_all_user:
                if (mSwipeRefreshLayout.isEnabled()) {
                    ExhibitionUserListActivity.goInto(this, ex_id, true);
                }


                break;
            case R.id.rl_card_page:
            case R.id.tv_wait_number:
                tvUnReadNumber.setVisibility(View.GONE);
                CardPackageActivity.goInto(this, ex_id, 1);
                break;
            case R.id.rl_past:
                PastExhibitionListActivity.goInto(this, ex_id);
                break;
            // Needs the loaded data because the ad screen is opened with the whole index bean.
            case R.id.iv_ad:
                if (exhibitionIndexBean != null) {
                    ExhiAdWebActivity.goInto(this, exhibitionIndexBean);

                }

                break;
        }

    }


    /**
     * 分享到微信小程序
     */


    private void goToWechat() {
        // Nothing is shared before the first successful load, since the title, image and
        // mini-program target all come from the index data.
        if (exhibitionIndexBean == null) {
            return;
        }

        String share_title = exhibitionIndexBean.getShare_title();
        String share_img = exhibitionIndexBean.getShare_img();
        OnekeyShare oks = new OnekeyShare();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(share_title);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("ciotiems");
        // The image URL comes from the server response and may be empty if the response lacks it.
        oks.setImageUrl(share_img);
        oks.setUrl("ciotiems");
        oks.setPlatform(Wechat.NAME);
        // For WeChat, this turns the share into a mini-program card using the user name and page
        // from the loaded data. Other platforms keep the plain title, text, image and URL set
        // above.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                // The name is compared as a string constant; on a mismatch the share stays a
                // normal link share.
                if (platform.getName().equals("Wechat")) {
                    shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
                    shareParams.setWxUserName(exhibitionIndexBean.getWx_username());
                    shareParams.setWxPath(exhibitionIndexBean.getWx_page());
                }


            }
        });
        // 启动分享GUI
        oks.show(this);

    }

    /**
     * The layout returned here must contain every id the binder looks up, or binding fails.
     */
    @Override
    public int getLayoutId() {

        return R.layout.exhibition_layout;
    }

    /**
     * The extras must be read first, because initStickRecyclerView passes ex_id to the adapter and
     * getData later sends it to the server.
     */
    @Override
    public void initView() {

        ex_id = getIntent().getStringExtra("ex_id");
        isPastList = getIntent().getBooleanExtra("isPastList", false);


        //切换成ijk内核
        JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());


        // Posted on the main thread's Handler so that all videos are released half a second after
        // setup, after the current setup work has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayer.releaseAllVideos();
            }
        }, 500);


        // Sets up the list and its adapter so that getData's success path can fill them.
        initStickRecyclerView();


        // Turns off the collapsing layout's own title so that only the custom toolbar views
        // appear.
        collapsingToolbar.setTitleEnabled(false);

        // Drives swipe-refresh enabling and toolbar fading; it is removed in onPause and added
        // back in onResume.
        appBarLayout.addOnOffsetChangedListener(this);
        // The refresh spinner moves from 0 to 100 px below the top, in the refresh layout's own
        // coordinates.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The back action comes from head_back and tool_back instead of the player's own button.
        videoplayer.showBackButton = false;

        //会议
        ImageLoaderUtil.SetImaForNetCril20(R.drawable.exhibition_interact, ivLogo3);
        //议程
        ImageLoaderUtil.SetImaForNetCril20(R.drawable.exhibition_agenda, ivLogo1);

        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new FlexibleRoundedBitmapDisplayer(25, 15))
                .build();

        //资料邮位
        imageLoader.displayImage("drawable://2130838581", ivLogo2, options);


    }

    /**
     * getData is asynchronous, so the showTopRed flag is saved as soon as the request starts,
     * whether or not it later succeeds.
     */
    @Override
    public void initData() {
        getData();
        //保存配置文件 展示过了顶部红点
        SpUtils.saveBoolean(this, "showTopRed", true);
    }

    /**
     * Links the list, the sticky container and the adapter. The decoration finds header rows by
     * type 2, the value createStickBean gives them, and moves the container to mirror the current
     * group.
     */
    private void initStickRecyclerView() {
        // pos is an adapter position, so the sticky title comes from the adapter's current rows
        // and needs pos to be inside mAdapter.getData().
        container.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                mStickyPosition = pos;
                tvStickTitle.setVisibility(View.VISIBLE);
                tvStickTitle.setTextColor(Color.BLACK);
                ivClassify.setVisibility(View.VISIBLE);

                List<StickyHeadEntity<ExhibitionCompanyBean>> data = mAdapter.getData();
                ExhibitionCompanyBean companyBean = data.get(pos).getData();

                tvStickTitle.setText(companyBean.getStickyHeadName());
            }
        });

        // This listener replaces whichever click listener iv_classify had when this line runs and
        // opens the classify list for this exhibition.
        ivClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExhiClassifyListActivity.goInto(ExhibitionActivity.this, ex_id);
            }
        });


        //RecyclerView布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //为RecycleView添加吸顶的效果
        StickyItemDecoration decoration = new StickyItemDecoration(container, 2);

        // The decoration is built with header type 2 to match createStickBean. When a header
        // should stick, the container is shifted by pos and shown; when none applies it is reset
        // and hidden, ready for the next group.
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int pos) {
                container.scrollChild(pos);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {

                //重置状态，开始显示下一个分组的悬浮栏
                container.reset();
                container.setVisibility(View.INVISIBLE);

            }
        });
        // An empty listener still makes the container clickable, so taps on the sticky bar are
        // consumed and do not reach the list rows under it.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The decoration must be added before data arrives, or headers would not stick on the
        // first fill.
        mRecyclerView.addItemDecoration(decoration);

        //主线adapter
        mAdapter = new ExhibitionIndexAdapter(null, ex_id);
        // The adapter starts empty and is filled by getData's success path.
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Shows the wait dialog and loads the full index. The same method serves both the first load
     * and pull-to-refresh through onRefresh.
     */
    private void getData() {
        showWaitDialog();
        CyneZoDataApi.exhibitionIndex(ex_id, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Failure only shows a toast and keeps whatever the screen showed before; onFinish
                // still closes the dialog.
                Toast.makeText(ExhibitionActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure. The dialog and refresh spinner are
                // cleared 500 ms later rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        hideWaitDialog();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The parsed bean replaces the shared exhibitionIndexBean before any view is
                // touched, so later taps use this response.
                exhibitionIndexBean = JSON.parseObject(s, ExhibitionIndexBean.class);
                List<ExhibitionCompanyBean> companyBeans = exhibitionIndexBean.getList();
                // A null list from the server would make createStickBean's loop throw, because it
                // iterates without a null check.
                List<StickyHeadEntity<ExhibitionCompanyBean>> stickBeans = createStickBean(companyBeans);

                String ad_img = exhibitionIndexBean.getAd_img();


                // The ad is shown only when ad_url is non-empty, but the picture loaded comes from
                // ad_img.
                if (TextUtils.isEmpty(exhibitionIndexBean.getAd_url())) {
                    ivAd.setVisibility(View.GONE);
                } else {
                    ivAd.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.SetImaForNetCrilThreeTop2(ad_img, ivAd);
                }

                //如果是否存在往期展会的数据  如果当前展会是从往期展会进入的 需要屏蔽往期展会的入口
                if ("1".equals(exhibitionIndexBean.getIs_have_wq()) && !isPastList) {
                    // Reached only when is_have_wq is "1" and the screen was not opened from the
                    // past list, so the past-exhibitions entry never leads back into its own list.
                    rlPast.setVisibility(View.VISIBLE);
                } else {
                    rlPast.setVisibility(View.GONE);
                }

                //直播视频
                ExhibitionIndexBean.LiveBean live = exhibitionIndexBean.getLive();
                // An empty live URL means there is no video to show. The screen hands over to the
                // no-video page and finishes, and the return skips all the filling below, so the
                // adapter stays empty.
                String live_url = live.getLive_url();

                if (TextUtils.isEmpty(live_url)) {
                    ExhibitionNoVideoActivity.goInto(ExhibitionActivity.this, ex_id);
                    finish();
                    return;
                }

                // Saved progress for this URL is cleared so the video starts from the beginning
                // instead of resuming.
                JZUtils.clearSavedProgress(ExhibitionActivity.this, live_url);


                tvHeaderIntrotitle.setText("论坛主题：" + live.getTitle());
                // The empty string is the title passed to the player.
                videoplayer.setUp(live_url
                        , JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");


                ImageLoaderUtil.SetImageForNet(live.getLive_img(), videoplayer.thumbImageView);


                List<CompanyBean> partner = exhibitionIndexBean.getPartner();

                // The play URL is read back from the player after setUp. onResume and onDestroy
                // treat a non-null value as proof that a video was set up.
                mAdapter.setPlayUrl(videoplayer.getCurrentUrl());
                mAdapter.setPartner(partner);
                mAdapter.setData(stickBeans);
                headHello.setText(exhibitionIndexBean.getTitle());

                // is_submit "0" means the member information has not been submitted yet.
                isNeedWriteInfo = "0".equals(exhibitionIndexBean.getMember_info().getIs_submit());


                // The dialog is opened only on the first success for this instance, and only if
                // the information is still missing.
                if (hasShowTip) {
                    hasShowTip = false;
                    if (isNeedWriteInfo) {
                        ExhibitionDialogActivity.goInto(ExhibitionActivity.this, ex_id);
                    }
                }

                //顶部背景
                ImageLoaderUtil.SetImaForNet(exhibitionIndexBean.getTitle_img(), ivTitleImg);
                // The background loads asynchronously and can arrive after the binder's unbind has
                // cleared headerView, so the null check is needed before setting it.
                Glide.with(AppContext.getInstance())
                        .load(exhibitionIndexBean.getTitle_background())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                BitmapDrawable drawable = new BitmapDrawable(resource);
                                if (headerView != null) {
                                    headerView.setBackground(drawable);
                                }

                            }
                        });


                //消息数
                String get_data = exhibitionIndexBean.getGet_data(); //消息数


                // An empty or "0" count hides both badges. Otherwise only the text is set: a badge
                // already hidden by a tap stays hidden until the layout is rebuilt.
                if (TextUtils.isEmpty(get_data) || "0".equals(get_data)) {
                    tvUnReadNumber.setVisibility(View.GONE);
                    tvUnreadNumberResume.setVisibility(View.GONE);
                } else {
                    tvUnReadNumber.setText(get_data);
                    tvUnreadNumberResume.setText(get_data);
                }


                String yh_data = exhibitionIndexBean.getYh_data();//已换名片
                // The card-number view is hidden here, so the "待换" text refreshData writes into it
                // is not visible unless something shows the view again.
                tvCardNumber.setVisibility(View.GONE);
                tvWaitNumber.setText("已换:" + yh_data);

                //普通展会  type = 1
                //新增名企主题展会
                if ("1".equals(exhibitionIndexBean.getType())) {
                    // Type "1" shows the common layout; any other value, including null, shows the
                    // resume layout.
                    rlCommonExhibition.setVisibility(View.VISIBLE);
                    rlResumeExhibition.setVisibility(View.GONE);
                } else {
                    rlCommonExhibition.setVisibility(View.GONE);
                    rlResumeExhibition.setVisibility(View.VISIBLE);

                }

            }

        });
    }


    /**
     * A quiet reload with no dialog and no failure message. It updates only the shared bean,
     * title, badges and card counters, and leaves the list, video and layout variant alone. On
     * first start it runs alongside getData, and whichever response succeeds last sets
     * exhibitionIndexBean.
     */
    private void refreshData() {
        CyneZoDataApi.exhibitionIndex(ex_id, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();


            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The bean is replaced even though the list is not rebuilt, so taps then use data
                // that may be newer than the rows on screen.
                exhibitionIndexBean = JSON.parseObject(s, ExhibitionIndexBean.class);

                headHello.setText(exhibitionIndexBean.getTitle());

                //消息数
                String get_data = exhibitionIndexBean.getGet_data(); //消息数
                if (TextUtils.isEmpty(get_data) || "0".equals(get_data)) {
                    tvUnReadNumber.setVisibility(View.GONE);
                    tvUnreadNumberResume.setVisibility(View.GONE);
                } else {
                    tvUnReadNumber.setText(get_data);
                    tvUnreadNumberResume.setText(get_data);
                }
                //待换数
                String yh_data = exhibitionIndexBean.getYh_data();//已换名片
                // Unlike getData, this also writes the waiting-card count into tvCardNumber.
                tvCardNumber.setText("待换:" + exhibitionIndexBean.getWait_data());
                tvWaitNumber.setText("已换:" + yh_data);


            }

        });
    }


    /**
     * offset is 0 when the app bar is fully expanded and grows more negative as it collapses. The
     * alpha is |offset| / total range; for example, with a range of 300 and an offset of -150 the
     * toolbar is at 0.5, and at -300 it is fully opaque.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        //根据偏移量做各种动画
        //判断appbarLayout当前是否是展开的
        mSwipeRefreshLayout.setEnabled(offset == 0);

        float alpha = (float) Math.abs(offset) / appBarLayout.getTotalScrollRange() * 1;
        //设置toolbar标题栏一开始不显示内容，透明的。
        toolbar.setAlpha(alpha);


    }

    /**
     * Runs refreshData on every return to this screen, including the first start, then decides
     * whether to reset or restart the video.
     */
    @Override
    protected void onResume() {
        super.onResume();

        refreshData();

        // playing reflects the player at resume time; isPlaying reflects it at the last pause.
        boolean playing = videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING;//播放中的视频 切后台不刷新 主要看isPlaying
        // A play URL exists only after a successful getData, so none of the video handling runs
        // before the first load.
        if (mAdapter != null && mAdapter.getPlayUrl() != null) { //视频url不为空时处理
            String currentUrl = (String) mAdapter.getPlayUrl();
            // A plain substring test, so any URL containing m3u8 anywhere counts.
            boolean isM3U8 = currentUrl.contains("m3u8");


            //当从展会跳转 到新页面  如果保存 exhibitonRefresh 为true 则 说明之前的展会视频 需要清空、
            boolean exhibitonRefresh = SpUtils.getBoolean(this, "exhibitonRefresh", false);

            // The stored exhibitonRefresh flag is cleared first, so the reset runs once per time
            // it is set. It clears saved progress and releases players only for an m3u8 stream
            // that is not playing now.
            if (exhibitonRefresh && isM3U8 && !playing) { //当前播放的是m3u8文件 && 当前页面显示已经跳转到新页面 && 页面停顿播放中  清空当前界面的播放信息

                SpUtils.saveBoolean(this, "exhibitonRefresh", false);
                JZUtils.clearSavedProgress(ExhibitionActivity.this, videoplayer.getCurrentUrl());
                JZVideoPlayer.releaseAllVideos();
            }


            // If the video was playing at pause and is not playing now, the player is released and
            // started again after one second.
            if (isPlaying && videoplayer != null && !playing) { //如果播放中 && 准备播放中 && (切出app)
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoplayer.release();
                        videoplayer.startVideo();
                    }
                }, 1000);

            }
        }


        // Adds back the offset listener that onPause removed, so toolbar fading and refresh
        // enabling resume.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * The offset listener is removed while paused and the playing state is recorded for onResume
     * to compare.
     */
    @Override
    protected void onPause() {
        super.onPause();

        appBarLayout.removeOnOffsetChangedListener(this);

        //如果播放中 && (切出app)
        if (videoplayer != null) {
            isPlaying = videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING;
        }
    }

    /**
     * Saved progress is cleared only if a video URL was set up. Releasing all videos is posted 500
     * ms later, after this activity is already destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoplayer != null && mAdapter != null && mAdapter.getPlayUrl() != null) {
            JZUtils.clearSavedProgress(ExhibitionActivity.this, videoplayer.getCurrentUrl());
        }


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayer.releaseAllVideos();
            }
        }, 500);
    }

    /**
     * If JZVideoPlayer.backPress() returns true, the press is consumed and the activity stays
     * open; otherwise normal back handling finishes it.
     */
    @Override
    public void onBackPressed() {

        //关闭返回按键
        if (JZVideoPlayer.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Pull-to-refresh reruns the full getData: the wait dialog, list rebuild and video setup. If
     * the live URL is now empty, it also redirects to the no-video page and finishes.
     */
    @Override
    public void onRefresh() {
        getData();
    }
}
