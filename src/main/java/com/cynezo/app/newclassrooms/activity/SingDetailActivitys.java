/*
 * Shows one member's profile and lets the viewer act on it according to their relationship to that
 * member. initView reads ids and labels from the launching Intent and uses the signed-in uid,
 * Ownerid and type to choose which rows and buttons are visible and whether canEdit or isUpdate is
 * set. It then requests the user's details to fill the name, avatar and friend buttons. onResume
 * refetches phone, email and description each time the screen returns to the front. onClick and
 * onViewClicked route taps to chat, friend, removal and editor screens, and onActivityResult
 * copies edited department or position text back into the labels.
 */
package com.cynezo.app.newclassrooms.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.greendao.ContactsBeanDao;
import com.cynezo.app.huanxin.bean.newSingDeataBena;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.detail.activities.NewAddFriendActivity;
import com.cynezo.app.myschool.membe.MemberUpdate;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.newclassrooms.bean.SingDetailBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.RemarkActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.CioPopUpDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SingDetailActivitys extends BaseActivity {

    @Bind(R.id.Msg_back)
    ImageView MsgBack;
    @Bind(R.id.title_common)
    TextView titleCommon;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.single_ava)
    ImageView singleAva;
    @Bind(R.id.single_name)
    TextView singleName;
    @Bind(R.id.next)
    ImageView next;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.next2)
    ImageView next2;
    @Bind(R.id.next3)
    ImageView next3;
    @Bind(R.id.next4)
    ImageView next4;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.text4)
    TextView text4;
    @Bind(R.id.text_myjob)
    TextView tvMyjob;
    @Bind(R.id.text_office)
    TextView tvOffice;
    @Bind(R.id.single_bzname)
    TextView singleBzname;
    @Bind(R.id.rl_bz)
    RelativeLayout rlBz;
    @Bind(R.id.liner_bottom)
    LinearLayout linerBottom;
    @Bind(R.id.group_delete)
    LinearLayout groupDelete;
    @Bind(R.id.office)
    LinearLayout offices;
    @Bind(R.id.myjob)
    LinearLayout myjobs;
    @Bind(R.id.bt_gochat)
    Button btGochat;
    @Bind(R.id.delete_friend)
    Button deleteFriend;
    @Bind(R.id.add_friend)
    Button addFriend;
    @Bind(R.id.text_phone)
    TextView text_phone;
    @Bind(R.id.text_email)
    TextView text_email;
    @Bind(R.id.text_desc)
    TextView text_desc;
    @Bind(R.id.next5)
    ImageView next5;
    @Bind(R.id.text5)
    TextView text5;
    @Bind(R.id.next6)
    ImageView next6;
    @Bind(R.id.text6)
    TextView text6;
    @Bind(R.id.email)
    LinearLayout email;
    @Bind(R.id.next7)
    ImageView next7;
    @Bind(R.id.text7)
    TextView text7;
    @Bind(R.id.phonenum)
    LinearLayout phonenum;
    @Bind(R.id.desc)
    LinearLayout desc;
/**
 * All five are copied from Intent extras in initView. userId becomes "-1" when its extra is
 * missing or empty, so the later equals calls and Integer.parseInt in DeleteFriends never receive
 * null.
 */
