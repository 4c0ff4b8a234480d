/*
 * Shows one member of a company or school, and lets the viewer chat, add or delete them as a
 * friend, or open editors for their fields. initView reads userid, cmy_id and type from the
 * launching intent. Each onResume then calls InitData, which requests the member and fills the
 * views from the parsed MySchoolMemberBean: directly when cmyid is "48", otherwise through
 * setCompanyOrSchool. That fill also sets isUpdate and AdminId, which onClick reads to decide
 * whether the phone, mail, intro and s rows open edit screens. A click that comes before the first
 * response therefore finds isUpdate false. Deleting a friend runs a confirmation dialog, then the
 * delete request, then removal of the local contact row and the chat conversation, and finally
 * opens MessActivity.
 */
package com.cynezo.app.newservice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.greendao.ContactsBeanDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.detail.activities.NewAddFriendActivity;
import com.cynezo.app.myschool.bean.membe.MySchoolMemberBean;
import com.cynezo.app.myschool.membe.MemberList;
import com.cynezo.app.myschool.membe.MemberUpdate;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.activity.DescActivity;
import com.cynezo.app.newclassrooms.util.StretchyTextView;
import com.cynezo.app.newclassrooms.util.VWUpdate;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.CioPopUpDialog;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the binder's debounced listeners can all forward to the
 * single onClick below.
 */
public class ServiceMemberDetails extends BaseActivity implements View.OnClickListener {
    /**
     * Compared with the chat SDK's current user and with the stored "user.uid" property to tell
     * whether the viewer is looking at themselves. It is also parsed with Integer.parseInt when
     * opening a profile and when deleting a friend, and parseInt throws on a non-numeric value.
     */
    private String userid;
    @Bind(R.id.single_ava)ImageView singleAva;
    @Bind(R.id.person_name)TextView personName;
    @Bind(R.id.person_next)ImageView personNext;
    @Bind(R.id.person_static)TextView personStatic;
    /**个人信息**/
    @Bind(R.id.liner_person)LinearLayout linerPerson;
    /**电话**/
    @Bind(R.id.text_phone)TextView textPhone;
    @Bind(R.id.img_phone)ImageView imgPhone;
    @Bind(R.id.phone)LinearLayout phone;
    /**邮件**/
    @Bind(R.id.text_mail)TextView textMail;
    @Bind(R.id.img_mail)ImageView imgMail;
    @Bind(R.id.emil)LinearLayout emil;
    /**简介**/
    @Bind(R.id.img_intro)ImageView imgIntro;
    @Bind(R.id.spread_textview)StretchyTextView spreadTextview;
    @Bind(R.id.intro)LinearLayout intro;
    @Bind(R.id.bt_gochat)
    Button btGochat;
    @Bind(R.id.delete_friend)
    Button deleteFriend;
    @Bind(R.id.add_friend)
    Button addFriend;
    @Bind(R.id.back)ImageView back;
    /**
     * Sent to the server with the member request and forwarded as "cmyid" to every edit screen.
     * The value "48" switches InitData to its own layout branch.
     */
    private String cmyid;
    /**
     * In setCompanyOrSchool, "1" selects the department and job layout, and any other value
     * selects the identity or class layout with admin checks.
     */
    private String typeIsSchOrComPany;
    private String TAG = getClass().getSimpleName();
    /**
     * Stays null until the first successful response and is replaced on every resume. The
     * add_friend and liner_person clicks return early while it is null.
     */
    private MySchoolMemberBean bean;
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
    private ContactsBeanDao contactsBeanDao;
    @Override
    public void initView() {
        // Missing extras leave these fields null. The response handling later calls equals on
        // cmyid and typeIsSchOrComPany, so launchers are expected to supply them.
        userid = getIntent().getStringExtra("userid");  //公司或者学校人员的Id
        cmyid = getIntent().getStringExtra("cmy_id");//公司或学校的Id
        typeIsSchOrComPany = getIntent().getStringExtra("type");//是否进入的公司
        // The DAO is fetched once here and used only after a successful friend deletion, to drop
        // the local contact row.
        contactsBeanDao = AppContext.getInstance().getDaoSession().getContactsBeanDao();
    }

