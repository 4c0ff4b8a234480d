/*
 * Shows the user's collected courses as a two-page pager with a tab label for each page and an
 * empty-state panel. initView fills fragmentList, sets a fixed two-page adapter and restyles the
 * two tab labels whenever the selected page changes. initData requests the collection list and,
 * depending on whether kc_list and topics_list are empty, picks the starting page, hides tabs that
 * would be empty, or shows none_msg. Tab taps call setCurrentItem, which in turn fires
 * onPageSelected, so tab styling always follows the pager rather than the tap. The pager calls in
 * initData's callback depend on the adapter installed by initView.
 */
package com.cynezo.app.newnet.activity;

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

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newnet.bean.CollectCourseNetBean;
import com.cynezo.app.newnet.fragment.CollectJinPinFragment;
import com.cynezo.app.newnet.fragment.CollectZhuanTiFragment;
import com.cynezo.app.origanzition.util.CustomViewPager;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewCollectCourseActivity extends BaseActivity {


    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.jingpinke_tv)
    TextView jingpinkeTv;
    @Bind(R.id.zhuantike_tv)
    TextView zhuantikeTv;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.vp)
    CustomViewPager vp;
    @Bind(R.id.none_msg)
    LinearLayout none_msg;

    /**
     * Index 0 holds CollectJinPinFragment and index 1 holds CollectZhuanTiFragment; every page
     * number used in this class relies on that order.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    @Bind(R.id.textView14)
    TextView textView14;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_collect_course;
    }

    @Override
    public void initData() {
        CyneZoApi.binding_course_topics_collection_list("", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the error text is handed to ErrorBeanUtil; no view is changed,
                // so tabs and none_msg keep their layout defaults.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                CollectCourseNetBean bean= JSON.parseObject(responseString,CollectCourseNetBean.class);
                // Four cases by list sizes: for example kc_list of 3 and topics_list of 0 takes
                // the second branch, staying on page 0 and hiding the zhuanti tab. A response
                // whose lists are missing would make these size calls throw.
                if (bean.getKc_list().size()>0&&bean.getTopics_list().size()>0){
                    vp.setCurrentItem(0);
                    zhuantikeTv.setVisibility(View.VISIBLE);
                    jingpinkeTv.setVisibility(View.VISIBLE);
                    none_msg.setVisibility(View.GONE);
                }else if (bean.getKc_list().size()>0&&bean.getTopics_list().size()==0){
                    vp.setCurrentItem(0);
                    zhuantikeTv.setVisibility(View.GONE);
                    none_msg.setVisibility(View.GONE);
                }else if (bean.getKc_list().size()==0&&bean.getTopics_list().size()>0){
                    // Course list empty but topics present: the pager jumps to page 1 so the
                    // topics fragment is shown, and the now-useless jingpinke tab is hidden.
                    vp.setCurrentItem(1);
                    jingpinkeTv.setVisibility(View.GONE);
                    none_msg.setVisibility(View.GONE);
                }else {
                    // Both lists empty: both tabs are hidden and none_msg is shown, while the
                    // pager's current page is left unchanged.
                    zhuantikeTv.setVisibility(View.GONE);
                    jingpinkeTv.setVisibility(View.GONE);
                    none_msg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        fragmentList.add(new CollectJinPinFragment());
        fragmentList.add(new CollectZhuanTiFragment());
        // getItem hands back the instances already in fragmentList instead of creating new ones,
        // so each position always maps to the same fragment object.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                // The count is fixed at 2 rather than read from fragmentList, so adding a page
                // means changing both the list and this value.
                return 2;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives jingpinkeTv the active color and white2shape background and
                // greys out zhuantikeTv; any other position does the reverse.
                if (position == 0) {

                    jingpinkeTv.setTextColor(Color.parseColor("#0096ff"));
                    jingpinkeTv.setBackground(getDrawable(R.drawable.white2shape));
                    zhuantikeTv.setTextColor(Color.parseColor("#9ca0b5"));
                    zhuantikeTv.setBackgroundColor(Color.parseColor("#fafafa"));
                } else {
                    jingpinkeTv.setTextColor(Color.parseColor("#9ca0b5"));
                    jingpinkeTv.setBackgroundColor(Color.parseColor("#fafafa"));
                    zhuantikeTv.setTextColor(Color.parseColor("#0096ff"));
                    zhuantikeTv.setBackground(getDrawable(R.drawable.white2shape));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * textView14 is bound here but has no case in the switch, so its taps reach this method and do
     * nothing.
     */
    @OnClick({R.id.Down_back, R.id.textView14, R.id.jingpinke_tv, R.id.zhuantike_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.jingpinke_tv:
                // Changing the page here triggers onPageSelected, which restyles the tabs; no
                // styling is done directly in this handler.
                vp.setCurrentItem(0);
                break;
            case R.id.zhuantike_tv:
                vp.setCurrentItem(1);
                break;
        }
    }
}
