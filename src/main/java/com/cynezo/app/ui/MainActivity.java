/*
 * Hosts the five bottom tabs, creating each tab's fragment the first time the tab is chosen and
 * afterwards hiding and showing it in a single transaction. Fragments are added under the tag
 * "main_tab_N". After the activity is recreated, onCreate finds them again by that tag and
 * reselects the tab index saved in onSaveInstanceState. The static instance lets other screens
 * switch tabs or set the net-school badge. It is cleared in onDestroy only while it still points
 * at this activity.
 */
package com.cynezo.app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.AppManager;
import com.cynezo.app.R;
import com.cynezo.app.ZGEventNameConfig;
import com.cynezo.app.improve.fragments.classroom.ClassRoomDemandFragment;
import com.cynezo.app.need.MainNeedFrament;
import com.cynezo.app.newservice.fragment.NewMyInfosFragment;
import com.cynezo.app.newui.NetSchoolFragment;
import com.cynezo.app.newui.fragment.HomePageTabsFragment;
import com.cynezo.app.util.ZhuGeUtil;

/**
 * The main screen: five tabs along the bottom (home, service, share, net school, me), each one a
 * fragment that is created the first time its tab is chosen and then kept. The net-school tab
 * carries a badge with the member's season minutes.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each tab constant is an index into TAB_IDS, TAB_TEXT_IDS, fragments and tabTexts, so the
     * order of these values must match the order of those arrays.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_SERVICE = 1;
    public static final int TAB_SHARE = 2;
    public static final int TAB_NET_SCHOOL = 3;
    public static final int TAB_ME = 4;

    private static final String TAB_POSITION = "main_tab_position";
    /**
     * TAB_IDS and TAB_TEXT_IDS are parallel: entry i is the clickable tab view and the label of
     * tab i.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_service, R.id.main_tab_share,
            R.id.main_tab_net_school, R.id.main_tab_me};
    private static final int[] TAB_TEXT_IDS = {R.id.main_tab_home_text, R.id.main_tab_service_text,
            R.id.main_tab_share_text, R.id.main_tab_net_school_text, R.id.main_tab_me_text};

    /**
     * The live main screen, for the screens that switch its tab.
     */
    public static MainActivity instance;

    /**
     * A slot stays null until its tab is first shown, or until onCreate restores the fragment by
     * tag.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private final TextView[] tabTexts = new TextView[TAB_IDS.length];
    /**
     * The value -1 means no tab is selected yet, so the first goToSelectTab call is never skipped
     * by its equality check.
     */
    private int currentSelectPosition = -1;
    private LinearLayout ivTimeLayout;
    private TextView ivTimeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before the tabs are set up, so other screens can reach this activity as soon
        // as it exists.
        instance = this;
        AppManager.getAppManager().addActivity(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_main_tabs);
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setOnClickListener(this);
            tabTexts[i] = (TextView) findViewById(TAB_TEXT_IDS[i]);
        }
        ivTimeLayout = (LinearLayout) findViewById(R.id.main_iv_time);
        ivTimeText = (TextView) findViewById(R.id.main_iv_time_text);
        int position = TAB_HOME;
        // On recreation the FragmentManager has already re-attached the old tab fragments. Putting
        // them back into the array makes goToSelectTab show them instead of adding duplicates.
        // Tabs never opened before stay null.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = fm.findFragmentByTag(tag(i));
            }
            // Falls back to home when the key is absent.
            position = savedInstanceState.getInt(TAB_POSITION, TAB_HOME);
        }
        // currentSelectPosition is still -1 here, so this call always runs for a valid index.
        goToSelectTab(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAB_POSITION, currentSelectPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        // A newer MainActivity may already have replaced the static reference; clearing it
        // unconditionally would wipe that one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view id to its tab index; ids not in TAB_IDS do nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                goToSelectTab(i);
                return;
            }
        }
    }

    /**
     * Shows the tab at the position (0 home, 1 service, 2 share, 3 net school, 4 me).
     */
    public void goToSelectTab(int position) {
        // Ignores out-of-range indexes and a tap on the current tab, so that tap neither rebuilds
        // the transaction nor records the tab event again.
        if (position < 0 || position >= TAB_IDS.length || position == currentSelectPosition) {
            return;
        }
        // Set before the fragment is added: a new tab fragment reads it when it resumes.
        int previous = currentSelectPosition;
        currentSelectPosition = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call previous is -1, so nothing is hidden.
        if (previous >= 0 && fragments[previous] != null) {
            transaction.hide(fragments[previous]);
        }
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            // Uses the same tag that onCreate looks up after recreation.
            transaction.add(R.id.main_content, fragments[position], tag(position));
        } else {
            transaction.show(fragments[position]);
        }
        // Allows the switch even after the activity's state was saved, for example when another
        // screen calls in through instance. A plain commit would throw there, but a switch made at
        // that point may not be restored.
        transaction.commitAllowingStateLoss();
        // Every label is updated, not only the old and new ones: the chosen one is marked selected
        // and gets the highlight color, the rest get the grey color.
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setSelected(i == position);
            tabTexts[i].setTextColor(i == position ? Color.parseColor("#0096ff") : Color.parseColor("#666666"));
        }
        // Only home, service, net school and me have events; choosing the share tab records
        // nothing.
        addTabEvent(position);
    }

    /**
     * Only reached with an index already checked by goToSelectTab; the default branch gives home.
     */
    private Fragment createFragment(int position) {
        switch (position) {
            case TAB_SERVICE:
                return new MainNeedFrament();
            case TAB_SHARE:
                return new ClassRoomDemandFragment();
            case TAB_NET_SCHOOL:
                return new NetSchoolFragment();
            case TAB_ME:
                return new NewMyInfosFragment();
            case TAB_HOME:
            default:
                return new HomePageTabsFragment();
        }
    }

    private void addTabEvent(int position) {
        switch (position) {
            case TAB_HOME:
                ZhuGeUtil.getmInstance().addEvent(ZGEventNameConfig.HOME_PAGE_NEWS);
                break;
            case TAB_SERVICE:
                ZhuGeUtil.getmInstance().addEvent(ZGEventNameConfig.HOME_PAGE_SERVICE);
                break;
            case TAB_NET_SCHOOL:
                ZhuGeUtil.getmInstance().addEvent(ZGEventNameConfig.HOME_PAGE_NET_SCHOOL);
                break;
            case TAB_ME:
                ZhuGeUtil.getmInstance().addEvent(ZGEventNameConfig.HOME_MY);
                break;
        }
    }

    /**
     * For example position 3 gives "main_tab_3".
     */
    private static String tag(int position) {
        return "main_tab_" + position;
    }

    public int getCurrentSelectPosition() {
        return currentSelectPosition;
    }

    public void toNetSchoolFragment() {
        goToSelectTab(TAB_NET_SCHOOL);
    }

    /**
     * Shows the season-minutes badge on the net-school tab with the given text, e.g. "30分钟".
     */
    public void hideiv_time(String time) {
        ivTimeText.setText(time);
        ivTimeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the season-minutes badge.
     */
    public void hideiv_time_aty() {
        // GONE, not INVISIBLE, so the badge takes no space while hidden.
        ivTimeLayout.setVisibility(View.GONE);
    }
}
