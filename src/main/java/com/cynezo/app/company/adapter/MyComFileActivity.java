/*
 * Screen with two tabs of files: a public list from OpenFileFragment and a private list from
 * SelfFileFragment. Each tab is paged in a ViewPager through ServiceTabAdapter. onCreate sets the
 * layout, binds views with ButterKnife and then builds the tabs, so the bound fields exist before
 * initView uses them. The back button closes the screen, and the floating logo opens
 * ComUpLoadFileActivity.
 */
package com.cynezo.app.company.adapter;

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
import com.cynezo.app.company.ComUpLoadFileActivity;
import com.cynezo.app.company.fragment.OpenFileFragment;
import com.cynezo.app.company.fragment.SelfFileFragment;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MyComFileActivity extends BaseCompatActivity {

    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.bill_float_logo)
    ImageView billFloatLogo;
    @Bind(R.id.bill_float)
    LinearLayout billFloat;
    @Bind(R.id.bill_float_ll)
    LinearLayout billFloatLl;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Pager adapter built in initView from the two fragments and their titles.
     */
    private ServiceTabAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        setSupportActionBar(toolbar);
        // The fragment order must match the title order, since index 0 is the public page and
        // index 1 is the private page.
        List<Fragment> list = new ArrayList<>();
        list.add(new OpenFileFragment());
        list.add(new SelfFileFragment());
        List<String> title = new ArrayList<>();
        title.add("        公开         ");
        title.add("        私有         ");
        // Tab labels are padded with spaces on both sides, which widens each tab.
        mTabLayout.addTab(mTabLayout.newTab().setText(title.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(title.get(1)));
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), list, title);
        mViewPager.setAdapter(mAdapter);
        // Links tab selection and page swipes, so choosing a tab moves the pager and swiping
        // selects the matching tab.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    public int getLayoutId() {
        return R.layout.my_com_file_activity;
    }

    /**
     * Empty hook, run after initView; the pages are set up entirely in initView.
     */
    public void initData() {

    }

    /**
     * Both annotated ids reach this method through the binder's debounced listeners, and the
     * switch picks the action by id.
     */
    @OnClick({R.id.tool_back, R.id.bill_float_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.bill_float_logo:
                startActivity(new Intent(this,ComUpLoadFileActivity.class));
                break;
        }
    }
}
