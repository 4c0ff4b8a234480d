/*
 * Shows one organisation's page as a three-tab ViewPager (简介, 成员 and 动态 fragments sharing an
 * org_id argument) under a collapsing app bar. One of three static launchers puts org_id and
 * optional extras into the Intent, and onCreate builds the pager and picks the first tab from
 * those extras. onResume and onRefresh call initData, which fetches the organisation info and
 * fills the header, tab counts and bottom bars. The is_have_org and isAdmin values from that
 * response, plus the ysq string, then decide in onViewClicked and the page listeners whether a tab
 * opens or a join dialog appears. Adding members goes through OrgEditSheetPop, onActivityResult
 * and a phone-number dialog.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.company.util.MyDialogHelper;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.newui.ui.ScrollViewpager;
import com.cynezo.app.origanzition.bean.OrgMemberBean;
import com.cynezo.app.origanzition.fragment.OrgDynamicFragment;
import com.cynezo.app.origanzition.fragment.OrgJjFragment;
import com.cynezo.app.origanzition.fragment.OrgMemberFragment;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.usersign.ui.NumberBoardDialog;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.venturecapital.create.ProjectUploadFileActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 并不是只能看自己的 还可以看别的组织的动态
 */
public class MyOrgDNActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener, MyDialogHelper.SuccessListener {
    @Bind(R.id.header_back)
    ImageView headerBack;
    @Bind(R.id.rl_headerback)
    RelativeLayout rlHeaderback;
    @Bind(R.id.rl_headershare)
    RelativeLayout rlHeadershare;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.headerView)
    RelativeLayout headerView;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.ll_members)
    LinearLayout llMembers;
    @Bind(R.id.view_pager)
    ScrollViewpager mViewPager;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.ll_bottonsheet)
    LinearLayout llBottonsheet;
    @Bind(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @Bind(R.id.iv_ll_logo)
    ImageView ivLlLogo;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_search)
    ImageView toolSearch;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_addperple)
    LinearLayout llAddperple;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.ll_tab)
    LinearLayout llTab;
    @Bind(R.id.tv_tab_title)
    TextView tvTabTitle;
    @Bind(R.id.tv_tab_title2)
    TextView tvTabTitle2;
    @Bind(R.id.view_dyna)
    View viewDyna;
    @Bind(R.id.view_member)
    View viewMember;
    @Bind(R.id.tv_tab_num)
    TextView tvTabNum;
    @Bind(R.id.tv_tab_num2)
    TextView tvTabNum2;
    @Bind(R.id.adddynamic_ll)
    LinearLayout adddynamicLl;
    @Bind(R.id.addfile_ll)
    LinearLayout addfileLl;
    @Bind(R.id.addquestion_ll)
    LinearLayout addquestionLl;
    @Bind(R.id.ll_add_item)
    LinearLayout llAddItem;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_tab_title0)
    TextView tvTabTitle0;
    @Bind(R.id.view_member0)
    View viewMember0;
    @Bind(R.id.ll_members0)
    LinearLayout llMembers0;
    @Bind(R.id.sqjr)
    TextView sqjr;
    @Bind(R.id.ll_addperple0)
    LinearLayout llAddperple0;
    @Bind(R.id.ll_bottonsheet0)
    LinearLayout llBottonsheet0;
    @Bind(R.id.jiahao_iv)
    ImageView jiahao_iv;
    /**
     * Read from the Intent extra of the same name. When it is empty, initData sends no request and
     * showAddOrgDialog shows nothing.
     */
    private String org_id;
    /**
     * Starts as the Intent extra, which only goIntoZero sets, and is made non-empty by
     * successlistener. Every check tests only emptiness: empty gives the 申请加入 label and the join
     * dialog, while non-empty gives the 已申请 label and the information-only dialog.
     */
    private String ysq;
    private ServiceTabAdapter mViewPagerAdapter;
    /**
     * These two lists are the same objects handed to ServiceTabAdapter, so filling them in
     * onCreate and calling notifyDataSetChanged is what populates the pager. Indexes 0, 1 and 2
     * are the page numbers tested throughout the class.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    private OrgJjFragment orgJjFragment;
    private OrgMemberFragment orgMemberFragment;
    private OrgDynamicFragment orgDynamicFragment;
    private String TAG = this.getClass().getSimpleName();
    /**
     * contactBean, is_have_org and isAdmin stay at null, null and false until the first initData
     * response. Before then showAddOrgDialog does nothing, and the is_have_org != null guards in
     * onViewClicked let the gated tabs open.
     */
    private CompanyContactBean contactBean;
    private String is_have_org;
    private boolean isAdmin = false;
    /**
     * Holds the page listener created inside the latest initData response, so that the previous
     * one can be removed before a new one is added.
     */
    private ViewPager.OnPageChangeListener headerPageListener;

    /**
     * The three launchers differ only in their extras. goInto sends org_id alone and opens on page
     * 1, goIntoZero adds zero and ysq and opens on page 0, and goIntoPageTwo adds tag and opens on
     * page 2. Only the emptiness of tag and zero is read, and tag wins if both are set.
     */
    public static void goInto(Context context, String org_id) {
        Intent intent = new Intent(context, MyOrgDNActivity.class);
        intent.putExtra("org_id", org_id);
        context.startActivity(intent);
    }
    public static void goIntoZero(Context context, String org_id,String ysq) {
        Intent intent = new Intent(context, MyOrgDNActivity.class);
        intent.putExtra("org_id", org_id);
        intent.putExtra("zero", "zero");
        intent.putExtra("ysq", ysq);
        context.startActivity(intent);
    }

    public static void goIntoPageTwo(Context context, String org_id, String tag) {
        Intent intent = new Intent(context, MyOrgDNActivity.class);
        intent.putExtra("org_id", org_id);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_viewpager_org);
        ButterKnife.bind(this);
        CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        //设置不显示Title
        mCollapsingToolbarLayout.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        org_id = getIntent().getStringExtra("org_id");
        // Sets the refresh spinner to travel from 0 to 100 pixels from the top, without scaling.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        //设置下拉进度的主题颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setUpCommonBackTooblBar(R.id.toolbar, "");
        ysq = getIntent().getStringExtra("ysq");
        //初始化
        mViewPagerAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragmentList, titleList);
        // The adapter is attached while both lists are still empty. Fragments and titles are
        // appended afterwards, and notifyDataSetChanged makes the pager pick them up.
        mViewPager.setAdapter(mViewPagerAdapter);
        orgMemberFragment = new OrgMemberFragment();
        // A single Bundle holding org_id is given to all three fragments, so each reads the same
        // organisation id from its arguments.
        Bundle bundle = new Bundle();
        bundle.putString("org_id", org_id);
        orgJjFragment = new OrgJjFragment();
        orgJjFragment.setArguments(bundle);
        orgMemberFragment.setArguments(bundle);
        orgDynamicFragment = new OrgDynamicFragment();
        orgDynamicFragment.setArguments(bundle);
        fragmentList.add(orgJjFragment);
        fragmentList.add(orgMemberFragment);
        fragmentList.add(orgDynamicFragment);
        titleList.add("简介");
        titleList.add("成员");
        titleList.add("动态");
        mViewPagerAdapter.notifyDataSetChanged();
        // The activity listens for page changes itself to move the tab underline and selection.
        // This listener is registered before the initial setCurrentItem below.
        mViewPager.addOnPageChangeListener(this);

        String tag = getIntent().getStringExtra("tag");
        String zero = getIntent().getStringExtra("zero");
        // Starting tab: a non-empty tag selects page 2; otherwise a non-empty zero selects page 0;
        // otherwise page 1 is used. Each branch paints the #0096ff underline under the chosen tab
        // and white under the others, matching the colours onPageSelected uses, and jumps there
        // without animation.
        if (TextUtils.isEmpty(tag)) {
            if(TextUtils.isEmpty(zero)){
                viewMember.setBackgroundColor(Color.parseColor("#0096ff"));
                viewDyna.setBackgroundColor(Color.parseColor("#ffffff"));
                viewMember0.setBackgroundColor(Color.parseColor("#ffffff"));
                llMembers.setSelected(true);
                llDynamic.setSelected(false);
                mViewPager.setCurrentItem(1, false);
            }else {
                viewMember.setBackgroundColor(Color.parseColor("#ffffff"));
                viewMember0.setBackgroundColor(Color.parseColor("#0096ff"));
                viewDyna.setBackgroundColor(Color.parseColor("#ffffff"));
                llMembers.setSelected(false);
                llDynamic.setSelected(false);
                mViewPager.setCurrentItem(0, false);
            }

        } else {
            viewMember.setBackgroundColor(Color.parseColor("#ffffff"));
            viewMember0.setBackgroundColor(Color.parseColor("#ffffff"));
            viewDyna.setBackgroundColor(Color.parseColor("#0096ff"));
            llMembers.setSelected(false);
            llDynamic.setSelected(true);
            mViewPager.setCurrentItem(2, false);
        }

        ZhuGeUtil.getmInstance().addEvent("查看组织详情");

    }


    /**
     * Requests the organisation info for org_id. When the response arrives, the handler takes the
     * first element of org_info as contactBean, so the response has to contain at least one entry.
     * A failed request changes nothing on screen.
     */
    public void initData() {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                OrgMemberBean memberBean = JSON.parseObject(responseString, OrgMemberBean.class);
                List<CompanyContactBean> companyContactBeen = memberBean.getOrg_info();

                contactBean = companyContactBeen.get(0);
                ImageLoaderUtil.SetImaForNet(contactBean.getImage(), ivLlLogo);
                ImageLoaderUtil.SetImaForNet(contactBean.getImage(), ivLogo);
                toolTitle.setText(contactBean.getTitle());
                headerTitle.setText(contactBean.getTitle());
                // The member and dynamic counts from contactBean fill the number labels of the 成员
                // and 动态 tabs.
                tvTabNum.setText(contactBean.getUser_count());
                tvTabNum2.setText(contactBean.getDym_count());
                is_have_org = memberBean.getIs_have_org();
                String is_admin = memberBean.getIs_admin();
                // Only the exact string "1" makes isAdmin true; any other value, or null, leaves
                // it false.
                isAdmin = "1".equals(is_admin);
                // These checks apply the bottom bars to the page already showing, because the
                // listener built below only reacts to later page changes. The admin bar is only
                // ever made visible here, never hidden.
                if (mViewPager.getCurrentItem() == 1 && isAdmin) {
                    llBottonsheet.setVisibility(View.VISIBLE);
                }
                if (mViewPager.getCurrentItem() == 0) {
                    // When is_have_org is "0" the join bar appears on page 0, with its label,
                    // colour and plus icon chosen by whether ysq is empty; any other value hides
                    // the bar.
                    if (is_have_org.equals("0")) {
                        llBottonsheet0.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(ysq)) {
                            sqjr.setText("申请加入");
                            sqjr.setTextColor(Color.parseColor("#0096FF"));
                            jiahao_iv.setVisibility(View.VISIBLE);
                        } else {
                            sqjr.setText("已申请");
                            sqjr.setTextColor(Color.parseColor("#7A81A3"));
                            jiahao_iv.setVisibility(View.GONE);
                        }
                    } else {
                        llBottonsheet0.setVisibility(View.GONE);
                    }
                }
                // initData runs on every resume and refresh, so the previous listener is removed
                // first. Without this, each call would add one more listener and the same
                // visibility updates would run several times per page change.
                if (headerPageListener != null) {
                    mViewPager.removeOnPageChangeListener(headerPageListener);
                }
                headerPageListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The admin bar shows only on page 1 for admins and is hidden on every
                        // other page. The join bar is updated only when page 0 is selected and
                        // keeps its current state on other pages.
                        if (isAdmin && position == 1) {
                            llBottonsheet.setVisibility(View.VISIBLE);
                        } else {
                            llBottonsheet.setVisibility(View.GONE);
                        }
                        if (position == 0) {
                            if (is_have_org.equals("0")) {
                                llBottonsheet0.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(ysq)) {
                                    sqjr.setText("申请加入");
                                    sqjr.setTextColor(Color.parseColor("#0096FF"));

                                } else {
                                    sqjr.setText("已申请");
                                    sqjr.setTextColor(Color.parseColor("#7A81A3"));
                                }
                            } else {
                                llBottonsheet0.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                mViewPager.addOnPageChangeListener(headerPageListener);
            }

            // A failed request is ignored: headers, counts, flags and the page listener all keep
            // their previous state.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // With an empty org_id no request is sent, and the header keeps its layout defaults.
        if (!TextUtils.isEmpty(org_id)) {
            CyneZoDataApi.getMemberInfos(org_id, textHttpResponseHandler);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. Pull-to-refresh is enabled only at 0, so the refresh gesture is available
        // only with the bar fully open.
        boolean enable = verticalOffset == 0;

        mSwipeRefreshLayout.setEnabled(enable);
        int offset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();
        // alpha is the collapsed fraction. With verticalOffset -50 and a scroll range of 200,
        // alpha is 0.25, so the toolbar is drawn at 25% opacity and the large logo at 75%; at full
        // collapse the two values become 1 and 0.
        float alpha = (float) offset / scrollRange * 1.0f;
        toolbar.setAlpha(alpha);
        ivLlLogo.setAlpha(1 - alpha);

        // Fully collapsed means the offset equals the range: the toolbar gets 88dp and the tab
        // strip the colorfafafa background. Any other position restores 56dp, a white background
        // and visible tab counts. The tab strip stays 46dp in both cases, and both layouts are
        // reapplied on every offset callback.
        boolean isChangedToMax = (offset == scrollRange);
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        CollapsingToolbarLayout.LayoutParams params2 = (CollapsingToolbarLayout.LayoutParams) llTab.getLayoutParams();
        if (isChangedToMax) {
            params.height = DensityUtil.dip2px(this, 88);
            params2.height = DensityUtil.dip2px(this, 46);
            toolbar.setLayoutParams(params);
            llTab.setLayoutParams(params2);
            llTab.setBackgroundColor(getResources().getColor(R.color.colorfafafa));
        } else {
            params.height = DensityUtil.dip2px(this, 56);
            params2.height = DensityUtil.dip2px(this, 46);
            toolbar.setLayoutParams(params);
            llTab.setLayoutParams(params2);
            tvTabNum.setVisibility(View.VISIBLE);
            tvTabNum2.setVisibility(View.VISIBLE);
            llTab.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onRefresh() {
        // Only the member or dynamic page is reloaded, depending on which one is visible; page 0
        // has no refresh hook here. The header is always re-fetched, and the spinner stops after a
        // fixed 1000 ms whether or not the requests have finished.
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem == 1) {
            orgMemberFragment.getData();
        } else if (currentItem == 2) {
            orgDynamicFragment.refreshData();
        }
        initData();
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
        // The offset listener is attached here and removed in onPause, so collapse updates stop
        // while the activity is not in front. Calling initData here also reloads the header and
        // counts after returning from any screen started by this activity.
        appBarLayout.addOnOffsetChangedListener(this);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }
    /**
     * Information-only dialog, used when ysq is non-empty; its single button just dismisses it.
     */
    public void showCustomDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("需加入组织后才可查看").setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }
    /**
     * Has the same title as showCustomDialog, but the negative button 申请加入 calls showAddOrgDialog,
     * which shows nothing until initData has loaded contactBean. The positive button 取消 only
     * dismisses the dialog.
     */
    public void showCustomADDDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("需加入组织后才可查看").setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).setNegativeButton("申请加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showAddOrgDialog();
            }
        });
        builder.show();
    }

    @OnClick({R.id.iv_ll_logo, R.id.header_back, R.id.rl_headerback, R.id.rl_headershare
            , R.id.tool_back, R.id.iv_logo, R.id.tool_search, R.id.ll_addperple
            , R.id.ll_delete, R.id.ll_members, R.id.ll_dynamic, R.id.adddynamic_ll
            , R.id.addfile_ll, R.id.addquestion_ll, R.id.ll_members0, R.id.ll_bottonsheet0})

    public void onViewClicked(View view) {
        // A single Intent is created per click and reused by whichever case starts another
        // activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_members0:
                // Switching to page 0 is never gated, unlike the member and dynamic tabs below.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tool_back:
                finish();
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.tool_search:
                // tool_search, ll_members and ll_dynamic share the same gate. When is_have_org is
                // "0", an empty ysq opens the join dialog and a non-empty ysq opens the
                // information dialog instead of acting. A null value (before the first response)
                // or any other value lets the action run.
                if (is_have_org != null && is_have_org.equals("0")) {
                    if(TextUtils.isEmpty(ysq)){
                        showCustomADDDialog();
                    }else {
                        showCustomDialog();
                    }
                } else {
                    ZhuGeUtil.getmInstance().addEvent("组织内搜索");
                    intent.setClass(this, OrgInSerchActivity.class);
                    intent.putExtra("orgid", org_id);
                    startActivity(intent);
                }

                break;
            case R.id.ll_members:

                if (is_have_org != null && is_have_org.equals("0")) {
                    if(TextUtils.isEmpty(ysq)){
                        showCustomADDDialog();
                    }else {
                        showCustomDialog();
                    }
                }else {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.ll_dynamic:
                if (is_have_org != null && is_have_org.equals("0")) {
                    if(TextUtils.isEmpty(ysq)){
                        showCustomADDDialog();
                    }else {
                        showCustomDialog();
                    }
                }else {
                    mViewPager.setCurrentItem(2);
                }
                break;
            // The join bar opens the join dialog while ysq is empty. Once successlistener has set
            // ysq, taps only show the 已申请 toast.
            case R.id.ll_bottonsheet0:
                if(TextUtils.isEmpty(ysq)){
                    showAddOrgDialog();
                }else {
                    ToastUtils.showToast(MyOrgDNActivity.this,"已申请");
                }
                break;
            case R.id.ll_addperple:
                //这里只能是添加成员的事情 点右边 也只能添加
                intent.setClass(this, OrgEditSheetPop.class);
                intent.putExtra("org_id", org_id);
                // Request code 2000 is matched in onActivityResult, together with result code
                // 1000, to open the phone-number dialog.
                startActivityForResult(intent, 2000);
                break;
            case R.id.ll_delete:
                //删除成员
                OrgEditMembeActivity.goInto(this, org_id, "delete");

                break;
            case R.id.adddynamic_ll:
                // Each posting shortcut records an event through ZhuGeUtil with source 组织动态, then
                // opens its editor with the organisation id under the key orgid rather than
                // org_id.
                ZhuGeUtil.getmInstance().addEvent("点击发动态", "访问来源", "组织动态");
                intent.setClass(this, AddDynamicActivity.class);
                intent.putExtra("orgid", org_id);
                startActivity(intent);
                break;
            case R.id.addfile_ll:
                ZhuGeUtil.getmInstance().addEvent("点击发文件", "访问来源", "组织动态");
                intent.setClass(this, ProjectUploadFileActivity.class);
                intent.putExtra("orgid", org_id);
                startActivity(intent);
                break;
            case R.id.addquestion_ll:
                ZhuGeUtil.getmInstance().addEvent("点击提问题", "访问来源", "组织动态");
                intent.setClass(this, OrgAddQuestionActivity.class);
                intent.putExtra("orgid", org_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Moves the #0096ff underline to the new page's tab and sets the matching selected state;
     * llAddItem is visible only on page 2. The admin bar is set here for page 1, while the join
     * bar is left to headerPageListener, which exists only after the first initData response.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            viewMember0.setBackgroundColor(Color.parseColor("#0096ff"));
            viewMember.setBackgroundColor(Color.parseColor("#ffffff"));
            viewDyna.setBackgroundColor(Color.parseColor("#ffffff"));
            llMembers.setSelected(false);
            llDynamic.setSelected(false);
            llMembers0.setSelected(true);
            llAddItem.setVisibility(View.GONE);
        } else if (position == 1) {
            llMembers.setSelected(true);
            llDynamic.setSelected(false);
            llMembers0.setSelected(false);
            viewMember.setBackgroundColor(Color.parseColor("#0096ff"));
            viewDyna.setBackgroundColor(Color.parseColor("#ffffff"));
            viewMember0.setBackgroundColor(Color.parseColor("#ffffff"));
            if (isAdmin) {
                llBottonsheet.setVisibility(View.VISIBLE);
            } else {
                llBottonsheet.setVisibility(View.GONE);
            }
            llAddItem.setVisibility(View.GONE);
        } else if (position == 2) {
            viewMember.setBackgroundColor(Color.parseColor("#ffffff"));
            viewMember0.setBackgroundColor(Color.parseColor("#ffffff"));
            viewDyna.setBackgroundColor(Color.parseColor("#0096ff"));
            llMembers.setSelected(false);
            llMembers0.setSelected(false);
            llDynamic.setSelected(true);
            llAddItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 2000 is the request sent from the ll_addperple case, and 1000 is
        // the result code that opens the phone-number dialog.
        if (resultCode == 1000 && requestCode == 2000) {
            showDialog();
        }
    }

    private void showDialog() {
        NumberBoardDialog.showRemindDialog(this, "添加成员", "", new NumberBoardDialog.DialogCallBack() {
            @Override
            public void clickCancel() {
                NumberBoardDialog.hideRemindDialog();
            }

            @Override
            public void clickYes(String phoneNums) {
                // Input shorter than 10 characters is ignored and the dialog stays open. Longer
                // input closes the dialog and sends the numbers for org_id.
                if(phoneNums.length()<10){

                }else {
                    NumberBoardDialog.hideRemindDialog();
                    CyneZoDataApi.addPeopleFromUser(org_id, phoneNums, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            NumberBoardDialog.hideRemindDialog();
                            ZhuGeUtil.getmInstance().addEvent("添加组织成员","添加方式","手动输入添加");
                            // The success body is read as an ErrorBean only to get share_imgurl.
                            // An empty value shows the 邀请成功！ toast; otherwise MyDialogHelper shows
                            // the share-image dialog.
                            ErrorBean errorBean = JSONObject.parseObject(responseString, ErrorBean.class);
                            String share_imgurl = errorBean.getShare_imgurl();
                            if (TextUtils.isEmpty(share_imgurl)) {
                                ToastUtils.showToast(MyOrgDNActivity.this, "邀请成功！");
                            } else {
                                MyDialogHelper.getInstance().getOrgAddPeopleDialog(MyOrgDNActivity.this, share_imgurl);
                            }


                        }
                    });
                }

            }
        });
    }
    /**
     * Needs both the loaded contactBean and a non-empty org_id. The dialog receives this activity
     * as its SuccessListener, so successlistener runs when the helper reports success.
     */
    public void showAddOrgDialog(){
        if(contactBean!=null&&!TextUtils.isEmpty(org_id)){
            MyDialogHelper.getInstance().getOrgDialog(this,contactBean.getImage(),contactBean.getTitle(),org_id,MyOrgDNActivity.this);
        }
    }

    /**
     * Switches the join bar to its 已申请 state and makes ysq non-empty. After that, taps on the join
     * bar only show a toast, and the gated tabs open the information-only dialog.
     */
    @Override
    public void successlistener() {
        sqjr.setText("已申请");
        sqjr.setTextColor(Color.parseColor("#7A81A3"));
        ysq ="ysq";
        jiahao_iv.setVisibility(View.GONE);
    }
}
