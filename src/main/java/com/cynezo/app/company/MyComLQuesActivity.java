/*
 * Hosts two question lists as fragment tabs in a ViewPager under a toolbar, with a back arrow that
 * closes the screen. onCreate sets the layout and binds the annotated fields. It then builds the
 * tabs in initView, which depends on those fields already being bound. Page switching between the
 * two fragments is driven by the TabLayout linked to the pager.
 */
package com.cynezo.app.company;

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
import com.cynezo.app.company.fragment.OpenQuestionFragment;
import com.cynezo.app.company.fragment.SelfQuestionFragment;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件说明：我的——》问题（未回答 / 已回答）
 */
public class MyComLQuesActivity extends BaseCompatActivity {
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
     * The adapter supplies both the fragments and the titles that the TabLayout reads once it is
     * linked to the ViewPager.
     */
    private ServiceTabAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView and precede initView, which dereferences toolbar,
        // mTabLayout and mViewPager.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public int getLayoutId() {
        return R.layout.my_com_ques_activity;
    }

    public void initView() {
        setSupportActionBar(toolbar);
        // The open-question fragment is page 0 and the self-question fragment is page 1, matched
        // by index to the padded titles below. Both lists must keep the same order and size.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OpenQuestionFragment());
        fragments.add(new SelfQuestionFragment());
        List<String> titles = new ArrayList<>();
        titles.add("        未回答         ");
        titles.add("        已回答         ");
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager repopulates the tabs from the adapter's titles, replacing the two
        // added by hand, and keeps tab selection in step with swiping.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    public void initData() {

    }

    @OnClick({R.id.tool_back, R.id.bill_float_logo})
    public void onClick(View v) {
        // The handler branches on the clicked view's id. The back arrow finishes the activity.
        switch (v.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.bill_float_logo:
                break;
            default:
        }
    }
}
