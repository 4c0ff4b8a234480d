/*
 * Shows one of four collection lists in a one-page ViewPager under a tab strip, chosen by the "id"
 * intent extra. id "1" to "4" pick CollDiscussFragment, CollecList, ProblemList and
 * NewNeedListFragment, and the same id sets the title text and the tab label from CONTENT. An id
 * outside "1" to "4" leaves the title unset, labels the tab CONTENT[0] and shows CollecList.
 * Leaving the screen stops any voice playback.
 */
package com.cynezo.app.newclassrooms.activity;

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
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.fragment.NewNeedListFragment;
import com.cynezo.app.newclassrooms.CollDiscussFragment;
import com.cynezo.app.other.OtherFragment.CollecList;
import com.cynezo.app.other.OtherFragment.ProblemList;

public class NewCooletions extends AppCompatActivity {
    private String id;

    private TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_collection);

        // The whole screen is chosen from this one value; onCreate and both adapter methods switch
        // on it.
        id =getIntent().getStringExtra("id");
        ImageView back= (ImageView) findViewById(R.id.Msg_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabs = (PagerSlidingTabStrip) findViewById(R.id.new_tabs);
        pager = (ViewPager) findViewById(R.id.new_pager);
        title = (TextView) findViewById(R.id.title_text);
        switch (id) {
            case "1":
                title.setText("我收藏的话题");
                break;
            case "2":
                title.setText("我收藏的文章");
                break;
            case "3":
                title.setText("我收藏的问答");
                break;
            case "4":
                title.setText("我收藏的需求");
                break;
        }

        // The adapter is set on the pager before tabs.setViewPager, since the strip builds its
        // tabs from the pager's adapter.
        adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        tabs.setTextColor(Color.parseColor("#3f51b5"));
        tabs.setIndicatorColor(Color.parseColor("#0096ff"));
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    class GoogleMusicAdapter extends FragmentPagerAdapter {

        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With getCount returning 1, only position 0 is asked, so the tab text follows id
            // rather than position.
            int index = 0;
            // For example id "3" gives CONTENT[2]; id "1" and any unlisted id keep index 0.
            switch (id) {
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
            }
            return CONTENT[index].toUpperCase();
        }

        @Override
        public int getCount() {
            // A single page, so the tab strip shows one tab and getItem is asked only for position
            // 0.
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            // Position is ignored; the fragment class depends only on id, and FragmentPagerAdapter
            // calls this only when it has no fragment stored for the page yet.
            switch (id) {
                case "1":
                    return new CollDiscussFragment();

                case "2":
                    return new CollecList();

                case "3":
                    return new ProblemList();
                case "4":
                    return new NewNeedListFragment();

            }
            // Fallback for an id outside "1" to "4".
            return new CollecList();

        }
    }

    /**
     * Indexed by getPageTitle, whose index follows id; the order here must match the id mapping
     * there.
     */
    private static final String[] CONTENT = new String[]{"话题", "文章", "问题", "需求"};

    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private GoogleMusicAdapter adapter;

    /**
     * 像素转Dp
     **/
    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds to the nearest integer for positive values: 90 px
        // at density 3 gives 30 + 0.5 = 30.5, cast to 30.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        // Stops voice playback started from any of the hosted lists once the screen is destroyed.
        super.onDestroy();
        //停止录音语音播放
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }
}
