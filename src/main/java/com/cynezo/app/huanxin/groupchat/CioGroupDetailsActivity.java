/*
 * Shows and edits one group chat's details: the member count, the group name, the user's own
 * nickname in the group, up to four member avatars and a nickname-display switch. It also offers
 * actions to add members, leave or dissolve the group, clear history and open group files.
 * initData fetches the details from the app API and caches members into UserDao, then initView
 * fills the views and attaches listeners. onClickListener launches sub-screens for results, and
 * onActivityResult sends add, leave and dissolve requests through the shared handler. The flag
 * field, set before those launches, tells handler whether to rebuild the avatars or close this
 * screen and the open group chat.
 */
package com.cynezo.app.huanxin.groupchat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatFragment;
import com.cynezo.app.huanxin.singlechat.SingleDetailActivity;
import com.cynezo.app.huanxin.widget.ExitGroupDialog;
import com.cynezo.app.util.DensityUtil;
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

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CioGroupDetailsActivity extends EaseBaseActivity {
    /**
     * These request codes are passed to startActivityForResult and matched in onActivityResult, so
     * each must stay distinct.
     */
    private static final int REQUEST_CODE_EXIT = 1;
    private static final int REQUEST_CODE_EXIT_DELETE = 2;
    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
    private static final int REQUEST_CODE_ADD_USER = 0;
    private static final int REQUEST_CODE_PERSONS = 3;
    private static final int REQUEST_CODE_EDIT_MYSELYNAME = 4;

    @Bind(R.id.group_detail_avatar_layout)
    LinearLayout avatarLayout;
    @Bind(R.id.group_detail_person_count)
    TextView personCount;
    @Bind(R.id.group_detail_group_name_tv)
    TextView groupName;
    @Bind(R.id.group_detail_myname_tv)
    TextView myName;
    @Bind(R.id.group_detail_add_person)
    ImageView addPerson;
    @Bind(R.id.group_detail_cancel_btn)
    Button cancelBtn;
    @Bind(R.id.group_detail_exitdel_btn)
    Button exitDelBtn;
    @Bind(R.id.group_detail_clear_layout)
    RelativeLayout clearLayout;
    @Bind(R.id.group_detail_group_name_layout)
    RelativeLayout groupNameLayout;
    @Bind(R.id.group_detail_myname_layout)
    RelativeLayout mynameLayout;
    @Bind(R.id.group_detail_persons_layout)
    RelativeLayout personsLayout;
    @Bind(R.id.group_detail_switch)
    SwitchButton nickNameSwitch;
    @Bind(R.id.group_detail_function_layout)
    RelativeLayout groupFilesLayout;

    /**
     * The dialog is created on the first OK result and reused for later requests, which is why its
     * message is reset before each show.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the intent extra named userId. It is used with the EMClient group and conversation
     * managers, and is passed to GroupPickContactsActivity and GroupFilesActivity.
     */
    private String groupId;
    /**
     * Read from the intent extra named groupId. It is used for every CyneZoApi request and as the
     * preference key for the nickname switch.
     */
    private String ciogroupId;
    /**
     * Looked up from the SDK's local group cache. initData calls getOwner on it right away, so the
     * SDK must already know the group when this screen opens.
     */
    private EMGroup group;
    private UserDao userDao;
    /**
     * Replaced by each successful details fetch. The views, the avatar click handlers and the
     * extras passed to sub-screens all read it.
     */
    private GroupDetailsBean detailsBean;
    /**
     * Records which action was started last. Only the value addperson changes how handler reacts;
     * with any other value, a successful request closes the screen.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cio_group_details);
        // Binding must come before initData, which touches cancelBtn and exitDelBtn directly.
        ButterKnife.bind(this);

        userDao = new UserDao(this);
        initData();
    }

    private void initData() {
        groupId = getIntent().getStringExtra("userId");
        ciogroupId = getIntent().getStringExtra("groupId");
        group = EMClient.getInstance().groupManager().getGroup(groupId);
        //当前用户是群主时，隐藏退出按钮，显示解散群按钮
        if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
            cancelBtn.setVisibility(View.GONE);
            exitDelBtn.setVisibility(View.VISIBLE);
        }
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Parses the whole response into detailsBean. Each member is then cached with its
                // remark when one is set, and with its nickname otherwise.
                detailsBean = JsonUtil.json2Bean(responseString, GroupDetailsBean.class);
                List<GroupDetailsBean.InfosBean> infos = detailsBean.getInfos();
                for (GroupDetailsBean.InfosBean bean :
                        infos) {
                    String u_remark = bean.getU_remark();
                    if (TextUtils.isEmpty(u_remark)) {
                        userDao.saveOrUpdateContact(bean.getUserid(), bean.getNickname(), bean.getAvatar());
                    } else {
                        userDao.saveOrUpdateContact(bean.getUserid(), u_remark, bean.getAvatar());
                    }

                }
                // initView touches views, so it runs on the UI thread. Each run reattaches the
                // listeners and re-adds avatars, which is why callers remove the old avatars
                // before calling initData again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initView();
                    }
                });


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "获取群信息失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        // The request is keyed by ciogroupId, not by the SDK groupId.
        CyneZoApi.getGroupDetails(ciogroupId, textHttpResponseHandler);
    }

    private void initView() {
        if (detailsBean != null) {
            // The count is followed by the character 人 and a space, so a count of 12 shows as "12人
            // ".
            personCount.setText(detailsBean.getCount() + "人 ");
            groupName.setText(detailsBean.getChat_name());
            myName.setText(detailsBean.getU_remark());
            initAvatar();
            addPerson.setOnClickListener(onClickListener);
            personsLayout.setOnClickListener(onClickListener);
            groupNameLayout.setOnClickListener(onClickListener);
            mynameLayout.setOnClickListener(onClickListener);
            clearLayout.setOnClickListener(onClickListener);
            cancelBtn.setOnClickListener(onClickListener);
            exitDelBtn.setOnClickListener(onClickListener);
            groupFilesLayout.setOnClickListener(onClickListener);
            //switch是否打开
            String s = SpUtils.getString(getApplicationContext(), ciogroupId, "");
            if (!s.isEmpty() && s.equals("true")) {
                nickNameSwitch.setChecked(true);
            } else if (!s.isEmpty() && s.equals("false")) {
                nickNameSwitch.setChecked(false);

            }
            nickNameSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Both directions save the new state and ask a live ChatFragment to redraw
                    // nicknames. The null check covers the case where no chat screen instance
                    // exists.
                    if (isChecked) {
                        Toast.makeText(getApplicationContext(), "显示昵称", Toast.LENGTH_SHORT).show();
                        SpUtils.saveString(getApplicationContext(), ciogroupId, "true");
                        if (ChatFragment.instance != null) {
                            ChatFragment.instance.refreshNickName(CioGroupDetailsActivity.this);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "隐藏昵称", Toast.LENGTH_SHORT).show();
                        SpUtils.saveString(getApplicationContext(), ciogroupId, "false");
                        if (ChatFragment.instance != null) {
                            ChatFragment.instance.refreshNickName(CioGroupDetailsActivity.this);
                        }

                    }

                }
            });
            // The add-member button is hidden for this one SDK group id.
            if("129682222678017".equals(groupId))
            {
            	addPerson.setVisibility(View.GONE);
            }
        }

    }

    //添加群头像
    private void initAvatar() {
        // At most four avatars are shown: 3 members give 3 avatars, 7 members give 4. A null or
        // empty list adds none.
        List<GroupDetailsBean.InfosBean> infos = detailsBean.getInfos();
        if (infos != null && infos.size() > 0) {
            if (infos.size() <= 4) {
                addAvatar(infos.size());
            } else {
                addAvatar(4);
            }
        }
    }

    //按数量在加号前插入成员头像
    private void addAvatar(int s) {
        // Each avatar copies the add button's layout params and gets a 6 dp margin on its left and
        // right.
        for (int i = 0; i < s; i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(addPerson.getLayoutParams());
            int a = DensityUtil.dip2px(this, 6);
            int b = DensityUtil.dip2px(this, 6);
            params.setMargins(a, 0, a, 0);
            imageView.setLayoutParams(params);
            final GroupDetailsBean.InfosBean bean = detailsBean.getInfos().get(i);
            // A null bean or avatar loads the default image. An avatar string containing http is
            // loaded cropped to a circle. Any other string leaves the view empty, and the default
            // image is used only if the loading code throws.
            if (bean != null && bean.getAvatar() != null) {
                try {

                    String av = bean.getAvatar();
                    if (av.contains("http")) {

                        Glide.with(getApplicationContext()).
                                load(av).
                                bitmapTransform(new CropCircleTransformation(getApplicationContext())).
                                into(imageView);
                    }
                } catch (Exception e) {
                    Glide.with(getApplicationContext()).
                            load(R.drawable.ease_default_avatar).
                            bitmapTransform(new CropCircleTransformation(getApplicationContext())).
                            into(imageView);
                }
            } else {
                Glide.with(getApplicationContext()).
                        load(R.drawable.ease_default_avatar).
                        bitmapTransform(new CropCircleTransformation(getApplicationContext())).
                        into(imageView);
            }
            // Inserting at index i puts the avatars in member order ahead of the existing
            // children, so whatever child was last stays last. The removal code in handler and
            // onActivityResult relies on that.
            avatarLayout.addView(imageView, i);
            // position is a final copy of i for the click handler. The handler reads detailsBean
            // at click time, so a later fetch changes which member a tap resolves to.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String remoteUserId = detailsBean.getInfos().get(position).getUserid();
                    //判断是不是当前账号，如果是不做操作
                    String userRunId = SpUtils.getString(CioGroupDetailsActivity.this, SpUtils.USER_RUN_ID, "-1");
                    // Tapping your own avatar does nothing. The comparison uses the stored run id,
                    // which defaults to -1 when absent.
                    if (remoteUserId.equals(userRunId)) {
                        return;
                    }
                    Intent intent = new Intent(CioGroupDetailsActivity.this, SingleDetailActivity.class);
                    intent.putExtra("userId", remoteUserId);
                    intent.putExtra("flag", "群聊");
                    startActivity(intent);
                }
            });

        }
    }

    //事件监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Picking contacts uses the SDK groupId, while the member list screen gets
                // ciogroupId. Both screens receive the current detailsBean as a parcelable under
                // the key data.
                case R.id.group_detail_add_person:
                    flag = "addperson";
                    Intent intent = new Intent(CioGroupDetailsActivity.this, GroupPickContactsActivity.class);
                    intent.putExtra("groupId", groupId);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("data", detailsBean);
                    intent.putExtras(bundle1);
                    startActivityForResult(intent, REQUEST_CODE_ADD_USER);
                    break;
                case R.id.group_detail_persons_layout:
                    Intent personsIntent = new Intent(CioGroupDetailsActivity.this, GroupPersonsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", detailsBean);
                    personsIntent.putExtras(bundle);
                    personsIntent.putExtra("groupId", ciogroupId);
                    startActivityForResult(personsIntent, REQUEST_CODE_PERSONS);
                    break;
                // Only the owner may rename the group. owner_id from the API is compared with the
                // SDK's current user id, so the two must match for the edit screen to open.
                case R.id.group_detail_group_name_layout:
                    flag = "upgroupname";
                    String owner = detailsBean.getOwner_id();
                    String id = EMClient.getInstance().getCurrentUser();
                    if (owner.equals(id)) {
                        Intent groupNameIntent = new Intent(CioGroupDetailsActivity.this, GroupUpdataInfoActivity.class);
                        groupNameIntent.putExtra("title", "修改群名称");
                        groupNameIntent.putExtra("groupId", ciogroupId);
                        groupNameIntent.putExtra("oldname", groupName.getText().toString());
                        startActivityForResult(groupNameIntent, REQUEST_CODE_EDIT_GROUPNAME);
                    } else {
                        Toast.makeText(getApplicationContext(), "只有群主能修改", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.group_detail_myname_layout:
                    flag = "upmyselfname";
                    Intent myNameIntent = new Intent(CioGroupDetailsActivity.this, GroupUpdataInfoActivity.class);
                    myNameIntent.putExtra("title", "修改我的昵称");
                    myNameIntent.putExtra("groupId", ciogroupId);
                    myNameIntent.putExtra("oldname", myName.getText().toString());
                    startActivityForResult(myNameIntent, REQUEST_CODE_EDIT_MYSELYNAME);
                    break;
                // History is cleared only after the user confirms the alert.
                case R.id.group_detail_clear_layout:
                    String st9 = getResources().getString(R.string.sure_to_empty_this);
                    new EaseAlertDialog(CioGroupDetailsActivity.this, null, st9, null, new EaseAlertDialog.AlertDialogUser() {

                        @Override
                        public void onResult(boolean confirmed, Bundle bundle) {
                            if (confirmed) {
                                clearGroupHistory();
                            }
                        }
                    }, true).show();
                    break;
                // Leaving and dissolving both open ExitGroupDialog and both set flag to exit. They
                // differ only in the request code and in the hint extra passed when dissolving.
                case R.id.group_detail_cancel_btn:
                    flag = "exit";
                    startActivityForResult(new Intent(CioGroupDetailsActivity.this, ExitGroupDialog.class),
                            REQUEST_CODE_EXIT);
                    break;
                case R.id.group_detail_exitdel_btn:
                    flag = "exit";
                    startActivityForResult(new Intent(CioGroupDetailsActivity.this, ExitGroupDialog.class).
                            putExtra("deleteToast", getString(R.string.dissolution_group_hint)), REQUEST_CODE_EXIT_DELETE);

                    break;
                // Opens the files screen without waiting for a result, passing both ids and the
                // owner id.
                case R.id.group_detail_function_layout:
                    Intent filesIntent = new Intent(CioGroupDetailsActivity.this, GroupFilesActivity.class);
                    filesIntent.putExtra("ciogroup_id", ciogroupId);
                    filesIntent.putExtra("group_id", groupId);
                    filesIntent.putExtra("owner_id", detailsBean.getOwner_id());
                    startActivity(filesIntent);
                    break;
            }
        }

    };


    /**
     * Shared callback for the add, leave and dissolve requests. On success it dismisses the
     * dialog. After adding members it drops every avatar child except the last and fetches again;
     * otherwise it returns OK and closes this screen and any live GroupChatActivity. On failure it
     * only dismisses the dialog.
     */
    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            progressDialog.dismiss();
            if (flag.equals("addperson")) {
                // For example, four avatars plus the last child make 5 children, so removeViews(0,
                // 4) keeps only the last child before initData adds the avatars back.
                avatarLayout.removeViews(0, avatarLayout.getChildCount() - 1);
                initData();
            } else {
                setResult(RESULT_OK);
                finish();
                if (GroupChatActivity.activityInstance != null) {
                    GroupChatActivity.activityInstance.finish();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String st = getResources().getString(R.string.being_added);
        String st4 = getResources().getString(R.string.is_quit_the_group_chat);
        String st5 = getResources().getString(R.string.chatting_is_dissolution);
        String st6 = getResources().getString(R.string.are_empty_group_of_news);
        String st7 = getResources().getString(R.string.is_modify_the_group_name);
        final String st8 = getResources().getString(R.string.Modify_the_group_name_successful);
        final String st9 = getResources().getString(R.string.change_the_group_name_failed_please);
        // Any result other than RESULT_OK, such as a dismissed dialog or a cancelled picker, is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(st);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            switch (requestCode) {
                case REQUEST_CODE_ADD_USER:// 添加群成员
                    // The chosen ids come back in the userids extra and are sent with ciogroupId.
                    final String[] userids = data.getStringArrayExtra("userids");
                    progressDialog.setMessage(st);
                    progressDialog.show();
                    CyneZoApi.addFrientsGroup(ciogroupId, userids, handler);
                    break;
                case REQUEST_CODE_EXIT: // 退出群
                    progressDialog.setMessage(st4);
                    progressDialog.show();
                    CyneZoApi.cancelGroup(ciogroupId, handler);
                    break;
                case REQUEST_CODE_EXIT_DELETE: // 解散群
                    progressDialog.setMessage(st5);
                    progressDialog.show();
                    CyneZoApi.exitdelGroup(ciogroupId, handler);
                    break;
                case REQUEST_CODE_PERSONS://刷新群
                    // Removes child 0 once per member but never the last child. With 6 members and
                    // 4 avatars shown, 4 removals leave one child and the remaining 2 passes do
                    // nothing.
                    for (int j = 0; j < detailsBean.getInfos().size(); j++) {
                        if (avatarLayout != null && avatarLayout.getChildCount() > 1) {
                            avatarLayout.removeViewAt(0);
                        }
                    }
                    initData();
                    break;
                case REQUEST_CODE_EDIT_GROUPNAME://修改群名称
                    // An empty returned name leaves the current text. Only the local label is
                    // updated here.
                    final String newGroupName = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(newGroupName)) {
                        groupName.setText(newGroupName);
                    }
                    break;
                case REQUEST_CODE_EDIT_MYSELYNAME://修改我的昵称
                    final String newMyName = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(newMyName)) {
                        myName.setText(newMyName);
                    }
                    break;
            }
        }
    }

    /**
     * 清空群聊天记录
     */
    private void clearGroupHistory() {
        // Uses the SDK group id to find the conversation. The toast shows even when no local
        // conversation exists.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(group.getGroupId(), EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        Toast.makeText(this, "聊天记录已被清空", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void back(View view) {
        setResult(RESULT_OK);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // When a switch state is stored for this group, a live ChatFragment redraws nicknames on
        // destroy. With no stored value, nothing is refreshed.
        String s = SpUtils.getString(getApplicationContext(), ciogroupId, "");
        if (!s.isEmpty() && s.equals("true")) {
            if (ChatFragment.instance != null) {
                ChatFragment.instance.refreshNickName(CioGroupDetailsActivity.this);
            }
        } else if (!s.isEmpty() && s.equals("false")) {
            if (ChatFragment.instance != null) {
                ChatFragment.instance.refreshNickName(CioGroupDetailsActivity.this);
            }
        }
    }
}
