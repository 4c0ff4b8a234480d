/*
 * Screen with a back button, a pager holding a single NeedFragment page, and a write_demand icon
 * that opens ExpressNeed. The tab strip is styled and linked to the pager but hidden, because one
 * page needs no tabs.
 */
package com.cynezo.app.other;

import android.content.Context;
import android.content.Intent;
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
import com.cynezo.app.fragment.NeedFragment;
import com.cynezo.app.ui.ExpressNeed;

public class Product2My extends AppCompatActivity {
    /**
     * Single page title; getPageTitle indexes it modulo its length, so any position maps to it.
     */
    private static final String[] CONTENT = new String[]{"需求",};
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private GoogleMusicAdapter adapter;
    private ImageView write_demand;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.product_my_list);
        ImageView back = (ImageView) findViewById(R.id.Pro_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabs = (PagerSlidingTabStrip) findViewById(R.id.pro_tabs);
        pager = (ViewPager) findViewById(R.id.pro_pager);
        write_demand = (ImageView) findViewById(R.id.write_demand);

        adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        tabs.setTextColor(Color.parseColor("#3f51b5"));
        tabs.setVisibility(View.GONE);

        tabs.setIndicatorColor(Color.parseColor("#0096ff"));
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);

        // Starts ExpressNeed with an explicit Intent and no extras; this activity stays on the
        // back stack underneath it.
        write_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Product2My.this,ExpressNeed.class);
                startActivity(intent);
            }
        });



    }

    /**
     * Converts pixels to dp with rounding: 45 px at density 1.5 gives 30 + 0.5, which truncates to
     * 30.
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
            // Returns a new NeedFragment; FragmentPagerAdapter keeps it and asks again only if it
            // has no fragment stored for that position.
            return new NeedFragment();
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
