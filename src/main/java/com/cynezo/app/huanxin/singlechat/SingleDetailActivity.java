/*
 * Shows one user's profile and offers the actions that fit the viewer's role. initView reads the
 * intent extras, chooses labels and which controls are visible, and asks the server whether the
 * viewed user is a friend. initData runs from onResume and loads the nickname, avatar and remark.
 * onClick routes each tap to chat, friend, remark, profile, role-editing or removal actions,
 * several of which call CyneZoApi and close the screen on success. Later clicks read the fields
 * userId, single_chatid, cmyid, campus and isUpdate set earlier, and onActivityResult writes back
 * values edited in CampusActivity or SectionActivity.
 */
package com.cynezo.app.huanxin.singlechat;

import android.app.AlertDialog;
import android.content.Context;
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.huanxin.bean.SingleDetailBean;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.detail.activities.NewAddFriendActivity;
import com.cynezo.app.newclassrooms.activity.CampusActivity;
import com.cynezo.app.newclassrooms.activity.SectionActivity;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.other.ContactsActivity;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.RemarkActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.CioPopUpDialog;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleDetailActivity extends BaseActivity {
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
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.liner_bottom)
    LinearLayout linerBottom;
    @Bind(R.id.group_delete)
    LinearLayout groupDelete;
    @Bind(R.id.office)
    LinearLayout offices;
    @Bind(R.id.myjob)
    LinearLayout myjobs;
    /**
     * Filled by the response in initData and null until the first load succeeds. This is why the
     * avatar and name taps check it before reading element 0.
     */
    private List<SingleDetailBean> mBean;
    private String single_chatid;
    private String groupId;
    private String type;
    /**
     * True only when type is "0" and the current uid equals Ownerid. It gates the office, myjob
     * and peise_delete actions.
     */
    private boolean isUpdate = false;
    private String Ownerid;
    @Bind(R.id.peise_delete)
    LinearLayout peiseDelete;
    @Bind(R.id.bt_gochat)
    Button btGochat;
    @Bind(R.id.delete_friend)
    Button deleteFriend;
    private UserDao userDao;
    private String userId;
    @Bind(R.id.add_friend)
    Button addFriend;
    /**
     * campus "3" switches the labels and the office tap to the campus variant. A non-empty cmyid
     * selects the SingleDetails request and is passed to the role-edit and removal calls.
     */
    private String campus,cmyid;
    private String office,myjob;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // flag is checked for null before equals is called on it. Only the value "群聊" changes the
        // title; otherwise the layout's title stays. titleCommon is used right after
        // super.onCreate, so the base class must already have bound the views.
        if (getIntent().getStringExtra("flag") != null) {
            if (getIntent().getStringExtra("flag").equals("群聊")) {
                titleCommon.setText("详细资料");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.single_item_new;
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
        llDelete.setOnClickListener(this);
        addFriend.setOnClickListener(this);
        groupDelete.setOnClickListener(this);
        offices.setOnClickListener(this);
        myjobs.setOnClickListener(this);
        peiseDelete.setOnClickListener(this);
        // A missing or empty userId becomes "-1", the same default used below for the stored
        // USER_RUN_ID. So when neither value is present the comparison matches and the action
        // areas are hidden.
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)){
            userId = "-1";
        }
        groupId = getIntent().getStringExtra("groupId");
        Ownerid = getIntent().getStringExtra("Ownerid");
        campus = getIntent().getStringExtra("campus");
        myjob = getIntent().getStringExtra("myjob");
        office = getIntent().getStringExtra("office");
        cmyid = getIntent().getStringExtra("cmyid");
        type  = getIntent().getStringExtra("type");
        // tvMyjob shows the office extra and tvOffice shows the myjob extra. An empty string, or
        // either extra missing, falls back to the placeholder labels.
        if (office!=null&&myjob!=null){
            if (office.equals("")){
                tvMyjob.setText("部门");
            }else {
                tvMyjob.setText(office);
            }
            if (myjob.equals("")){
                tvOffice.setText("职位");
            }else {
                tvOffice.setText(myjob);
            }
        }else {
            tvMyjob.setText("部门");
            tvOffice.setText("职位");
        }
        // When userId equals the id stored under SpUtils.USER_RUN_ID, every bottom, removal and
        // history-delete area is hidden.
        if (SpUtils.getString(this,SpUtils.USER_RUN_ID,"-1").equals(userId)){
            linerBottom.setVisibility(View.GONE);
            peiseDelete.setVisibility(View.GONE);
            groupDelete.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);
        }
        // This block and the UtilsType.type block below repeat the label choice with other
        // placeholders and override the labels set above. If both apply, the later block wins and
        // the delete label ends up as "移出班级". Example: office "" and myjob "Teacher" with campus
        // "3" give "身份" and "Teacher".
        if (campus!=null&&campus.equals("3")){
            if (office!=null&&myjob!=null){
                if (office.equals("")){
                    tvMyjob.setText("身份");
                }else {
                    tvMyjob.setText(office);
                }
                if (myjob.equals("")){
                    tvOffice.setText("身份介绍");
                }else {
                    tvOffice.setText(myjob);
                }
            }else {
                tvMyjob.setText("身份");
                tvOffice.setText("身份介绍");
            }
            delete.setText("移出校园");
        }

        if (UtilsType.type!=null&&UtilsType.type.equals("2")){
            if (office!=null&&myjob!=null){
                if (office.equals("")){
                    tvMyjob.setText("身份");
                }else {
                    tvMyjob.setText(office);
                }
                if (myjob.equals("")){
                    tvOffice.setText("身份介绍");
                }else {
                    tvOffice.setText(myjob);
                }
            }else {
                tvMyjob.setText("身份");
                tvOffice.setText("身份介绍");
            }
            delete.setText("移出班级");
        }
        // The comparison uses the uid kept in AppContext. For that user the history-delete row and
        // the bottom bar are hidden.
        if (userId.equals(AppContext.getInstance().getProperty("user.uid"))) {
            llDelete.setVisibility(View.GONE);
            linerBottom.setVisibility(View.GONE);
        }
        //群聊是否为群主，如果不是群主则不显示移除成员按钮
        if (type != null) {
            // These type checks run after the checks above, so with type "1" an owner sees
            // groupDelete again even if the USER_RUN_ID check had hidden it.
            if (type.equals("1")) {
                if (AppContext.getInstance().getProperty("user.uid").equals(Ownerid)) {
                    groupDelete.setVisibility(View.VISIBLE);
                } else {
                    groupDelete.setVisibility(View.GONE);
                }
            }
            // For type "0" the two editable rows appear. The edit arrows, isUpdate and member
            // removal are turned on only for the owner, and removal stays hidden when the owner
            // views their own entry. Any other non-null type hides both rows and removal.
            if (type.equals("0")) {
                offices.setVisibility(View.VISIBLE);
                myjobs.setVisibility(View.VISIBLE);
                if (AppContext.getInstance().getProperty("user.uid").equals(userId)){
                    peiseDelete.setVisibility(View.GONE);
                }else {
                    peiseDelete.setVisibility(View.VISIBLE);
                }
                if (AppContext.getInstance().getProperty("user.uid").equals(Ownerid)) {
                    isUpdate = true;
                    next3.setVisibility(View.VISIBLE);
                    next4.setVisibility(View.VISIBLE);
                    text3.setVisibility(View.VISIBLE);
                    text4.setVisibility(View.VISIBLE);
                    if (AppContext.getInstance().getProperty("user.uid").equals(userId)){
                        peiseDelete.setVisibility(View.GONE);
                    }else {
                        peiseDelete.setVisibility(View.VISIBLE);
                    }
                }else {
                    isUpdate = false;
                    next3.setVisibility(View.GONE);
                    next4.setVisibility(View.GONE);
                    text3.setVisibility(View.GONE);
                    text4.setVisibility(View.GONE);
                    peiseDelete.setVisibility(View.GONE);
                }
            } else {
                offices.setVisibility(View.GONE);
                myjobs.setVisibility(View.GONE);
                peiseDelete.setVisibility(View.GONE);
            }
        }

        // This handler decides only the friend-related controls; initData loads the profile data
        // separately.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only the first parsed element is read, and an is_friend value of "1" marks a
                // friend.
                List<SingleDetailBean> bean = JSON.parseArray(responseString, SingleDetailBean.class);
                final String isFriend = bean.get(0).getIs_friend();
                // The visibility changes are posted with runOnUiThread so that they are applied on
                // the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFriend.equals("1")) {
                            rlBz.setVisibility(View.VISIBLE);
                            deleteFriend.setVisibility(View.VISIBLE);
                            addFriend.setVisibility(View.GONE);
                        } else {
                            addFriend.setVisibility(View.VISIBLE);
                            // The add button is hidden again when the Hyphenate logged-in user is
                            // the viewed user.
                            if (EMClient.getInstance().getCurrentUser().equals(userId)) {
                                addFriend.setVisibility(View.GONE);
                            }
                            rlBz.setVisibility(View.GONE);
                            deleteFriend.setVisibility(View.GONE);
                        }
                    }
                });
            }

            // Failures are ignored, so the friend controls keep their layout defaults.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // With a non-empty cmyid the lookup goes through SingleDetails, which also receives cmyid.
        // Otherwise singleDetail is called with userId alone.
        if (cmyid != null && !cmyid.equals("")) {
            CyneZoApi.SingleDetails(userId, cmyid, handler);
        }else {
            CyneZoApi.singleDetail(userId, handler);
        }
    }

    @Override
    public void initData() {
        // onResume calls this method, so the profile reloads every time the screen returns, for
        // example after RemarkActivity has changed the remark.
        showWaitDialog("加载中...");
        // single_chatid is the raw userId extra, without the "-1" fallback that initView applies
        // to userId. It is the id used for the chat, friend, remark and conversation actions.
        single_chatid = getIntent().getStringExtra("userId");
        CyneZoApi.singleDetail(single_chatid, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Hiding the wait dialog in onFinish closes it after both success and failure.
                SingleDetailActivity.this.hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mBean = JSON.parseArray(responseString, SingleDetailBean.class);
                singleName.setText("昵称:" + mBean.get(0).getNickname());
                // Using getApplicationContext ties the Glide request to the application instead of
                // to this activity's lifecycle.
                Glide.with(getApplicationContext())
                        .load(mBean.get(0).getAvatar())
                        .transform(new GlideCircleTransform(SingleDetailActivity.this))
                        .into(singleAva);
                // An empty or null remark falls back to the nickname, so the remark row still
                // shows a name.
                if (TextUtils.isEmpty(mBean.get(0).getF_remark())) {
                    singleBzname.setText(mBean.get(0).getNickname());
                } else {
                    singleBzname.setText(mBean.get(0).getF_remark());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast("加载失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Msg_back:
                finish();
                break;
            //发消息
            case R.id.bt_gochat:
                ChatActivity.goInto(this, single_chatid);
                finish();
                break;
            //添加好友
            case R.id.add_friend:
                Intent intent = new Intent(this, NewAddFriendActivity.class);
                intent.putExtra("ex_userid", "" + single_chatid);
                startActivity(intent);
                break;
            //删除聊天记录
            case R.id.ll_delete:
                clearSingleHistory();
                break;
            case R.id.single_ava:
                // Skipped on the viewer's own profile and until initData has filled mBean. groupid
                // "2" opens showCommont and any other value opens showExpertDetail. single_chatid
                // must be numeric for parseInt.
                if (!userId.equals(AppContext.getInstance().getProperty("user.uid"))){
                    if (mBean!=null&&mBean.size()>0){
                        if (mBean.get(0).getGroupid().equals("2")){
                            UIHelper.showCommont(SingleDetailActivity.this, Integer.parseInt(single_chatid));
                        }else {
                            UIHelper.showExpertDetail(SingleDetailActivity.this, Integer.parseInt(single_chatid));
                        }
                    }
                }
                break;

            case R.id.office:
                // Only the owner of a type "0" view can edit. campus "3" opens CampusActivity with
                // request code 2, and onActivityResult writes its result into tvOffice. Otherwise
                // the value is edited in ShowDialogTitle.
                if (isUpdate) {
                    if (campus!=null&&campus.equals("3")){
                        Intent campusIntent = new Intent(this,CampusActivity.class);
                        campusIntent.putExtra("campus", campus);
                        campusIntent.putExtra("userId",userId);
                        campusIntent.putExtra("cmyid",cmyid);
                        startActivityForResult(campusIntent,2);
                    }else {
                        ShowDialogTitle();
                    }

                }
                break;
            case R.id.delete_friend:
                final CioPopUpDialog cioPopUpDialog = new CioPopUpDialog(this);
                // The negative slot carries the confirm label and runs DeleteFriends. The positive
                // slot only closes the dialog.
                cioPopUpDialog.setContent("是否删除成员？")
                        .setNegativeButton("确定", new View.OnClickListener() {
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
            case R.id.rl_bz:
                // RemarkActivity receives single_chatid as remark_id. The new remark appears when
                // onResume reloads the profile.
                final String remark_id = single_chatid;
                Intent remarkIntent = new Intent(SingleDetailActivity.this, RemarkActivity.class);
                remarkIntent.putExtra("remark_id", remark_id);
                startActivity(remarkIntent);
                break;
            case R.id.rl_name:
                if (!userId.equals(AppContext.getInstance().getProperty("user.uid"))){
                    if (mBean!=null&&mBean.size()>0){
                        if (mBean.get(0).getGroupid().equals("2")){
                            UIHelper.showCommont(SingleDetailActivity.this, Integer.parseInt(single_chatid));
                        }else {
                            UIHelper.showExpertDetail(SingleDetailActivity.this, Integer.parseInt(single_chatid));
                        }
                    }
                }
                break;
            case R.id.myjob:
                if (isUpdate){
                    // Request code 1 pairs with onActivityResult, which puts the returned office
                    // into tvMyjob. The current tvMyjob text is passed as id.
                    Intent sectionIntent = new Intent(this,SectionActivity.class);
                    sectionIntent.putExtra("userid",userId);
                    sectionIntent.putExtra("campus", campus);
                    sectionIntent.putExtra("cmyid",cmyid);
                    if (tvMyjob.getText().toString()!=null){
                        sectionIntent.putExtra("id",tvMyjob.getText().toString());
                    }else {
                        sectionIntent.putExtra("id","");
                    }
                    startActivityForResult(sectionIntent,1);
                }
                break;
            case R.id.group_delete:
                groupDelete();
                break;
            case R.id.peise_delete:
                // Removal sends userId and cmyid and closes the screen on success. A failure only
                // shows a toast.
                if (isUpdate){
                    CyneZoApi.DelectPersonne(userId, cmyid, new TextHttpResponseHandler() {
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

        }
    }

    /**
     * 删除联系人
     */
    private void DeleteFriends() {
        showWaitDialog("删除中...");
        // single_chatid must be a numeric string here, because parseInt runs before the request is
        // sent.
        CyneZoApi.delFriend(Integer.parseInt(single_chatid), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                String msg = "删除失败";
                try {
                    // A null body becomes an empty string, which JSONObject rejects, so the
                    // default message stays. The same happens when error_message is absent.
                    JSONObject json = new JSONObject(responseString == null ? "" : responseString);
                    msg = json.getString("error_message");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                AppContext.showToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                SingleDetailActivity.this.hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                AppContext.showToast("删除成功");
                // Stores FriendRefresh as true before opening ContactsActivity and closing this
                // screen.
                SpUtils.saveBoolean(SingleDetailActivity.this,"FriendRefresh",true);
                Intent intent = new Intent(SingleDetailActivity.this,ContactsActivity.class);
                startActivity(intent);
                finish();

            }

        });
    }

    private void clearSingleHistory() {
        // The true argument also deletes the conversation's stored messages. The chat is then
        // reopened with no history.
        EMClient.getInstance().chatManager().deleteConversation(single_chatid, true);
        ChatActivity.goInto(this, single_chatid);
        finish();
    }

    //移除群成员接口
    private void groupDelete() {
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "移出成功", Toast.LENGTH_LONG).show();
                        // RESULT_OK reports the removal to the screen that started this one.
                        SingleDetailActivity.this.setResult(SingleDetailActivity.RESULT_OK);
                        SingleDetailActivity.this.finish();
                    }
                });
            }
        };
        // The server call takes an array of member ids; here the array holds only the viewed
        // userId.
        List<String> groupIds = new ArrayList<>();
        groupIds.add(userId);
        CyneZoApi.deleteGroup(groupId, groupIds.toArray(new String[groupIds.size()]), handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the cached remarkname value whenever this screen is destroyed.
        SpUtils.saveString(SingleDetailActivity.this, "remarkname", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result of the SectionActivity request, code 1, updates tvMyjob.
        if (resultCode==RESULT_OK&&requestCode==1){
            String returnedOffice = data.getStringExtra("office");
            tvMyjob.setText(returnedOffice);
        }
        // The CampusActivity result, code 2, is applied for any result code as long as data is
        // present. The placeholder "身份介绍" is skipped so it never overwrites the shown value.
        if (requestCode==2&&data!=null){
            String data1 = data.getStringExtra("campus");
            if (!"身份介绍".equals(data1)){
                tvOffice.setText(data.getStringExtra("campus"));
            }

        }

    }


    /*设置dialog*/
    private void ShowDialogTitle() {
        // Builds the edit dialog from dialog_pen with no spacing around the view.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_pen, null);
        dialog.setView(view, 0, 0, 0, 0);
        final EditText Edtx = (EditText) view.findViewById(R.id.dialog_edtx);
        // The field is prefilled with the current value unless tvOffice still shows the
        // placeholder "职位".
        if (!tvOffice.getText().equals("职位")){
            Edtx.setText(tvOffice.getText());
        }

        Button Btn = (Button) view.findViewById(R.id.dialog_btn);
        //点击事件
        Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is closed before the input is checked.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edtx.getWindowToken(),0);
                // Blank or whitespace-only input is refused with a toast. Otherwise the trimmed
                // text is sent with an empty third argument, and tvOffice changes only after the
                // server reports success.
                if (!Edtx.getText().toString().trim().equals("")){
                    CyneZoApi.UpdataPersonne(cmyid, userId, "", Edtx.getText().toString().trim(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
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
                }else {
                    ToastUtils.showToast(SingleDetailActivity.this,"请输入职位");
                }


            }
        });
        dialog.show();

    }
}
