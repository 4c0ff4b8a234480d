/*
 * Shows one group chat's details (member avatars and count, group and own names, a nickname
 * switch, and leave or dissolve buttons) and routes each action to another screen or to a server
 * call. initData reads the group ids from the launching intent, fetches the details through
 * CyneZoApi and posts initView to the UI thread, which fills the views and attaches the click
 * listeners. Screens started for a result come back through onActivityResult, which either reloads
 * by calling initData again or sends a join, leave or dissolve request. Those requests share one
 * handler, which reads the flag field to choose between reloading the page and closing it.
 */
package com.cynezo.app.newclassrooms.group.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.bean.GroupDetailsBean;
import com.cynezo.app.huanxin.groupchat.GroupChatActivity;
import com.cynezo.app.huanxin.groupchat.GroupFilesActivity;
import com.cynezo.app.huanxin.groupchat.GroupPersonsActivity;
import com.cynezo.app.huanxin.groupchat.GroupUpdataInfoActivity;
import com.cynezo.app.huanxin.singlechat.SingleDetailActivity;
import com.cynezo.app.huanxin.widget.ExitGroupDialog;
import com.cynezo.app.myschool.AddMemberActivity;
import com.cynezo.app.newclassrooms.group.adapter.SchAvaAdapter;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.SpUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 群聊详情
 */

public class GroupParticularsActivity extends EaseBaseActivity implements SchAvaAdapter.OnAddPersonClick{
    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them, so each
     * value must stay distinct.
     */
    private static final int REQUEST_CODE_ADD_USER = 0;
    private static final int REQUEST_CODE_EXIT = 1;
    private static final int REQUEST_CODE_EXIT_DELETE = 2;
    private static final int REQUEST_CODE_PERSONS = 3;
    private static final int REQUEST_CODE_EDIT_MYSELYNAME = 4;
    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;

    private EMGroup group;
    private String groupId;//环信id
    private String ciogroupId;//群聊id
    private String campus;//学校或企业
    /**
     * Parsed server reply, null until the first details request succeeds and replaced on each
     * reload. The click handlers read it, and initView attaches them only once it is non-null.
     */
    private GroupDetailsBean detailsBean;
    /**
     * Read only by the shared handler: "addperson" makes a successful call reload the page, any
     * other value finishes it. It is set before each call, so the handler acts on the most
     * recently set value.
     */
    private String flag = "";
    /**
     * Forwarded unchanged to the member picker as the iService extra, and false when the caller
     * omits it.
     */
    private boolean iService;

