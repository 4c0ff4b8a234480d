/*
 * Shows one served organisation's detail page: a collapsing header with name, logo and service
 * status, a row of member avatars, and a tab pager of content fragments (interviews, lectures,
 * knowledge, questions, discussions and, for type "1", shared content). onCreate reads the launch
 * extras and builds the tabs, and onResume reloads the detail from the network through initData,
 * which decides between the member view and an empty state. Other screens signal work through
 * SpUtils flags that onResume and setCreateBack read and reset, and the pack switcher returns
 * through onActivityResult to swap the active contract. Header buttons route through
 * onViewClicked, which needs the loaded detail before it will share or switch.
 */
package com.cynezo.app.newservice.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.company.fragment.ServiceInterviewFragment;
import com.cynezo.app.company.fragment.ServiceKnowFragment;
import com.cynezo.app.company.fragment.ServiceLCFragment;
import com.cynezo.app.company.fragment.ServiceOpenDisFragment;
import com.cynezo.app.company.fragment.ServiceQuestionFragment;
import com.cynezo.app.company.fragment.ServiceShareFragment;
import com.cynezo.app.company.fragment.ServiceTeamDisFragment;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.NeedWebShareActivity;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.newservice.adapter.ServiceAvaAdapter;
import com.cynezo.app.newservice.bean.ServiceDetailBean;
import com.cynezo.app.newservice.bean.ServiceIngBean;
import com.cynezo.app.newservice.bean.ServiceMemberBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.newservice.ui.FileSheetPop;
import com.cynezo.app.newservice.ui.InterSheetPop;
import com.cynezo.app.newservice.ui.ServiceBottomSheetPop;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ScreenUtils;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own pull-to-refresh and to app bar scrolling, using the scroll offset to fade the
 * toolbar and to allow refresh only when the header is fully expanded.
 */
