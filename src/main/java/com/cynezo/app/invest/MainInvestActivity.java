/*
 * Hosts two tabs, each backed by a fragment in one container. Tapping a tab bar layout hides the
 * current fragment, shows the chosen one and moves the selected state. The shown tab index is
 * saved in the instance state bundle and read back before the superclass onCreate runs. When the
 * activity is recreated, the fragments are looked up by tag instead of being built again.
 * Otherwise both are created and added once, with the second hidden, so currentTabIndex, the
 * visible fragment and the selected layout stay in step.
 */
package com.cynezo.app.invest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynezo.app.R;
import com.cynezo.app.invest.fragment.InvestCreateFragment;
import com.cynezo.app.invest.fragment.InvestMoreFragment;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ZhuGeUtil;

public class MainInvestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index of the shown tab, 0 or 1, used both for fragments and for tabBarLayout.
     */
    private int currentTabIndex;
    /**
     * Tab chosen by the latest click; an id that matches neither case leaves the previous value.
     */
    private int index;
    private LinearLayout[] tabBarLayout;
    private ImageView[] tabBarIcon;
    private Fragment[] fragments;
    private InvestCreateFragment investCreateFragment;
    private InvestMoreFragment investMoreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key falls back to tab 0, which is the fragment left visible on first
            // creation.
            currentTabIndex = savedInstanceState.getInt("currentTabIndex", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreate.
        outState.putInt("currentTabIndex", currentTabIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ZhuGeUtil.getmInstance().addEvent("创业投资");
        investCreateFragment = (InvestCreateFragment) getSupportFragmentManager().findFragmentByTag("invest_create");
        investMoreFragment = (InvestMoreFragment) getSupportFragmentManager().findFragmentByTag("invest_more");
        // Fragments are reused only when both tags are found; otherwise new instances are made.
        boolean restored = investCreateFragment != null && investMoreFragment != null;
        if (!restored) {
            investCreateFragment = InvestCreateFragment.newInstance("创投");
            investMoreFragment=InvestMoreFragment.newInstance("更多");
        }

        // Array order gives the tab index: 0 for the create fragment, 1 for the more fragment.
        fragments = new Fragment[] { investCreateFragment,investMoreFragment, };

        // Both fragments are added on first creation, with the second hidden, so switching tabs only
        // hides and shows them.
        if (!restored) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fragment, investCreateFragment, "invest_create")
                    .add(R.id.main_fragment, investMoreFragment, "invest_more")
                    .hide(investMoreFragment).commit();
        }
        tabBarLayout = new LinearLayout[2];
        tabBarLayout[0] = (LinearLayout) findViewById(R.id.layout_create_invest);
        tabBarLayout[1] = (LinearLayout) findViewById(R.id.layout_invest_more);
        tabBarLayout[0].setOnClickListener(this);
        tabBarLayout[1].setOnClickListener(this);
        tabBarIcon = new ImageView[2];
        tabBarIcon[0] = (ImageView)findViewById(R.id.iv_service_list);
        tabBarIcon[1] = (ImageView)findViewById(R.id.iv_service_content);
        // This matches currentTabIndex and the fragment left visible.
        tabBarLayout[currentTabIndex].setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_create_invest:
                index=0;
                break;
            case R.id.layout_invest_more:
                index = 1;
                break;
        }
        // Clicking the tab that is already shown skips the transaction but still resets the
        // selection below.
        if (currentTabIndex !=index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }

        // Example: with tab 0 shown, tapping the more layout hides fragments[0], shows
        // fragments[1], deselects layout 0, selects layout 1 and stores 1.
        tabBarLayout[currentTabIndex].setSelected(false);
        tabBarLayout[index].setSelected(true);
        currentTabIndex = index;
    }
}
