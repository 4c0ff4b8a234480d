/*
 * Builds the live lecture screen in code: a header view on top and a frame that takes the
 * remaining height and hosts a live ChatRoomFragment. onCreate calls createHead, bindHead and
 * chatKind, and onDestroy calls clearTask, so subclasses change the header, its binding, the room
 * kind and the cleanup by overriding those. The header's back and share callbacks finish the
 * screen or open the share sheet.
 */
package com.cynezo.app.huanxin.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.manager.CompanyWorkChatInformManage;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ComClassRoomChatHeadLayout;
import com.hyphenate.easeui.ui.EaseBaseActivity;

/**
 * Live micro-lecture of a company or school service: the lecture header over its chat room.
 * Extras: "userId" the chat room id, "chatBean" the lecture, "contract_id" the service contract
 * (when opened from one).
 */
public class ClassRoomCRCompanyActivity extends EaseBaseActivity implements ComClassRoomChatHeadLayout.ChatRoomHeadListener,
        ComClassRoomChatHeadLayout.ChatRoomHeadShareListener {

    protected ClassRoomLectureBean lectureBean;
    private String toChatUsername;

    public static void goInto(Context context, ClassRoomLectureBean bean) {
        // With no contract the "contract_id" extra is null.
        goInto(context, bean, null);
    }

    public static void goInto(Context context, ClassRoomLectureBean bean, String contractId) {
        Intent intent = new Intent(context, ClassRoomCRCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", bean.getLecturePageId());
        // This activity does not read "chatType"; ChatRoomFragment sets its own chat type.
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", bean);
        bundle.putString("contract_id", contractId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lectureBean = (ClassRoomLectureBean) getIntent().getSerializableExtra("chatBean");
        // A missing lecture becomes an empty bean so later getters can be called without null
        // checks; its fields are then null.
        if (lectureBean == null) {
            lectureBean = new ClassRoomLectureBean();
        }
        toChatUsername = getIntent().getStringExtra("userId");
        if (toChatUsername == null) {
            // Falls back to the lecture's page id, the same value goInto puts under "userId".
            toChatUsername = lectureBean.getLecturePageId();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View headLayout = createHead();
        root.addView(headLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager find a restored fragment in this container, checked
        // below.
        container.setId(R.id.chat_room_container);
        // Height 0 with weight 1 makes the chat fill whatever height the header leaves.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // Runs after createHead and casts its result, so a subclass that overrides createHead with
        // another view type must override bindHead as well.
        bindHead(headLayout);

        // After recreation the fragment manager restores the old fragment into the container, so a
        // new one is added only when none is there, which avoids two stacked chat fragments.
        if (getSupportFragmentManager().findFragmentById(R.id.chat_room_container) == null) {
            ChatRoomFragment chatFragment = ChatRoomFragment.newInstance(toChatUsername, lectureBean, chatKind(), false);
            getSupportFragmentManager().beginTransaction().add(R.id.chat_room_container, chatFragment).commit();
        }
    }

    /**
     * The header over the chat room.
     */
    protected View createHead() {
        return new ComClassRoomChatHeadLayout(this);
    }

    /**
     * Shows the lecture in the header made by createHead and listens to it.
     */
    protected void bindHead(View head) {
        ComClassRoomChatHeadLayout headLayout = (ComClassRoomChatHeadLayout) head;
        headLayout.setLayoutData(lectureBean, true);
        headLayout.setChatRoomHeadListener(this);
        headLayout.setChatRoomHeadShareListener(this);
    }

    /**
     * The ChatRoomFragment kind of this room.
     */
    protected int chatKind() {
        return ChatRoomFragment.KIND_COMPANY;
    }

    /**
     * Clears the host's pending work notices when the host leaves the room.
     */
    protected void clearTask() {
        CompanyWorkChatInformManage.getInstance().clearTask();
    }

    @Override
    public void onCharHeadBack() {
        finish();
    }

    @Override
    public void onWorkOverWay(boolean isNoShow) {
    }

    @Override
    public void onWorkShareClick() {
        // Shares share_url, or the plain url when share_url is null or empty; "8" is passed as the
        // last argument.
        String url = TextUtils.isEmpty(lectureBean.getShare_url()) ? lectureBean.getUrl() : lectureBean.getShare_url();
        ShareSheetPop.goInto(this, lectureBean.getId(), lectureBean.getTitle(), lectureBean.getThumbImage(), url,
                lectureBean.getDescription(), "8");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // only one lecture room at a time
        String username = intent.getStringExtra("userId");
        // The same room id keeps this screen; any other id, a missing one included, closes it and
        // starts a new instance with the new intent.
        if (toChatUsername != null && toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only when the saved user id equals the lecture id, ignoring case, is the task queue
        // cleared; other users leave it untouched.
        if (lectureBean.getLectureId() != null
                && lectureBean.getLectureId().equalsIgnoreCase(SpUtils.getString(this, SpUtils.USER_RUN_ID, ""))) {
            clearTask();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands each permission result to the shared PermissionsManager instead of the base class.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