    /**
     * Created on the first OK result and then reused for every request that the shared handler
     * answers.
     */
    private ProgressDialog progressDialog;
    @Bind (R.id.group_detail_cancel_btn)Button cancelBtn;
    @Bind (R.id.group_detail_exitdel_btn)Button exitDelBtn;
    @Bind (R.id.group_detail_clear_layout)RelativeLayout clearLayout;
    @Bind (R.id.group_detail_avatar_layout)LinearLayout avatarLayout;
    @Bind (R.id.group_detail_person_count)TextView personCount;//班级人数
    @Bind (R.id.group_detail_group_name_tv)TextView groupName;
    @Bind (R.id.group_detail_group_name_layout)LinearLayout groupNameLayout;
    @Bind (R.id.group_detail_myname_tv)TextView myName;
    @Bind (R.id.group_detail_myname_layout)RelativeLayout mynameLayout;
    @Bind (R.id.group_detail_persons_layout)RelativeLayout personsLayout;
    @Bind (R.id.group_detail_function_layout)RelativeLayout groupFilesLayout;
    @Bind (R.id.group_detail_switch) SwitchButton nickNameSwitch;
    @Bind(R.id.ava_rv)
    RecyclerView mRecycle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_particulars_sch);
        // Views must be bound before initData runs, because initData sets the button visibility at
        // once.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The "userId" extra is the chat client's group id, used for the local group and the
        // conversation. The "groupId" extra is the server's group id, used in API calls and as the
        // nickname preference key.
        groupId = getIntent().getStringExtra("userId");
        ciogroupId = getIntent().getStringExtra("groupId");
        campus = getIntent().getStringExtra("campus");
        iService = getIntent().getBooleanExtra("iService",false);
        group = EMClient.getInstance().groupManager().getGroup(groupId);//环信群对象
        String cuserName = EMClient.getInstance().getCurrentUser();
        // No local group object: both buttons are hidden. The owner sees only the dissolve
        // button; other members see only the exit button.
        if (group == null || cuserName.equals(group.getOwner())) {
            cancelBtn.setVisibility(View.GONE);
            exitDelBtn.setVisibility(group == null ? View.GONE : View.VISIBLE);
        } else {
            exitDelBtn.setVisibility(View.GONE);
        }
        // This handler serves only the details request and is separate from the field handler,
        // which answers the join, leave and dissolve calls.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "获取群聊详情失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Renames the "other" key to "infos" so GroupDetailsBean fills its infos list.
                // Only the quoted key followed by a colon is changed, so values stay as they are.
                String reponse = s.replaceAll("\"other\"\\s*:", "\"infos\":");
                // The bean is stored on the callback's thread, and initView, which reads it, is
                // posted to the UI thread so the views are only touched there.
                detailsBean = JsonUtil.json2Bean(reponse,GroupDetailsBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initView();
                    }
                });
            }
        };
        // Each call to initData, on create and on every reload, repeats the lookups and sends a
        // fresh details request.
        CyneZoApi.getGroupParti(ciogroupId,handler);
    }

    private void initView() {
        if (detailsBean != null) {
            // For example, a count of 12 is shown as "12人 ".
            personCount.setText(detailsBean.getCount() + "人 ");
            groupName.setText(detailsBean.getChat_name());
            myName.setText(detailsBean.getU_remark());
            initAvatar();
            // Listeners are attached only after the details arrive, so the click handlers can rely
            // on detailsBean being set. On a reload they are simply attached again.
            personsLayout.setOnClickListener(onClickListener);
            groupNameLayout.setOnClickListener(onClickListener);
            mynameLayout.setOnClickListener(onClickListener);
            clearLayout.setOnClickListener(onClickListener);
            cancelBtn.setOnClickListener(onClickListener);
            exitDelBtn.setOnClickListener(onClickListener);
            groupFilesLayout.setOnClickListener(onClickListener);
            //标记nicknameSwitch开关记录状态 true显示昵称 false隐藏昵称
            String nicknameState = SpUtils.getString(getApplicationContext(), ciogroupId, "");
            if (!nicknameState.isEmpty() && nicknameState.equals("true")) {
                nickNameSwitch.setChecked(true);
            } else if(!nicknameState.isEmpty() && nicknameState.equals("false")) {
                nickNameSwitch.setChecked(false);
            }
            // Attached after the saved state is restored, so restoring it shows no toast and
            // writes nothing back to the preferences.
            nickNameSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        Toast.makeText(getApplicationContext(), "显示昵称", Toast.LENGTH_SHORT).show();
                        SpUtils.saveString(getApplicationContext(), ciogroupId, "true");
                    } else {
                        Toast.makeText(getApplicationContext(), "隐藏昵称", Toast.LENGTH_SHORT).show();
                        SpUtils.saveString(getApplicationContext(), ciogroupId, "false");
                    }
                }
            });
        }

    }
    /**
     * One listener serves every row and button that initView wires up, and it tells them apart by
     * view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent;

            switch (v.getId()) {
                case R.id.group_detail_add_person://添加群成员
                    OnAddPersonAdd();
                    break;
                case R.id.group_detail_cancel_btn://退出群聊
                    startActivityForResult(new Intent(GroupParticularsActivity.this, ExitGroupDialog.class), REQUEST_CODE_EXIT);
                    break;
                case R.id.group_detail_exitdel_btn://解散群聊
                    // Opens the same confirmation screen as leaving, but with the dissolve hint
                    // and under its own request code.
                    startActivityForResult(new Intent(GroupParticularsActivity.this, ExitGroupDialog.class)
                            .putExtra("deleteToast", getString(R.string.dissolution_group_hint)), REQUEST_CODE_EXIT_DELETE);
                    break;
                case R.id.group_detail_clear_layout://清空聊天记录
                    String st22 = getResources().getString(R.string.sure_to_empty_this);
                    new EaseAlertDialog(GroupParticularsActivity.this, null, st22, null,
                            new EaseAlertDialog.AlertDialogUser() {
                                @Override
                                public void onResult(boolean cancel, Bundle extraBundle) {
                                    // clearGroupHistory runs only when the dialog's callback
                                    // receives true.
                                    if (cancel) {
                                        clearGroupHistory();
                                    }
                                }
                            }, true).show();
                    break;
                case R.id.group_detail_persons_layout://进入成员列表
                    // Member ids are gathered in the order of the infos list and sent along with
                    // the whole bean as a Parcelable. Returning from that screen with OK reloads
                    // the page.
                    ArrayList<String> useridlist = new ArrayList<String>();
                    for (int i = 0;i<detailsBean.getInfos().size();i++) {
                        useridlist.add(detailsBean.getInfos().get(i).getUserid());
                    }
                    intent = new Intent(GroupParticularsActivity.this,GroupPersonsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data",detailsBean);
                    intent.putExtra("id",detailsBean.getContract_id());
                    intent.putExtra("groupId",ciogroupId);
                    intent.putExtra("isdelete","1");
                    intent.putExtra("campus",campus);
                    intent.putStringArrayListExtra("userid",useridlist);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REQUEST_CODE_PERSONS);
                    break;
                case R.id.group_detail_myname_layout://群内昵称
                    flag = "upmyselfname";
                    //跳转修改昵称页
                    intent = new Intent(GroupParticularsActivity.this,GroupUpdataInfoActivity.class);
                    intent.putExtra("title","修改我的昵称");
                    intent.putExtra("groupId",ciogroupId);
                    // The edit screen receives the currently shown nickname. The new one comes
                    // back through onActivityResult under REQUEST_CODE_EDIT_MYSELYNAME.
                    intent.putExtra("oldname",myName.getText().toString());
                    startActivityForResult(intent,REQUEST_CODE_EDIT_MYSELYNAME);
                    break;
                case R.id.group_detail_function_layout:
                    intent = new Intent(GroupParticularsActivity.this,GroupFilesActivity.class);
                    intent.putExtra("ciogroup_id",ciogroupId);
                    intent.putExtra("group_id",groupId);
                    // The group files screen gets both group ids and the owner id from the loaded
                    // details.
                    intent.putExtra("owner_id",detailsBean.getOwner_id());
                    startActivity(intent);
                default:
                    break;
            }
        }
    };

    //成员头像
    private void initAvatar() {
        // The infos list goes straight to SchAvaAdapter, which calls back into OnAddPersonAdd and
        // OnItemPerson through this activity.
        List<GroupDetailsBean.InfosBean> mInfos = detailsBean.getInfos();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation places the avatars in a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycle.setLayoutManager(manager);
        SchAvaAdapter adapter = new SchAvaAdapter(mInfos,this,this);
        mRecycle.setAdapter(adapter);
    }

    /**
     * Adds count avatar views into avatarLayout from the first count entries of infos, so count
     * must not exceed the list size.
     */
    private void addAvatar(int count) {
        for (int i= 0 ; i<count ;i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
            params.setMargins(20,0,60,0);
            imageView.setLayoutParams(params);
            GroupDetailsBean.InfosBean b = detailsBean.getInfos().get(i);
            // A null entry or a null avatar loads the default drawable cropped to a circle. A
            // non-null avatar is loaded only when it contains "http".
            if (b == null || b.getAvatar() == null)
                Glide.with(getApplicationContext())
                        .load(R.drawable.ease_default_avatar)
                        .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                        .into(imageView);
            else try {
                String avatar = b.getAvatar();
                if (avatar.contains("http")) {
                    Glide.with(getApplicationContext())
                            .load(avatar)
                            .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                            .into(imageView);
                }
            }catch (Exception e) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.ease_default_avatar)
                        .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                        .into(imageView);
            }
            // Inserting at index i keeps the avatars in list order at the front of the layout.
            avatarLayout.addView(imageView,i);
            // Copied to a final local so that the click listener reads this pass's index.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//跳转详情页
                    Intent intent = new Intent(GroupParticularsActivity.this, SingleDetailActivity.class);
                    intent.putExtra("userId", detailsBean.getInfos().get(position).getUserid());
                    intent.putExtra("type","1");
                    intent.putExtra("groupId",ciogroupId);
                    intent.putExtra("Ownerid",detailsBean.getOwner_id());
                    startActivityForResult(intent,REQUEST_CODE_PERSONS);
                }
            });
        }

    }

    /**
     * Serves the add-members, leave and dissolve requests. Closing sets RESULT_OK for this
     * screen's caller and also finishes the open GroupChatActivity, when one exists.
     */
    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failure only hides the progress dialog, and the page stays open.
                    progressDialog.dismiss();
                }
            });
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            progressDialog.dismiss();

            // For example, after the leave confirmation flag holds "exit", so a success sets
            // RESULT_OK and closes both this screen and the chat screen.
            if (flag.equals("addperson")) {//成员数量改变，重调初始化
                initData();
            }else {//返回上一级
                setResult(RESULT_OK);//回调状态
                finish();
                if(GroupChatActivity.activityInstance != null)
                    GroupChatActivity.activityInstance.finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String st = getResources().getString(R.string.being_added);
        String st1 = getResources().getString(R.string.is_quit_the_group_chat);
        String st5 = getResources().getString(R.string.chatting_is_dissolution);
        String st6 = getResources().getString(R.string.are_empty_group_of_news);
        String st7 = getResources().getString(R.string.is_modify_the_group_name);
        final String st8 = getResources().getString(R.string.Modify_the_group_name_successful);
        final String st9 = getResources().getString(R.string.change_the_group_name_failed_please);
        // Any result other than RESULT_OK, such as a cancelled confirmation, is ignored.
        if (resultCode == RESULT_OK) {
            // The dialog is built once and kept. Each case sets its message again before showing
            // it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(st);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            switch (requestCode) {
                case REQUEST_CODE_ADD_USER://成员增减
                    // The picker's "userids" list is sent as it is. OnAddPersonAdd set flag to
                    // "addperson" before opening the picker, so a success reloads the page.
                    ArrayList<String> listnew = data.getStringArrayListExtra("userids");
                    progressDialog.setMessage(st);
                    progressDialog.show();
                    CyneZoApi.addGroupPen(ciogroupId,listnew,handler);
                    break;
                case REQUEST_CODE_EXIT://退出群聊
                    flag = "exit";
                    progressDialog.setMessage(st1);
                    progressDialog.show();
                    CyneZoApi.QuizGroupParti(ciogroupId,handler);
                    break;
                case REQUEST_CODE_EXIT_DELETE://解散群组
                    flag = "exitdelete";
                    progressDialog.setMessage(st5);
                    progressDialog.show();
                    CyneZoApi.exitdelGroup(ciogroupId,handler);
                    break;
                case REQUEST_CODE_PERSONS:
                    // Returning with OK from the member list or from a member's detail page
                    // reloads the details.
                    initData();
                    break;
                case REQUEST_CODE_EDIT_MYSELYNAME:
                    String myNewName = data.getStringExtra("data");
                    // An empty or null returned name leaves the shown nickname unchanged.
                    if (!TextUtils.isEmpty(myNewName)) {
                        myName.setText(myNewName);
                    }
                    break;
                case REQUEST_CODE_EDIT_GROUPNAME:
                    String groupNewName = data.getStringExtra("data");
                    // As with the nickname, an empty or null group name keeps the current text.
                    if (!TextUtils.isEmpty(groupNewName)) {
                        groupName.setText(groupNewName);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 清空群聊天记录
     */
    private void clearGroupHistory() {
        // Uses the local chat group id. The conversation is null when none exists locally; the
        // toast is shown in both cases.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId, EMConversation.EMConversationType.GroupChat);
        // clearAllMessages acts on the local conversation only. The server details and the view
        // are left unchanged.
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        Toast.makeText(this, "聊天记录已被清空", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void back(View view) {
        // RESULT_OK is set before finishing, so the caller sees OK whenever this screen is left
        // through back.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void OnAddPersonAdd() {
        // Set before the picker opens. The shared handler reads it when the add request answers.
        flag = "addperson";
        ArrayList<String> useridlist = new ArrayList<String>();
        // The current member ids are passed along to the picker as the "userid" list.
        for (int i = 0;i<detailsBean.getInfos().size();i++) {
            useridlist.add(detailsBean.getInfos().get(i).getUserid());
        }
        Intent intent = new Intent();
        // The literal campus value chooses the picker. The school picker also gets the chat group
        // id, and any other value, including null, opens the company picker.
        if ("学校".equals(campus)) {
            intent.setClass(GroupParticularsActivity.this, AddMemberActivity.class);
            intent.putExtra("chat_id",groupId);
        } else {
            intent.setClass(GroupParticularsActivity.this, CorporateMemberActivity.class);
        }
        intent.putExtra("id",detailsBean.getContract_id());
        intent.putStringArrayListExtra("userid",useridlist);
        intent.putExtra("campus",campus);
        intent.putExtra("iService",iService);
        // cmy_id and contract_id are passed on from this screen's own intent and are null when
        // absent.
        intent.putExtra("cmy_id",getIntent().getStringExtra("cmy_id"));
        intent.putExtra("contract_id",getIntent().getStringExtra("contract_id"));
        startActivityForResult(intent,REQUEST_CODE_ADD_USER);
    }

    @Override
    public void OnItemPerson(GroupDetailsBean.InfosBean bean) {
        // Uses the same target and extras as an avatar tap in addAvatar. An OK return reloads the
        // page through REQUEST_CODE_PERSONS.
        Intent intent = new Intent(GroupParticularsActivity.this, SingleDetailActivity.class);
        intent.putExtra("userId", bean.getUserid());
        intent.putExtra("type","1");
        intent.putExtra("groupId",ciogroupId);
        intent.putExtra("Ownerid",detailsBean.getOwner_id());
        startActivityForResult(intent,REQUEST_CODE_PERSONS);
    }
}
