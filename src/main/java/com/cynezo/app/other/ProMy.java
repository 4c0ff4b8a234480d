/*
 * Tabbed screen listing the user's own question pages. The tab set depends on the stored group id:
 * "2" gives two tabs, MyRequestFragment and MyBuyFragment, and any other value gives three, with
 * MySolvedFragment in the middle. isCom is read once in onCreate, before the adapter is attached,
 * and getItem, getPageTitle and getCount all branch on it so that pages and titles line up.
 * onDestroy stops playback on the app-wide record button helper.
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
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.other.OtherFragment.MyBuyFragment;
import com.cynezo.app.other.OtherFragment.MyRequestFragment;
import com.cynezo.app.other.OtherFragment.MySolvedFragment;
import com.cynezo.app.util.SpUtils;

public class ProMy extends AppCompatActivity {
    private static final String[] CONTENT = new String[]{"我的提问", "我的回答", "我的收听",};

    /**
     * Titles used when isCom is true; their order matches the fragments getItem returns in that
     * branch.
     */
    private static final String[] CONTENTCom = new String[]{"我的提问", "我的收听",};
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private GoogleMusicAdapter adapter;
    private boolean isCom;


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
        // Must be set before setAdapter, because the adapter reads it for its count and titles. If
        // nothing is stored, the default "-1" fails the "2" test and the three-tab layout is used.
        isCom = SpUtils.getString(this, SpUtils.USER_RUN_GROUPID, "-1").equals("2");
        tabs = (PagerSlidingTabStrip) findViewById(R.id.pro_tabs);
        pager = (ViewPager) findViewById(R.id.pro_pager);

        adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        tabs.setTextColor(Color.parseColor("#3f51b5"));

        tabs.setIndicatorColor(Color.parseColor("#0096ff"));
        // Converts 30 dp to px before passing it on. For example, at density 3.0 this gives 30
        // * 3 + 0.5, which truncates to 90.
        tabs.setTabPaddingLeftRight((int) (30 * getResources().getDisplayMetrics().density + 0.5f));
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    /**
     * Pixel to dp with rounding to the nearest value, for example 60 px at density 2.0 gives 30.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback on the shared record button helper when this screen is destroyed.
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }

    class GoogleMusicAdapter extends FragmentPagerAdapter {


        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (isCom) {
                switch (position) {
                    case 0:
                        return new MyRequestFragment();
                    case 1:
                        return new MyBuyFragment();
                }
            }else {
                switch (position) {
                    case 0:
                        return new MyRequestFragment();
                    case 1:
                        return new MySolvedFragment();
                    case 2:
                        return new MyBuyFragment();
                }
            }
            // Fallback after the switches. With getCount at 2 or 3, every position in range is
            // matched by a case, so this line is reached only for positions outside that count.
            return new MySolvedFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (isCom) {
                // Title indexes follow getItem's order; for example, when isCom is true, position
                // 1 pairs the second CONTENTCom title with MyBuyFragment.
                return CONTENTCom[position % CONTENTCom.length].toUpperCase();
            }else {
                return CONTENT[position % CONTENT.length].toUpperCase();

            }
        }

        @Override
        public int getCount() {
            // Count comes from the title arrays, so the number of pages always equals the number
            // of titles for the chosen branch.
            if (isCom) {
                return CONTENTCom.length;
            }else {
                return CONTENT.length;

            }
        }

    }
}
