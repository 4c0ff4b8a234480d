/*
 * Shows an exhibition's home page: it reads the exhibition id from the launching intent, loads the
 * index data for that id, and fills the header, ad banner, card counters and a company list with
 * sticky category headers. initView must run before initData, because getData's success callback
 * fills mAdapter, which initStickRecyclerView creates. The parsed response is kept in bean, which
 * the share action and the ad tap read later. Pull-to-refresh calls getData again, and the app
 * bar's offset callback enables refresh only while the bar is fully expanded.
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
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.newui.adapter.ExhibitionIndexAdapter;
import com.cynezo.app.newui.base.StickyHeadEntity;
import com.cynezo.app.newui.bean.CompanyBean;
import com.cynezo.app.newui.bean.ExhibitionCompanyBean;
import com.cynezo.app.newui.bean.ExhibitionIndexBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.widget.stickhead.OnStickyChangeListener;
import com.cynezo.app.widget.stickhead.StickyHeadContainer;
import com.cynezo.app.widget.stickhead.StickyItemDecoration;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 展会首页（无视频）
 */
public class ExhibitionNoVideoActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each bound field's name must match what the generated binder assigns and later clears in
     * unbind.
     */
    @Bind(R.id.rl_past)
    RelativeLayout rlPast;
    @Bind(R.id.iv_ad)
    ImageView ivAd;
    @Bind(R.id.iv_title_img)
    ImageView ivTitleImg;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rl_card_page)
    RelativeLayout rlCardPage;
    @Bind(R.id.tv_wait_number)
    TextView tvWaitNumber;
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
    @Bind(R.id.ll_all_user)
    LinearLayout llAllUser;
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

    /**
     * Holds the adapter index last reported by the sticky container's callback.
     */
    private int mStickyPosition;
    private ExhibitionIndexAdapter mAdapter;
    /**
     * Stays null until the first successful load, which is why the share action and the ad tap
     * check it before use.
     */
    private ExhibitionIndexBean bean;
    private String ex_id;
    private String TAG = getClass().getSimpleName();
    private boolean hasVideo = false;
    /**
     * A one-shot flag, so the submit prompt is shown at most once per activity instance, even
     * after a refresh.
     */
    private boolean hasShowTip = true;

    /**
     * The "ex_id" extra key must match the key read in initView.
     */
    public static void goInto(Context context, String ex_id) {

        Intent intent = new Intent(context, ExhibitionNoVideoActivity.class);

        intent.putExtra("ex_id", ex_id);
        context.startActivity(intent);
    }


    /**
     * For each company it adds a type-2 header entry built from its type_name, then the company
     * itself as type 1, so n companies give 2n rows. For example, companies A and B, both in
     * category X, give [X header, A, X header, B]. data must be non-null, or the loop throws.
     */
    private List<StickyHeadEntity<ExhibitionCompanyBean>> createStickBean(List<ExhibitionCompanyBean> data) {
        List<StickyHeadEntity<ExhibitionCompanyBean>> temp = new ArrayList<>();


        List<ExhibitionCompanyBean> tempList = new ArrayList<>();

        // 类型2为吸顶分类标题，类型1为普通条目
        for (ExhibitionCompanyBean item : data) {
            tempList.add(new ExhibitionCompanyBean(2, item.getType_name()));
            // Changes the caller's item in place; the same objects end up in the adapter.
            item.setItemType(1);
            tempList.add(item);

        }


        // Each entry carries its item type and sticky name, and the decoration uses type 2 to tell
        // header rows apart.
        for (ExhibitionCompanyBean item1 : tempList) {
            temp.add(new StickyHeadEntity<>(item1, item1.getItemType(), item1.getStickyHeadName()));
        }

        return temp;
    }


    @Override
    public int getLayoutId() {
        return R.layout.exhibition_novideo_layout;
    }


    @Override
    public void initView() {
        // Read first, because the adapter built in initStickRecyclerView and the click handlers
        // all take ex_id.
        ex_id = getIntent().getStringExtra("ex_id");
        initStickRecyclerView();
        collapsingToolbar.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        // The refresh spinner starts at offset 0 and travels to 100 pixels.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        getData();
    }

    private void initStickRecyclerView() {
        // position is an adapter index. The row at that index supplies the pinned title, so the
        // adapter's data must already cover position.
        container.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                mStickyPosition = position;
                tvStickTitle.setVisibility(View.VISIBLE);
                tvStickTitle.setTextColor(Color.BLACK);
                ivClassify.setVisibility(View.VISIBLE);
                StickyHeadEntity<ExhibitionCompanyBean> model = mAdapter.getData().get(position);
                ExhibitionCompanyBean contacts = model.getData();
                tvStickTitle.setText(contacts.getStickyHeadName());
            }
        });


        // Opens the category list for the same exhibition.
        ivClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExhiClassifyListActivity.goInto(ExhibitionNoVideoActivity.this, ex_id);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 2 is the item type treated as a sticky header, the same value createStickBean gives its
        // header entries.
        final StickyItemDecoration decoration = new StickyItemDecoration(container, 2);

        // When a header should be pinned, the container is scrolled to nextPosition and shown;
        // when none applies, it is reset and hidden.
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int nextPosition) {
                container.scrollChild(nextPosition);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                container.reset();
                container.setVisibility(View.INVISIBLE);
            }
        });
        // The empty listener makes the pinned header clickable, so taps on it are consumed rather
        // than passing through to the rows beneath.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRecyclerView.addItemDecoration(decoration);
        // The adapter starts with null data; getData fills it with setData after each successful
        // load.
        mAdapter = new ExhibitionIndexAdapter(null, ex_id);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds a Wechat share from the loaded bean. The callback then turns it into a mini-program
     * share, using type 11 and the bean's user name and page path. If nothing has loaded yet, it
     * does nothing.
     */
    private void goToWechat() {
        if (bean == null)
            return;
        String shareTitle = bean.getShare_title();
        String shareImg = bean.getShare_img();
        OnekeyShare oks = new OnekeyShare();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(shareTitle);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("ciotiems");
        oks.setImageUrl(shareImg);

        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("ciotiems");
        oks.setPlatform(Wechat.NAME);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Only a platform whose name is exactly "Wechat" receives the mini-program
                // parameters; other platforms keep the plain title, text and image.
                if (platform.getName().equals("Wechat")) {
                    // 微信（包括好友、朋友圈和收藏）小程序,仅在微信（包括好友和朋友圈）中使用
                    paramsToShare.setShareType(11); // 必须是小程序分享类型
                    paramsToShare.setWxUserName(bean.getWx_username()); // 小程序原始id
                    paramsToShare.setWxPath(bean.getWx_page()); // 小程序页面路径
                }
            }
        });
        // 启动分享GUI
        oks.show(this);
    }


    /**
     * tv_card_number opens the card package in mode 2, while tv_check and rl_card_page open it in
     * mode 1; each first hides the unread badge. Ids with no case here, such as iv_arrow,
     * head_hello and iv_classify, end in default and do nothing in this method.
     */
    @OnClick({R.id.rl_past, R.id.iv_ad, R.id.iv_share, R.id.rl_card_page, R.id.tv_card_number, R.id.tv_check, R.id.iv_arrow, R.id.ll_all_user, R.id.head_hello, R.id.head_back, R.id.iv_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_card_number:
                tvUnReadNumber.setVisibility(View.GONE);
                CardPackageActivity.goInto(ExhibitionNoVideoActivity.this, ex_id, 2);
                break;
            case R.id.tv_check:
                tvUnReadNumber.setVisibility(View.GONE);
                CardPackageActivity.goInto(ExhibitionNoVideoActivity.this, ex_id, 1);
                break;
            case R.id.rl_card_page:
            case R.id.tv_wait_number:
                tvUnReadNumber.setVisibility(View.GONE);
                CardPackageActivity.goInto(ExhibitionNoVideoActivity.this, ex_id, 1);
                break;
            case R.id.rl_past:
                PastExhibitionListActivity.goInto(this, ex_id);
                break;
            case R.id.iv_ad:
                if (bean != null) {
                    // Opens the ad link with an empty title and both flags false, only once bean
                    // has loaded.
                    CommonWebActivity.goInto(this, "", bean.getAd_url(), false, false);
                }
                break;
            case R.id.head_back:
                finish();
                break;

            case R.id.iv_share:
                goToWechat();
                break;
            case R.id.ll_all_user:
                ExhibitionUserListActivity.goInto(this, ex_id, false);
                break;
            default:
                break;
        }
    }


    /**
     * Shows a wait dialog, then requests the index asynchronously. onFinish runs after either
     * success or failure, so the dialog is always hidden and the refresh spinner stopped.
     */
    private void getData() {
        showWaitDialog();
        CyneZoDataApi.exhibitionIndex(ex_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                bean = JSON.parseObject(responseString, ExhibitionIndexBean.class);
                String ad_img = bean.getAd_img();
                if (TextUtils.isEmpty(ad_img)) {
                    ivAd.setVisibility(View.GONE);
                } else {
                    ivAd.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.SetImaForNetCrilThreeTop2(ad_img, ivAd);
                }

                // The past-exhibitions row appears only when is_have_wq is exactly "1"; any other
                // value, including null, hides it.
                if ("1".equals(bean.getIs_have_wq())) {
                    rlPast.setVisibility(View.VISIBLE);
                } else {
                    rlPast.setVisibility(View.GONE);
                }


                List<ExhibitionCompanyBean> list = bean.getList();
                List<StickyHeadEntity<ExhibitionCompanyBean>> stickyBean = createStickBean(list);


                List<CompanyBean> partner = bean.getPartner();
                mAdapter.setPartner(partner);
                mAdapter.setData(stickyBean);


                headHello.setText(bean.getTitle());

                UserBean userBean = bean.getMember_info();
                // The flag is cleared before the check, so the prompt is considered only on the
                // first load, whatever is_submit was.
                if (hasShowTip) {
                    hasShowTip = false;
                    if ("0".equals(userBean.getIs_submit()))
                        ExhibitionDialogActivity.goInto(ExhibitionNoVideoActivity.this, ex_id);
                }
                ImageLoaderUtil.SetImaForNet(bean.getTitle_img(), ivTitleImg);
                // Glide loads the background image asynchronously, and the toolbar background
                // changes only when the bitmap arrives.
                Glide.with(ExhibitionNoVideoActivity.this).load(bean.getTitle_background()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //将Bitmap设为Toolbar背景
                        BitmapDrawable drawable = new BitmapDrawable(resource);
                        toolbar.setBackground(drawable);
                    }
                });
                String getNumber = bean.getGet_data();
                // The badge shows only a non-empty value other than "0". For example, "3" shows 3,
                // while "0" or an empty value hides it.
                if (!TextUtils.isEmpty(getNumber) && !"0".equals(getNumber)) {
                    tvUnReadNumber.setText(getNumber);
                } else {
                    tvUnReadNumber.setVisibility(View.GONE);
                }
                String yh = bean.getYh_data();

                // The pending count is written into tvCardNumber, but the next line hides that
                // view.
                tvCardNumber.setText("待换:" + bean.getWait_data());

                tvCardNumber.setVisibility(View.GONE);
                tvWaitNumber.setText("已换:" + yh);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(ExhibitionNoVideoActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
                // The swipe spinner is stopped 500 ms after the request finishes, not immediately.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        mSwipeRefreshLayout.setEnabled(i == 0);
    }

    @Override
    protected void onResume() {
        // Registering on resume and removing on pause keeps offset callbacks off while the
        // activity is paused.
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
