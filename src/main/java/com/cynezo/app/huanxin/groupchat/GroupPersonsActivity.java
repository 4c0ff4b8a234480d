/*
 * Shows a group's member list from a parcelled GroupDetailsBean and lets the user open a member's
 * profile, invite members or, as group owner, tick and remove members. onCreate reads the intent
 * extras and fills each member's pinyin from its nickname, then initView wires the adapter and
 * listeners. The more button opens an action sheet; inviting starts one of two picker activities
 * for a result, and onActivityResult sends the picked ids through the remote API, closing the
 * screen on success. Removing switches the adapter into checkbox mode and collects ticked ids in
 * userids. A successful delete drops those ids from infos and sets isRefresh, so closing the
 * screen later reports RESULT_OK.
 */
package com.cynezo.app.huanxin.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.adapter.GroupPersonsAdapter;
import com.cynezo.app.huanxin.bean.GroupDetailsBean;
import com.cynezo.app.huanxin.singlechat.SingleDetailActivity;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.newclassrooms.group.activity.CorporateMemberActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表界面
 */
public class GroupPersonsActivity extends BaseActivity {
    @Bind(R.id.group_persons_list)
    ListView listView;

    @Bind(R.id.group_persons_more)
    ImageView groupMore;

    @Bind(R.id.group_persons_search)
    ImageView searchImg;

    @Bind(R.id.group_persons_del_person)
    Button delPersonBtn;

    @Bind(R.id.group_persons_back)
    ImageView back;

    @Bind(R.id.title_tv)
    TextView titleTv;

    /**
     * Read from the 'groupId' extra and compared with a fixed id to hide the more button; the API
     * calls read the extra from the intent again.
     */
    private String groupId;


    /**
     * Built with infos and detailsBean and given this activity's userids list; its isShowCb flag
     * is set true on entering delete mode and false after a delete.
     */
    private GroupPersonsAdapter adapter;

    // 全部成员
    private GroupDetailsBean detailsBean;
    /**
     * Taken from detailsBean in onCreate; item clicks index it by list position to find a member's
     * user id.
     */
    List<GroupDetailsBean.InfosBean> infos;
    /**
     * User ids ticked in delete mode: item clicks add and remove them, the delete call sends them
     * as a String[], and a successful delete clears them.
     */
    List<String> userids;

    /**
     * Set only after a successful delete; when true, leaving through the back button or the back
     * key sets RESULT_OK so the caller can reload.
     */
    private boolean isRefresh;

    /**
     * Request code for GroupPickContactsActivity; onActivityResult matches it together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD_USER = 0;
    /**
     * Request code for CorporateMemberActivity; onActivityResult does not compare against it and
     * handles that reply in its else branch.
     */
    private static final int REQUEST_CODE_ADD_USERS = 1;

