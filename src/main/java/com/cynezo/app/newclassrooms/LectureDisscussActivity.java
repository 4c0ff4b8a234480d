/*
 * Hosts two discussion pages in a pager, with two segment tabs kept in step with the current page
 * and a close button. Page 0 is a ClassRoomLectureFragment given the launching intent's extras;
 * page 1 is a LectureQuesFragment. An RxBus subscription stores any posted string other than
 * "close" as currentPoint. Each resume waits 500 ms, then sends a pending currentPoint through
 * CommentAddPoint, showing a lecture dialog and clearing it once that succeeds.
 */
package com.cynezo.app.newclassrooms;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.company.util.MyDialogHelper;
import com.cynezo.app.need.CyneZoNet;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LectureDisscussActivity extends AppCompatActivity {

    TextView segmentLeft;
    TextView segmentRight;
    ViewPager vpPager;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private Subscription subscription;
    String currentPoint;
    ImageView iv_close;
    ActionMode mActionMode;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lecture_diss_view_new);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Width fills the screen while height wraps the content, so the window is only as tall as
        // its layout needs.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        segmentLeft = (TextView) findViewById(R.id.segment_left);
        segmentRight = (TextView) findViewById(R.id.segment_right);
        vpPager = (ViewPager) findViewById(R.id.vp_pager);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        // The intent must carry a "columns" extra, since equals is called on it directly. This
        // selection is overwritten by setViewPager at the end of onCreate.
        if (getIntent().getStringExtra("columns").equals("0")) {
            segmentLeft.setSelected(true);
            segmentRight.setSelected(false);
            vpPager.setCurrentItem(0);
        } else {
            segmentLeft.setSelected(false);
            segmentRight.setSelected(true);
            vpPager.setCurrentItem(1);
        }


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        segmentLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                segmentLeft.setSelected(true);
                segmentRight.setSelected(false);
                vpPager.setCurrentItem(0);
            }
        });
        segmentRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                segmentLeft.setSelected(false);
                segmentRight.setSelected(true);
                vpPager.setCurrentItem(1);
            }
        });

        LectureQuesFragment courseQuestionFragment = new LectureQuesFragment();
        ClassRoomLectureFragment f = new ClassRoomLectureFragment();
        // The first page receives every extra of the launching intent, with "bean" put back
        // explicitly; the second page gets no arguments.
        Bundle bundle = getIntent().getExtras();
        bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));
        f.setArguments(bundle);
        mFragments.add(f);
        mFragments.add(courseQuestionFragment);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                // Fixed at 2 to match the two fragments added above.
                return 2;
            }
        };
        vpPager.setAdapter(mAdapter);
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        segmentLeft.setSelected(true);
                        segmentRight.setSelected(false);
                        break;
                    case 1:
                        segmentLeft.setSelected(false);
                        segmentRight.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // isLeft defaults to false, so without it the activity opens on page 1.
        setViewPager(getIntent().getBooleanExtra("isLeft", false));
        initRx();
    }

    private void initRx() {
        // Values are handled on the main thread, and errors are ignored.
        subscription = RxBus.getInstance().toObservableSticky(String.class).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // "close" is ignored; any other string replaces currentPoint, so only the
                        // latest one is sent on the next resume.
                        if (s.equals("close")) {
                        } else {
                            currentPoint = s;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // Registers the subscription with RxBus under this activity; onDestroy unsubscribes it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing pending callbacks first means quick successive resumes leave only one scheduled
        // check.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty or null currentPoint means there is nothing to send.
                if (!TextUtils.isEmpty(currentPoint)) {
                    CyneZoNet.CommentAddPoint(currentPoint, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            MyDialogHelper.getInstance().getLectureDialog(LectureDisscussActivity.this, currentPoint);
                            // Cleared only after the dialog call, so the dialog receives the value
                            // that was sent.
                            currentPoint = "";
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Used at the end of onCreate to set both the segments and the current page together.
     */
    public void setViewPager(boolean isLeft){
        if (isLeft) {
            segmentLeft.setSelected(true);
            segmentRight.setSelected(false);
            vpPager.setCurrentItem(0);
        } else {
            segmentLeft.setSelected(false);
            segmentRight.setSelected(true);
            vpPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription registered in initRx.
        RxBus.getInstance().unSubscribe(subscription);
    }
}
