/*
 * Runs the "my services" home screen: two tab fragments sharing one container, a create button
 * that opens a popup, and a banner for a service currently in progress. initView creates both
 * fragments, adds them with the second one hidden, and wires the tab bar. initData logs a view
 * event and requests the apply list, opening a sheet when the list is non-empty. Every onResume
 * fetches the in-progress list again, resizes the fragment container to fit the banner, and acts
 * on a saved "file" create flag by opening the file sheet. onClick keeps index and currentTabIndex
 * in step with the fragments array and the tab highlight.
 */
package com.cynezo.app.newservice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.myschool.ui.MyFrameLayout;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.newservice.bean.MainServiceBean;
import com.cynezo.app.newservice.fragment.ServiceContentFragment;
import com.cynezo.app.newservice.fragment.ServiceStickFragment;
import com.cynezo.app.newservice.ui.ApplyListSheetPop;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.newservice.ui.CreateWindow;
import com.cynezo.app.newservice.ui.DiscussSheetPop;
import com.cynezo.app.newservice.ui.FileSheetPop;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 我的服务
 **/
public class MainServiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab requested by the latest click; the create button leaves it unchanged, so that click
     * shows the popup without switching tabs.
     */
    private int index;
    /**
     * Tab currently shown; it starts at 0, matching initView, which shows the first fragment and
     * selects the first tab.
     */
    private int currentTabIndex;
    private LinearLayout layout_create;
    private Fragment[] fragments;
    private LinearLayout[] tabBarLayout;
    private ImageView[] tabBarIcon;
    private ServiceStickFragment serviceListFragment;
    private ServiceContentFragment serviceContentFragment;
    private String TAG = getClass().getSimpleName();
    private int FILECODE = 1000;
    private MyFrameLayout main_fragment;     //activity fragment

    private CommonPopupWindow window;
    private CreateWindow mCreateWindow;
    @Bind(R.id.tv_red_radius)
    TextView tv_red_radius;
    @Bind(R.id.ll_advance)
    LinearLayout ll_advance;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Created in initData and used by the banner click to store contact rows before entering the
     * chat room.
     */
    UserDao userDao;

    @Override
    public int getLayoutId() {
        return R.layout.main_servie_view;
    }

    @Override
    public void initData() {
        ZhuGeUtil.getmInstance().addEvent("查看我的服务首页");
        userDao = new UserDao(this);
        // Runs once per creation, unlike getAdvcance, which runs on every resume.
        getapplyList();
    }

    private void getapplyList() {

        CyneZoNet.getApplyList(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ShareCompanyBean> shareData = JSON.parseArray(responseString, ShareCompanyBean.class);
                // Any non-empty list opens the apply sheet; request failures are ignored.
                if (shareData.size() > 0) {
                    ApplyListSheetPop.goInto(MainServiceActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAdvcance();
        // Only a createType of "file" is acted on, and both preference values are reset after the
        // sheet is launched so it opens once; any other non-empty type leaves the flag set.
        boolean isRefreshCompany = SpUtils.getBoolean(this, "isRefreshCompany", false);
        if (isRefreshCompany) {
            String createType = SpUtils.getString(this, "createType", "");
            if (!TextUtils.isEmpty(createType)) {
                if (createType.equals("file")) {
                    Intent intent = new Intent();
                    intent.setClass(MainServiceActivity.this, FileSheetPop.class);
                    startActivity(intent);
                    SpUtils.saveBoolean(this, "isRefreshCompany", false);
                    SpUtils.saveString(this, "createType", "");
                }

            }
        }
    }

    /**
     * 获取进行中的服务
     **/
    private void getAdvcance() {
        CyneZoNet.getServiceMain(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MainServiceBean serviceBean = JSON.parseObject(responseString, MainServiceBean.class);
                List<ListScerviceBean> curLecture = serviceBean.getBegin_lecture();
                // The cast expects main_fragment to sit in a RelativeLayout, and it relies on
                // initView having already assigned that field.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) main_fragment.getLayoutParams();
                // With at least one running item the banner is shown and the container gets a 32
                // dp bottom margin, converted to pixels for the device density; otherwise the
                // margin goes back to zero. Because this runs on every resume, the layout follows
                // the latest server response.
                if (curLecture != null && curLecture.size() > 0) {
                    ll_advance.setVisibility(View.VISIBLE);
                    setAdvcance(curLecture);
                    params.setMargins(0, 0, 0, DensityUtil.dip2px(MainServiceActivity.this, 32));
                    main_fragment.setLayoutParams(params);
                } else {
                    ll_advance.setVisibility(View.GONE);
                    params.setMargins(0, 0, 0, 0);
                    main_fragment.setLayoutParams(params);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void setAdvcance(List<ListScerviceBean> listData) {
        // Only the first running item is shown and opened, even when several are returned.
        final ListScerviceBean listScerviceBean = listData.get(0);
        setTextMarquee(tv_title);
        tv_title.setText("[正在进行] " + listScerviceBean.getTitle());
        ll_advance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassRoomLectureBean lectureBean = new ClassRoomLectureBean();
                // The lecture bean combines the current user's saved avatar, nickname and id with
                // the item's title, id and lecture id.
                String image = SpUtils.getString(MainServiceActivity.this, SpUtils.USER_RUN_AVATAR, "");
                String nickName = SpUtils.getString(MainServiceActivity.this, SpUtils.USER_RUN_NICKNAME, "");
                String runId = SpUtils.getString(MainServiceActivity.this, SpUtils.USER_RUN_ID, "");
                lectureBean.setAvatarHeadImage(image);
                lectureBean.setNickname(nickName);
                lectureBean.setTitle(listScerviceBean.getTitle());
                lectureBean.setLectureId(runId);
                lectureBean.setId(listScerviceBean.getId());
                lectureBean.setLecturePageId(listScerviceBean.getLecture_id());
                // Both contact rows are saved or updated before the chat room opens; the second
                // stores a fixed image under the key host_avatar.
                userDao.saveOrUpdateContact(runId, nickName, image);
                userDao.saveOrUpdateContact("host_avatar", "host_avatar",
                        "http://images.app.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");

                ClassRoomCRCompanyActivity.goInto(MainServiceActivity.this, lectureBean);
            }
        });
    }

    //设置跑马灯效果
    public void setTextMarquee(TextView tv) {
        if (tv != null) {
            // A marquee scrolls only while the view is single-line and selected, so these flags
            // are set together.
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: ");
        // The type extra of the result chooses the sheet to open: "file" opens FileSheetPop and
        // "discuss" opens DiscussSheetPop.
        if (data != null) {
            Intent intent = new Intent();
            String type = data.getStringExtra("type");
            switch (type) {
                case "file":
                    intent.setClass(MainServiceActivity.this, FileSheetPop.class);
                    break;
                case "discuss":
                    intent.setClass(MainServiceActivity.this, DiscussSheetPop.class);
                    break;
            }
            startActivity(intent);
        }
    }

    @Override
    public void initView() {
        // Resets the flag that onResume checks before it opens the file sheet.
        SpUtils.saveBoolean(MainServiceActivity.this, "isRefreshCompany", false);

        serviceListFragment = new ServiceStickFragment();
        serviceContentFragment = new ServiceContentFragment();
        fragments = new Fragment[]{serviceListFragment, serviceContentFragment};
        // Both fragments are added at once with the content fragment hidden, so tab switches only
        // hide and show, and the isAdded check in onClick finds them already added.
        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, serviceListFragment).add(R.id.main_fragment, serviceContentFragment).hide(serviceContentFragment).commit();

        main_fragment = (MyFrameLayout) findViewById(R.id.main_fragment);
        layout_create = (LinearLayout) findViewById(R.id.layout_create);

        tabBarLayout = new LinearLayout[2];
        tabBarLayout[0] = (LinearLayout) findViewById(R.id.layout_service_list);
        tabBarLayout[1] = (LinearLayout) findViewById(R.id.layout_service_content);
        tabBarLayout[0].setOnClickListener(this);
        tabBarLayout[1].setOnClickListener(this);
        layout_create.setOnClickListener(this);

        tabBarIcon = new ImageView[2];
        tabBarIcon[0] = (ImageView) findViewById(R.id.iv_service_list);
        tabBarIcon[1] = (ImageView) findViewById(R.id.iv_service_content);


        // The first tab starts highlighted, matching currentTabIndex 0.
        tabBarLayout[0].setSelected(true);

        // Badge visibility comes from the stored isShowRed flag, which opening the content tab
        // clears.
        boolean isShowRed = SpUtils.getBoolean(this, "isShowRed", false);
        if (isShowRed) {
            tv_red_radius.setVisibility(View.VISIBLE);
        } else {
            tv_red_radius.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_service_list:
                index = 0;
                break;
            case R.id.layout_create:
                showMoreWindow(v);
                break;
            case R.id.layout_service_content:
                // Opening the content tab hides the badge and stores false, so the badge also
                // stays hidden on later launches.
                tv_red_radius.setVisibility(View.GONE);
                SpUtils.saveBoolean(this, "isShowRed", false);
                index = 1;
                break;
        }


        // A transaction runs only on an actual change. For example, at tab 0 a tap on tab 1 hides
        // fragment 0 and shows fragment 1, then the highlight moves from tab 0 to tab 1.
        if (currentTabIndex != index) {
            FragmentTransaction trx = this.getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        tabBarLayout[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        tabBarLayout[index].setSelected(true);
        currentTabIndex = index;
    }


    private void showMoreWindow(View view) {
        // The popup is built on the first click, using the cmy_id extra from the launching intent,
        // and reused afterwards, so that id is read only once.
        if (mCreateWindow == null) {
            String cmyId = getIntent().getStringExtra("cmy_id");
            mCreateWindow = new CreateWindow(this, cmyId);
            mCreateWindow.init();
        }
        mCreateWindow.showMoreWindow(view, 30);
    }


}