    /**
     * Left empty on purpose: loading happens in onResume instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public  int getLayoutId() {
        return R.layout.service_member_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means that when the user returns from MemberUpdate, VWUpdate or
        // DescActivity, the page shows the edited values without any explicit result handling.
        InitData();
    }
    @Bind(R.id.ll_posi)LinearLayout ll_posi;
    @Bind(R.id.text_posi)TextView text_posi;
    @Bind(R.id.img_posi)ImageView img_posi;
    @Bind(R.id.ll_cio)LinearLayout ll_cio;
    @Bind(R.id.text_cio)TextView text_cio;
    @Bind(R.id.posi_cio)TextView posi_cio;
    /**
     * Sends the member-detail request and fills the views when it answers. Only the UI is updated
     * here, through fields this class owns: bean, and in setCompanyOrSchool also isUpdate and
     * AdminId.
     */
    private void InitData() {
        TextHttpResponseHandler textHttpResponseHandler=new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: " + responseString );
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The TypeToken gives Gson the concrete target type for deserialising the
                    // response body.
                    Type type = new TypeToken<MySchoolMemberBean>() {}.getType();
                    bean = AppContext.createGson().fromJson(responseString, type);
                    // A null parse result leaves every view as it was, including the visibility of
                    // the friend buttons.
                    if (bean != null) {
                        // This branch does its own layout. It shows ll_cio, ll_posi and s, and
                        // labels textS as the company. It never calls setCompanyOrSchool, so
                        // isUpdate and AdminId are never set here.
                        if (cmyid.equals("48")){
                            ll_cio.setVisibility(View.VISIBLE);
                            ll_posi.setVisibility(View.VISIBLE);
                            s.setVisibility(View.VISIBLE);
                            // When type is "0", posi_cio is labelled as the class and the school
                            // is shown. For any other type, the s and ll_posi rows are hidden
                            // again and the position is shown under the identity label.
                            if (bean.getType().equals("0")){
                                posi_cio.setText("班级");
                                if (TextUtils.isEmpty(bean.getSchool())){
                                    text_cio.setText("未填写");
                                }
                                else {
                                    text_cio.setText(bean.getSchool());
                                }
                            }
                            else {
                                s.setVisibility(View.GONE);
                                ll_posi.setVisibility(View.GONE);
                                posi_cio.setText("身份");
                                if (TextUtils.isEmpty(bean.getPosition())){
                                    text_cio.setText("未填写");
                                }
                                else {
                                    text_cio.setText(bean.getPosition());
                                }
                            }
                            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), singleAva);
                            // When a value is empty, "未填写" is shown. onClick compares the view
                            // text against this same string to decide whether to pass the current
                            // value as the "text" extra, so both places must change together.
                            if (!bean.getNickname().equals("")) {
                                personName.setText(bean.getNickname());
                            } else {
                                personName.setText("未填写");
                            }
                            textType.setText("公司");
                            if (TextUtils.isEmpty(bean.getCompnay())){
                                textS.setText("未填写");
                            }
                            else {
                                textS.setText(bean.getCompnay());
                            }
                            if (TextUtils.isEmpty(bean.getPosition())){
                                text_posi.setText("未填写");
                            }
                            else {
                                text_posi.setText(bean.getPosition());
                            }
                            if (!bean.getPhone().equals("")) {
                                textPhone.setText(bean.getPhone());
                            } else {
                                textPhone.setText("未填写");
                            }
                            if (!bean.getEmail().equals("")) {
                                textMail.setText(bean.getEmail());
                            } else {
                                textMail.setText("未填写");
                            }
                            if (!bean.getDescribe().equals("")) {
                                // The three-line limit is set only when a real description exists;
                                // the placeholder keeps whatever line limit the view already had.
                                spreadTextview.setMaxLineCount(3);
                                spreadTextview.setContent(bean.getDescribe());
                            } else {
                                spreadTextview.setContent("未填写");
                            }
                            // When is_friend is "1", delete is shown and add is hidden. Otherwise
                            // add is shown, unless the signed-in chat user is the member being
                            // viewed. For example, with userid "12" and current user "12", neither
                            // button is shown.
                            if (bean.getIs_friend().equals("1")) {
                                deleteFriend.setVisibility(View.VISIBLE);
                                addFriend.setVisibility(View.GONE);
                            } else {
                                addFriend.setVisibility(View.VISIBLE);
                                if (EMClient.getInstance().getCurrentUser().equals(userid)){
                                    addFriend.setVisibility(View.GONE);
                                }
                                deleteFriend.setVisibility(View.GONE);
                            }
                        }
                        else {
                            ll_cio.setVisibility(View.GONE);
                            // Hiding ll_cio here is the only difference from calling
                            // setCompanyOrSchool directly. That method then chooses the layout
                            // from typeIsSchOrComPany.
                            setCompanyOrSchool();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode,headers,responseString,e);
                }
            }
        };

        // The call is asynchronous: the handler above runs later, when the response arrives.
        CyneZoNet.ServiceMembeDetails(userid, typeIsSchOrComPany, cmyid, textHttpResponseHandler);
    }

    /**
     * 公司或者学校详情页展示
     */
    private void setCompanyOrSchool() {
        // In the "1" branch, textS shows the office under the department label, and text_posi
        // shows myjob. This branch leaves isUpdate and AdminId untouched, so the edit rows keep
        // their previous state, which is false on the first load.
        if (typeIsSchOrComPany.equals("1")) {
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), singleAva);
            if (!bean.getNickname().equals("")) {
                personName.setText(bean.getNickname());
            } else {
                personName.setText("未填写");
            }
            textType.setText("部门");
            if (TextUtils.isEmpty(bean.getOffice())){
                textS.setText("未填写");
            }
            else {
                textS.setText(bean.getOffice());
            }
            if (TextUtils.isEmpty(bean.getMyjob())){
                text_posi.setText("未填写");
            }
            else {
                text_posi.setText(bean.getMyjob());
            }
            if (!bean.getPhone().equals("")) {
                textPhone.setText(bean.getPhone());
            } else {
                textPhone.setText("未填写");
            }
            if (!bean.getEmail().equals("")) {
                textMail.setText(bean.getEmail());
            } else {
                textMail.setText("未填写");
            }
            if (!bean.getDescribe().equals("")) {
                spreadTextview.setMaxLineCount(3);
                spreadTextview.setContent(bean.getDescribe());
            } else {
                spreadTextview.setContent("未填写");
            }
            if (bean.getIs_friend().equals("1")) {
                deleteFriend.setVisibility(View.VISIBLE);
                addFriend.setVisibility(View.GONE);
            } else {
                addFriend.setVisibility(View.VISIBLE);
                if (EMClient.getInstance().getCurrentUser().equals(userid)){
                    addFriend.setVisibility(View.GONE);
                }
                deleteFriend.setVisibility(View.GONE);
            }
        } else {
            // The other branch hides the position row and builds its label and edit rights from
            // the member's type and the group admin.
            ll_posi.setVisibility(View.GONE);
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), singleAva);
            // The isUpdate value set in this type branch is always replaced by the admin check
            // below. Only the label and the textS content chosen here last.
            if (bean.getType().equals("1")) {
                isUpdate = true;
                textType.setText("身份");
                if (!bean.getPosition().equals("")) {
                    textS.setText(bean.getPosition());
                } else {
                    textS.setText("未填写");
                }
            } else {
                isUpdate = false;
                textType.setText("班级");
                if (!bean.getSchool().equals("")) {
                    textS.setText(bean.getSchool());
                } else {
                    textS.setText("未填写");
                }
            }
            // Kept in a field because the s click compares the viewer's uid with it again to
            // choose between MemberUpdate and MemberList.
            AdminId = bean.getAdmin_id();
            // The viewer's stored uid decides edit rights. The admin gets the edit icons and
            // isUpdate true. A non-admin viewing themselves gets the same, plus the "修改姓名" label,
            // and the bottom bar is hidden. Anyone else gets a read-only page with the bottom bar
            // visible.
            if (AppContext.getInstance().getProperty("user.uid").equals(AdminId)) {
                isUpdate = true;
                imgPhone.setVisibility(View.VISIBLE);
                imgMail.setVisibility(View.VISIBLE);
                imgS.setVisibility(View.VISIBLE);
                imgIntro.setVisibility(View.VISIBLE);
            } else {
                isUpdate = false;
                imgPhone.setVisibility(View.GONE);
                imgMail.setVisibility(View.GONE);
                imgS.setVisibility(View.GONE);
                imgIntro.setVisibility(View.GONE);
                // Within the non-admin case, the lines below repeat the hide-and-false state just
                // set, then switch it for the member viewing their own page.
                if (!userid.equals(AppContext.getInstance().getProperty("user.uid"))) {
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
                    imgS.setVisibility(View.VISIBLE);
                    imgIntro.setVisibility(View.VISIBLE);
                }
            }
            if (!bean.getPhone().equals("")) {
                textPhone.setText(bean.getPhone());
            } else {
                textPhone.setText("未填写");
            }
            if (!bean.getEmail().equals("")) {
                textMail.setText(bean.getEmail());
            } else {
                textMail.setText("未填写");
            }
            if (!bean.getNickname().equals("")) {
                personName.setText(bean.getNickname());
            } else {
                personName.setText("未填写");
            }
            if (!bean.getDescribe().equals("")) {
                spreadTextview.setMaxLineCount(3);
                spreadTextview.setContent(bean.getDescribe());
            } else {
                spreadTextview.setContent("未填写");
            }
            if (bean.getIs_friend().equals("1")) {
                deleteFriend.setVisibility(View.VISIBLE);
                addFriend.setVisibility(View.GONE);
            } else {
                addFriend.setVisibility(View.VISIBLE);
                if (EMClient.getInstance().getCurrentUser().equals(userid)){
                    addFriend.setVisibility(View.GONE);
                }
                deleteFriend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gates the phone, mail, intro and s edit screens. It stays false until setCompanyOrSchool
     * runs its second branch.
     */
    private boolean isUpdate = false;
    /**
     * Stays null when the "48" branch or the "1" branch handled the response. A uid never equals
     * null, so the s click then takes its non-admin path.
     */
    private String AdminId;
    @Override
    @OnClick({R.id.bt_gochat, R.id.back, R.id.add_friend, R.id.phone, R.id.liner_person, R.id.emil, R.id.intro, R.id.delete_friend,R.id.s})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_gochat: //进入聊天
                // The page is finished after opening the chat, so backing out of the chat skips
                // this screen.
                ChatActivity.goInto(this,userid);
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.add_friend: //加好友
                if (bean == null) return;
                Intent intent = new Intent(this, NewAddFriendActivity.class);
                intent.putExtra("ex_userid",userid);
                startActivity(intent);
                break;
            case R.id.phone:  //修改手机号码
                // Only an editor may change the phone number. The "type" extra "1" tells
                // MemberUpdate which field to edit; mail uses "2" and the s row uses "4".
                if (isUpdate) {
                    Intent editIntent = new Intent(this, MemberUpdate.class);
                    editIntent.putExtra("userid", userid);
                    editIntent.putExtra("cmyid", cmyid);
                    if (!textPhone.getText().toString().equals("未填写")) {
                        editIntent.putExtra("text", textPhone.getText().toString());
                    }
                    editIntent.putExtra("type", "1");
                    startActivity(editIntent);
                }
                break;
            case R.id.liner_person:
                if (bean == null) return;
                // Another member's row opens their profile: groupid "2" or "5" uses showCommont,
                // and any other value uses showExpertDetail. The member's own row opens VWUpdate
                // with type "5" to edit the name.
                if (!userid.equals(AppContext.getInstance().getProperty("user.uid"))) {
                    String groupid = bean.getGroupid();
                    if (groupid.equals("2") || groupid.equals("5")){
                        UIHelper.showCommont(this,Integer.parseInt(userid));
                    }
                    else {
                        UIHelper.showExpertDetail(this, Integer.parseInt(userid));
                    }

                } else {
                    Intent editIntent = new Intent(this, VWUpdate.class);
                    editIntent.putExtra("userid", userid);
                    editIntent.putExtra("cmyid", cmyid);
                    if (!personName.getText().toString().equals("未填写")) {
                        editIntent.putExtra("text", personName.getText().toString());
                    }
                    editIntent.putExtra("type", "5");
                    startActivity(editIntent);
                }
                break;
            case R.id.emil:
                if (isUpdate) {
                    Intent editIntent = new Intent(this, MemberUpdate.class);
                    editIntent.putExtra("userid", userid);
                    editIntent.putExtra("cmyid", cmyid);
                    if (!textMail.getText().toString().equals("未填写")) {
                        editIntent.putExtra("text", textMail.getText().toString());
                    }
                    editIntent.putExtra("type", "2");
                    startActivity(editIntent);
                }
                break;
            case R.id.intro :                 //修改简介内容

                if (isUpdate) {

                    // DescActivity gets no "type" extra, only the ids and, when present, the
                    // current description text.
                    Intent editIntent = new Intent(this, DescActivity.class);
                    editIntent.putExtra("userid", userid);
                    editIntent.putExtra("cmyid", cmyid);
                    if (!spreadTextview.getContentText().equals("未填写")){
                        editIntent.putExtra("text",spreadTextview.getContentText());
                    }
                    startActivity(editIntent);
                }
                break;
            case R.id.delete_friend://删除好友
                // "确定" is attached through setNegativeButton and runs the deletion. "取消" is
                // attached through setPositiveButton and only closes the dialog.
                final CioPopUpDialog cioPopUpDialog = new CioPopUpDialog(this);
                cioPopUpDialog.setContent("是否删除好友？")
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DeleteFriends();
                                cioPopUpDialog.close();
                            }
                        })
                        .setPositiveButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cioPopUpDialog.close();
                            }
                        }).show();
                break;
            case R.id.s:
                // The admin edits the s row with MemberUpdate (type "4") when the member's type is
                // "1", and with MemberList otherwise. A non-admin, who can edit only when isUpdate
                // is true, always gets MemberUpdate. bean.getType is read only on the admin path,
                // where AdminId proves a response was parsed.
                if (AppContext.getInstance().getProperty("user.uid").equals(AdminId)) {
                    if (isUpdate) {
                        if (bean.getType().equals("1")) {
                            Intent editIntent = new Intent(this, MemberUpdate.class);
                            editIntent.putExtra("userid", userid);
                            editIntent.putExtra("cmyid", cmyid);
                            if (!textS.getText().toString().equals("未填写")) {
                                editIntent.putExtra("text", textS.getText().toString());
                            }
                            editIntent.putExtra("type", "4");
                            startActivity(editIntent);
                        } else {
                            Intent listIntent = new Intent(this, MemberList.class);
                            listIntent.putExtra("cmyid", cmyid);
                            listIntent.putExtra("userid", userid);
                            startActivity(listIntent);
                        }
                    }
                } else {
                    if (isUpdate) {
                        Intent editIntent = new Intent(this, MemberUpdate.class);
                        editIntent.putExtra("userid", userid);
                        editIntent.putExtra("cmyid", cmyid);
                        if (!textS.getText().toString().equals("未填写")) {
                            editIntent.putExtra("text", textS.getText().toString());
                        }
                        editIntent.putExtra("type", "4");
                        startActivity(editIntent);
                    }
                }
                break;
        }
    }

    /**
     * 删除好友
     */
    private void DeleteFriends() {
        // The dialog is hidden in onFinish, which the handler runs after either onSuccess or
        // onFailure, so it never stays up after a response.
        showWaitDialog("删除中...");
        CyneZoApi.delFriend(Integer.parseInt(userid),new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The generic message is used when the body is null or is not JSON containing
                // error_message.
                String msg = "删除失败";
                try {
                    if (responseString != null)
                        msg=new JSONObject(responseString).getString("error_message");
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
                // A new ContactsBean carrying only userid is handed to the DAO's delete to remove
                // the cached contact for this member.
                ContactsBean bean=new ContactsBean();
                bean.setUserid(userid);
                contactsBeanDao.delete(bean);
                // clearSingleHistory finishes. MessActivity is started after it.
                clearSingleHistory();
                Intent intent=new Intent(ServiceMemberDetails.this, MessActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * 删除单聊聊天记录
     */
    private void clearSingleHistory() {

        // The true argument asks the chat SDK to delete the stored messages as well as the
        // conversation entry.
        EMClient.getInstance().chatManager().deleteConversation(userid, true);
        AppContext.showToast("聊天记录已被清空");
        finish();
    }
}
