/*
 * Shows the profile of one class member and lets the viewer act on it. initView reads the userid,
 * cmyid and classid extras. Every onResume calls InitData, which requests the member with
 * CyneZoApi.MyClassMembeDetails and, on success, parses the reply into bean, fills the bound
 * views, chooses which rows are visible and sets isUpdate. onClick then reads bean, isUpdate and
 * the shown text to open edit, chat, friend, dynamics or sign-list screens; the taps that check
 * bean do nothing until a reply has been parsed. Deleting a friend runs through a confirm dialog,
 * then DeleteFriends, then clearSingleHistory.
 */
package com.cynezo.app.myschool.membe;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.greendao.ContactsBeanDao;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.detail.activities.NewAddFriendActivity;
import com.cynezo.app.myschool.MyDynamicActivity;
import com.cynezo.app.myschool.bean.membe.MySchoolMemberBean;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.newclassrooms.activity.DescActivity;
import com.cynezo.app.newclassrooms.util.StretchyTextView;
import com.cynezo.app.newclassrooms.util.VWUpdate;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.usersign.activity.SignListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.CioPopUpDialog;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同学录成员详情
 */

public class MySchoolMemberDetails extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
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
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.img_phone)
    ImageView imgPhone;
    @Bind(R.id.phone)
    LinearLayout phone;
    @Bind(R.id.text_mail)
    TextView textMail;
    @Bind(R.id.is_my)
    TextView isMy;
    @Bind(R.id.img_mail)
    ImageView imgMail;
    @Bind(R.id.emil)
    LinearLayout emil;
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
    @Bind(R.id.text_type)
    TextView textType;
    @Bind(R.id.text_s)
    TextView textS;
    @Bind(R.id.img_s)
    ImageView imgS;
    @Bind(R.id.s)
    LinearLayout s;
    @Bind(R.id.sign_list)
    LinearLayout sign_list;

    /**
     * Local contact cache; each successful reply stores the member's nickname and avatar under
     * userid.
     */
    private UserDao userDao;
    /**
     * Id of the member on display, taken from the intent. It is compared as a string against
     * several stored ids and parsed to int for the profile and delete calls, so it must be
     * numeric.
     */
    private String userid;
    /**
     * Sent with the detail request and passed on to the edit and list screens. Only the value "48"
     * lets the sign-list row appear.
     */
    private String cmyid;
    private String classid;
    private String AdminId;

    /**
     * Last parsed reply. It is null until a reply parses and is replaced on every resume.
     */
    private MySchoolMemberBean bean;

    /**
     * Decides whether taps on the phone, email, intro and s rows open editors. The type check sets
     * it first and the is_admin check then overwrites it in the same reply, so only the latter
     * counts: with type "1", is_admin "0" and another user's profile, it goes true, then false,
     * then false.
     */
    private boolean isUpdate = false;

    private ContactsBeanDao contactsBeanDao;

    /**
     * Layout resource for this screen; it must contain every id the ViewBinder requires.
     */
    @Override
    public int getLayoutId() {
        return R.layout.school_member_details;
    }

    @Override
    public void initData() {
    }

    /**
     * The userid extra must be present, because equals is called on it directly.
     */
    @Override
    public void initView() {
        userid = getIntent().getStringExtra("userid");
        cmyid = getIntent().getStringExtra("cmyid");
        classid = getIntent().getStringExtra("classid");
        contactsBeanDao = AppContext.getInstance().getDaoSession().getContactsBeanDao();

        userDao = new UserDao(this);
        // Gives a provisional label by comparing against the user.uid property. The reply handler
        // replaces it in the non-admin branch, using SpUtils USER_RUN_ID instead.
        if (userid.equals(AppContext.getInstance().getProperty("user.uid"))) {
            personStatic.setText("修改姓名");
        } else {
            personStatic.setText("个人主页");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and listeners after super.onCreate; the reply handler and onClick rely
        // on these fields being set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume means changes saved in the edit screens opened from onClick
        // appear on return. It also rebuilds every listener set in the handler.
        InitData();
    }

    /**
     * Builds the handler first and sends the request last; views are touched only inside the
     * callbacks.
     */
    private void InitData() {
        TextHttpResponseHandler TextHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.d("MySchoolMemberDetailss", String.valueOf(s));
                // A failed request only logs and reports the body. The views keep whatever an
                // earlier reply put in them.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.d("MySchoolMemberDetailss", s);
                try {
                    // An anonymous TypeToken subclass captures the bean type for Gson.
                    Type type = new TypeToken<MySchoolMemberBean>() {
                    }.getType();
                    bean = AppContext.createGson().fromJson(s, type);
                    // Gson returns null for an empty body. In that case no view changes, but the
                    // listeners after the try are still attached.
                    if (bean != null) {
                        userDao.saveOrUpdateContact(userid, bean.getNickname(), bean.getAvatar());
                        Glide.with(MySchoolMemberDetails.this)
                                .load(bean.getAvatar())
                                .transform(new GlideCircleTransform(MySchoolMemberDetails.this))
                                .into(singleAva);

                        // Reads bean when tapped, not when set, so the avatar opened in the large
                        // view comes from the latest reply.
                        singleAva.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                Bundle bundel = new Bundle();
                                bundel.putInt("selet", 1);
                                bundel.putInt("code", 0);
                                ArrayList<String> imageList = new ArrayList<String>();
                                imageList.add(bean.getAvatar());
                                bundel.putStringArrayList("imageuri", imageList);
                                intent.setClass(MySchoolMemberDetails.this, ViewBigImageActivity.class);
                                intent.putExtras(bundel);
                                MySchoolMemberDetails.this.startActivity(intent);
                            }
                        });

                        // The s row shows position when type is "1" and school otherwise; an empty
                        // value shows the 未填写 placeholder.
                        if (bean.getType().equals("1")) {
                            isUpdate = true;
                            textType.setText("身份");
                            imgS.setVisibility(View.VISIBLE);
                            if (!bean.getPosition().equals(""))
                                textS.setText(bean.getPosition());
                            else textS.setText("未填写");
                        } else {
                            isUpdate = false;
                            textType.setText("班级");
                            imgS.setVisibility(View.GONE);
                            if (!bean.getSchool().equals(""))
                                textS.setText(bean.getSchool());
                            else textS.setText("未填写");
                        }
                        // Example: with is_admin "0" and userid equal to the stored run id, the
                        // else-else path runs. It sets isUpdate to true, hides the bottom bar and
                        // shows the edit arrows. imgS is the exception: it keeps the visibility
                        // chosen by the type check.
                        if (bean.getIs_admin().equals("1")) {
                            isUpdate = true;
                            imgPhone.setVisibility(View.VISIBLE);
                            imgMail.setVisibility(View.VISIBLE);
                            imgS.setVisibility(View.VISIBLE);
                            imgIntro.setVisibility(View.VISIBLE);
                        } else {
                            isUpdate = false;
                            imgPhone.setVisibility(View.GONE);
                            imgMail.setVisibility(View.GONE);
                            imgIntro.setVisibility(View.GONE);

                            // The default "-1" keeps a missing stored id from matching any member,
                            // so the viewer is then treated as someone else.
                            if (!userid.equals(SpUtils.getString(MySchoolMemberDetails.this, SpUtils.USER_RUN_ID, "-1"))) {
                                personStatic.setText("个人中心");
                                linerBottom.setVisibility(View.VISIBLE);
                                isUpdate = false;
                                imgPhone.setVisibility(View.GONE);
                                imgMail.setVisibility(View.GONE);
                                imgS.setVisibility(View.GONE);
                                imgIntro.setVisibility(View.GONE);
                            } else {
                                personStatic.setText("修改姓名");
                                linerBottom.setVisibility(View.GONE);
                                isUpdate = true;
                                imgPhone.setVisibility(View.VISIBLE);
                                imgMail.setVisibility(View.VISIBLE);
                                imgIntro.setVisibility(View.VISIBLE);
                            }
                        }

                        // The placeholder text doubles as the empty marker. The tap, long-press
                        // and onClick edit paths compare the shown text to it rather than reading
                        // bean.
                        if (!bean.getPhone().equals("")) {
                            textPhone.setText(bean.getPhone());
                            textPhone.setTextColor(Color.parseColor("#0096ff"));
                        } else {
                            textPhone.setText("未填写");
                            textPhone.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!bean.getEmail().equals("")) {
                            textMail.setText(bean.getEmail());
                        } else {
                            textMail.setText("未填写");
                        }
                        if (!bean.getNickname().equals(""))
                            personName.setText(bean.getNickname());
                        else
                            personName.setText("未填写");
                        // The three-line limit is set only for a real description; the placeholder
                        // keeps whatever limit the view already has.
                        if (!bean.getDescribe().equals("")) {
                            spreadTextview.setMaxLineCount(3);
                            spreadTextview.setContent(bean.getDescribe());
                        } else spreadTextview.setContent("未填写");
                        // Example: with is_friend "0" and the chat client's current user equal to
                        // userid, neither friend button is shown.
                        if (bean.getIs_friend().equals("1")) {
                            deleteFriend.setVisibility(View.VISIBLE);
                            addFriend.setVisibility(View.GONE);
                        } else {
                            addFriend.setVisibility(View.VISIBLE);
                            // Compares against the logged-in chat user; when it matches, the add
                            // button that was just made visible is hidden again.
                            if (EMClient.getInstance().getCurrentUser().equals(userid)) {
                                addFriend.setVisibility(View.GONE);
                            }
                            deleteFriend.setVisibility(View.GONE);
                        }
                        // Uses the user.uid property, while the other own-profile checks in the
                        // handler use SpUtils USER_RUN_ID.
                        if (bean.getUserid().equals(AppContext.getInstance().getProperty("user.uid")))
                            isMy.setText("我的动态");
                        else isMy.setText("Ta的动态");
                        String myIdentity = bean.getMy_identity();
                        String memberType = bean.getType();
                        boolean isMyAdmin = myIdentity.equals("1");
                        boolean isClass = memberType.equals("1");
                        // Example: viewing another member with cmyid "48", my_identity "1" and
                        // type "2" shows the row; with type "1" it is hidden. On one's own profile
                        // the row shows unless my_identity is "1". Any other cmyid hides it.
                        if (cmyid.equals("48")) {
                            if (bean.getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                                if (myIdentity.equals("1")) {
                                    sign_list.setVisibility(View.GONE);
                                } else sign_list.setVisibility(View.VISIBLE);
                            } else {
                                if (isMyAdmin) {
                                    if (isClass)
                                        sign_list.setVisibility(View.GONE);
                                    else
                                        sign_list.setVisibility(View.VISIBLE);
                                } else {
                                    sign_list.setVisibility(View.GONE);
                                }
                            }
                        } else
                            sign_list.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any exception while parsing or filling views is passed to onFailure. Views
                    // set before the throw keep their new values.
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                    Log.d("MySchoolMemberDetailss", e.toString());
                }

                // These listeners are set after the try, so they exist even when parsing failed.
                // They read the TextView text at tap time, not bean.
                textPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!textPhone.getText().toString().equals("未填写"))
                            callPhone(textPhone.getText().toString());
                        else
                            ToastUtils.showToast(MySchoolMemberDetails.this, "未填写电话");
                    }
                });
                textPhone.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!textPhone.getText().toString().equals("未填写"))
                            copy(textPhone.getText().toString());
                        else
                            ToastUtils.showToast(MySchoolMemberDetails.this, "未填写电话");
                        // Returning true consumes the long press, so the tap listener does not
                        // also fire and start a call.
                        return true;
                    }
                });
                textMail.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!textMail.getText().toString().equals("未填写"))
                            copy(textMail.getText().toString());
                        else
                            ToastUtils.showToast(MySchoolMemberDetails.this, "未填写邮箱");
                        return true;
                    }
                });
                textS.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!textS.getText().toString().equals("未填写"))
                            copy(textS.getText().toString());
                        else
                            ToastUtils.showToast(MySchoolMemberDetails.this, "未填写身份");
                        return true;
                    }
                });
                personName.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The name is copied without a placeholder check, unlike the other rows.
                        copy(personName.getText().toString());
                        return true;
                    }
                });
            }
        };

        // The request carries userid, classid and cmyid; the reply arrives later through the
        // handler above.
        CyneZoApi.MyClassMembeDetails(userid, classid, cmyid, TextHttpResponseHandler);
    }

    /**
     * Lists the same twelve ids that the ViewBinder wires; dispatch is by view id.
     */
    @OnClick({R.id.back, R.id.bt_gochat, R.id.add_friend, R.id.phone, R.id.liner_person,
            R.id.delete_friend, R.id.dynamic, R.id.s, R.id.sign_list, R.id.emil, R.id.person_static,R.id.intro})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_gochat:
                ChatActivity.goInto(this, userid);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.add_friend:
                Intent intent = new Intent(this, NewAddFriendActivity.class);
                intent.putExtra("ex_userid", userid);
                startActivity(intent);
                break;
            case R.id.phone:
                // The placeholder is not passed as text, so the editor opens with no preset value.
                // The type extra is "1" for phone, "2" for email, "6" for the s row and "5" for
                // the name.
                if (isUpdate) {
                    Intent intent_phone = new Intent(this, MemberUpdate.class);
                    intent_phone.putExtra("userid", userid);
                    intent_phone.putExtra("cmyid", cmyid);
                    if (!textPhone.getText().toString().equals("未填写"))
                        intent_phone.putExtra("text", textPhone.getText().toString());
                    intent_phone.putExtra("type", "1");
                    startActivity(intent_phone);
                }
                break;
            case R.id.liner_person:
                // This row and person_static both choose between the own-profile editor and
                // another member's profile. This one compares against the user.uid property, while
                // person_static compares against SpUtils USER_RUN_ID.
                if (!userid.equals(AppContext.getInstance().getProperty("user.uid"))) {
                    if (bean != null) {
                        // A groupid of "2" opens UIHelper.showCommont and any other value opens
                        // showExpertDetail. Integer.parseInt needs a numeric userid.
                        if (bean.getGroupid().equals("2")) {
                            UIHelper.showCommont(this, Integer.parseInt(userid));
                        } else {
                            UIHelper.showExpertDetail(this, Integer.parseInt(userid));
                        }
                    }
                } else {
                    Intent intent_person = new Intent(this, VWUpdate.class);
                    intent_person.putExtra("userid", userid);
                    intent_person.putExtra("cmyid", cmyid);
                    if (!personName.getText().toString().equals("未填写"))
                        intent_person.putExtra("text", personName.getText().toString());
                    intent_person.putExtra("type", "5");
                    startActivity(intent_person);
                }
                break;
            case R.id.person_static:
                // Makes the same choice as liner_person, except that a missing stored id defaults
                // to "" here.
                if (!userid.equals(SpUtils.getString(this, SpUtils.USER_RUN_ID, ""))) {
                    if (bean!=null){
                        if (bean.getGroupid().equals("2")) {
                            UIHelper.showCommont(this, Integer.parseInt(userid));
                        } else {
                            UIHelper.showExpertDetail(this, Integer.parseInt(userid));
                        }
                    }
                } else {
                    Intent intent_person = new Intent(this, VWUpdate.class);
                    intent_person.putExtra("userid", userid);
                    intent_person.putExtra("cmyid", cmyid);
                    if (!personName.getText().toString().equals("未填写"))
                        intent_person.putExtra("text", personName.getText().toString());
                    intent_person.putExtra("type", "5");
                    startActivity(intent_person);
                }
                break;
            case R.id.dynamic:
                // For the own profile, MyDynamicActivity gets isMy "1" and an empty userid;
                // otherwise it gets isMy "0" and the member id from the reply.
                if (bean != null) {
                    Intent dynamic_int = new Intent(this, MyDynamicActivity.class);
                    if (bean.getUserid().equals(SpUtils.getString(this, SpUtils.USER_RUN_ID, ""))) {
                        dynamic_int.putExtra("isMy", "1");
                        dynamic_int.putExtra("userid", "");
                    } else {
                        dynamic_int.putExtra("isMy", "0");
                        dynamic_int.putExtra("userid", bean.getUserid());
                    }
                    startActivity(dynamic_int);
                }
                break;
            case R.id.sign_list:
                if (bean == null) {
                    // Without a reply there is no member id to pass.
                    return;
                }
                SignListActivity.goInto(this, cmyid, bean.getUserid());
                break;
            case R.id.emil:
                // Opens MemberUpdate with type "2", and only when isUpdate is true.
                if (isUpdate) {
                    Intent intent_email = new Intent(this, MemberUpdate.class);
                    intent_email.putExtra("userid", userid);
                    intent_email.putExtra("cmyid", cmyid);
                    if (!textMail.getText().toString().equals("未填写"))
                        intent_email.putExtra("text", textMail.getText().toString());
                    intent_email.putExtra("type", "2");
                    startActivity(intent_email);
                }
                break;
            case R.id.intro:
                // The intro editor is DescActivity and receives the StretchyTextView content. Like
                // the other edit rows, it opens only when isUpdate is true.
                if (isUpdate) {
                    Intent intent_intro = new Intent(this, DescActivity.class);
                    intent_intro.putExtra("userid", userid);
                    intent_intro.putExtra("cmyid", cmyid);
                    if (!spreadTextview.getContentText().equals("未填写"))
                        intent_intro.putExtra("text", spreadTextview.getContentText());
                    startActivity(intent_intro);
                }
                break;
            case R.id.delete_friend:
                // The button labelled 确定 runs DeleteFriends and the one labelled 取消 does nothing
                // else; both close the dialog.
                final CioPopUpDialog cioPopUpDialog = new CioPopUpDialog(this);
                cioPopUpDialog.setContent("是否删除好友？").setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeleteFriends();
                        cioPopUpDialog.close();
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cioPopUpDialog.close();
                    }
                }).show();
                break;
            case R.id.s:
                // Example: is_admin "1", isUpdate true and type "2" opens MemberList. Type "1"
                // opens MemberUpdate with type "6" in both branches. When isUpdate is false the
                // tap does nothing.
                if (bean == null) {
                    break;
                }
                if (bean.getIs_admin().equals("1")) {
                    if (isUpdate) {
                        if (bean.getType().equals("1")) {
                            Intent intent_s = new Intent(this, MemberUpdate.class);
                            intent_s.putExtra("userid", userid);
                            intent_s.putExtra("cmyid", cmyid);
                            if (!textS.getText().toString().equals("未填写"))
                                intent_s.putExtra("text", textS.getText().toString());
                            intent_s.putExtra("type", "6");
                            startActivity(intent_s);
                        } else {
                            Intent listIntent = new Intent(this, MemberList.class);
                            listIntent.putExtra("cmyid", cmyid);
                            listIntent.putExtra("userid", userid);
                            startActivity(listIntent);
                        }
                    }
                } else {
                    if (isUpdate) {
                        if (bean.getType().equals("1")) {
                            Intent intent_s = new Intent(this, MemberUpdate.class);
                            intent_s.putExtra("userid", userid);
                            intent_s.putExtra("cmyid", cmyid);
                            if (!textS.getText().toString().equals("未填写"))
                                intent_s.putExtra("text", textS.getText().toString());
                            intent_s.putExtra("type", "6");
                            startActivity(intent_s);
                        }
                    }
                }

                break;

        }
    }


    private void DeleteFriends() {
        // The wait dialog is hidden in onFinish, which runs after both success and failure.
        showWaitDialog("删除中...");
        CyneZoApi.delFriend(Integer.parseInt(userid), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Falls back to the default message when the body is null, is not JSON or lacks
                // error_message, since getString throws JSONException for a missing key.
                String msg = "删除失败";
                try {
                    if (s != null)
                        msg = new JSONObject(s).getString("error_message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppContext.showToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                AppContext.showToast("删除成功");
                // clearSingleHistory deletes the conversation and finishes.
                // MessActivity is then started, and finish is called again.
                clearSingleHistory();
                Intent intent = new Intent(MySchoolMemberDetails.this, MessActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /***
     * 清空聊天记录
     */
    private void clearSingleHistory() {
        // The second argument also deletes the stored messages, not only the conversation entry.
        EMClient.getInstance().chatManager().deleteConversation(userid, true);
        AppContext.showToast("聊天记录已被清空");
        finish();
    }

    /**
     * Shows the number in a dialog and dials only from its call button.
     */
    private void callPhone(final String phoneNum) {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(phoneNum)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Without CALL_PHONE granted, this tap only requests it with request code
                        // 1 and returns without dialing. A later tap after the grant does dial.
                        if (ContextCompat.checkSelfPermission(MySchoolMemberDetails.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MySchoolMemberDetails.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        // ACTION_CALL starts the call directly instead of opening the dialer,
                        // which is why the permission check comes first.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        //设置拨号所拨打电话号码方式（设置拨打电话的网络地址）
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        //开启拨号
                        MySchoolMemberDetails.this.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();

    }

    /**
     * Asks before copying; the text reaches the clipboard only from the 复制 button.
     */
    private void copy(final String text) {
        new AlertDialog.Builder(this)
                .setMessage("是否复制")
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //点击复制之后的事件
                        ClipboardManager cmb = (ClipboardManager) MySchoolMemberDetails.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the text on the system clipboard as a plain-text clip with the
                        // fixed label "Label".
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();

    }
}
