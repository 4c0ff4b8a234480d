/*
 * Screen with a back button and a pager holding one page, a MySolvedFragment. The tab strip is
 * styled and linked to the pager but hidden, since there is only one page to choose. Back finishes
 * the activity.
 */
package com.cynezo.app.other;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;
import com.cynezo.app.R;
import com.cynezo.app.other.OtherFragment.MySolvedFragment;

public class Pro2My extends AppCompatActivity{
    /**
     * Single page title; getPageTitle indexes it modulo its length, so any position maps to it.
     */
    private static final String[] CONTENT = new String[]{ "我的回答",};
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private GoogleMusicAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.pro_my_list);
        ImageView back = (ImageView) findViewById(R.id.Pro_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabs = (PagerSlidingTabStrip) findViewById(R.id.pro_tabs);
        pager = (ViewPager) findViewById(R.id.pro_pager);

        adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        tabs.setTextColor(Color.parseColor("#3f51b5"));
        tabs.setVisibility(View.GONE);

        tabs.setIndicatorColor(Color.parseColor("#0096ff"));
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    /**
     * Converts pixels to dp, rounding to the nearest whole value: 90 px at density 3.0 gives 30 +
     * 0.5, which truncates to 30.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    class GoogleMusicAdapter extends FragmentPagerAdapter {


        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment on each call; FragmentPagerAdapter calls getItem only when it
            // has no fragment stored for that position.
            return new MySolvedFragment();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            // Fixed at one page, matching the single entry in CONTENT.
            return 1;
        }

    }
}
