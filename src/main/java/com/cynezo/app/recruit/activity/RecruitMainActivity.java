/*
 * Hosts the recruitment section as a bottom-tab screen whose tabs and fragments depend on the
 * "flag" intent extra: "personal" gives three tabs (positions, enterprises, resume), and any other
 * value gives two (hiring, enterprise). onCreate builds the bar and the matching fragment list,
 * places the first fragment in R.id.layFrame, and then registers itself as the tab listener. The
 * tab callbacks show, add or hide fragments by the same index, so the bar items and the list must
 * keep the same order and count. initData fetches LuckBean data from CyneZoApi and may open a
 * SelectDialog once.
 */
package com.cynezo.app.recruit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.dialog.SelectDialog;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.bean.LuckBean;
import com.cynezo.app.recruit.fragment.ComPositionFragment;
import com.cynezo.app.recruit.fragment.EnterpriseFragment;
import com.cynezo.app.recruit.fragment.FirmEnterpriseFragment;
import com.cynezo.app.recruit.fragment.PositionFragment;
import com.cynezo.app.recruit.fragment.ResumeFragment;
import com.cynezo.app.util.PermissionUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class RecruitMainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * Tab fragments indexed by bar position, built once in onCreate and reused; a tab switch hides
     * a fragment instead of replacing it, so each fragment keeps its views and state between
     * switches.
     */
    private ArrayList<Fragment> fragments;
    private String flag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_main_new;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomNavigationBar bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
//设置模式（固定）
        bottomNavigationBar.setMode(1);
//设置背景样式（静态背景）
        bottomNavigationBar.setBackgroundStyle(1);
        // Must be read before getFragments and setDefaultFragment run, because both branch on
        // whether this equals "personal".
        flag = getIntent().getStringExtra("flag");
        if (flag.equals("personal")) {
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.drawable.table_post_fill, "职位").setInactiveIconResource(R.drawable.table_post))
                    .addItem(new BottomNavigationItem(R.drawable.table_enterprise_fill, "企业").setInactiveIconResource(R.drawable.table_enterprise))
                    .addItem(new BottomNavigationItem(R.drawable.table_people_fill, "个人").setInactiveIconResource(R.drawable.table_people))
                    .setFirstSelectedPosition(0)
                    .initialise();
        } else {
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.drawable.table_employment_fill, "招聘").setInactiveIconResource(R.drawable.table_employment))
                    .addItem(new BottomNavigationItem(R.drawable.table_enterprise_fill, "企业").setInactiveIconResource(R.drawable.table_enterprise))
                    .setFirstSelectedPosition(0)
                    .initialise();
        }


        // The list is built before the default fragment is placed and before the listener is set,
        // because both index into it. The listener is attached after initialise, so selecting
        // position 0 at start never reaches onTabSelected.
        fragments = getFragments();
        setDefaultFragment();
        bottomNavigationBar.setTabSelectedListener(this);
        initFragment(savedInstanceState);

    }

    @Override
    public void initData() {
        getLuckInfos();
        PermissionUtil.checkPermissionLocation(this);
    }


    /**
     * Shows the dialog only while the stored preference "isShowLuck" is still "0" (its default)
     * and the response status is 1. The preference is set to "1" before the dialog opens. Example:
     * the first response with status 1 shows the dialog, and every later response finds "1" and
     * skips it.
     */
    private void showDialogFragment(LuckBean luckBean) {
        String isShowLuck = SpUtils.getString(this, "isShowLuck", "0");
        if (luckBean.getStatus() == 1 && isShowLuck.equals("0")) {
            SpUtils.saveString(this, "isShowLuck", "1");
            SelectDialog selectDialog = new SelectDialog(this, R.style.selectdialog, luckBean);
            selectDialog.setCanceledOnTouchOutside(true);
            selectDialog.show();
        }
    }

    /**
     * 设置默认的
     */
    private void setDefaultFragment() {
        // replace leaves the first fragment as the only one in the container at start; the tab
        // callbacks later use add, show and hide on the same container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (flag.equals("personal")) {
            transaction.replace(R.id.layFrame, fragments.get(0));
        } else {
            transaction.replace(R.id.layFrame, fragments.get(0));
        }
        transaction.commit();
    }

    /**
     * 添加fragment
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        if (flag.equals("personal")) {
            fragmentList.add(PositionFragment.newInstance("职位"));
            fragmentList.add(EnterpriseFragment.newInstance("企业"));
            fragmentList.add(ResumeFragment.newInstance("简历"));
        } else {
            fragmentList.add(ComPositionFragment.newInstance("招聘"));
            fragmentList.add(FirmEnterpriseFragment.newInstance("企业"));
        }
        return fragmentList;
    }


    /**
     * Shows the selected fragment, adding it to R.id.layFrame the first time it is picked;
     * positions past the list size are ignored, so in the two-tab layout position 2 is never used.
     * commitAllowingStateLoss lets the switch go through even after the activity state was saved,
     * but that transaction is then not restored.
     */
    @Override
    public void onTabSelected(int position) {
        if (fragments != null) {
            if (position < fragments.size()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment fragment = fragments.get(position);
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.layFrame, fragment);
                }
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Hides rather than removes the previous fragment, so its views and state survive until it is
     * shown again.
     */
    @Override
    public void onTabUnselected(int position) {
        if (fragments != null) {
            if (position < fragments.size()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment fragment = fragments.get(position);
                ft.hide(fragment);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Only shows the fragment, because setDefaultFragment or onTabSelected has already added it.
     */
    @Override
    public void onTabReselected(int position) {
        if (fragments != null) {
            if (position < fragments.size()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment fragment = fragments.get(position);
                ft.show(fragment);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Failures are ignored with no message; on success fastjson parses the response text into a
     * LuckBean, which is passed to showDialogFragment.
     */
    private void getLuckInfos() {
        CyneZoApi.getLuckInfos(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                LuckBean luckBean = JSONObject.parseObject(s, LuckBean.class);
                showDialogFragment(luckBean);
            }
        });
    }

    private void initFragment(Bundle savedInstanceState) {
    }
}
