/*
 * Hosts a one-page ViewPager holding a CompanyLectureFragment, together with two segment tabs and
 * a close icon that finishes the activity. The view binder fills the annotated fields and routes
 * segment clicks to onClick. initView then builds the fragment list and the pager adapter over it.
 */
package com.cynezo.app.newclassrooms;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CompanyLectureDisscussActivity extends BaseActivity {
    @Bind(R.id.segment_left)
    TextView segmentLeft;
    @Bind(R.id.segment_right)
    TextView segmentRight;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    private FragmentPagerAdapter mAdapter;
    /**
     * The pager adapter serves fragments from this list by index, so the list order is the page
     * order.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        CompanyLectureFragment companyLectureFragment = new CompanyLectureFragment();
        mFragments.add(companyLectureFragment);
        // getCount is fixed at 1, so only the first entry of mFragments is ever requested, which
        // matches the single fragment added above. FragmentPagerAdapter calls getItem only when
        // that page's fragment is not already in the fragment manager.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }
            @Override
            public int getCount() {
                return 1;
            }
        };
        vpPager.setAdapter(mAdapter);
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * The annotation lists both segment ids, and the view binder uses it to attach the listeners;
     * the switch separates the two tabs by view id.
     */
    @OnClick({R.id.segment_left, R.id.segment_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.segment_left:
                break;
            case R.id.segment_right:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lecture_diss_view_company;
    }

    @Override
    public void initData() {

    }

    public void setViewPager(boolean b) {

    }
}
