/*
 * Hosts four collection tabs (topics, articles, questions, needs) in a ViewPager labelled by a
 * PagerSlidingTabStrip. CONTENT supplies both the tab titles and the page count, and the inner
 * adapter creates the fragment for each position. px2dip converts a pixel value to
 * density-independent units for a given context.
 */
package com.cynezo.app.other;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;
import com.cynezo.app.R;
import com.cynezo.app.fragment.NewNeedListFragment;
import com.cynezo.app.newclassrooms.CollDiscussFragment;
import com.cynezo.app.other.OtherFragment.CollecList;
import com.cynezo.app.other.OtherFragment.ProblemList;

public class NewCollection extends AppCompatActivity {

    /**
     * The order here must match the switch in getItem, because position n gets title CONTENT[n].
     */
    private static final String[] CONTENT = new String[] { "话题", "文章", "问题","需求"};


    private PagerSlidingTabStrip tabs;
    private ViewPager pager;

    private GoogleMusicAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The action bar is hidden because the layout supplies its own back button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_collection);
        ImageView MSG_BACK=(ImageView) findViewById(R.id.Msg_back);
        MSG_BACK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        tabs = (PagerSlidingTabStrip) findViewById(R.id.new_tabs);
        pager = (ViewPager) findViewById(R.id.new_pager);
        adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        tabs.setTextColor(Color.parseColor("#3f51b5"));
        tabs.setIndicatorColor(Color.parseColor("#0096ff"));
        pager.setAdapter(adapter);
        // The strip is attached after the pager has its adapter, since it takes the tab count and
        // titles from it.
        tabs.setViewPager(pager);

    }




    class GoogleMusicAdapter extends FragmentPagerAdapter {
        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:return new CollDiscussFragment();
                case 1:return new CollecList();
                case 2:return new ProblemList();
                case 3: return new NewNeedListFragment();
                default: return new CollecList();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range, and toUpperCase leaves these Chinese titles
            // unchanged.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }

    }
    /**
     * Dividing by the density and adding 0.5 before truncating rounds to the nearest dip. At
     * density 1.5, 100 px gives 66.67 + 0.5 = 67.17, which returns 67.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }




}
