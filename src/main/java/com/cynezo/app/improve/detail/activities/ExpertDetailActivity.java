/*
 * Shows one expert's profile, loaded by the numeric id carried in the launching intent under "id".
 * initWidget prepares the tab adapter and shows the loading area; initData sets ll_zhizhang's
 * visibility from the login state and the id, builds the HTTP handlers, then calls requestData,
 * which sends the detail request and a separate contact lookup. When the detail arrives it is kept
 * in expertDetail, compactView fills the header, tags and button actions from it, and only then is
 * the pager given its adapter, whose four fragments each receive that same object. The add-friend,
 * message and ask buttons open the login window for a guest.
 */
package com.cynezo.app.improve.detail.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.astuetz.PagerSlidingTabStrip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Util;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewHolder;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.activities.BaseBackActivity;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.improve.bean.ExpertDetail;
import com.cynezo.app.improve.bean.Tag;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.other.OtherFragment.OhterAnswer;
import com.cynezo.app.other.OtherFragment.OhterJiang;
import com.cynezo.app.other.OtherFragment.OhterMsg;
import com.cynezo.app.other.OtherFragment.OtherData;
import com.cynezo.app.other.bean.ECuserInfo;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.GlideCircleTransform;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @des:专家详情页
 */

public class ExpertDetailActivity extends BaseBackActivity
        implements View.OnClickListener, ViewHolder.Callback {

    @Bind(R.id.avatar)
    ImageView im_avatar;
    @Bind(R.id.ps_tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.ll_zhizhang)
    LinearLayout ll_zhizhang;
    @Bind(R.id.username)
    TextView tv_name;
    @Bind(R.id.is_expert)
    Button btn_isExpert;
    @Bind(R.id.expert_zy)
    TextView tv_gs;
    @Bind(R.id.add_friend)
    Button btn_addFriend;
    @Bind(R.id.ex_problem)
    Button ex_problem;
    @Bind(R.id.msg)
    Button btn_msg;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.imageView3)
    ImageView backgroundIM;
    @Bind(R.id.layout_profession_field)
    LinearLayout layoutProField;

    @Bind(R.id.ll_rv_loading_area)
    LinearLayout ll_rv_loading_area;

    @Bind(R.id.tag_flowlayout)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.ib_header_back)
    RelativeLayout ib_header_back;
    @Bind(R.id.ib_header_share)
    RelativeLayout ib_header_share;


    /**
     * Tab titles for the pager: getCount returns this array's length (four) and getPageTitle
     * indexes it, so adding a title also needs a matching case in GoogleMusicAdapter.getItem,
     * which otherwise falls back to a bare OtherData.
     */
    private static final String[] CONTENT = new String[]{"资料", "文章", "讲座", "回答"};
    /**
     * Created in initWidget but attached to the pager only after the detail request succeeds.
     */
    private GoogleMusicAdapter adapter;
    /**
     * Handler for the expert detail request; built in initData and passed on by requestData, so it
     * must exist before requestData runs.
     */
    TextHttpResponseHandler httpResponseHandler;

    TextHttpResponseHandler httpResponseHandler_addFriend;

    /**
     * Null until the detail response parses; the share click returns early while it is null, and
     * the pager fragments copy it into their arguments when created.
     */
    ExpertDetail expertDetail;
    /**
     * Created in initWidget; getImage's response callback writes the contact through it.
     */
    private UserDao userDao;

    /**
     * Starts the screen for the given id; the activity reads it back as a long extra, with -1 as
     * the default when absent.
     */
    public static void show(Context context, long id) {
        Intent intent = new Intent(context, ExpertDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Parses the id with Long.parseLong, so a null or non-numeric string throws
     * NumberFormatException before any activity starts.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ExpertDetailActivity.class);
        intent.putExtra("id", Long.parseLong(id));
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the pager adapter and styles the tabs but leaves the pager without an adapter; the
     * loading area made visible here is hidden again by the detail handler's onFinish.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        userDao = new UserDao(ExpertDetailActivity.this);
        adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        ll_rv_loading_area.setVisibility(View.VISIBLE);
        // View.setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices keep
        // the tab strip's default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tabs.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        tabs.setTextColor(Color.parseColor("#3f51b5"));
        tabs.setIndicatorColor(Color.parseColor("#0096ff"));

    }


    @Override
    protected void initData() {
        // ll_zhizhang is hidden only for a logged-in user whose user.uid equals the intent id; a
        // guest, or any other id, sees it.
        if (!AppContext.getInstance().isLogin()) {
            ll_zhizhang.setVisibility(View.VISIBLE);
        } else if (getIntent().getLongExtra("id", -1) == Integer.parseInt(AppContext.getInstance().getProperty("user.uid"))) {
            ll_zhizhang.setVisibility(View.GONE);
        } else {
            ll_zhizhang.setVisibility(View.VISIBLE);
        }
        super.initData();
        ib_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ib_header_share.setOnClickListener(this);
        httpResponseHandler = new TextHttpResponseHandler() {
            // loopj calls onFinish after either onSuccess or onFailure, so the loading area is
            // hidden whether the request worked or not.
            @Override
            public void onFinish() {
                super.onFinish();
                ll_rv_loading_area.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // expertDetail is assigned before setAdapter because getItem puts this field into
                // each fragment's arguments as soon as the pager asks for pages; setViewPager
                // follows setAdapter since the tab strip reads its titles from the pager's
                // adapter. A body that parses to null leaves tabs and pager empty.
                expertDetail = JSON.parseObject(s, ExpertDetail.class);
                if (expertDetail != null) {
                    compactView(expertDetail);
                    pager.setAdapter(adapter);
                    tabs.setViewPager(pager);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                AppContext.showToast("加载失败");
            }
        };

        httpResponseHandler_addFriend = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                String msg = "申请失败";
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject != null) {
                        msg = jsonObject.getString("error_msg");
                    }
                } catch (Exception e) {
                    TLog.warn(e.getMessage());
                }
                AppContext.showToast(msg);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                AppContext.showToast("申请已成功发出，请等待对方审核");
            }
        };

        requestData();
    }

    /**
     * Opens NewAddFriendActivity with the expert id as the string extra ex_userid, e.g. 1234
     * becomes "1234"; when the intent has no id (the -1 default) the extra is left out.
     */
    private void addFriend() {

        Intent intent = new Intent(this, NewAddFriendActivity.class);
        long Longextra = getIntent().getLongExtra("id", -1);
        if (Longextra != -1) {
            String ex_userid = Longextra + "";
            intent.putExtra("ex_userid", ex_userid);
        }
        startActivity(intent);
    }

    /**
     * Fills the header from expertDetail.getUsers() and attaches the click handlers that need the
     * expert's data; because it runs from the detail handler's onSuccess, the avatar, add-friend,
     * message and ask views have no click actions until the response arrives.
     */
    public void compactView(ExpertDetail expertDetail) {
        final Expert users = expertDetail.getUsers();
        String nickname = users.getNickname();
        tv_name.setText(nickname);
        ZhuGeUtil.getmInstance().addEvent("进入讲师详情页", "讲师姓名", nickname);
        // Company and job text are joined with two spaces; the ask handler below builds the same
        // string for the question screen.
        tv_gs.setText(users.getGs() + "  " + users.getZy());
        setImageForNets(backgroundIM, users.getBackground());
        // The group id string selects one of three badge drawables; any other value hides the
        // badge. It is compared with equals, so getGroupid() must not return null here.
        if (users.getGroupid().equals("4")) {
            btn_isExpert.setVisibility(View.VISIBLE);
            btn_isExpert.setBackgroundResource(R.drawable.certification_cio_blue);
        } else if (users.getGroupid().equals("9")) {
            btn_isExpert.setVisibility(View.VISIBLE);
            btn_isExpert.setBackgroundResource(R.drawable.certification_expert_blue);
        } else if (users.getGroupid().equals("10")) {
            btn_isExpert.setVisibility(View.VISIBLE);
            btn_isExpert.setBackgroundResource(R.drawable.certification_teacher_blue);
        } else {
            btn_isExpert.setVisibility(View.GONE);
        }

        // Only the already-a-friend case changes the button: it is disabled and relabelled,
        // otherwise it keeps its layout state.
        if (users.getIs_friend() > 0) {
            btn_addFriend.setEnabled(false);
            btn_addFriend.setText("已是好友");
        }


        // Kept final so the avatar click handler below passes the same URL to the full-screen
        // viewer.
        final String epAvatar = users.getAvatar();
        Glide.with(getApplicationContext()).load(epAvatar)
                .bitmapTransform(new GlideCircleTransform(this, 2, Color.WHITE))
                .into(im_avatar);

        im_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The viewer receives a one-element list holding the avatar URL under imageuri,
                // with selet set to 1 and code to 0.
                ArrayList<String> images = new ArrayList<>();//图片数组集
                images.add(epAvatar);
                Bundle bundle = new Bundle();
                bundle.putInt("selet", 1);
                bundle.putInt("code", 0);
                bundle.putStringArrayList("imageuri", images);
                intent.setClass(ExpertDetailActivity.this, ViewBigImageActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        List<String> data = new ArrayList<String>();
        // If getTag() returns null or reading a tag throws, the exception is printed and only the
        // names gathered so far are shown, possibly none.
        try {
            List<Tag> tag1 = users.getTag();
            for (Tag tag : tag1) {
                data.add(tag.getTag_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This local adapter shadows the pager adapter field; each tag becomes a TextView inflated
        // from tagview_filter with attachToRoot false, so the flow layout adds it itself.
        TagAdapter<String> adapter = new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getInflate().inflate(R.layout.tagview_filter,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(adapter);

        btn_addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(ExpertDetailActivity.this);
                } else {
                    addFriend();
                }
            }
        });

        // user and userid are final locals captured by the message and ask handlers below;
        // chatName ends up as the nickname.
        final Expert user = expertDetail.getUsers();
        final int userid = user.getUserid();
        String chatName = "";
        if (user != null) {
            if ("2".equals(user.getGroupid())) {
                chatName = user.getNickname();
            } else {
                chatName = user.getNickname();
            }
        }
        final String finalChatName = chatName;
        btn_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(ExpertDetailActivity.this);
                } else {
                    // The chat is opened by the numeric user id as text, e.g. 42 becomes "42".
                    ChatActivity.goInto(ExpertDetailActivity.this, userid + "");
                }
            }
        });
        ex_problem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(ExpertDetailActivity.this);
                } else {
                    ZhuGeUtil.getmInstance().addEvent("讲师页向讲师提问");
                    // The question screen gets the user id, the nickname, the same two-space
                    // company/job text as the header, the avatar URL and the group id.
                    AskQuestionActivity.getIn(ExpertDetailActivity.this,
                            userid + "", finalChatName,
                            user.getGs() + "  " + user.getZy(),
                            user.getAvatar(), user.getGroupid() + "", true);
                }
            }
        });

    }


    /**
     * Supplies the layout whose ids the ViewBinder looks up; each of those ids must exist in it.
     */
    protected int getContentView() {
        return R.layout.activity_expert_detail;
    }

    /**
     * Reads the id with -1 as the default. getImage is called with the id text in every case, e.g.
     * "-1" when the extra is missing, while the detail request is sent only for a positive id.
     */
    private void requestData() {
        long expertId = getIntent().getLongExtra("id", -1L);
        getImage(expertId + "");
        if (expertId > 0) {
            CyneZoApi.getExpertDetailJson(expertId, httpResponseHandler);
        }
    }

    /**
     * Registered in initData only for the share header; the back header has its own listener that
     * calls finish.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_header_back:
                finish();
                break;
            case R.id.ib_header_share:
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "顾问");
                if (expertDetail == null)
                    return;
                Expert expert = expertDetail.getUsers();
                // Share text is built from the cached detail plus the introduction stored through
                // SpUtils, empty when unset; the link carries the expert's userid.
                String personDescription = SpUtils.getString(this, "introduction", "");
                String url = "http://www.expert-share.example/index.php?m=service&c=index&a=share_card&userid=" + expert.getUserid();
                String title = expert.getNickname();
                // After the "|" the company, job and nickname are joined with no separators.
                String shareTitle = "顾问库" + "|" + expert.getGs() + expert.getZy() + title + "加入CIO时代顾问专家库成员";
                String imgUrl = expert.getAvatar();
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", shareTitle);
                ShareSheetPop.goInto(ExpertDetailActivity.this, "", shareTitle, imgUrl, url, personDescription, "", false);
                break;
        }
    }

    /**
     * Four fixed pages; every getItem call creates a new fragment and stores the current
     * expertDetail under the key user in its arguments, so the field must be set before the pager
     * first asks for pages.
     */
    class GoogleMusicAdapter extends FragmentPagerAdapter {
        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    OtherData otherData = new OtherData();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", expertDetail);
                    otherData.setArguments(bundle);
                    return otherData;
                case 1:
                    OhterMsg ohterMsg = new OhterMsg();
                    Bundle args = new Bundle();
                    args.putSerializable("user", expertDetail);
                    ohterMsg.setArguments(args);

                    return ohterMsg;
                case 2:
                    OhterJiang ohterJiang = new OhterJiang();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("user", expertDetail);
                    ohterJiang.setArguments(bundle2);
                    return ohterJiang;
                case 3:
                    OhterAnswer ohterAnswer = new OhterAnswer();
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("user", expertDetail);
                    ohterAnswer.setArguments(bundle3);
                    return ohterAnswer;
            }
            // Reached only for a position outside 0 to 3, which getCount does not produce; this
            // fragment gets no arguments.
            return new OtherData();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array for any non-negative position, e.g. 5
            // maps to 1; toUpperCase leaves these Chinese titles unchanged.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }

    }

    /**
     * Part of ViewHolder.Callback; hands out the base activity's image loader.
     */
    @Override
    public RequestManager getImgLoader() {
        return getImageLoader();
    }

    /**
     * Also used by the tag adapter in compactView to inflate tag views.
     */
    @Override
    public LayoutInflater getInflate() {
        return getLayoutInflater();
    }

    /**
     * Loads the URL with the other package's GlideCircleTransform, not the widget transform used
     * for the header avatar.
     */
    public void setImageForNet(ImageView imageView, String url, int site) {
        Glide.with(getApplicationContext()).load(url)
                .transform(new com.cynezo.app.other.GlideCircleTransform(this))
                .into(imageView);
    }

    public void setImageForNet(ImageView imageView, String url) {
        setImageForNet(imageView, url, R.drawable.bg_normal);
    }

    /**
     * Loads only when called on the main thread, otherwise the image view is left unchanged; it
     * uses the application context rather than this activity.
     */
    public void setImageForNets(ImageView imageView, String url) {
        if (Util.isOnMainThread()) {
            Glide.with(AppContext.getInstance()).load(url)
                    .into(imageView);
        }

    }

    /**
     * Frees Glide's memory cache when the screen closes; Glide's clearMemory must run on the main
     * thread, hence the check.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (Util.isOnMainThread()) {
            Glide.get(AppContext.getInstance()).clearMemory();
        }
    }

    /**
     * Fetches contact info for the given name and stores the first entry through userDao under
     * that same name, using f_remark when non-empty and the nickname otherwise, plus that entry's
     * avatar; e.g. an empty f_remark and nickname "N" saves "N". An empty list stores nothing, and
     * failures are ignored.
     */
    private void getImage(final String ECuserName) {
        CyneZoApi.getImage(ECuserName, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ECuserInfo> contactlist = com.alibaba.fastjson.JSON.parseArray(responseString, ECuserInfo.class);

                if (contactlist.size() > 0) {
                    ECuserInfo Member = contactlist.get(0);

                    if (TextUtils.isEmpty(Member.getF_remark())) {
                        userDao.saveOrUpdateContact(ECuserName, Member.getNickname(), contactlist.get(0).getAvatar());

                    } else {

                        userDao.saveOrUpdateContact(ECuserName, Member.getF_remark(), contactlist.get(0).getAvatar());
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
