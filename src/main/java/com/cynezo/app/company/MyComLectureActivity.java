/*
 * Shows the company's lectures as two swipeable tab pages, one public and one private, with a back
 * button and a floating logo that opens lecture creation. onCreate inflates the layout, binds the
 * annotated fields, builds the pager in initView and then calls initData, which is empty. The
 * fragment list and title list are built in matching order and handed to ServiceTabAdapter, so
 * page index and tab title line up. Clicks from the two bound buttons arrive in onClick and are
 * dispatched by view id.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.company.fragment.OpenLectureFragment;
import com.cynezo.app.company.fragment.SelfLectureFragment;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MyComLectureActivity extends BaseCompatActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.bill_float_logo)
    ImageView billFloatLogo;
    @Bind(R.id.bill_float)
    LinearLayout billFloat;
    @Bind(R.id.bill_float_ll)
    LinearLayout billFloatLl;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Kept as a field so the pager's adapter remains reachable after initView returns.
     */
    private ServiceTabAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated; before this line every bound field is null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        setSupportActionBar(toolbar);
        // Page order is fixed here: index 0 is OpenLectureFragment and index 1 is
        // SelfLectureFragment, matching the titles at the same indices below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OpenLectureFragment());
        fragments.add(new SelfLectureFragment());

        // Titles are public and private in Chinese; the surrounding spaces are part of the
        // displayed text.
        List<String> tabstr = new ArrayList<>();
        tabstr.add("        公开         ");
        tabstr.add("        私有         ");

        mTabLayout.addTab(mTabLayout.newTab().setText(tabstr.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabstr.get(1)));
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragments, tabstr);
        // The pager receives its adapter before the tab layout is linked to it, so the tabs can be
        // taken from the adapter's pages.
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);


    }

    public int getLayoutId() {
        return R.layout.my_com_lecture_activity;
    }

    public void initData() {

    }

    /**
     * Both annotated ids are also wired by the generated binder; any other id matches no case and
     * does nothing.
     */
    @OnClick({R.id.tool_back, R.id.bill_float_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.bill_float_logo:
                // This activity is not finished, so returning from creation lands back on the
                // lecture tabs.
                startActivity(new Intent(this,CreateLectureActivity.class));
                break;
        }
    }
}