    /**
     * Holds the 'isdelete' extra; "1" selects deleteGroup and CorporateMemberActivity, while any
     * other value, null included, selects delFrientsGroup and GroupPickContactsActivity.
     */
    private String delete;
    private String campus;
    @Override
    protected int getContentView() {
        return R.layout.activity_group_persons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // detailsBean must be present, because its infos are read straight after these extras.
        campus = getIntent().getStringExtra("campus");
        detailsBean = getIntent().getParcelableExtra("data");
        delete = getIntent().getStringExtra("isdelete");
        groupId = getIntent().getStringExtra("groupId");

        infos = detailsBean.getInfos();
        // Each member's pinyin is filled from its nickname before the adapter receives the list.
        for (GroupDetailsBean.InfosBean infosBean : infos) {
            infosBean.setPinyin(infosBean.getNickname());
        }

        initView();
        // For this one fixed group id the more button is hidden, so no invite or delete can be
        // started from this screen.
        if ("129682222678017".equals(groupId)) {
            groupMore.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // A new empty selection list is created and handed to the adapter, so initView must run
        // before any item click.
        userids = new ArrayList<>();

        adapter = new GroupPersonsAdapter(this, infos, detailsBean);
        adapter.userids = userids;
        listView.setAdapter(adapter);

        // A single listener serves back, more and delete by switching on the view id; searchImg
        // gets no listener here.
        groupMore.setOnClickListener(onClickListener);
        delPersonBtn.setOnClickListener(onClickListener);
        back.setOnClickListener(onClickListener);
        listView.setOnItemClickListener(onItemClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 返回
                case R.id.group_persons_back:
                    // RESULT_OK is set only when a delete has happened, so the caller reloads only
                    // after a membership change.
                    if (isRefresh) {
                        setResult(RESULT_OK);
                    }
                    finish();
                    break;
                // 更多
                case R.id.group_persons_more:
                    // Shows the pressed icon; the cancel action and the sheet items switch it back
                    // to group_operate.
                    groupMore.setImageResource(R.drawable.group_operate_click);
                    // Only when the current chat user equals owner_id does the sheet get its
                    // delete item.
                    if (EMClient.getInstance().getCurrentUser().equals(detailsBean.getOwner_id())) {
                        buildDialog(true).show();
                    } else {
                        buildDialog(false).show();
                    }
                    break;
                // 删除群成员
                case R.id.group_persons_del_person:
                    // With nothing ticked, no request is sent and a toast asks the user to choose
                    // members.
                    if (userids != null && userids.size() > 0) {
                        // The "1" flag picks which API removes the members; both receive the
                        // ticked ids as a String[] and report to delHandler.
                        if (delete != null && delete.equals("1")) {
                            CyneZoApi.deleteGroup(getIntent().getStringExtra("groupId"), userids.toArray(new String[userids.size()]), delHandler);
                        } else {
                            CyneZoApi.delFrientsGroup(getIntent().getStringExtra("groupId"), userids.toArray(new String[userids.size()]), delHandler);
                        }
                    }else{
                        Toast.makeText(getApplicationContext(),"请选择成员",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A visible checkbox marks delete mode. The click toggles it and adds or removes that
            // row's user id, so ticking row 2 gives [id2] and a second click gives [] again.
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.select_contacts_checkbox);
            if (checkBox.getVisibility() == View.VISIBLE) {
                checkBox.toggle();
                if (checkBox.isChecked()) {
                    userids.add(infos.get(position).getUserid());
                } else {
                    userids.remove(infos.get(position).getUserid());
                }
            } else {
                // Outside delete mode the click opens a profile, except for the signed-in user,
                // whose id matches the stored USER_RUN_ID (default "-1").
                String userId = detailsBean.getInfos().get(position).getUserid();
                if (userId.equals(SpUtils.getString(GroupPersonsActivity.this,SpUtils.USER_RUN_ID,"-1"))) {
                    return;
                }
                Intent intent = new Intent(GroupPersonsActivity.this, SingleDetailActivity.class);
                intent.putExtra("userId",userId);
                intent.putExtra("flag","群聊");
                startActivity(intent);

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        //邀请新成员
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD_USER) {// 添加群成员
            String[] newmembers = intent.getStringArrayExtra("userids");
            CyneZoApi.addFrientsGroup(getIntent().getStringExtra("groupId"), newmembers, handler);
        } else if (intent != null) {  //  管理员增加群成员
            ArrayList<String> selectedUserId = intent.getStringArrayListExtra("userids");
            CyneZoApi.addGroupPen(getIntent().getStringExtra("groupId"), selectedUserId, handler);
        }
    }


    /**
     * Shared by both add calls. A failure shows the server text in a long toast, while a success
     * returns RESULT_OK and closes so the caller reloads members.
     */
    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, final String responseString, Throwable throwable) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "服务器连接失败" + responseString, Toast.LENGTH_LONG).show();

                }
            });
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            setResult(RESULT_OK);
            finish();

        }
    };

    // 删除群成员
    TextHttpResponseHandler delHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, final String responseString, Throwable throwable) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "服务器连接失败" + responseString, Toast.LENGTH_LONG).show();

                }
            });
        }

        // On success the deleted ids leave infos, the selection is cleared and delete mode ends.
        // The delete button hides, more reappears unless this is the fixed group, checkboxes turn
        // off and isRefresh is set.
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_LONG).show();
                    // Each ticked id is compared with every member's userid, and matching entries
                    // are removed from infos in place before the adapter is notified.
                    for (int i = 0; i < userids.size(); i++) {
                        for (int j = 0; j < infos.size(); j++) {
                            if (userids.get(i).equals(infos.get(j).getUserid())) {
                                infos.remove(j);
                            }
                        }
                    }
                    Log.d("GroupPersonsActivity", "userids:" + userids);
                    Log.d("GroupPersonsActivity", "infos:" + infos);
                    userids.clear();
                    delPersonBtn.setVisibility(View.GONE);
                    if("129682222678017".equals(groupId)){
                        groupMore.setVisibility(View.GONE);
                    } else {
                        groupMore.setVisibility(View.VISIBLE);
                    }
                    adapter.isShowCb = false;
                    isRefresh = true;
                    adapter.notifyDataSetChanged();
                }
            });

        }
    };

    /**
     * 监听返回按钮，需要时通知上一界面刷新数据
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the on-screen back button: RESULT_OK is set only if a
        // delete happened.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRefresh) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 群成员操作菜单
     */
    private ActionSheetDialog buildDialog(boolean isOwner) {
        // Touch outside and the system cancel cannot close the sheet, so the cancel text has to
        // reset the more icon and dismiss the sheet itself.
        final ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        dialog.addSheetItem("邀请新成员", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // With isdelete "1", the 'id', 'userid' list and 'campus' extras this screen
                // received are passed on to CorporateMemberActivity.
                if (delete != null && delete.equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(GroupPersonsActivity.this, CorporateMemberActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putStringArrayListExtra("userid", getIntent().getStringArrayListExtra("userid"));
                    intent.putExtra("campus", getIntent().getStringExtra("campus"));
                    startActivityForResult(intent, REQUEST_CODE_ADD_USERS);
                } else {
                    // GroupPickContactsActivity gets the group id and the whole details bean, from
                    // which it builds the list of existing members to skip.
                    Intent intent = new Intent(GroupPersonsActivity.this, GroupPickContactsActivity.class);
                    intent.putExtra("groupId", detailsBean.getGroupid());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", detailsBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_ADD_USER);
                    groupMore.setImageResource(R.drawable.group_operate);
                }
            }
        });
        // 设置取消按钮的操作
        dialog.txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupMore.setImageResource(R.drawable.group_operate);
                dialog.dismiss();
            }
        });
        // Owner-only delete mode turns on the adapter checkboxes, hides search and more and shows
        // the delete button; item clicks then tick members instead of opening profiles.
        if (isOwner) {
            dialog.addSheetItem("删除群成员", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    adapter.isShowCb = true;
                    adapter.notifyDataSetChanged();
                    groupMore.setImageResource(R.drawable.group_operate);
                    searchImg.setVisibility(View.GONE);
                    groupMore.setVisibility(View.GONE);
                    delPersonBtn.setVisibility(View.VISIBLE);
                }
            });
        }
        return dialog;
    }
}
