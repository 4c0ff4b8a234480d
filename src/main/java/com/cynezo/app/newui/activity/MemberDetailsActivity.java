/*
 * Shows one member's profile, which is fetched from the server each time the screen comes to the
 * foreground. goInto places ex_id and userid in the intent, initView reads them back and creates
 * the UserDao, and InitData sends getUserCompanyInfo with both ids. On success the JSON is parsed
 * into bean, the nickname and avatar are cached through UserDao, and the avatar and text rows are
 * filled in. The click handlers read bean: back closes the screen, the phone row offers to call,
 * and the header opens another profile screen chosen by groupid.
 */
package com.cynezo.app.newui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.greendao.ContactsBeanDao;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.newclassrooms.util.StretchyTextView;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Also serves as the View.OnClickListener, so the generated binder and any code holding a
 * View.OnClickListener both reach the one onClick.
 */
public class MemberDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields carry no access modifier so that the generated binder in the same package can
     * assign them.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.delete_member)
    TextView deleteMember;
    @Bind(R.id.single_ava)
    ImageView singleAva;
    @Bind(R.id.person_name)
    TextView personName;
    @Bind(R.id.person_next)
    ImageView personNext;
    @Bind(R.id.person_static)
    TextView personStatic;
    @Bind(R.id.liner_person)
    LinearLayout linerPerson;

    @Bind(R.id.phone)
    LinearLayout phone;

    @Bind(R.id.emil)
    LinearLayout emil;

    @Bind(R.id.gs)
    LinearLayout gs;

    @Bind(R.id.office)
    LinearLayout office;

    @Bind(R.id.img_intro)
    ImageView imgIntro;
    @Bind(R.id.spread_textview)
    StretchyTextView spreadTextview;
    @Bind(R.id.intro)
    LinearLayout intro;
    @Bind(R.id.bt_gochat)
    Button btGochat;
    @Bind(R.id.delete_friend)
    Button deleteFriend;
    @Bind(R.id.add_friend)
    Button addFriend;
    @Bind(R.id.liner_bottom)
    LinearLayout linerBottom;
    @Bind(R.id.dynamic)
    LinearLayout dynamic;
    @Bind(R.id.is_my)
    TextView is_my;
    @Bind(R.id.sign_list)
    LinearLayout sign_list;
    @Bind(R.id.llphone)
    LinearLayout llphone;
    @Bind(R.id.cmpll)
    LinearLayout cmpll;

    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_gs)
    TextView textGs;
    @Bind(R.id.text_mail)
    TextView textMail;
    @Bind(R.id.text_office)
    TextView textOffice;

    @Bind(R.id.img_phone)
    ImageView imgPhone;
    @Bind(R.id.img_gs)
    ImageView imgGs;
    @Bind(R.id.img_mail)
    ImageView imgMail;
    @Bind(R.id.img_office)
    ImageView imgOffice;


    private ContactsBeanDao contactsBeanDao;
    /**
     * Both are copied from the intent extras in initView and stay null if the launching intent
     * omitted them.
     */
    private String userid, ex_id;
    private UserDao userDao;
    private boolean isUpdate = false;
    /**
     * Holds the most recently parsed response; it is null until the first successful parse, and
     * onClick checks it so that taps before the data loads do nothing.
     */
    private UserBean bean;


    /**
     * The parameter order is ex_id then userid; the extras use the same keys that initView reads.
     */
    public static void goInto(Context context, String ex_id, String userid) {
        Intent intent = new Intent(context, MemberDetailsActivity.class);
        intent.putExtra("userid", userid);
        intent.putExtra("ex_id", ex_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_member_details_layout;
    }

    @Override
    public void initData() {

    }

    /**
     * Must run before onResume's fetch, because the response handler uses userid and userDao.
     */
    @Override
    public void initView() {
        userid = getIntent().getStringExtra("userid");
        ex_id = getIntent().getStringExtra("ex_id");
        userDao = new UserDao(this);
    }


    /**
     * Fetches again on every resume, so changes made on a screen opened from here show up when the
     * user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        InitData();
    }

    /**
     * Only builds the handler and sends the request; the views are updated later inside the
     * callbacks.
     */
    private void InitData() {
        TextHttpResponseHandler asyncHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // String.valueOf turns a null body into the text "null", since a failure can
                // arrive without any body.
                Log.d("ClassMemberDetailss", String.valueOf(responseString));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("ClassMemberDetailss", responseString);
                try {
                    bean = JSON.parseObject(responseString, UserBean.class);
                    if (bean != null) {
                        // The contact cache is written before the views are touched, so it is
                        // updated even if a later view update throws.
                        userDao.saveOrUpdateContact(userid, bean.getNickname(), bean.getAvatar());
                        Glide.with(MemberDetailsActivity.this).load(bean.getAvatar()).transform(new GlideCircleTransform(MemberDetailsActivity.this))
                                .into(singleAva);
                        // TextUtils.isEmpty is true for both null and "", so either case shows the
                        // "未填写" placeholder.
                        if (!TextUtils.isEmpty(bean.getGs()))
                            textGs.setText(bean.getGs());
                        else
                            textGs.setText("未填写");
                        // A present phone number is drawn in blue and a missing one in black;
                        // llphone still calls callPhone in both cases as long as bean is set.
                        if (!TextUtils.isEmpty(bean.getTelephone())) {
                            textPhone.setText(bean.getTelephone());
                            textPhone.setTextColor(Color.parseColor("#0096ff"));
                        } else {
                            textPhone.setText("未填写");
                            textPhone.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!TextUtils.isEmpty(bean.getEmail()))
                            textMail.setText(bean.getEmail());
                        else
                            textMail.setText("未填写");
                        if (!TextUtils.isEmpty(bean.getZy()))
                            textOffice.setText(bean.getZy());
                        else
                            textOffice.setText("未填写");
                        if (!TextUtils.isEmpty(bean.getNickname()))
                            personName.setText(bean.getNickname());
                        else
                            personName.setText("未填写");
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from the view updates is passed to onFailure,
                    // which only logs it; bean keeps whatever value the parse produced.
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
        CyneZoDataApi.getUserCompanyInfo(ex_id, userid, asyncHttpResponseHandler);
    }

    @Override
    @OnClick({R.id.back, R.id.liner_person, R.id.llphone})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back://返回键
                finish();
                break;
            case R.id.llphone:
                // When bean is still null the tap is ignored rather than opening a dialog with no
                // number in it.
                if (bean != null)
                    callPhone(bean.getTelephone());
                break;
            case R.id.liner_person://跳投
                if (bean != null) {
                    // Nothing happens when the member shown is the signed-in user, that is, when
                    // userid equals the stored "user.uid" property.
                    if (!userid.equals(AppContext.getInstance().getProperty("user.uid"))) {
                        // A groupid of "2" opens showCommont and any other value opens
                        // showExpertDetail; userid must be a decimal integer string, or parseInt
                        // throws.
                        if (bean.getGroupid().equals("2")) {
                            UIHelper.showCommont(this, Integer.parseInt(userid));
                        } else
                            UIHelper.showExpertDetail(this, Integer.parseInt(userid));
                    }
                }
                break;
        }
    }

    /**
     * 拨打电话（直接拨打电话）
     */
    private void callPhone(final String phoneNum) {
        // The dialog shows the number; on "呼叫", if CALL_PHONE is not yet granted, that tap only
        // requests it with request code 1 and places no call.
        new AlertDialog.Builder(this).setTitle("").setMessage(phoneNum).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ContextCompat.checkSelfPermission(MemberDetailsActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MemberDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // ACTION_CALL with a "tel:" URI starts the call directly instead of opening
                    // the dialer, which is why the CALL_PHONE permission check comes first.
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // The cancel handler is empty; the dialog closes on its own when the button is
            // pressed.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * 复制
     */
    private void copy(final String text) {
        // Asks for confirmation first, then places text on the system clipboard as plain text with
        // the label "Label", replacing the current primary clip.
        new AlertDialog.Builder(this).setMessage("是否复制").setPositiveButton("复制", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager cmb = (ClipboardManager) MemberDetailsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }
}
