/*
 * Shows one user's profile, opened through either show overload, which puts the id in the intent
 * extra "id" and also in the static intentUserId. onCreate binds the views, then initData requests
 * the user detail. Its success handler fills in the name, avatar and friend button, then calls
 * getAllInformation. That method starts getImage, which caches the user's display name and avatar
 * in UserDao, and a second request whose reply fills the list adapter and background image. The
 * add-friend and message buttons first require a login.
 */
package com.cynezo.app.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.improve.bean.ExpertDetail;
import com.cynezo.app.improve.detail.activities.NewAddFriendActivity;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.other.adapter.ManyItem;
import com.cynezo.app.other.bean.AllInformation;
import com.cynezo.app.other.bean.ECuserInfo;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.GlideCircleTransform;
import com.loopj.android.http.TextHttpResponseHandler;
import com.makeramen.roundedimageview.RoundedImageView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息界面
 */


public class CommonActivity extends AppCompatActivity implements View.OnClickListener {
    private ListView lv;
    private RoundedImageView avatar;
    private TextView com_username;
    private TextView com_zy;
    private LinearLayout none_msg,ll_rv_loading_area,bottom_footer_ll;
    private ImageView backGround;
    private Button btn_addFriend;
    private Button com_rl_msg;
    private ExpertDetail expertDetail;
    private AllInformation allInformation;
    /**
     * Static, so it keeps the last id passed to either overload of show and is shared by every
     * instance.
     */
    private static long intentUserId;
    private ManyItem manyItem;
    private UserDao userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.common_activity);
        lv = (ListView) findViewById(R.id.lv_com);
        ImageView backImage = (ImageView) findViewById(R.id.Msg_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.this.finish();
            }
        });

        com_username = (TextView) findViewById(R.id.com_username);
        com_zy = (TextView) findViewById(R.id.com_zy);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        backGround = (ImageView) findViewById(R.id.imageView3);
        avatar = (RoundedImageView) findViewById(R.id.avatar);
        btn_addFriend = (Button) findViewById(R.id.btn_addFriend);
        ll_rv_loading_area = (LinearLayout) findViewById(R.id.ll_rv_loading_area);
        com_rl_msg = (Button) findViewById(R.id.com_rl_msg);
        bottom_footer_ll = (LinearLayout) findViewById(R.id.bottom_footer_ll);

        initData();

        // "-10000" means no id is stored. The footer is hidden only when the stored id equals the
        // id last passed to show: with a stored "42" and show(ctx, 42), ""+42 gives "42" and the
        // footer becomes GONE.
        String userRunId = SpUtils.getString(this, SpUtils.USER_RUN_ID, "-10000");
        if(!userRunId.equals("-10000") && (""+intentUserId).equals(userRunId))
            bottom_footer_ll.setVisibility(View.GONE);

        btn_addFriend.setOnClickListener(this);
        com_rl_msg.setOnClickListener(this);

        // userDao is created after initData has only started its request. getImage reads it only
        // inside a response callback, which comes after that first response.
        userDao = new UserDao(this);

    }

    /**
     * 请求该用户的全部信息
     */
    private void getAllInformation(final int id) {
        // This contact-cache request runs alongside the info request below, and neither waits for
        // the other. Its key is the userid from expertDetail turned into a string.
        getImage(""+expertDetail.getUsers().getUserid());
        CyneZoApi.getAllInformation(id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The background image, the empty hint and the list adapter are all set from this
                // one parsed AllInformation. ManyItem gets the whole object, not just its problem
                // list.
                allInformation = JSON.parseObject(s, AllInformation.class);
                Glide.with(getApplicationContext()).load(allInformation.getInfo().getBackground()).into(backGround);
                // 没有问题信息时显示空提示
                if(allInformation.getProblem().size() == 0){
                    none_msg.setVisibility(View.VISIBLE);
                }else{
                    none_msg.setVisibility(View.GONE);
                }
                manyItem = new ManyItem(CommonActivity.this, allInformation);
                lv.setAdapter(manyItem);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    /**
     * This handler serves the detail request started at the end of initData, and its success path
     * chains into getAllInformation.
     */
    TextHttpResponseHandler httpResponseHandler;
    private TextHttpResponseHandler httpResponseHandler_addFriend;
    private void initData() {
        ll_rv_loading_area.setVisibility(View.VISIBLE);
        httpResponseHandler = new TextHttpResponseHandler() {

            // async-http calls onFinish after either onSuccess or onFailure, so the loading area
            // shown at the start of initData is hidden in both cases.
            public void onFinish() {
                super.onFinish();
                ll_rv_loading_area.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                expertDetail = JSON.parseObject(responseString, ExpertDetail.class);

                Expert expert = expertDetail.getUsers();
                com_username.setText(expert.getNickname());
                // Any positive is_friend value disables the button and relabels it. Otherwise it
                // keeps its layout state and stays clickable.
                if(expertDetail.getUsers().getIs_friend()>0) {
                    btn_addFriend.setEnabled(false);
                    btn_addFriend.setText("已是好友");
                }

                // The avatar URL is kept final so that the click listener below can send it to the
                // full-screen viewer as a one-element list.
                final String usersAvatar = expert.getAvatar();
                Glide.with(CommonActivity.this).load(usersAvatar).bitmapTransform(new GlideCircleTransform(CommonActivity.this, 2, Color.WHITE)).into(avatar);
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        ArrayList<String> mBitmap = new ArrayList<>();
                        mBitmap.add(usersAvatar);
                        Bundle mBundle = new Bundle();

                        mBundle.putInt("selet",1);
                        mBundle.putInt("code",0);
                        mBundle.putStringArrayList("imageuri",mBitmap);
                        intent.setClass(CommonActivity.this, ViewBigImageActivity.class);
                        intent.putExtras(mBundle);
                        startActivity(intent);
                    }
                });

                // The second request is started only here, because its id comes from the detail
                // reply. If the detail request fails, the list and background are never loaded.
                getAllInformation(expertDetail.getUsers().getUserid());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast("加载失败");
            }
        };


        httpResponseHandler_addFriend = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                String s = "申请失败";
                try {
                    JSONObject obj = JSON.parseObject(responseString);
                    if (obj != null && obj.getString("error_msg") != null) {
                        s = obj.getString("error_msg");
                    }
                } catch (Exception e) {
                    TLog.warn(e.getMessage());
                }
                AppContext.showToast(s);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                AppContext.showToast("申请已成功发出，请等待对方审核");

            }
        };


        // Without an "id" extra getLongExtra returns the default -1 and no request is made.
        long userId = getIntent().getLongExtra("id", -1);
        // The request is made only for a positive id, so an id of 0 also loads nothing and leaves
        // the loading area visible.
        if (userId > 0)
            CyneZoApi.getExpertDetailJson(userId, httpResponseHandler);
    }


    /**
     * Opens the friend-request screen and passes the profile's id as a string extra. If the intent
     * has no "id", the screen is opened without "ex_userid".
     */
    private void addFriends() {
        Intent intent = new Intent(this, NewAddFriendActivity.class);
        long userId = getIntent().getLongExtra("id", -1);
        if (userId != -1) {
            intent.putExtra("ex_userid", "" + userId);
        }
        startActivity(intent);
    }

    /**
     * Both the intent extra and the static field get the same id. onCreate compares the static one
     * against the stored id, and initData reads the extra.
     */
    public static void show(Context context, long userId) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("id", userId);
        intentUserId=userId;
        context.startActivity(intent);
    }

    /**
     * Long.parseLong throws NumberFormatException for text that is not a whole number, so the
     * caller must pass a numeric id string.
     */
    public static void show(Context context, String jsonString) {
        show(context, Long.parseLong(jsonString));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addFriend:
                // A user who is not logged in is shown the login window, and no friend screen is
                // opened.
                if (!AppContext.getInstance().isLogin()){
                    UIHelper.showLoginWindows(this);
                }
                else addFriends();
                break;
            case R.id.com_rl_msg:
                if (!AppContext.getInstance().isLogin()){
                    UIHelper.showLoginWindows(this);
                }
                else {
                    // Chat opens only after the detail reply has set expertDetail. A tap before
                    // that, or after a failed load, does nothing.
                    if (expertDetail != null && expertDetail.getUsers() != null)
                        ChatActivity.goInto(this, ""+expertDetail.getUsers().getUserid());
                }
                break;
        }

    }

    /**
     * Only the first element of the returned array is used, and an empty array changes nothing.
     * The cached display name is f_remark when it is non-empty, otherwise nickname. For example, a
     * remark "Li" with nickname "li88" stores "Li" under ECuserName.
     */
    private void getImage(final String ECuserName){
        CyneZoApi.getImage(ECuserName, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                List<ECuserInfo> list = JSON.parseArray(s,ECuserInfo.class);
                if(list.size()>0) {
                    ECuserInfo rutEC = list.get(0);
                    if(TextUtils.isEmpty(rutEC.getF_remark())){
                        userDao.saveOrUpdateContact(ECuserName,rutEC.getNickname(),list.get(0).getAvatar());
                    }else{
                        userDao.saveOrUpdateContact(ECuserName,rutEC.getF_remark(),list.get(0).getAvatar());

                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

}