public class NewServiceDNActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    @Bind(R.id.header_bg)
    ImageView headerBg;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_back)
    ImageView headerBack;
    @Bind(R.id.rl_headerback)
    RelativeLayout rlHeaderback;
    @Bind(R.id.headr_share)
    ImageView headrShare;
    @Bind(R.id.rl_headershare)
    RelativeLayout rlHeadershare;
    @Bind(R.id.tv_switch)
    TextView tvSwitch;
    @Bind(R.id.iv_switch)
    ImageView ivSwitch;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.recycler_horizontal)
    RecyclerView mRecycle;
    @Bind(R.id.header_num)
    TextView headerNum;
    @Bind(R.id.ll_all_user)
    LinearLayout llAllUser;
    @Bind(R.id.liner_item)
    LinearLayout linerItem;
    @Bind(R.id.ll_switch)
    LinearLayout llSwitch;
    @Bind(R.id.headerView)
    RelativeLayout headerView;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_share)
    ImageView toolShare;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_service_type)
    TextView tv_service_type;
    @Bind(R.id.tv_service_title)
    TextView tv_service_title;
    @Bind(R.id.com_logo)
    ImageView com_logo;
    @Bind(R.id.tv_num_apply)
    TextView tv_num_apply;
    @Bind(R.id.ll_tab)
    LinearLayout ll_tab;
    @Bind(R.id.cl_coordinator)
    CoordinatorLayout cl_coordinator;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.tv_no_num)
    TextView tv_no_num;
    @Bind(R.id.tv_num_apply_ampty)
    TextView tv_num_apply_ampty;

    /**
     * One instance of each page is created once in onCreate and kept in these fields, so refresh
     * calls from onRefresh, onResume and setCreateBack reach the same objects the pager shows.
     */
    private ServiceInterviewFragment serviceInterviewFragment;
    private ServiceKnowFragment knowFragment;
    private ServiceQuestionFragment quesFragment;
    private ServiceLCFragment LCfragment;
    private ServiceOpenDisFragment serviceOpenDisFragment;
    private ServiceTeamDisFragment serviceTeamDisFragment;
    private ServiceShareFragment serviceShareFragment;
    /**
     * companyName and logo come from the launch intent and are forwarded to child screens; status
     * is "1" for a finished service and anything else counts as in progress.
     */
    private String companyName, cmy_back, status, logo;
    private ServiceTabAdapter mAdapter;
    private List<String> titles;
    /**
     * The currently selected service pack; set from the intent and replaced when the pack selector
     * returns a new one.
     */
    private ServiceIngBean bean;
    /**
     * Request code for the pack selector; onActivityResult only reacts to results carrying it.
     */
    private int SELECT_CODE = 1;
    private ServiceDetailBean serviceDetailBean;
    private String TAG = getClass().getSimpleName();
    /**
     * type "1" adds the share tab and the member checks, and together with project "1" enables the
     * empty-state layout; contract_id changes whenever another pack is picked.
     */
    public String cmy_id, type, project, contract_id;
    private CommonPopupWindow window;
    /**
     * Latest absolute app bar offset in pixels, written on every scroll callback.
     */
    int AppBarNum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newservice_viewpager);
        // Binding must precede setCompanyInfos, which writes text into bound views, and
        // setCompanyInfos must precede setFragment, which reads type from the intent.
        ButterKnife.bind(this);
        setCompanyInfos();
        // Turning off the collapsing title keeps the custom toolTitle text the only title shown as
        // the header collapses.
        CollapsingToolbarLayout viewById = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        viewById.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        // Places the refresh spinner from 0 to 100 px down so it appears inside the expanded
        // header.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 88 dp is converted to pixels for the current density, for example 264 px at density 3.0,
        // and becomes the toolbar height.
        int titleBarHeight = DensityUtil.dip2px(this, 88);
        // 动态设置头部高度
        CollapsingToolbarLayout.LayoutParams para = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        para.height = titleBarHeight;
        toolbar.setLayoutParams(para);
        setUpCommonBackTooblBar(R.id.toolbar, "");

        LCfragment = new ServiceLCFragment();
        knowFragment = new ServiceKnowFragment();
        quesFragment = new ServiceQuestionFragment();
        serviceInterviewFragment = new ServiceInterviewFragment();
        serviceOpenDisFragment = new ServiceOpenDisFragment();
        serviceTeamDisFragment = new ServiceTeamDisFragment();
        serviceShareFragment = new ServiceShareFragment();
        ArrayList<Fragment> list = new ArrayList<>();
        titles = new ArrayList<>();
        // Fills the page list and titles in the same index order that onRefresh and setCreateBack
        // rely on: 0 interview, 1 knowledge, 2 lectures, 3 questions, 4 open discussion, 5 team
        // discussion, 6 share.
        setFragment(list, titles);
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), list, titles);
        // A limit of 6 keeps every page within six positions of the current one alive, so with at
        // most seven pages all fragments stay created and their refresh calls act on live pages.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

        // The member avatars scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycle.setLayoutManager(linearLayoutManager);

        ZhuGeUtil.getmInstance().addEvent("服务对象详情页");

        // Clears refresh flags left over from earlier visits so the first onResume does not reload
        // pages that were just created.
        SpUtils.saveBoolean(NewServiceDNActivity.this, "isNeedRefreshLec", false);
        SpUtils.saveBoolean(NewServiceDNActivity.this, "isNeedRefreshKnow", false);
        SpUtils.saveBoolean(NewServiceDNActivity.this, "isNeedRefreshShare", false);
    }

    /**
     * The fragment list and the title list grow in lockstep, six entries each, plus a seventh of
     * each only when type is "1"; the tab mode is scrollable because seven titles may not fit the
     * screen width.
     */
    private void setFragment(List<Fragment> list, List<String> titles) {

        list.add(serviceInterviewFragment);
        list.add(knowFragment);
        list.add(LCfragment);

        list.add(quesFragment);
        list.add(serviceOpenDisFragment);
        list.add(serviceTeamDisFragment);

        if (type.equals("1")) {
            list.add(serviceShareFragment);
        }

        titles.add("访谈");
        titles.add("微讲座");
        titles.add("知识库");
        titles.add("问答");
        titles.add("公开讨论");
        titles.add("小组讨论");
        if (type.equals("1")) {
            titles.add("分享内容");
        }

        // The tabs added below are built from titles by index, so titles must already hold six or
        // seven entries here.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(3)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(4)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(5)));

        if (type.equals("1")) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(6)));
        }
    }

    /**
     * Fetches the detail for one organisation and rebuilds the member area from it; a failed
     * request leaves the screen as it was, since onFailure does nothing.
     */
    private void initData(String cmy_id) {
        CyneZoNet.getServiceDetail(cmy_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The parsed detail is kept in a field because onViewClicked checks it for null
                // before sharing or switching packs, which blocks those actions until a load
                // succeeds.
                serviceDetailBean = JSON.parseObject(responseString, ServiceDetailBean.class);
                List<ServiceMemberBean> listMember = serviceDetailBean.getMember();
                String tutor_student_count = serviceDetailBean.getTutor_student_count();
                // Only type "1" with project "1" can show the empty state; every other combination
                // always shows members and tabs, even with an empty member list.
                if (type.equals("1") && project.equals("1")) {
                    // With no members, the avatars, tabs and pager are hidden and ll_empty takes
                    // their place; the count of pending student applications then picks between a
                    // plain no-applicants text and a tappable "N students applied" link.
                    if (listMember.size() == 0) {
                        tv_num_apply.setVisibility(View.GONE);
                        linerItem.setVisibility(View.GONE);
                        ll_tab.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        // The count is compared as a string, so only the exact text "0" counts as
                        // none; for "3" the link reads 3名学生申请 >.
                        if (tutor_student_count.equals("0")) {
                            tv_num_apply_ampty.setVisibility(View.GONE);
                            tv_no_num.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_num.setVisibility(View.GONE);
                            tv_num_apply_ampty.setVisibility(View.VISIBLE);
                            tv_num_apply_ampty.setText(tutor_student_count + "名学生申请 >");
                        }
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        linerItem.setVisibility(View.VISIBLE);
                        ll_tab.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.VISIBLE);

                        // The adapter gets a reference to the parsed member list together with the
                        // ids needed to open member screens from an avatar.
                        ServiceAvaAdapter adapter = new ServiceAvaAdapter(NewServiceDNActivity.this, listMember, cmy_id, type, companyName, project);
                        mRecycle.setAdapter(adapter);
                        headerNum.setText("全部成员  " + serviceDetailBean.getMember_count() + "人");
                        if (tutor_student_count.equals("0")) {
                            tv_num_apply.setVisibility(View.GONE);
                        } else {
                            tv_num_apply.setVisibility(View.VISIBLE);
                            // ShowPopup is a one-shot flag: it is reset before the popup opens, so
                            // the popup shows at most once per time another screen sets it, even
                            // though initData runs on every resume.
                            if (SpUtils.getBoolean(NewServiceDNActivity.this, "ShowPopup", false)) {
                                SpUtils.saveBoolean(NewServiceDNActivity.this, "ShowPopup", false);
                                showPopupApplyList(collapseToolbar, serviceDetailBean);
                            }
                            tv_num_apply.setText(tutor_student_count + "名学生申请 >");
                        }
                    }
                } else {
                    // Same member layout as the non-empty branch above, used for all other type
                    // and project combinations.
                    ll_empty.setVisibility(View.GONE);
                    linerItem.setVisibility(View.VISIBLE);
                    ll_tab.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);
                    ServiceAvaAdapter adapter = new ServiceAvaAdapter(NewServiceDNActivity.this, listMember, cmy_id, type, companyName, project);
                    mRecycle.setAdapter(adapter);
                    headerNum.setText("全部成员  " + serviceDetailBean.getMember_count() + "人");
                    if (tutor_student_count.equals("0")) {
                        tv_num_apply.setVisibility(View.GONE);
                    } else {
                        tv_num_apply.setVisibility(View.VISIBLE);
                        if (SpUtils.getBoolean(NewServiceDNActivity.this, "ShowPopup", false)) {
                            SpUtils.saveBoolean(NewServiceDNActivity.this, "ShowPopup", false);
                            showPopupApplyList(collapseToolbar, serviceDetailBean);
                        }
                        tv_num_apply.setText(tutor_student_count + "名学生申请 >");
                    }
                }

                // The switch control appears only when the organisation has two or more service
                // packs to choose from.
                if (serviceDetailBean.getService().size() <= 1) {
                    tvSwitch.setVisibility(View.GONE);
                    ivSwitch.setVisibility(View.GONE);
                } else {
                    tvSwitch.setVisibility(View.VISIBLE);
                    ivSwitch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads all launch extras into fields and fills the header; bean is dereferenced right away,
     * so the caller must supply the bean extra.
     */
    private void setCompanyInfos() {
        bean = (ServiceIngBean) getIntent().getSerializableExtra("bean");
        companyName = getIntent().getStringExtra("name");
        cmy_back = getIntent().getStringExtra("cmy_back");
        cmy_id = getIntent().getStringExtra("cmy_id");
        type = getIntent().getStringExtra("type");
        project = getIntent().getStringExtra("project");
        contract_id = getIntent().getStringExtra("contract_id");
        logo = getIntent().getStringExtra("logo");
        toolTitle.setText(companyName);
        headerTitle.setText(companyName);

        tv_service_title.setText(bean.getName());
        status = bean.getStatus();
        ImageLoaderUtil.SetImaForNetCrilThree(logo, com_logo);

        // A finished service ("1") shows the completed label and hides both share buttons; any
        // other status shows in-progress and offers sharing.
        if (status.equals("1")) {
            tv_service_type.setText("已完成");
            rlHeadershare.setVisibility(View.GONE);
            toolShare.setVisibility(View.GONE);
        } else {
            tv_service_type.setText("正在进行");
            rlHeadershare.setVisibility(View.VISIBLE);
            toolShare.setVisibility(View.VISIBLE);
        }
        // The detail link is shown only when the pack has a description, since tv_detail passes
        // that description to the web page.
        if (TextUtils.isEmpty(bean.getContract_desc())) {
            tvDetail.setVisibility(View.GONE);
        } else {
            tvDetail.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.SetImaForNet(cmy_back, headerBg);
    }

    /**
     * Height of the app bar minus 48 dp, recomputed on each scroll callback.
     */
    int height;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is allowed only at offset 0, so a downward drag on a partly collapsed
        // header expands it instead of starting a refresh.
        mSwipeRefreshLayout.setEnabled(verticalOffset == 0 ? true : false);
        AppBarNum = Math.abs(verticalOffset);
        // Toolbar opacity follows the collapse fraction; with a total scroll range of 300 px and
        // offset -150, percent is 150/300 = 0.5, half opaque, and reaches 1.0 when fully
        // collapsed.
        float percent = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * 1.0f;
        toolbar.setAlpha(percent);
        height = appBarLayout.getHeight() - DensityUtil.dip2px(this, 48);
    }

    @Override
    public void onRefresh() {
        if (mViewPager.getCurrentItem() == 0) {
            serviceInterviewFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 1) {
            knowFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 2) {
            LCfragment.refresh();
        } else if (mViewPager.getCurrentItem() == 3) {
            quesFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 4) {
            serviceOpenDisFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 5) {
            serviceTeamDisFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 6) {
            serviceShareFragment.refresh();
        }
        // The spinner is stopped after a fixed second whether or not the fragment's reload has
        // finished.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the scroll listener that onPause removed, keeping fading and refresh gating
        // live while visible.
        appBarLayout.addOnOffsetChangedListener(this);
        setCreateBack();
        // Each flag is set by another screen after it changes that kind of content; each is reset
        // right after its fragment refreshes so one change causes one reload.
        boolean fordKnow = SpUtils.getBoolean(NewServiceDNActivity.this, "isNeedRefreshKnow", false);
        boolean fromLec = SpUtils.getBoolean(NewServiceDNActivity.this, "isNeedRefreshLec", false);
        boolean fromshare = SpUtils.getBoolean(NewServiceDNActivity.this, "isNeedRefreshShare", false);
        SpUtils.getBoolean(NewServiceDNActivity.this, "isNeedRefreshApplyList", false);

        if (fordKnow) {
            knowFragment.refresh();
            SpUtils.saveBoolean(NewServiceDNActivity.this, "isNeedRefreshKnow", false);
        }
        if (fromLec) {
            LCfragment.refresh();
            SpUtils.saveBoolean(NewServiceDNActivity.this, "isNeedRefreshLec", false);
        }
        if (fromshare) {
            serviceShareFragment.refresh();
            SpUtils.saveBoolean(NewServiceDNActivity.this, "isNeedRefreshShare", false);
        }
        // The detail is reloaded on every resume, so member counts and application numbers reflect
        // changes made on screens opened from here.
        initData(cmy_id);
    }

    /**
     * Handles a return from a content-creation flow flagged by isRefreshCompany: the stored
     * createType picks which tab to jump to and reload, or which sheet to open next.
     */
    private void setCreateBack() {
        if (SpUtils.getBoolean(this, "isRefreshCompany", false)) {
            String createType = SpUtils.getString(this, "createType", "");
            // An empty type returns before the flag is cleared, so isRefreshCompany stays set for
            // the next resume.
            if (TextUtils.isEmpty(createType)) return;
            // Tab indexes follow setFragment's order: 2 is the lecture page, 5 team discussion, 4
            // open discussion.
            if (createType.equals("file")) {
                scrooltoPosition(2);
                LCfragment.refresh();
            } else if (createType.equals("group")) {
                scrooltoPosition(5);
                serviceTeamDisFragment.refresh();
            } else if (createType.equals("discuss")) {
                scrooltoPosition(4);
                serviceOpenDisFragment.refresh();
            } else {
                // "scan" opens the file sheet and "inter" the interview sheet.
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(createType)) {
                    switch (createType) {
                        case "scan":
                            intent.setClass(NewServiceDNActivity.this, FileSheetPop.class);
                            break;
                        case "inter":
                            intent.setClass(NewServiceDNActivity.this, InterSheetPop.class);
                            break;
                    }
                }
                startActivity(intent);
            }
            // Both keys are cleared after handling so the same creation result is not processed
            // twice.
            SpUtils.saveBoolean(this, "isRefreshCompany", false);
            SpUtils.saveString(this, "createType", "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener while paused stops toolbar and refresh updates for an off-screen
        // activity; onResume adds it back.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @OnClick({R.id.header_back, R.id.tv_detail, R.id.headr_share, R.id.tv_switch, R.id.tool_back,
            R.id.tool_share, R.id.ll_all_user, R.id.tv_num_apply, R.id.tv_num_apply_ampty, R.id.tool_title})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The apply-count label, its empty-state copy and the toolbar title all open the
            // application list for this organisation.
            case R.id.tv_num_apply:
            case R.id.tv_num_apply_ampty:
            case R.id.tool_title:
                ServiceApplyListActivity.goInto(this, cmy_id, companyName, logo);
                break;
            case R.id.tool_back:
                finish();
                break;
            case R.id.tool_share:
                // Sharing waits for the first successful detail load.
                if (serviceDetailBean == null) return;
                // Type "0" opens the share sheet directly; other types require at least one
                // member, otherwise a confirmation dialog is shown whose two buttons both just
                // dismiss it.
                if (type.equals("0")) {
                    intent.setClass(NewServiceDNActivity.this, ServiceBottomSheetPop.class);
                    intent.putExtra("contract_id", contract_id);
                    intent.putExtra("cmy_id", cmy_id);
                    intent.putExtra("type", type);
                    intent.putExtra("project", project);
                    startActivity(intent);
                } else {
                    if (serviceDetailBean.getMember().size() == 0) {
                        DialogHelp.getConfirmDialog(this, "关联学生后才能在该校创建内容", "", "确定", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        intent.setClass(NewServiceDNActivity.this, ServiceBottomSheetPop.class);
                        intent.putExtra("contract_id", contract_id);
                        intent.putExtra("cmy_id", cmy_id);
                        intent.putExtra("type", type);
                        intent.putExtra("project", project);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.header_back:
                finish();
                break;
            // The members screen depends on type and project: type "1" with project "1" shows
            // project members, type "1" otherwise shows the expand list, and any other type the
            // plain members list.
            case R.id.ll_all_user:
                if (type.equals("1")) {
                    if (project.equals("1")) {
                        intent.setClass(this, ServiceProjectMembersActivity.class);
                    } else {
                        intent.setClass(this, ServiceExpandListActivity.class);
                    }
                } else {
                    intent.setClass(this, ServiceMembersActivity.class);
                }
                intent.putExtra("cmy_id", cmy_id);
                intent.putExtra("cmy_name", getIntent().getStringExtra("name"));
                intent.putExtra("userid", getIntent().getStringExtra("userid"));
                intent.putExtra("type", type);
                intent.putExtra("companyName", companyName);
                startActivity(intent);
                break;
            case R.id.tv_detail:
                // The page address is built from the current contract_id, so after a pack switch
                // it points at the newly selected pack.
                if (bean == null) return;
                String url = "http://www.news-portal.example/share_service/" + contract_id + ".html?";
                intent.setClass(this, NeedWebShareActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("desc", bean.getContract_desc());
                intent.putExtra("title", "服务包详情");
                intent.putExtra("sharetitle", bean.getName());
                startActivity(intent);
                break;
            case R.id.headr_share:
                intent.setClass(NewServiceDNActivity.this, ServiceBottomSheetPop.class);
                intent.putExtra("contract_id", contract_id);
                intent.putExtra("cmy_id", cmy_id);
                intent.putExtra("type", type);
                intent.putExtra("project", project);
                startActivity(intent);
                break;
            // The selector receives the full detail so it can list the packs, and answers through
            // onActivityResult with SELECT_CODE.
            case R.id.tv_switch:
                if (serviceDetailBean == null) return;
                intent.setClass(this, SelectPackActivity.class);
                intent.putExtra("bean", serviceDetailBean);
                intent.putExtra("contract_id", contract_id);
                startActivityForResult(intent, SELECT_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data counts as a selection; cancelling leaves the current pack
        // in place.
        if (requestCode == SELECT_CODE && resultCode == 1 && data != null) {
            bean = (ServiceIngBean) data.getSerializableExtra("bean");
            // The new pack's id replaces contract_id, which later share and detail actions send.
            contract_id = bean.getId();
            status = bean.getStatus();
            tv_service_title.setText(bean.getName());
            // Reloads the six content pages so they show the new pack; the share page is not
            // included.
            refreshFragment();
            if (status.equals("1")) {
                tv_service_type.setText("已完成");
                rlHeadershare.setVisibility(View.GONE);
                toolShare.setVisibility(View.GONE);
            } else {
                tv_service_type.setText("正在进行");
                rlHeadershare.setVisibility(View.VISIBLE);
                toolShare.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(bean.getContract_desc())) {
                tvDetail.setVisibility(View.GONE);
            } else {
                tvDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Selects a tab by index and scrolls the tab strip toward it, used after a creation flow
     * returns.
     */
    public void scrooltoPosition(int position) {
        recomputeTlOffset1(position, titles);
    }

    private void recomputeTlOffset1(final int position, List<String> tabTitls) {
        // An index past the last tab is ignored for selection, though the scroll below is still
        // computed.
        if (mTabLayout.getTabAt(position) != null) {
            mTabLayout.getTabAt(position).select();
        }
        // The estimate is in dp and is multiplied by screen density; the scroll is posted so it
        // runs after the tab selection has been processed.
        final int offsetWidthPx = (int) (getTablayoutOffsetWidth(position, tabTitls) * getResources().getDisplayMetrics().density);
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.smoothScrollTo(offsetWidthPx, 0);
            }
        });
    }

    //获取距离
    private int getTablayoutOffsetWidth(int position, List<String> tabTitls) {
        // Estimates the tab strip's horizontal offset in dp as 14 dp per title character before
        // the target plus 12 dp per tab gap; for position 2 with titles 访谈 and 微讲座 that is 5×14 +
        // 2×12 = 94 dp.
        int tabSpaceWidth = 12;
        int tabTextSpaceDpWidth = 14;
        String tabText = "";
        for (int i = 0; i < position; i++) {
            tabText += tabTitls.get(i);
        }
        int offsetWidth = tabText.length() * tabTextSpaceDpWidth + position * tabSpaceWidth;
        return offsetWidth;
    }

    /**
     * Calls refresh on every page except the share page, used after the selected pack changes.
     */
    private void refreshFragment() {
        serviceInterviewFragment.refresh();
        knowFragment.refresh();
        LCfragment.refresh();
        quesFragment.refresh();
        serviceOpenDisFragment.refresh();
        serviceTeamDisFragment.refresh();
    }

    /**
     * Builds the top banner that announces pending student applications; bean supplies the count
     * shown in its text.
     */
    private void initPopup(final ServiceDetailBean bean) {
        window = new CommonPopupWindow(NewServiceDNActivity.this, R.layout.share_top_popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                String tutor_student_count = bean.getTutor_student_count();
                ImageView iv_close_apply = (ImageView) view.findViewById(R.id.iv_close_apply);
                LinearLayout ll_apply_list = (LinearLayout) view.findViewById(R.id.ll_apply_list);
                LinearLayout.LayoutParams paramsLine = (LinearLayout.LayoutParams) ll_apply_list.getLayoutParams();
                // Pushes the banner content down by the status bar height so it is not drawn under
                // the status bar.
                paramsLine.topMargin = ScreenUtils.getStatusHeight(context);
                ll_apply_list.setLayoutParams(paramsLine);
                TextView apply_title = (TextView) view.findViewById(R.id.apply_title);
                apply_title.setText("有" + tutor_student_count + "名学生正在申请您做第二导师，请及时处理");
                ll_apply_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceApplyListActivity.goInto(NewServiceDNActivity.this, cmy_id, companyName, logo);
                        // Tapping the banner opens the application list and then dismisses the
                        // window.
                        window.Dismiss();
                    }
                });
                iv_close_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.Dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
    }

    /**
     * initPopup must run first because it creates the window field used on the following lines;
     * the banner is shown at the top edge of parent with the top animation style.
     */
    public void showPopupApplyList(View parent, ServiceDetailBean bean) {
        initPopup(bean);
        window.CanClickDismiss(false);
        window.getPopupWindow().setAnimationStyle(R.style.AnimTop);
        window.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

}
