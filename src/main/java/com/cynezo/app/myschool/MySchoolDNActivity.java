/*
 * Shows one adviser's profile header above five swipeable list tabs, with pull-to-refresh for the
 * current tab. onCreate binds the views and wires the app bar and refresh callbacks. It then
 * builds the five fragments and their titles, attaches them to the pager through
 * ServiceTabAdapter, and fills the header from the AdvisierBean passed in the launching intent.
 * The app bar's scroll offset sets both the toolbar's transparency and whether pull-to-refresh is
 * allowed. onRefresh forwards to whichever fragment the pager is showing, reaching it through the
 * fragment fields by page index.
 */
package com.cynezo.app.myschool;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.myschool.bean.schservice.AdvisierBean;
import com.cynezo.app.myschool.fragment.SchKnowragment;
import com.cynezo.app.myschool.fragment.SchLectureFragment;
import com.cynezo.app.myschool.fragment.SchoolInterviewFragment;
import com.cynezo.app.myschool.fragment.SchoolOpenDisFragment;
import com.cynezo.app.myschool.fragment.SchoolQuestionFragment;
import com.cynezo.app.newactivity.ui.ActivityViewpager;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 智录中心，顶部是导航栏，底部是各自导航下的列表展示
 */

public class MySchoolDNActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ActivityViewpager mViewPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.base_back)
    ImageView base_back;
    @Bind(R.id.adviser_ava)
    ImageView adviserAva;
    @Bind(R.id.rl_adviser)
    RelativeLayout rlAdviser;
    @Bind(R.id.adviser_name)
    TextView adviserName;
    @Bind(R.id.adviser_posi)
    TextView adviserPosi;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_expert)
    ImageView ivExpert;
    @Bind(R.id.iv_cio)
    ImageView ivCio;
    @Bind(R.id.iv_teach)
    ImageView ivTeach;
    @Bind(R.id.adviser_container)
    LinearLayout adviserContainer;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    private ServiceTabAdapter mAdapter;
    /**
     * Held as fields, not only in the list, because onRefresh calls refresh on them by the pager's
     * current index; their positions in the fragments list fix which index reaches which fragment.
     */
    private SchLectureFragment schLectureFragment;
    private SchKnowragment schoolKnowragment;
    private SchoolInterviewFragment schoolInterviewFragment;
    private SchoolQuestionFragment schoolQuestionFragment;
    private SchoolOpenDisFragment schoolOpenDisFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_viewpager);
        // Binding must follow setContentView, because the binder's required lookups search the
        // layout that was just set.
        ButterKnife.bind(this);

        // The collapsing layout's own title is turned off; toolTitle shows the adviser's nickname
        // instead.
        collapsingToolbar.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);

        // Sets the refresh spinner's start position to 0 px and its resting position to 100 px
        // from the top of the layout.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);


        // Fixes the toolbar height at 88 dp in pixels, for example 264 px on a density-3.0 screen;
        // the cast assumes the toolbar's parent is a CollapsingToolbarLayout.
        int height = dip2px(this, 88);
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = height;
        toolbar.setLayoutParams(params);

        setUpCommonBackTooblBar(R.id.toolbar, "");

        schLectureFragment = new SchLectureFragment();
        schoolKnowragment = new SchKnowragment();
        schoolInterviewFragment = new SchoolInterviewFragment();
        schoolQuestionFragment = new SchoolQuestionFragment();
        schoolOpenDisFragment = new SchoolOpenDisFragment();

        // Titles and fragments are appended in the same order, SchoolInterviewFragment first and
        // SchoolOpenDisFragment last. Index i of one list matches index i of the other, and pager
        // position i matches case i in onRefresh.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        titles.add("访谈");
        titles.add("知识库");
        titles.add("微讲座");
        titles.add("问答");
        titles.add("公开讨论");
        fragments.add(schoolInterviewFragment);
        fragments.add(schoolKnowragment);
        fragments.add(schLectureFragment);
        fragments.add(schoolQuestionFragment);
        fragments.add(schoolOpenDisFragment);


        // Scrollable mode lets the five titles run past the screen width instead of being squeezed
        // to fit.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(3)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(4)));


        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragments, titles);
        // Keeps up to two pages alive on each side of the current one, so with five pages all five
        // fragments exist while the middle page is shown.
        mViewPager.setOffscreenPageLimit(2);

        mViewPager.setAdapter(mAdapter);
        // These two calls tie tab selection and pager swipes together and fill the tabs from the
        // adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

        // The launching intent must carry a serializable AdvisierBean under the key "bean"; every
        // header value below is read from it.
        AdvisierBean advisierBean = (AdvisierBean) getIntent().getSerializableExtra("bean");
        toolTitle.setText(advisierBean.getNickname());

        adviserName.setText(advisierBean.getNickname());
        // getGs and getZy are joined directly, with no separator between them.
        adviserPosi.setText(advisierBean.getGs() + advisierBean.getZy());
        ImageLoaderUtil.SetImaForNetCril(advisierBean.getAvatar(), adviserAva);
        setIcon(advisierBean);

    }

    /**
     * Converts density-independent pixels to physical pixels by multiplying by the screen density
     * and adding 0.5 before truncation, which rounds positive input to the nearest pixel: 88 dp at
     * density 1.5 gives 132.5, returned as 132.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * i is 0 when the app bar is fully expanded and falls to minus the total scroll range when it
     * is fully collapsed.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Pull-to-refresh is allowed only at full expansion, so a downward drag while the bar is
        // partly collapsed cannot start a refresh.
        mSwipeRefreshLayout.setEnabled(i == 0);

        // Toolbar opacity follows how far the bar has collapsed: with a scroll range of 400 px, an
        // offset of -100 gives alpha 0.25, and full collapse gives 1.
        float offsetAlpha = (float) Math.abs(i) / (float) appBarLayout.getTotalScrollRange() * 1.0f;
        toolbar.setAlpha(offsetAlpha);
    }

    @Override
    public void onRefresh() {
        // Pager index maps to a fragment in the order the fragments list was built; an index
        // outside 0 to 4 refreshes nothing.
        if (mViewPager.getCurrentItem() == 0) {
            schoolInterviewFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 1) {
            schoolKnowragment.refresh();
        } else if (mViewPager.getCurrentItem() == 2) {
            schLectureFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 3) {
            schoolQuestionFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 4) {
            schoolOpenDisFragment.refresh();
        }

        // The spinner is hidden after a fixed 2000 ms, whatever the state of the fragment's
        // reload, because nothing reports completion back here.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offset listener is registered while the activity is in the foreground and removed
        // again in onPause.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * 认证图标显示
     */
    private void setIcon(AdvisierBean advisierBean) {
        String groupId = advisierBean.getGroupid(); //组别
        String identity = advisierBean.getLdentity();//身份类型
        // Only group "9" looks at the identity: "1" shows ivExpert and ivCio, "2" shows ivExpert
        // and ivTeach, and any other identity shows ivExpert alone. Group "4" shows only ivCio and
        // group "10" only ivTeach; any other group leaves all three as the layout defined them.
        if (groupId.equals("9") && identity.equals("1")) {
            ivExpert.setVisibility(View.VISIBLE);
            ivCio.setVisibility(View.VISIBLE);
            ivTeach.setVisibility(View.GONE);
        } else if (groupId.equals("9") && identity.equals("2")) {
            ivExpert.setVisibility(View.VISIBLE);
            ivCio.setVisibility(View.GONE);
            ivTeach.setVisibility(View.VISIBLE);
        } else if (groupId.equals("9")) {
            ivExpert.setVisibility(View.VISIBLE);
            ivCio.setVisibility(View.GONE);
            ivTeach.setVisibility(View.GONE);
        } else if (groupId.equals("4")) {
            ivExpert.setVisibility(View.GONE);
            ivCio.setVisibility(View.VISIBLE);
            ivTeach.setVisibility(View.GONE);
        } else if (groupId.equals("10")) {
            ivExpert.setVisibility(View.GONE);
            ivCio.setVisibility(View.GONE);
            ivTeach.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both back buttons end the activity; their clicks arrive through the debouncing listeners
     * that the binder attached.
     */
    @OnClick({R.id.adviser_ava, R.id.tool_back, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.base_back:
                finish();
                break;
        }
    }
}
