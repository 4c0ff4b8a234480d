/*
 * Activity showing one class member's profile: name, avatar, phone, mail, position and
 * introduction, plus actions on that member. initView reads the intent extras, and every onResume
 * fetches the details through CyneZoApi.MyClassMembeDetails. The success callback parses a
 * ClassMemberDetailsBean, fills the views, decides which edit icons, friend buttons and rows are
 * visible, and sets isUpdate. onClick then reads bean and isUpdate to decide which edit screens,
 * friend operations and navigation targets to open. So whether a tap does anything depends on the
 * latest completed response.
 */
package com.cynezo.app.newclassrooms.activity;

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
import com.cynezo.app.newclassrooms.bean.ClassMemberDetailsBean;
import com.cynezo.app.newclassrooms.util.StretchyTextView;
import com.cynezo.app.newclassrooms.util.VWUpdate;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.usersign.activity.SignListActivity;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.CioPopUpDialog;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassMemberDetails extends BaseActivity implements View.OnClickListener {
    /**
     * The member being shown. It is compared with the stored user.uid property to tell the user's
     * own profile from someone else's. It is also passed to Integer.parseInt in several branches,
     * so it must be a decimal integer string.
     */
    private String userid;
    /**
     * Sent with every request and edit intent. The sign-list row can only appear when this equals
     * "48".
     */
    private String cmyid;
    private String classid;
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
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.img_phone)
    ImageView imgPhone;
    @Bind(R.id.phone)
    LinearLayout phone;
    @Bind(R.id.text_mail)
    TextView textMail;
    @Bind(R.id.img_mail)
    ImageView imgMail;
    @Bind(R.id.emil)
    LinearLayout emil;
    @Bind(R.id.text_gs)
    TextView textGs;
    @Bind(R.id.img_gs)
    ImageView imgGs;
    @Bind(R.id.gs)
    LinearLayout gs;
    @Bind(R.id.text_office)
    TextView textOffice;
    @Bind(R.id.img_office)
    ImageView imgOffice;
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
    /**
     * Written only by the load callback. The last block there sets it true exactly when userid
     * equals the logged-in uid, overriding the admin branch. It gates the phone, mail, position,
     * introduction and container-gs edit rows in onClick.
     */
    private boolean isUpdate = false;
    private UserDao userDao;
    @Bind(R.id.delete_friend)
    Button deleteFriend;
    @Bind(R.id.add_friend)
    Button addFriend;
    /**
     * Null until the first response parses. The onClick branches for member removal, profile
     * navigation, dynamics and sign list check it first.
     */
    private ClassMemberDetailsBean bean;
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
    /**
     * Intent extra. The value "cio" hides deleteMember even for admins. The local named type in
     * the load callback shadows this field and holds bean.getType() instead.
     */
    private String type;
    private ContactsBeanDao contactsBeanDao;

    @Override
    public int getLayoutId() {
        return R.layout.class_member_details;
    }

    @Override
    public void initView() {
        userid = this.getIntent().getStringExtra("userid");
        cmyid = this.getIntent().getStringExtra("cmyid");
        classid = this.getIntent().getStringExtra("classid");
        type = getIntent().getStringExtra("type");
        contactsBeanDao = AppContext.getInstance().getDaoSession().getContactsBeanDao();
        userDao = new UserDao(ClassMemberDetails.this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks views up in the activity's content, so it must run after
        // super.onCreate and before anything reads the bound fields.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume means that coming back from VWUpdate or DescActivity fetches
        // the server's current values again instead of keeping the old ones.
        super.onResume();
        InitData();
    }

    /**
     * Builds the response handler and then fires the request. All view updates happen later inside
     * the callbacks, not in this method.
     */
    private void InitData() {
        final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.d("ClassMemberDetailss", String.valueOf(s));
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.d("ClassMemberDetailss", s);
                try {
                    // TypeToken supplies the target type to Gson. AppContext.createGson() builds
                    // the parser.
                    Type beanType = new TypeToken<ClassMemberDetailsBean>() {
                    }.getType();
                    bean = (ClassMemberDetailsBean) AppContext.createGson().fromJson(s, beanType);
                    if (bean != null) {
                        // Stores the nickname and avatar for this userid in the local UserDao
                        // contact table on every successful load.
                        userDao.saveOrUpdateContact(userid, bean.getNickname(), bean.getAvatar());
                        Glide.with(ClassMemberDetails.this).load(bean.getAvatar())
                                .transform(new GlideCircleTransform(ClassMemberDetails.this)).into(singleAva);
                        // Compares the bean's userid, not the userid extra, with the logged-in uid
                        // to pick the label for one's own dynamics or another person's.
                        if (bean.getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                            is_my.setText("我的动态");
                        } else {
                            is_my.setText("Ta的动态");

                        }
                        // Admin branch. It shows deleteMember only when the admin is viewing
                        // someone else and the intent type is not "cio". When is_admin is not "1",
                        // deleteMember keeps whatever visibility it already had. This branch's
                        // isUpdate and icon settings are always replaced by the next block.
                        if (bean.getIs_admin().equals("1")) {
                            isUpdate = true;
                            imgPhone.setVisibility(View.VISIBLE);
                            imgMail.setVisibility(View.VISIBLE);
                            imgGs.setVisibility(View.VISIBLE);
                            imgOffice.setVisibility(View.VISIBLE);
                            imgIntro.setVisibility(View.VISIBLE);
                            if (AppContext.getInstance().getProperty("user.uid").equals(userid)) {
                                deleteMember.setVisibility(View.GONE);
                            } else {
                                deleteMember.setVisibility(View.VISIBLE);
                            }
                            if (type != null) {
                                if (type.equals("cio")) {
                                    deleteMember.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            isUpdate = false;
                            imgPhone.setVisibility(View.GONE);
                            imgMail.setVisibility(View.GONE);
                            imgGs.setVisibility(View.GONE);
                            imgOffice.setVisibility(View.GONE);
                            imgIntro.setVisibility(View.GONE);
                        }
                        // Decides editing by identity alone. For example, an admin viewing another
                        // member first gets isUpdate true above, then false here with all edit
                        // icons hidden. Someone viewing their own profile gets true with icons
                        // shown, and the bottom bar is hidden.
                        if (!userid.equals(AppContext.getInstance().getProperty("user.uid"))) {
                            personStatic.setText("个人中心");
                            linerBottom.setVisibility(View.VISIBLE);
                            isUpdate = false;
                            imgPhone.setVisibility(View.GONE);
                            imgMail.setVisibility(View.GONE);
                            imgGs.setVisibility(View.GONE);
                            imgOffice.setVisibility(View.GONE);
                            imgIntro.setVisibility(View.GONE);
                        } else {
                            personStatic.setText("修改姓名");
                            linerBottom.setVisibility(View.GONE);
                            isUpdate = true;
                            imgPhone.setVisibility(View.VISIBLE);
                            imgMail.setVisibility(View.VISIBLE);
                            imgGs.setVisibility(View.VISIBLE);
                            imgOffice.setVisibility(View.VISIBLE);
                            imgIntro.setVisibility(View.VISIBLE);
                        }
                        // Each empty field shows the placeholder 未填写. The click handlers later
                        // compare against that exact text to tell real data from the placeholder.
                        // A null field would throw here and be caught by the catch at the end of
                        // this callback.
                        if (!bean.getCompnay().equals("")) {
                            textGs.setText(bean.getCompnay());//公司

                        } else {
                            textGs.setText("未填写");
                        }
                        if (!bean.getPhone().equals("")) {
                            textPhone.setText(bean.getPhone());//电话
                            // Blue marks a phone number that can be tapped to call. The
                            // placeholder is shown in black.
                            textPhone.setTextColor(Color.parseColor("#0096ff"));
                        } else {
                            textPhone.setText("未填写");
                            textPhone.setTextColor(Color.parseColor("#000000"));

                        }
                        if (!bean.getEmail().equals("")) {
                            textMail.setText(bean.getEmail());//邮箱
                        } else {
                            textMail.setText("未填写");
                        }
                        if (!bean.getPosition().equals("")) {
                            textOffice.setText(bean.getPosition());//职位
                        } else {
                            textOffice.setText("未填写");
                        }


                        if (!bean.getNickname().equals("")) {
                            personName.setText(bean.getNickname());//名字

                        } else {
                            personName.setText("未填写");
                        }
                        if (!bean.getDescribe().equals("")) {
                            // The three-line limit is only set when there is a real description.
                            spreadTextview.setMaxLineCount(3);
                            spreadTextview.setContent(bean.getDescribe());

                        } else {
                            spreadTextview.setContent("未填写");
                        }
                        // If not friends, the add button appears unless userid equals the current
                        // Hyphenate user, which keeps people from adding themselves.
                        if (bean.getIs_friend().equals("1")) {
                            deleteFriend.setVisibility(View.VISIBLE);
                            addFriend.setVisibility(View.GONE);

                        } else {
                            addFriend.setVisibility(View.VISIBLE);
                            if(EMClient.getInstance().getCurrentUser().equals(userid)){
                                addFriend.setVisibility(View.GONE);
                            }
                            deleteFriend.setVisibility(View.GONE);
                        }
                        // The sign-list row is visible only when cmyid is "48" and one of two
                        // cases holds. Case one: viewing one's own profile with my_identity not
                        // "1". Case two: viewing another profile with my_identity "1" and bean
                        // type not "1". For example, cmyid "48", another user, my_identity "1",
                        // type "0" shows the row, while type "1" hides it.
                        String my_identity = bean.getMy_identity();
                        String type = bean.getType();
                        boolean isBossOrAss = my_identity.equals("1");
                        boolean isCom = type.equals("1");
                        if (cmyid.equals("48")) {

                            if (bean.getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {//我的资料
                                if (my_identity.equals("1")) {//老板和秘书 我的 不可见
                                    sign_list.setVisibility(View.GONE);
                                } else {
                                    sign_list.setVisibility(View.VISIBLE);
                                }
                            } else {//别人的资料
                                if (isBossOrAss) {
                                    if (isCom) { //看的是企业
                                        sign_list.setVisibility(View.GONE);
                                    } else {
                                        sign_list.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    sign_list.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            sign_list.setVisibility(View.GONE);
                        }
                    }

                    // These listeners are registered after every parse attempt, replacing the
                    // previous ones. Each reads the text on screen, so the placeholder blocks
                    // calling or copying.
                    textPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!textPhone.getText().toString().equals("未填写")) {
                                callPhone(textPhone.getText().toString());
                            } else {
                                ToastUtils.showToast(ClassMemberDetails.this, "未填写电话");
                            }
                        }
                    });
                    textPhone.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (!textPhone.getText().toString().equals("未填写")) {
                                copy(textPhone.getText().toString());
                            } else {
                                ToastUtils.showToast(ClassMemberDetails.this, "未填写电话");
                            }
                            return true;
                        }
                    });
                    textMail.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (!textMail.getText().toString().equals("未填写")) {
                                copy(textMail.getText().toString());
                            } else {
                                ToastUtils.showToast(ClassMemberDetails.this, "未填写邮箱");
                            }
                            return true;
                        }
                    });
                    textGs.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (!textGs.getText().toString().equals("未填写")) {
                                copy(textGs.getText().toString());
                            } else {
                                ToastUtils.showToast(ClassMemberDetails.this, "未填写公司");
                            }
                            return true;
                        }
                    });
                    textOffice.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (!textOffice.getText().toString().equals("未填写")) {
                                copy(textOffice.getText().toString());
                            } else {
                                ToastUtils.showToast(ClassMemberDetails.this, "未填写职位");
                            }
                            return true;
                        }
                    });
                    personName.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (!personName.getText().toString().equals("未填写")) {
                                copy(personName.getText().toString());
                            } else {
                                ToastUtils.showToast(ClassMemberDetails.this, "未填写名字");
                            }
                            return true;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                    Log.d("ClassMemberDetailss", e.toString());
                }
            }
        };

        // Results arrive asynchronously through the handler above. This call returns before any
        // view has changed.
        CyneZoApi.MyClassMembeDetails(userid, classid, cmyid, textHttpResponseHandler);
    }

    @OnClick({R.id.back, R.id.gs, R.id.add_friend, R.id.phone, R.id.delete_member,
            R.id.liner_person, R.id.person_static, R.id.dynamic, R.id.sign_list,
            R.id.emil, R.id.office, R.id.intro, R.id.delete_friend,R.id.bt_gochat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_gochat:
                // Opens a single chat with userid through ChatActivity.goInto.
                ChatActivity.goInto(this, userid);
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.gs:
                // Does nothing unless the last load made isUpdate true.
                if (isUpdate) {
                    Intent intent = new Intent(ClassMemberDetails.this, VWUpdate.class);
                    intent.putExtra("userid", userid);
                    intent.putExtra("cmyid", cmyid);
                    if (!textGs.getText().toString().equals("未填写")) {
                        intent.putExtra("text", textGs.getText().toString());
                    }
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
                break;
            case R.id.add_friend:
                Intent addFriendIntent = new Intent(ClassMemberDetails.this, NewAddFriendActivity.class);
                // NewAddFriendActivity receives the member under the extra key ex_userid.
                addFriendIntent.putExtra("ex_userid", userid);
                this.startActivity(addFriendIntent);
                break;
            case R.id.phone:
                if (isUpdate) {
                    Intent intent = new Intent(ClassMemberDetails.this, VWUpdate.class);
                    intent.putExtra("userid", userid);
                    intent.putExtra("cmyid", cmyid);
                    if (!textPhone.getText().toString().equals("未填写")) {
                        intent.putExtra("text", textPhone.getText().toString());
                    }
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
            case R.id.delete_member:
                // Removal is only requested when the loaded bean says the viewer is an admin. On
                // success the screen closes. On failure only a toast is shown.
                if (bean != null && bean.getIs_admin().equals("1")) {
                    CyneZoApi.DelectPersonne(userid, cmyid, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            AppContext.getInstance().showToast("移出失败");

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            AppContext.getInstance().showToast("移出成功");
                            finish();
                        }
                    });
                }
                break;
            case R.id.liner_person:
                // On one's own profile this opens the name editor (type "5"). For another person
                // it opens their profile through UIHelper, choosing showCommont when groupid is
                // "2" and showExpertDetail otherwise. Nothing happens before the first load.
                if (userid.equals(AppContext.getInstance().getProperty("user.uid"))) {//如果相同

                    Intent intent = new Intent(ClassMemberDetails.this, VWUpdate.class);
                    intent.putExtra("userid", userid);
                    intent.putExtra("cmyid", cmyid);
                    if (!personName.getText().toString().equals("未填写")) {
                        intent.putExtra("text", personName.getText().toString());
                    }
                    intent.putExtra("type", "5");
                    startActivity(intent);
                } else if (bean != null) {
                    if (bean.getGroupid().equals("2")) {
                        UIHelper.showCommont(this, Integer.parseInt(userid));
                    } else {
                        UIHelper.showExpertDetail(this, Integer.parseInt(userid));
                    }

                }
                break;
            // Handled exactly like liner_person.
            case R.id.person_static:
                if (userid.equals(AppContext.getInstance().getProperty("user.uid"))) {//如果相同

                    Intent intent = new Intent(ClassMemberDetails.this, VWUpdate.class);
                    intent.putExtra("userid", userid);
                    intent.putExtra("cmyid", cmyid);
                    if (!personName.getText().toString().equals("未填写")) {
                        intent.putExtra("text", personName.getText().toString());
                    }
                    intent.putExtra("type", "5");
                    startActivity(intent);
                } else if (bean != null) {
                    if (bean.getGroupid().equals("2")) {
                        UIHelper.showCommont(this, Integer.parseInt(userid));
                    } else {
                        UIHelper.showExpertDetail(this, Integer.parseInt(userid));
                    }
                }
                break;
            case R.id.dynamic:
                // Returns early before the first load. For one's own profile it passes isMy "1"
                // with an empty userid. Otherwise it passes isMy "0" with the member's id.
                if (bean == null) {
                    return;
                }
                Intent dynamicIntent = new Intent(ClassMemberDetails.this, MyDynamicActivity.class);
                if (bean.getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                    dynamicIntent.putExtra("isMy", "1");
                    dynamicIntent.putExtra("userid", "");

                } else {
                    dynamicIntent.putExtra("isMy", "0");
                    dynamicIntent.putExtra("userid", bean.getUserid());
                }
                startActivity(dynamicIntent);
                break;
            case R.id.sign_list:
                //签到记录
                if (bean == null) {
                    return;
                }
                // Passes cmyid and the bean's userid to SignListActivity.goInto.
                SignListActivity.goInto(this, cmyid, bean.getUserid());
                break;
            case R.id.emil:
                if (isUpdate) {
                    Intent intent = new Intent(ClassMemberDetails.this, VWUpdate.class);
                    intent.putExtra("userid", userid);
                    intent.putExtra("cmyid", cmyid);
                    if (!textMail.getText().toString().equals("未填写")) {
                        intent.putExtra("text", textMail.getText().toString());
                    }
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
                break;
            case R.id.office:
                if (isUpdate) {
                    Intent intent = new Intent(ClassMemberDetails.this, VWUpdate.class);
                    intent.putExtra("userid", userid);
                    intent.putExtra("cmyid", cmyid);
                    if (!textOffice.getText().toString().equals("未填写")) {
                        intent.putExtra("text", textOffice.getText().toString());
                    }
                    intent.putExtra("type", "4");
                    startActivity(intent);
                }
                break;
            case R.id.intro:
                if (isUpdate) {
                    // Opens DescActivity instead of VWUpdate and sends no type extra. The current
                    // description is taken from getContentText.
                    Intent intent = new Intent(ClassMemberDetails.this, DescActivity.class);
                    intent.putExtra("userid", userid);
                    intent.putExtra("cmyid", cmyid);
                    if (!spreadTextview.getContentText().equals("未填写")) {
                        intent.putExtra("text", spreadTextview.getContentText());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.delete_friend:
                // The confirm action is attached through setNegativeButton and the cancel action
                // through setPositiveButton. Both close the dialog.
                CioPopUpDialog cioPopUpDialog = new CioPopUpDialog(this);
                cioPopUpDialog.setContent("是否删除好友？");
                cioPopUpDialog.setNegativeButton("确定", new View.OnClickListener() {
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
            default:
                break;
        }

    }

    /**
     * Shows a wait dialog that onFinish hides, and loopj calls onFinish after both success and
     * failure.
     */
    private void DeleteFriends() {
        showWaitDialog("删除中...");
        CyneZoApi.delFriend(Integer.parseInt(userid), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Uses the server's error_message field when the body parses as JSON. Otherwise it
                // keeps the default text.
                String error_msg = "删除失败";
                try {
                    if (responseString != null)
                        error_msg=new JSONObject(responseString).getString("error_message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppContext.showToast(error_msg);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                AppContext.showToast("删除成功");

                // Passes a bean carrying only the userid to the greenDAO delete call for the local
                // contacts table.
                ContactsBean contactsBean = new ContactsBean();
                contactsBean.setUserid(userid);
                contactsBeanDao.delete(contactsBean);
                // clearSingleHistory calls finish. MessActivity is then launched.
                clearSingleHistory();
                Intent intent = new Intent(ClassMemberDetails.this, MessActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }

    /**
     * Removes the Hyphenate conversation with userid. The true flag also deletes its messages.
     */
    private void clearSingleHistory() {
        EMClient.getInstance().chatManager().deleteConversation(userid, true);
        AppContext.getInstance().showToast("聊天记录已被清空");
        finish();
    }

    private void callPhone(final String phoneNum) {
        // Confirms before dialing. If the CALL_PHONE permission is missing, tapping call only
        // requests it with request code 1 and does not dial.
        new AlertDialog.Builder(this).setTitle("").setMessage(phoneNum)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ask for the call permission first, otherwise dial directly
                        if (ContextCompat.checkSelfPermission(ClassMemberDetails.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ClassMemberDetails.this,
                                    new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phoneNum));
                            startActivity(intent);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    private void copy(final String str) {
        // Copies the text to the clipboard as plain text with the label "Label", but only after
        // the user confirms.
        new AlertDialog.Builder(this).setMessage("是否复制")
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", str));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}
