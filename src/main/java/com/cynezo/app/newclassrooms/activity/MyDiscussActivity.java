/*
 * Shows two tabs over a ViewPager, one fragment per tab, and closes when the back button is
 * tapped. initView builds the pager adapter and hands it to the pager. It then ties the tab layout
 * to that pager, so the tab titles come from the adapter's page titles.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.MyQuestionFragment;
import com.cynezo.app.other.OtherFragment.CollecList;
import com.cynezo.app.other.OtherFragment.MydiscussFragment;
import com.cynezo.app.recruit.Base.BaseActivity;

/**
 * 我的话题
 */
public class MyDiscussActivity extends BaseActivity{

    /**
     * Its length sets the page count and each entry is a tab title, so adding a tab means adding a
     * title here and a case in getItem.
     */
    private static final String CONTENT[] = new String[] { "  发起的话题   ",
            "    参与的讨论   "};
    @Bind(R.id.my_diss_back)
    ImageView myDissBack;
    @Bind(R.id.my_diss_tabs) TabLayout mTabLayout;
    @Bind(R.id.my_diss_vp) ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.my_discuss_view;
    }

    @Override
    public void initView() {
        // mViewPager and mTabLayout must already be bound when this runs. The adapter is set on
        // the pager before setupWithViewPager, because that call reads the pager's adapter.
        DiscussAdapter discussAdapter=new DiscussAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(discussAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(discussAdapter);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.my_diss_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.my_diss_back:
                finish();
                break;

        }
    }

    class DiscussAdapter extends FragmentPagerAdapter {
        public DiscussAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Position 0 gives MyQuestionFragment and position 1 gives MydiscussFragment. A new
            // fragment is built on each call, but FragmentPagerAdapter reuses any fragment it
            // already holds for that position.
            switch (position){
                case 0:
                    return new MyQuestionFragment();
                case 1:
                    return  new MydiscussFragment();
                default:
                    return new CollecList();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside CONTENT; position 1 maps to the second title,
            // padding spaces included.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }
    }


}
