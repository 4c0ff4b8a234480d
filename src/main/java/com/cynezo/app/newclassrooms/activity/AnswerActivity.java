/*
 * Presents questions and answers as two swipeable tabs: all questions and the user's own
 * questions. initView attaches a FragmentPagerAdapter to the ViewPager and links the TabLayout to
 * it, so tab titles come from CONTENT and tab taps and swipes stay in sync. The back icon finishes
 * the screen.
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
import com.cynezo.app.newclassrooms.fragment.EnterQuestionsFragment;
import com.cynezo.app.newclassrooms.fragment.MyEnterQuestionsFragment;
import com.cynezo.app.other.OtherFragment.CollecList;
import com.cynezo.app.recruit.Base.BaseActivity;

public class AnswerActivity extends BaseActivity {

    /**
     * The tab titles; their order must match the positions handled in AnswerAdapter.getItem, and
     * the array length sets the page count.
     */
    private static final String[] CONTENT = new String[]{"  全部问答  ", "  我的提问  "};
    @Bind(R.id.my_diss_back)
    ImageView myDissBack;
    @Bind(R.id.my_diss_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.my_diss_vp)
    ViewPager mViewPager;
    private String id;

    @Override
    public void initView() {
        AnswerAdapter fragmentPagerAdapter = new AnswerAdapter(getSupportFragmentManager());
        // The adapter must be set before setupWithViewPager, since the tabs are built from it.
        mViewPager.setAdapter(fragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(fragmentPagerAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answers_n;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.my_diss_back)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.my_diss_back:
                finish();
                break;
        }

    }


    /**
     * Creates each page fragment on demand by position; FragmentPagerAdapter keeps fragments it
     * has already made.
     */
    class AnswerAdapter extends FragmentPagerAdapter {

        public AnswerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new EnterQuestionsFragment();
                    break;
                case 1:
                    fragment = new MyEnterQuestionsFragment();
                    break;
                default:
                    fragment = new CollecList();
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside CONTENT. Upper-casing leaves the Chinese titles
            // and their padding spaces as they are.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            // Two pages, so only positions 0 and 1 reach getItem.
            return CONTENT.length;
        }
    }

}
