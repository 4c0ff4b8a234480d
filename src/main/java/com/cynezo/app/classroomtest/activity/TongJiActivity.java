/*
 * Shows statistics for one evaluation, whose id arrives as the "id" extra, split into three pages:
 * passed, not passed and not taken. The first successful response from the count endpoint creates
 * the three fragments with the parsed data. That same response wires the ViewPager and tab rows,
 * sets the tab counts and builds the drawer's class list. Picking a class in the drawer fetches
 * the same endpoint for that class and refreshes the existing fragments and counts in place. The
 * parsed bean and the fragment fields are shared between both request paths, so refreshData relies
 * on the first load having succeeded.
 */
package com.cynezo.app.classroomtest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroomtest.adapter.CepingNavListAdapter;
import com.cynezo.app.classroomtest.bean.TongjiBean;
import com.cynezo.app.classroomtest.fragment.CepingNoPassFragment;
import com.cynezo.app.classroomtest.fragment.CepingPassFragment;
import com.cynezo.app.classroomtest.fragment.NoCepingFragment;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class TongJiActivity extends BaseCompatActivity {
    /**
     * Bound fields are package-private because the generated binder in this package assigns them;
     * they stay null until ButterKnife.bind runs.
     */
    @Bind(R.id.tab_view1)
    View tabView1;
    @Bind(R.id.tab_count1)
    TextView tabCount1;
    @Bind(R.id.tab_ll1)
    LinearLayout tabLl1;
    @Bind(R.id.tab_view2)
    View tabView2;
    @Bind(R.id.tab_count2)
    TextView tabCount2;
    @Bind(R.id.tab_ll2)
    LinearLayout tabLl2;
    @Bind(R.id.tab_view3)
    View tabView3;
    @Bind(R.id.tab_count3)
    TextView tabCount3;
    @Bind(R.id.tab_ll3)
    LinearLayout tabLl3;
    @Bind(R.id.tab_tv1)
    TextView tabTv1;
    @Bind(R.id.tab_tv2)
    TextView tabTv2;
    @Bind(R.id.tab_tv3)
    TextView tabTv3;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.chairb)
    ImageView chairb;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Latest parsed response; it is replaced on each successful load and read by the drawer's item
     * click handler.
     */
    private TongjiBean tongjiBean;
    private CepingPassFragment cepingPassFragment;
    private CepingNoPassFragment cepingNoPassFragment;
    private NoCepingFragment noCepingFragment;
    private String id;
    private ListView header_lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId also stores the id extra, so it must run before initData, which sends that
        // id.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }


    public int getLayoutId() {
        id = getIntent().getStringExtra("id");
        return R.layout.activity_tong_ji;
    }

    public void initData() {
        // The first load sends an empty class id; later loads go through refreshData with the id
        // of a class picked in the drawer.
        initNetData("");
    }

    private void initNetData(String class_id) {
        CyneZoApi.school_evaluation_teacher_count_index(SpUtils.getString(this,SpUtils.SCHOOLid,"") , class_id, id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The same Bundle instance, holding the bean under "DATA", is handed to all three
                // fragments.
                tongjiBean = JSON.parseObject(s, TongjiBean.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", tongjiBean);
                cepingPassFragment = new CepingPassFragment();
                cepingNoPassFragment = new CepingNoPassFragment();
                noCepingFragment = new NoCepingFragment();

                cepingPassFragment.setArguments(bundle);
                cepingNoPassFragment.setArguments(bundle);
                noCepingFragment.setArguments(bundle);
                // List order fixes the page indices: 0 passed, 1 not passed, 2 not taken, matching
                // the tab rows and the counts set below.
                final List<Fragment> fragments = new ArrayList<>();
                fragments.add(cepingPassFragment);
                fragments.add(cepingNoPassFragment);
                fragments.add(noCepingFragment);

                title.setText(tongjiBean.getSelected_class());
                vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int i) {
                        return fragments.get(i);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                });
                //设置viewpager的缓存界面数
                vp.setOffscreenPageLimit(3);
                // Tapping a tab row only changes the page; its highlight is updated by the page
                // change listener registered after the request.
                tabLl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(0);
                    }
                });
                tabLl2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(1);
                    }
                });
                tabLl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(2);
                    }
                });
                // Counts are list sizes turned into text; for example, 12 entries in yes_pass show
                // "12".
                tabCount1.setText(tongjiBean.getYes_pass().size() + "");
                tabCount2.setText(tongjiBean.getNo_pass().size() + "");
                tabCount3.setText(tongjiBean.getNo_have().size() + "");

                // The drawer is built only here because its class list comes from the response;
                // until then the drawer button has no click listener.
                findNavView();
                setNavWidth();
                chairb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.openDrawer(Gravity.END);
                    }
                });
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }
        });
        // Registered right after the request is sent, without waiting for it. It fires only on
        // page changes, so the first page's highlight depends on the layout's initial state.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets blue text and a visible underline, and the others get gray
                // text with the underline gone. Any position other than 0 or 1 falls to the third
                // tab.
                if (position == 0) {
                    tabTv1.setTextColor(Color.parseColor("#0096FF"));
                    tabTv2.setTextColor(Color.parseColor("#666666"));
                    tabTv3.setTextColor(Color.parseColor("#666666"));
                    tabView1.setVisibility(View.VISIBLE);
                    tabView2.setVisibility(View.GONE);
                    tabView3.setVisibility(View.GONE);
                } else if (position == 1) {
                    tabTv1.setTextColor(Color.parseColor("#666666"));
                    tabTv2.setTextColor(Color.parseColor("#0096FF"));
                    tabTv3.setTextColor(Color.parseColor("#666666"));
                    tabView1.setVisibility(View.GONE);
                    tabView2.setVisibility(View.VISIBLE);
                    tabView3.setVisibility(View.GONE);
                } else {
                    tabTv1.setTextColor(Color.parseColor("#666666"));
                    tabTv2.setTextColor(Color.parseColor("#666666"));
                    tabTv3.setTextColor(Color.parseColor("#0096FF"));
                    tabView1.setVisibility(View.GONE);
                    tabView2.setVisibility(View.GONE);
                    tabView3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    // NavigationView布局操作
    private void findNavView() {
        // The close button, settings controls and class list live in the NavigationView's first
        // header view, not in its menu.
        View headerView = navView.getHeaderView(0);
        ImageView iv_close = (ImageView) headerView.findViewById(R.id.iv_close);
        ImageView iv_set = (ImageView) headerView.findViewById(R.id.iv_set);
        header_lv = (ListView) headerView.findViewById(R.id.header_lv);
        TextView tv_set = (TextView) headerView.findViewById(R.id.tv_set);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
        // The first class starts marked selected before the adapter draws the list.
        tongjiBean.getClass_list().get(0).setSelected(true);
        final CepingNavListAdapter navAdapter = new CepingNavListAdapter(this, tongjiBean.getClass_list());
        header_lv.setAdapter(navAdapter);
        // Sizes the list from its children so it shows every class inside the header.
        LvHeightUtil.setListViewHeightBasedOnChildren(header_lv);
        navAdapter.notifyDataSetChanged();
        header_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Closes the drawer and requests data for the tapped class; the selection flags
                // below are updated at once, before any response arrives.
                drawerLayout.closeDrawer(Gravity.END);
                refreshData(tongjiBean.getClass_list().get(position).getClass_id());
                // Only the tapped position ends up selected; for example, tapping position 2 of
                // four classes leaves the flags false, false, true, false.
                for (int i = 0; i < tongjiBean.getClass_list().size(); i++) {
                    if (i == position) {
                        tongjiBean.getClass_list().get(i).setSelected(true);
                    } else {
                        tongjiBean.getClass_list().get(i).setSelected(false);
                    }
                    navAdapter.setmList(tongjiBean.getClass_list());
                }
            }
        });

    }


    // 设置drawerlayout宽度
    private void setNavWidth() {
        WindowManager wm = this.getWindowManager();
        // Uses the display size in pixels. The drawer gets 70% of the width, truncated, so 1080
        // becomes 756, and it gets the full height.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams lp = navView.getLayoutParams();
        lp.width = (int) (width * 0.7);
        lp.height = height;
        navView.setLayoutParams(lp);
    }


    private void refreshData(String class_id) {
        // Same endpoint and stored school id as the first load, now with the chosen class id.
        CyneZoApi.school_evaluation_teacher_count_index(SpUtils.getString(this,SpUtils.SCHOOLid,"") , class_id, id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                tongjiBean = JSON.parseObject(s, TongjiBean.class);
                title.setText(tongjiBean.getSelected_class());
                // The fragments are refreshed in place rather than recreated, so this path depends
                // on initNetData having created them.
                noCepingFragment.refresh(tongjiBean);
                cepingNoPassFragment.refresh(tongjiBean);
                cepingPassFragment.refresh(tongjiBean);
                tabCount1.setText(tongjiBean.getYes_pass().size() + "");
                tabCount2.setText(tongjiBean.getNo_pass().size() + "");
                tabCount3.setText(tongjiBean.getNo_have().size() + "");
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The result of getErrorMessage is not used here; on failure the previous data
                // stays on screen.
                ErrorBeanUtil.getErrorMessage(s);
            }
        });
    }


    /**
     * Wired by the generated binder through a debouncing listener; it simply closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
