/*
 * Shows two tabbed pages, FragmentCio and FragmentThirdParty, in a ViewPager whose tab strip is
 * driven by the same adapter. initView sets the title, creates AnswerAdapter over the support
 * fragment manager and links the TabLayout to the pager. The back image closes the screen.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.newcounselor.fragment.FragmentCio;
import com.cynezo.app.newclassrooms.newcounselor.fragment.FragmentThirdParty;
import com.cynezo.app.other.OtherFragment.CollecList;
import com.cynezo.app.recruit.Base.BaseActivity;

public class ServicePackageList extends BaseActivity {

    @Bind(R.id.my_diss_back)
    ImageView myDissBack;
    @Bind(R.id.my_diss_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.my_diss_vp)
    ViewPager mViewPager;
    @Bind(R.id.text_title)
    TextView textTitle;
    private String id;
    /**
     * Tab labels; their count fixes the page count, and their order matches the positions handled
     * in getItem.
     */
    private static final String[] CONTENT=new String[]{"  CIO时代  ","  第三方  "};

    @Override
    public int getLayoutId() {
        return R.layout.activity_answers;
    }

    @Override
    public void initData() {
    }
    @Override
    public void initView() {
        textTitle.setText("顾问服务");
        AnswerAdapter adapter=new AnswerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }
    @OnClick({R.id.my_diss_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_diss_back:
                finish();
                break;
        }
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem is only
     * asked for a page that has not been created yet.
     */
    class AnswerAdapter extends FragmentPagerAdapter{
        public AnswerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case  0:
                    return new FragmentCio();
                case  1:
                    return  new FragmentThirdParty();
            }
            // Any position other than 0 or 1 yields a CollecList; with getCount at 2, the pager
            // asks only for 0 and 1.
            return new CollecList();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside CONTENT: with two labels, position 1 gives
            // CONTENT[1] and position 2 would wrap to CONTENT[0].
            return CONTENT[position%CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }
    }
}
