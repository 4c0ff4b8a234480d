/*
 * Shows two pages in a CustomViewPager, OrgChatListFragment at position 0 and SquareFragment at
 * position 1, under a bottom bar with two tabs. initView records an analytics event and builds
 * both fragments into one array, which the pager adapter reads for its count and its items. It
 * also adds a page listener that restyles the bar when a page is selected. Tapping a tab layout
 * selects its page and applies the same styling directly. refreshBottomNum shows or hides the
 * tvRed badge.
 */
package com.cynezo.app.origanzition.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.origanzition.fragment.OrgChatListFragment;
import com.cynezo.app.origanzition.fragment.SquareFragment;
import com.cynezo.app.origanzition.util.CustomViewPager;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ZhuGeUtil;

public class MyOrgMainActivity extends BaseActivity {

    @Bind(R.id.vp)
    CustomViewPager vp;

    /**
     * Array order fixes the page positions. The adapter returns fragments[position], and both the
     * page listener and the click handler treat 0 as the organization tab and any other position
     * as the square tab.
     */
    private Fragment fragments[];
    private OrgChatListFragment orghomePageFragment;//组织列表界面
    SquareFragment squareFragment;//发现界面

    @Bind(R.id.tv_red)
    TextView tvRed;

    /**
     * true shows the badge; false sets it to GONE, which also frees its space in the layout. tvRed
     * is injected, so this needs the views to be bound first.
     */
    public void refreshBottomNum(boolean isSmall) {
        tvRed.setVisibility(isSmall ? View.VISIBLE : View.GONE);

    }

    @Bind(R.id.iv_org)
    ImageView ivOrg;
    @Bind(R.id.tv_org)
    TextView tvOrg;
    @Bind(R.id.layout_org_list)
    LinearLayout layoutOrgList;
    @Bind(R.id.iv_square)
    ImageView ivSquare;
    @Bind(R.id.tv_square)
    TextView tvSquare;
    @Bind(R.id.layout_square_content)
    LinearLayout layoutSquareContent;
    @Bind(R.id.main_bottom)
    LinearLayout mainBottom;
    @Bind(R.id.view)
    View view;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        ZhuGeUtil.getmInstance().addEvent("查看我的组织");

        orghomePageFragment = new OrgChatListFragment();

        squareFragment = new SquareFragment();

        // The array is filled before setAdapter because the adapter reads this field on every
        // count or item request; a null array there would throw.
        fragments = new Fragment[]{orghomePageFragment, squareFragment};
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // FragmentPagerAdapter calls getItem only when its fragment manager holds no fragment
            // for that position, so this supplies a page only the first time that position is
            // needed.
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With two pages, the else branch means position 1. The active tab gets blue text,
                // a white background and its _click icon; the other tab gets grey text and the
                // #fafafa background.
                if (position == 0) {
                    tvOrg.setTextColor(Color.parseColor("#0096ff"));
                    tvSquare.setTextColor(Color.parseColor("#83859c"));
                    layoutOrgList.setBackgroundColor(Color.parseColor("#ffffff"));
                    layoutSquareContent.setBackgroundColor(Color.parseColor("#fafafa"));
                    ivOrg.setImageResource(R.drawable.ico_org_click);
                    ivSquare.setImageResource(R.drawable.ico_squ);

                } else {
                    tvOrg.setTextColor(Color.parseColor("#83859c"));
                    tvSquare.setTextColor(Color.parseColor("#0096ff"));
                    layoutOrgList.setBackgroundColor(Color.parseColor("#fafafa"));
                    layoutSquareContent.setBackgroundColor(Color.parseColor("#ffffff"));
                    ivOrg.setImageResource(R.drawable.ico_org);
                    ivSquare.setImageResource(R.drawable.ico_squ_click);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_org_main;
    }


    /**
     * The styling repeats the page listener's because setCurrentItem fires onPageSelected only
     * when the page actually changes. Tapping the tab that is already shown still gets styled
     * here.
     */
    @OnClick({R.id.layout_org_list, R.id.layout_square_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_org_list:
                vp.setCurrentItem(0);
                tvOrg.setTextColor(Color.parseColor("#0096ff"));
                tvSquare.setTextColor(Color.parseColor("#83859c"));
                layoutOrgList.setBackgroundColor(Color.parseColor("#ffffff"));
                layoutSquareContent.setBackgroundColor(Color.parseColor("#fafafa"));
                ivOrg.setImageResource(R.drawable.ico_org_click);
                ivSquare.setImageResource(R.drawable.ico_squ);

                break;
            case R.id.layout_square_content:
                vp.setCurrentItem(1);
                tvOrg.setTextColor(Color.parseColor("#83859c"));
                tvSquare.setTextColor(Color.parseColor("#0096ff"));
                layoutOrgList.setBackgroundColor(Color.parseColor("#fafafa"));
                layoutSquareContent.setBackgroundColor(Color.parseColor("#ffffff"));
                ivOrg.setImageResource(R.drawable.ico_org);
                ivSquare.setImageResource(R.drawable.ico_squ_click);
                break;
        }
    }
}
