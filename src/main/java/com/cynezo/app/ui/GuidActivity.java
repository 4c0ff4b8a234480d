/*
 * Shows a three-page onboarding pager, locked to portrait. Tapping the image on the last page
 * records that onboarding has been seen, opens the login screen or the main screen depending on
 * login state, and closes this screen. The three pages are inflated once and kept in a list, and
 * the adapter adds and removes those same view objects.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.util.SpUtils;

import java.util.ArrayList;

/*
*引导页
*/
public class GuidActivity extends Activity {
    private ViewPager mViewPager;
    private ImageView ivPage1, ivPage2, ivPage3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_guid);
        initUI();

    }

    private void initUI() {
        mViewPager = (ViewPager) findViewById(R.id.vp_guid);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with no parent, because the ViewPager attaches each page itself in
        // instantiateItem.
        View page1 = mInflater.inflate(R.layout.page_guid1, null);
        View page2 = mInflater.inflate(R.layout.page_guid2, null);
        View page3 = mInflater.inflate(R.layout.page_guid3, null);
        //获取三个页面的image
        ivPage1 = (ImageView) page1.findViewById(R.id.iv_guide_page1);
        ivPage2 = (ImageView) page2.findViewById(R.id.iv_guide_page2);
        ivPage3 = (ImageView) page3.findViewById(R.id.iv_guide_page3);
        // Only the third page's image reacts to taps. The first two images are looked up but get
        // no listener.
        ivPage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before either branch runs, so it is saved whether or not the
                // user is logged in.
                SpUtils.saveBoolean(GuidActivity.this, "share_has_opened", true);
                if (!AppContext.getInstance().isLogin()) {
                    Intent intent = new Intent(GuidActivity.this, LoginActivity.class);
                    GuidActivity.this.startActivity(intent);
                    GuidActivity.this.finish();
                } else {
                    Intent intent = new Intent(GuidActivity.this, MainActivity.class);
                    GuidActivity.this.startActivity(intent);
                    GuidActivity.this.finish();
                }
            }
        });
        //pageview加入数据
        final ArrayList<View> views = new ArrayList<>();
        views.add(page1);
        views.add(page2);
        views.add(page3);

        PagerAdapter mAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                // Always three, one for each inflated page.
                return views.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(views.get(position));
                return views.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // An identity check is enough because instantiateItem returns the page view itself
                // as its key.
                return view == object;
            }
        };
        //设置适配器
        mViewPager.setAdapter(mAdapter);
    }
}