private String userId, cmyid, type, groupId, Ownerid;
    /**
     * Raw extras used only to build the two labels: office fills tvMyjob's department label and
     * myjob fills tvOffice's position label.
     */
    private String myjob, office;
    private UserDao userDao;
    /**
     * True only when the viewed userId equals the signed-in uid; otherwise onViewClicked ignores
     * taps on the phone, email and description rows.
     */
    private boolean canEdit = false;
    private ContactsBeanDao contactsBeanDao;
    private String campus;
    @Bind(R.id.peise_delete)
    LinearLayout peiseDelete;
    /**
     * Profile returned by SingleDetails. It stays null until that request succeeds, which is why
     * the avatar and name taps check for null before using it.
     */
    private newSingDeataBena mBean;

    /**
     * Set in initView only when a type extra is present and the signed-in uid equals Ownerid. It
     * gates editing of department and position and removal through peise_delete.
     */
    private boolean isUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.single_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

    }


    @Override
    public void initView() {
        userDao = new UserDao(this);
        MsgBack.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlBz.setOnClickListener(this);
        btGochat.setOnClickListener(this);
        deleteFriend.setOnClickListener(this);
        singleAva.setOnClickListener(this);
        addFriend.setOnClickListener(this);
        groupDelete.setOnClickListener(this);
        offices.setOnClickListener(this);
        myjobs.setOnClickListener(this);
        peiseDelete.setOnClickListener(this);
        contactsBeanDao = AppContext.getInstance().getDaoSession().getContactsBeanDao();
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = "-1";
        }
        groupId = getIntent().getStringExtra("groupId");
        Ownerid = getIntent().getStringExtra("Ownerid");
        campus = getIntent().getStringExtra("campus");
        myjob = getIntent().getStringExtra("myjob");
        office = getIntent().getStringExtra("office");
        cmyid = getIntent().getStringExtra("cmyid");
        type = getIntent().getStringExtra("type");
        // Both extras must be present for either to be used. With office "Sales" and myjob null,
        // both labels fall back to their bare prefixes; an empty string also shows only the bare
        // prefix.
        if (office != null && myjob != null) {
            if (office.equals("")) {
                tvMyjob.setText("部门:");
            } else {
                tvMyjob.setText("部门: " + office);
            }
            if (myjob.equals("")) {
                tvOffice.setText("职位:");
            } else {
                tvOffice.setText("职位: " + myjob);
            }
        } else {
            tvMyjob.setText("部门:");
            tvOffice.setText("职位:");
        }
        // Viewing one's own profile hides the friend bar and both removal rows, sets canEdit, and
        // shows next5 to next7 and text5 to text7; for anyone else those six views are hidden.
        if (AppContext.getInstance().getProperty("user.uid").equals(userId)) {
            linerBottom.setVisibility(View.GONE);
            peiseDelete.setVisibility(View.GONE);
            groupDelete.setVisibility(View.GONE);
            canEdit = true;
            next5.setVisibility(View.VISIBLE);
            next6.setVisibility(View.VISIBLE);
            next7.setVisibility(View.VISIBLE);
            text5.setVisibility(View.VISIBLE);
            text6.setVisibility(View.VISIBLE);
            text7.setVisibility(View.VISIBLE);
        } else {
            next5.setVisibility(View.GONE);
            next6.setVisibility(View.GONE);
            next7.setVisibility(View.GONE);
            text5.setVisibility(View.GONE);
            text6.setVisibility(View.GONE);
            text7.setVisibility(View.GONE);
        }

        if (userId.equals(AppContext.getInstance().getProperty("user.uid"))) {
            linerBottom.setVisibility(View.GONE);
        }
        // With a type extra present, this block runs after the own-profile block and can override
        // it. For example, the owner of a type "1" group viewing their own profile ends up with
        // groupDelete visible again.
        if (type != null) {
            if (type.equals("1")) {
                if (AppContext.getInstance().getProperty("user.uid").equals(Ownerid)) {
                    groupDelete.setVisibility(View.VISIBLE);
                } else {
                    groupDelete.setVisibility(View.GONE);
                }
            }
            offices.setVisibility(View.VISIBLE);
            myjobs.setVisibility(View.VISIBLE);
            if (AppContext.getInstance().getProperty("user.uid").equals(userId)) {
                peiseDelete.setVisibility(View.GONE);
            } else {
                peiseDelete.setVisibility(View.VISIBLE);
            }
            // Only the owner gets isUpdate and the next3/next4 and text3/text4 views. peiseDelete
            // is set twice in this block, and it ends up visible only when the signed-in uid
            // equals Ownerid and differs from userId.
            if (AppContext.getInstance().getProperty("user.uid").equals(Ownerid)) {
                isUpdate = true;
                next3.setVisibility(View.VISIBLE);
                next4.setVisibility(View.VISIBLE);
                text3.setVisibility(View.VISIBLE);
                text4.setVisibility(View.VISIBLE);
                if (AppContext.getInstance().getProperty("user.uid").equals(userId)) {
                    peiseDelete.setVisibility(View.GONE);
                } else {
                    peiseDelete.setVisibility(View.VISIBLE);
                }
            } else {
                isUpdate = false;
                next3.setVisibility(View.GONE);
                next4.setVisibility(View.GONE);
                text3.setVisibility(View.GONE);
                text4.setVisibility(View.GONE);
                peiseDelete.setVisibility(View.GONE);

            }
        }

        // Fills the header from SingleDetails. A failed request is ignored, which leaves mBean
        // null and the friend buttons as they were.
        TextHttpResponseHandler singleHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<newSingDeataBena>() {
                }.getType();
                mBean = AppContext.createGson().fromJson(responseString, type);
                singleName.setText("昵称:" + mBean.getNickname());
                Glide.with(getApplicationContext()).load(mBean.getAvatar()).transform(new GlideCircleTransform(SingDetailActivitys.this)).into(singleAva);
                singleBzname.setText(mBean.getNickname());
                // An is_friend value of "1" shows the remark row and the delete button. Any other
                // value shows add friend, unless userId is the hyphenate client's current user, in
                // which case that button is hidden too.
                final String isFriend = mBean.getIs_friend();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFriend.equals("1")) {
                            rlBz.setVisibility(View.VISIBLE);
                            deleteFriend.setVisibility(View.VISIBLE);
                            addFriend.setVisibility(View.GONE);
                        } else {
                            addFriend.setVisibility(View.VISIBLE);
                            if (EMClient.getInstance().getCurrentUser().equals(userId)) {
                                addFriend.setVisibility(View.GONE);
                            }
                            rlBz.setVisibility(View.GONE);

                            deleteFriend.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // Sent once per initView; userId may be "-1" here when no id was passed.
        CyneZoApi.SingleDetails(userId, cmyid, singleHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        // Runs on every resume, so the phone, email and description rows are refetched after
        // returning from the editors that onViewClicked opens. A null field in the reply keeps
        // that row's previous text, and a failed request changes nothing.
        CyneZoNet.ServiceMembeDetails(userId, "2", cmyid, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                SingDetailBean singDetailBean = new Gson().fromJson(responseString, SingDetailBean.class);
                if (singDetailBean.getPhone() != null) {
                    text_phone.setText("" + singDetailBean.getPhone());
                }
                if (singDetailBean.getEmail() != null) {
                    text_email.setText("" + singDetailBean.getEmail());
                }
                if (singDetailBean.getDescribe() != null) {
                    text_desc.setText("" + singDetailBean.getDescribe());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Msg_back:
                finish();
                break;
            case R.id.bt_gochat:  //转聊天
                // finish runs right after the chat screen is started, so going back from chat does
                // not return to this profile.
                ChatActivity.goInto(SingDetailActivitys.this, userId);
                finish();
                break;

            case R.id.add_friend:   //添加好友
                Intent addFriendIntent = new Intent(this, NewAddFriendActivity.class);
                addFriendIntent.putExtra("ex_userid", userId + "");
                startActivity(addFriendIntent);
                break;

            case R.id.single_ava:   //大图
                // Tapping one's own avatar does nothing. For anyone else the viewer opens only
                // after mBean has loaded, and it receives a one-element URL list holding the
                // avatar.
                if (userId.equals(AppContext.getInstance().getProperty("user.uid"))) {

                } else if (mBean != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 1);
                    bundle.putInt("code", 0);
                    ArrayList<String> imageUrls = new ArrayList<>();
                    imageUrls.add(mBean.getAvatar());
                    bundle.putStringArrayList("imageuri", imageUrls);
                    intent.setClass(SingDetailActivitys.this, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


                break;


            case R.id.office:
                if (isUpdate) {
                    // Only an owner (isUpdate) can edit here. A campus of "3" hands off to
                    // CampusActivity with request code 2, whose result onActivityResult writes
                    // into tvOffice; any other campus, including null, edits the position inline
                    // through ShowDialogTitle.
                    if (campus != null && campus.equals("3")) {
                        Intent campusIntent = new Intent(this, CampusActivity.class);
                        campusIntent.putExtra("campus", campus);
                        campusIntent.putExtra("userId", userId);
                        campusIntent.putExtra("cmyid", cmyid);
                        startActivityForResult(campusIntent, 2);
                    } else {
                        ShowDialogTitle();
                    }
                }
                break;
            case R.id.delete_friend:
                // The button labelled with the confirm text is wired through setNegativeButton and
                // calls DeleteFriends; the cancel label only closes the dialog.
                final CioPopUpDialog composeDialog = new CioPopUpDialog(this);
                composeDialog.setContent("是否删除成员？").setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeleteFriends();
                        composeDialog.close();
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        composeDialog.close();
                    }
                }).show();
                break;
            case R.id.rl_bz:
                Intent intent = new Intent(this, RemarkActivity.class);
                intent.putExtra("remark_id", userId);
                startActivity(intent);
                break;
            case R.id.rl_name:
                if (mBean != null) {
                    // A groupid of "2" opens one detail screen and any other value opens the
                    // expert one. Integer.parseInt throws NumberFormatException if getUserid is
                    // not numeric.
                    if (mBean.getGroupid().equals("2")) {
                        UIHelper.showCommont(this, Integer.parseInt(mBean.getUserid()));
                    } else {
                        UIHelper.showExpertDetail(this, Integer.parseInt(mBean.getUserid()));
                    }

                }
                break;
            case R.id.myjob:
                if (isUpdate) {
                    // Request code 1 matches the branch in onActivityResult that copies the
                    // returned office into tvMyjob. The id extra is the label text exactly as
                    // shown, prefix included, for example "部门: Sales".
                    Intent sectionIntent = new Intent(this, SectionActivity.class);
                    sectionIntent.putExtra("userid", userId);
                    sectionIntent.putExtra("campus", campus);
                    sectionIntent.putExtra("cmyid", cmyid);

                    if (tvMyjob.getText().toString() != null) {
                        sectionIntent.putExtra("id", tvMyjob.getText().toString());
                    } else {
                        sectionIntent.putExtra("id", "");
                    }

                    startActivityForResult(sectionIntent, 1);
                }
                break;
            case R.id.group_delete:
                groupDelete();
                break;
            case R.id.peise_delete:
                if (isUpdate) {
                    // Removal through DelectPersonne happens only for an owner. Success shows a
                    // toast and closes the screen; failure only shows a toast.
                    CyneZoApi.DelectPersonne(userId, cmyid, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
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
        }
    }

    /**
     * Shows a wait dialog and asks the server to drop the friend. onFinish hides the dialog after
     * either outcome. onFailure prefers the server's error_message field and keeps the default
     * text when the body is null, is not JSON, or lacks that key. A userId of "-1" parses to -1
     * and is sent as is.
     */
    private void DeleteFriends() {
        showWaitDialog("删除中...");
        CyneZoApi.delFriend(Integer.parseInt(userId), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                String errorMessage = "删除失败";
                try {
                    if (s != null) {
                        errorMessage = new JSONObject(s).getString("error_message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppContext.getInstance().showToast(errorMessage);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                AppContext.getInstance().showToast("删除成功");
                finish();
            }
        });
    }

    /**
     * Removes this one member from groupId by wrapping userId in a one-element array for
     * deleteGroup. On success the calling screen receives RESULT_OK before this one finishes; the
     * failure toast appends the raw response body to its message.
     */
    private void groupDelete() {
        TextHttpResponseHandler singleHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, final String s, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "服务器连接失败" + s, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "移出成功", Toast.LENGTH_LONG).show();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        };
        List<String> userIds = new ArrayList<String>();
        userIds.add(userId);
        CyneZoApi.deleteGroup(groupId, userIds.toArray(new String[userIds.size()]), singleHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the stored "remarkname" preference to an empty string whenever this screen is
        // destroyed.
        SpUtils.saveString(this, "remarkname", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from SectionActivity and requires RESULT_OK. The returned office text
        // replaces the whole label, so it appears without the "部门:" prefix.
        if (resultCode == RESULT_OK && requestCode == 1) {
            tvMyjob.setText(data.getStringExtra("office"));
        }
        // Request 2 comes from CampusActivity and is accepted with any result code as long as data
        // is present. Because the constant is on the left, a missing campus extra passes the check
        // and sets the label to empty text, while the value "身份介绍" leaves the label unchanged.
        if (requestCode == 2 && data != null && !"身份介绍".equals(data.getStringExtra("campus"))) {
            tvOffice.setText(data.getStringExtra("campus"));
        }
    }

    /**
     * Empty; onResume calls it before starting its fetch.
     */
    @Override
    public void initData() {

    }

    /**
     * Inline editor for the position label. The dialog uses the dialog_pen layout with no padding,
     * and its save button sends the trimmed text through UpdataPersonne.
     */
    private void ShowDialogTitle() {
        final AlertDialog dialog = new AlertDialog.Builder(SingDetailActivitys.this).create();
        View view = View.inflate(SingDetailActivitys.this, R.layout.dialog_pen,
                null);
        dialog.setView(view, 0, 0, 0, 0);

        final EditText Edtx = (EditText) view.findViewById(R.id.dialog_edtx);
        // Labels built in initView, such as "职位: 经理", have the "职位:" prefix removed before
        // being copied into the editor; the bare placeholder leaves the editor empty.
        String officeText = tvOffice.getText().toString();
        if (officeText.startsWith("职位:")) {
            officeText = officeText.substring("职位:".length()).trim();
        }
        Edtx.setText(officeText);
        Button dialog_btn = (Button) view.findViewById(R.id.dialog_btn);
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden first, on every tap, including when the input is
                // then rejected.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(Edtx.getWindowToken(), 0);
                // Blank or whitespace-only input is refused with a toast, and the dialog stays
                // open. On success the label gets the bare text, for example "Manager" with no
                // "职位:" prefix, so the prefix strip above finds nothing on the next open. On
                // failure the dialog closes and the label is unchanged.
                if (!Edtx.getText().toString().trim().equals("")) {
                    CyneZoApi.UpdataPersonne(cmyid, userId, "", Edtx.getText().toString().trim(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
                            AppContext.getInstance().showToast("修改失败");
                            dialog.dismiss();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            AppContext.getInstance().showToast("修改成功");
                            tvOffice.setText(Edtx.getText().toString().trim());
                            dialog.dismiss();
                        }
                    });
                } else {
                    ToastUtils.showToast(SingDetailActivitys.this, "请输入职位");
                }
            }
        });
        dialog.show();
    }

    /**
     * Handles the three rows wired by the ViewBinder, and each tap does something only when
     * canEdit is true, that is, on one's own profile. The current text is passed as "text" only
     * when it is non-empty. MemberUpdate learns which field to edit from type: "1" for phone and
     * "2" for email.
     */
    @OnClick({R.id.desc, R.id.phonenum, R.id.email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.desc:
                if (canEdit) {
                    Intent intent = new Intent(this, DescActivity.class);
                    intent.putExtra("userid", userId);
                    intent.putExtra("cmyid", cmyid);
                    if (!text_desc.getText().equals("")) {
                        intent.putExtra("text", text_desc.getText());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.phonenum:
                if (canEdit) {
                    Intent intent = new Intent(this, MemberUpdate.class);
                    intent.putExtra("userid", userId);
                    intent.putExtra("cmyid", cmyid);
                    if (!text_phone.getText().toString().equals("")) {
                        intent.putExtra("text", text_phone.getText().toString());
                    }
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
            case R.id.email:
                if (canEdit) {
                    Intent intent = new Intent(this, MemberUpdate.class);
                    intent.putExtra("userid", userId);
                    intent.putExtra("cmyid", cmyid);
                    if (!text_email.getText().toString().equals("")) {
                        intent.putExtra("text", text_email.getText().toString());
                    }
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
                break;
        }
    }
}
