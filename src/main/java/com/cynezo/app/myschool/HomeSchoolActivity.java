/*
 * Hosts a four-tab screen whose third tab depends on the user's role, as reported by a remote
 * call. initView and onNewIntent both register with EventBus and call getData, which sends the
 * intent's "id" extra to CyneZoApi.ApplyServiceMess. On success, getData parses an ApplyMessBean,
 * keeps its project flag in the static isPoject, removes any previously built fragments and builds
 * a new tab set through one of the initUView overloads. onClick then swaps the visible fragment by
 * index, and currentTabIndex tracks the one shown. The static instance points at the live activity
 * until onDestroy, and a "refreshHome" event finishes the activity.
 */
package com.cynezo.app.myschool;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.RefreshCollectBean;
import com.cynezo.app.classroom.MorewinActivity;
import com.cynezo.app.myschool.bean.ApplyMessBean;
import com.cynezo.app.myschool.bean.DynameBean;
import com.cynezo.app.myschool.dialog.ApplySucceedDIalog;
import com.cynezo.app.myschool.dialog.ServiceDialog;
import com.cynezo.app.myschool.fragment.AddressFragment;
import com.cynezo.app.myschool.fragment.DynamicFragment;
import com.cynezo.app.myschool.fragment.MessageFragment;
import com.cynezo.app.myschool.fragment.MySchoolDNFragment;
import com.cynezo.app.myschool.fragment.StudentServiceFragment;
import com.cynezo.app.myschool.fragment.StudentTutorFragment;
import com.cynezo.app.myschool.ui.MyFrameLayout;
import com.cynezo.app.myschool.util.UtilsIsShow;
import com.cynezo.app.myschool.window.MoreWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeSchoolActivity extends BaseActivity implements View.OnClickListener {
    /**
     * tabBarIcon, tabBarLayout and fragments are parallel arrays indexed 0..3; onClick uses the
     * same index into tabBarLayout and fragments, so their order must match.
     */
    private ImageView[] tabBarIcon;
    private LinearLayout[] tabBarLayout;
    private Fragment[] fragments;
    private MessageFragment messageFragment;
    private DynamicFragment dynamicFragment;
    private AddressFragment addressFragment;
    private StudentServiceFragment serviceFragment;
    private StudentTutorFragment studentTutorFragment;
    private MySchoolDNFragment myserviceFragment;
    private MyFrameLayout main_fragment;
    /**
     * Index of the fragment currently shown; onClick hides fragments[currentTabIndex] before
     * showing the new one.
     */
    private int currentTabIndex;
    /**
     * Target tab chosen by the latest onClick; it keeps its previous value when the click matches
     * no case.
     */
    private int index;
    private Intent intent;
    MoreWindow mMoreWindow;
    int count;
    private int isShow = 0;
    /**
     * Refilled from dynamicFragment's fbutton_info on each layout_guanjia_pager click and passed
     * to MorewinActivity.
     */
    public List<DynameBean.ButtonInfo> button_info = new ArrayList<>();
    /**
     * Static, so getIsPoject can read it from elsewhere; it stays "0" until the first response and
     * keeps the last value after this activity is destroyed.
     */
    public static String isPoject = "0";

    /**
     * Set in getLayoutId and reset to null in onDestroy, so it is non-null only while an activity
     * of this class exists.
     */
    public static HomeSchoolActivity instance = null;

    @Override
    public int getLayoutId() {
        // intent must be captured here, before getData reads its "id" extra and initUView reads
        // "isNotice".
        instance = this;
        intent = getIntent();
        return R.layout.activity_home_school;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the following getData and initUView read the new
        // extras instead of the launching ones.
        this.intent = intent;
        // Unregistering first keeps register from running on an already registered subscriber,
        // which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Same unregister-then-register step as in onNewIntent, so calling initView again is
        // harmless.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        getData();
    }

    public void getData() {
        TextHttpResponseHandler httpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<ApplyMessBean>() {
                    }.getType();
                    ApplyMessBean bean = AppContext.createGson().fromJson(s, type);
                    // Stored before any branch runs, so getIsPoject reflects this response even if
                    // a later step throws.
                    isPoject=bean.getProject();
                    // On a repeat fetch, for example after onNewIntent, the old four fragments are
                    // still in the container; removing them keeps the new set from stacking on
                    // top. On the first call fragments is null and this is skipped.
                    if (fragments != null) {
                        FragmentTransaction removeTrx = getSupportFragmentManager().beginTransaction();
                        for (Fragment old : fragments) {
                            removeTrx.remove(old);
                        }
                        removeTrx.commit();
                    }
                    // Tab choice: project "1" with identity "1" uses initUView(1), giving
                    // MySchoolDNFragment. Project "1" with tutor_agree "1" uses initUView(0),
                    // giving StudentTutorFragment. Any other project "1" case uses initUView(),
                    // giving StudentServiceFragment. A project other than "1", for example "0",
                    // always uses initUView(1). A field Gson leaves null makes equals throw, and
                    // then no tabs are built.
                    if (bean.getProject().equals("1")) {
                        if (bean.getIdentity().equals("1")) {
                            initUView(1);
                        } else {
                            if (bean.getTutor_agree().equals("1")) {
                                initUView(0);
                            } else {
                                initUView();
                            }
                        }
                    } else {
                        initUView(1);
                    }
                    //申请通过信息提示
                    if (bean.getAlert().equals("1")) {
                        if (bean.getType().equals("1")) {
                            if (UtilsIsShow.isShowl.equals("1")) {
                                ServiceDialog dialog = new ServiceDialog(HomeSchoolActivity.this, R.style.selectdialog);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        } else if (bean.getType().equals("2")) {
                            SharedPreferences preferences = getSharedPreferences("count", MODE_PRIVATE);
                            // This local count shadows the field of the same name; its value comes
                            // from the "count" preferences file, not from the activity.
                            int count = preferences.getInt("count", 0);
                            // The dialog appears once per stored counter. On the first response
                            // the counter is 0, so the dialog shows and 1 is saved; on later
                            // responses the counter is 1, so the dialog is skipped.
                            if (count == 0) {
                                ApplySucceedDIalog dIalog = new ApplySucceedDIalog(HomeSchoolActivity.this, R.style.selectdialog, bean.getList());
                                dIalog.setCanceledOnTouchOutside(false);
                                dIalog.show();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putInt("count", count + 1);
                                // commit writes synchronously, so the next response in the same
                                // session already sees the incremented counter.
                                editor.commit();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // onFailure below has an empty body, so a parse or null error only prints the
                    // stack trace and leaves the screen as it was.
                    onFailure(statusCode, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        };
        // The request is asynchronous; the handler's callbacks arrive later, and fragments stays
        // null until onSuccess builds it.
        CyneZoApi.ApplyServiceMess(intent.getStringExtra("id"), httpResponseHandler);
    }

    /**
     * identity 1 puts MySchoolDNFragment in the third tab, and any other value puts
     * StudentTutorFragment there. With the "isNotice" extra true, the screen opens on the message
     * tab (index 3); otherwise it opens on tab 0.
     */
    public void initUView(int identity) {
        boolean hasMessage = intent.getBooleanExtra("isNotice", false);
        if (identity == 1) {
            dynamicFragment = new DynamicFragment();
            addressFragment = new AddressFragment();
            myserviceFragment = new MySchoolDNFragment();
            messageFragment = new MessageFragment();
            // Array order is the tab index order that onClick relies on, whatever order the
            // fragments are added in below.
            fragments = new Fragment[]{dynamicFragment, addressFragment, myserviceFragment, messageFragment};
            tabBarLayout = new LinearLayout[4];
            tabBarLayout[0] = (LinearLayout) findViewById(R.id.layout_main_pager);
            tabBarLayout[1] = (LinearLayout) findViewById(R.id.layout_xiaoqu_pager);
            tabBarLayout[2] = (LinearLayout) findViewById(R.id.layout_myorder_pager);
            tabBarLayout[3] = (LinearLayout) findViewById(R.id.layout_cart_pager);
            // Tab clicks reach onClick only after this point, so onClick never indexes fragments
            // before it exists.
            tabBarLayout[0].setOnClickListener(this);
            tabBarLayout[1].setOnClickListener(this);
            tabBarLayout[2].setOnClickListener(this);
            tabBarLayout[3].setOnClickListener(this);
            tabBarIcon = new ImageView[4];
            tabBarIcon[0] = (ImageView) findViewById(R.id.iv_main);
            tabBarIcon[1] = (ImageView) findViewById(R.id.iv_xiaoqu);
            tabBarIcon[2] = (ImageView) findViewById(R.id.iv_profile);
            tabBarIcon[3] = (ImageView) findViewById(R.id.iv_msg);
            main_fragment = (MyFrameLayout) findViewById(R.id.main_fragment);
            if (hasMessage) {
                currentTabIndex = 3;
                // The first three fragments are added hidden and the message fragment is left
                // visible, which matches currentTabIndex 3.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_fragment, dynamicFragment).hide(dynamicFragment)
                        .add(R.id.main_fragment, addressFragment).hide(addressFragment)
                        .add(R.id.main_fragment, myserviceFragment).hide(myserviceFragment)
                        .add(R.id.main_fragment, messageFragment).commit();
                tabBarLayout[3].setSelected(true);
            } else {
                currentTabIndex = 0;
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_fragment, dynamicFragment)
                        .add(R.id.main_fragment, addressFragment).hide(addressFragment)
                        .add(R.id.main_fragment, myserviceFragment).hide(myserviceFragment)
                        .add(R.id.main_fragment, messageFragment).hide(messageFragment)
                        .commit();
                tabBarLayout[0].setSelected(true);
            }
        } else {
            dynamicFragment = new DynamicFragment();
            addressFragment = new AddressFragment();
            studentTutorFragment = new StudentTutorFragment();
            messageFragment = new MessageFragment();
            fragments = new Fragment[]{dynamicFragment, addressFragment, studentTutorFragment, messageFragment};
            tabBarLayout = new LinearLayout[4];
            tabBarLayout[0] = (LinearLayout) findViewById(R.id.layout_main_pager);
            tabBarLayout[1] = (LinearLayout) findViewById(R.id.layout_xiaoqu_pager);
            tabBarLayout[2] = (LinearLayout) findViewById(R.id.layout_myorder_pager);
            tabBarLayout[3] = (LinearLayout) findViewById(R.id.layout_cart_pager);
            tabBarLayout[0].setOnClickListener(this);
            tabBarLayout[1].setOnClickListener(this);
            tabBarLayout[2].setOnClickListener(this);
            tabBarLayout[3].setOnClickListener(this);
            tabBarIcon = new ImageView[4];
            tabBarIcon[0] = (ImageView) findViewById(R.id.iv_main);
            tabBarIcon[1] = (ImageView) findViewById(R.id.iv_xiaoqu);
            tabBarIcon[2] = (ImageView) findViewById(R.id.iv_profile);
            tabBarIcon[3] = (ImageView) findViewById(R.id.iv_msg);
            main_fragment = (MyFrameLayout) findViewById(R.id.main_fragment);
            if (hasMessage) {
                currentTabIndex = 3;
                // The add order differs from the branch above, but fragments still holds
                // messageFragment at index 3, so currentTabIndex 3 points at it.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_fragment, messageFragment)
                        .add(R.id.main_fragment, addressFragment).hide(addressFragment)
                        .add(R.id.main_fragment, studentTutorFragment).hide(studentTutorFragment)
                        .add(R.id.main_fragment, dynamicFragment).hide(dynamicFragment)
                        .commit();
                tabBarLayout[3].setSelected(true);
            } else {
                currentTabIndex = 0;
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_fragment, dynamicFragment)
                        .add(R.id.main_fragment, addressFragment).hide(addressFragment)
                        .add(R.id.main_fragment, studentTutorFragment).hide(studentTutorFragment)
                        .add(R.id.main_fragment, messageFragment).hide(messageFragment)
                        .commit();
                tabBarLayout[0].setSelected(true);
            }
        }
    }

    /**
     * Tab clicks map to index 0..3, and one transaction hides the old fragment and shows the new
     * one. layout_guanjia_pager is wired by the generated binder, not by setOnClickListener. It
     * opens MorewinActivity and returns before the tab block below, so the tabs stay as they are.
     */
    @Override
    @OnClick({R.id.layout_guanjia_pager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_main_pager:
                index = 0;
                break;
            case R.id.layout_xiaoqu_pager:
                index = 1;
                break;
            case R.id.layout_guanjia_pager:
                Intent it = new Intent();
                it.setClass(this, MorewinActivity.class);
                button_info.clear();
                // dynamicFragment is null until the first response builds the tabs; in that case
                // the list is sent empty.
                if (dynamicFragment != null) {
                    for (int i = 0; i < dynamicFragment.fbutton_info.size(); i++) {
                        button_info.add(dynamicFragment.fbutton_info.get(i));
                    }
                }
                // The cast works because button_info is an ArrayList, which is Serializable.
                it.putExtra("list", (Serializable) button_info);
                startActivity(it);
                return;
            case R.id.layout_myorder_pager:
                index = 2;
                break;
            case R.id.layout_cart_pager:
                index = 3;
                break;
        }
        // Re-tapping the current tab skips the transaction, and the selection state below is
        // simply set again.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // initUView has already added all four fragments to main_fragment, so this add runs
            // only for a fragment that is not yet attached.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // The old tab is deselected before the new one is selected, so when index equals
        // currentTabIndex the tab still ends up selected.
        tabBarLayout[currentTabIndex].setSelected(false);
        tabBarLayout[index].setSelected(true);
        currentTabIndex = index;
    }

    private void showMoreWindow(View parent) {
        // This method shows only a window that initMW has already created; with none, it returns
        // without showing anything.
        if (mMoreWindow == null) {
            if (mMoreWindow == null) {
                return;
            }
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(parent, 30);
    }

    public void initMW(String fid, List<DynameBean.ButtonInfo> button_info) {
        // Only the first call creates the window; later calls with another fid or button_info are
        // ignored.
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(HomeSchoolActivity.this, fid, button_info);
            mMoreWindow.init();
        }
    }

    /**
     * Builds the tab set with StudentServiceFragment as the third tab, following the same
     * "isNotice" rule and index layout as initUView(int).
     */
    public void initUView() {
        // Uses the intent field, which onNewIntent updates, so this reads the latest intent's
        // "isNotice" extra.
        boolean hasMessage = intent.getBooleanExtra("isNotice", false);
        dynamicFragment = new DynamicFragment();
        addressFragment = new AddressFragment();
        serviceFragment = new StudentServiceFragment();
        messageFragment = new MessageFragment();
        fragments = new Fragment[]{dynamicFragment, addressFragment, serviceFragment, messageFragment};
        main_fragment = (MyFrameLayout) findViewById(R.id.main_fragment);
        tabBarLayout = new LinearLayout[4];
        tabBarLayout[0] = (LinearLayout) findViewById(R.id.layout_main_pager);
        tabBarLayout[1] = (LinearLayout) findViewById(R.id.layout_xiaoqu_pager);
        tabBarLayout[2] = (LinearLayout) findViewById(R.id.layout_myorder_pager);
        tabBarLayout[3] = (LinearLayout) findViewById(R.id.layout_cart_pager);
        tabBarLayout[0].setOnClickListener(this);
        tabBarLayout[1].setOnClickListener(this);
        tabBarLayout[2].setOnClickListener(this);
        tabBarLayout[3].setOnClickListener(this);
        tabBarIcon = new ImageView[4];
        tabBarIcon[0] = (ImageView) findViewById(R.id.iv_main);
        tabBarIcon[1] = (ImageView) findViewById(R.id.iv_xiaoqu);
        tabBarIcon[2] = (ImageView) findViewById(R.id.iv_profile);
        tabBarIcon[3] = (ImageView) findViewById(R.id.iv_msg);
        // Here messageFragment is also shown explicitly, and currentTabIndex 3 matches it.
        if (hasMessage) {
            currentTabIndex = 3;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fragment, dynamicFragment).hide(dynamicFragment)
                    .add(R.id.main_fragment, addressFragment).hide(addressFragment)
                    .add(R.id.main_fragment, serviceFragment).hide(serviceFragment)
                    .add(R.id.main_fragment, messageFragment).show(messageFragment)
                    .commit();
            tabBarLayout[3].setSelected(true);
        } else {
            currentTabIndex = 0;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fragment, dynamicFragment)
                    .add(R.id.main_fragment, addressFragment).hide(addressFragment)
                    .add(R.id.main_fragment, serviceFragment).hide(serviceFragment)
                    .add(R.id.main_fragment, messageFragment).hide(messageFragment)
                    .commit();
            tabBarLayout[0].setSelected(true);
        }
    }

    /**
     * Returns the static value, so it can be read without an activity instance; the result is "0"
     * before any response.
     */
    public static String getIsPoject(){
        return isPoject;
    }

    @Subscribe
    public void onEventMainThread(RefreshCollectBean msg) {
        if (msg.getMsg().equals("refreshHome")) {
            finish();
        }
    }
}
