/*
 * Shows a live lecture by building its layout in code, with a header view stacked above a
 * container that hosts a ChatRoomFragment for the room. The activity listens to the header, and
 * the header's close, guide, purchase and back callbacks all come back into it. The lecturer is
 * found by comparing the lecture's lecturer id with the id stored in preferences. That check
 * decides whether closing offers the leave-or-end sheet, and whether the shared task manager is
 * cleared on destroy. A new intent for a different room finishes this instance and starts the new
 * one.
 */
package com.cynezo.app.huanxin.chatroom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.manager.WorkChatInformManage;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.cynezo.app.widget.ClassRoomChatHeadLayout;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Live lecture room: the lecture header (lecturer, title, audience, PPT) over the lecture's chat
 * room. Extras: "userId" the chat room id (the lecture page id), "chatBean" the lecture. The
 * lecturer can leave for a while or end the lecture.
 */
public class ClassRoomChatRoomActivity extends EaseBaseActivity implements ClassRoomChatHeadLayout.ChatRoomHeadListener {

    /**
     * Read from the "chatBean" extra and may be null, so the header fill, the guide dialog and
     * isLecturer each check it first.
     */
    private ClassRoomLectureBean lectureBean;
    private ChatRoomFragment chatFragment;
    /**
     * The room id used to open the chat fragment and to compare rooms in onNewIntent.
     */
    private String toChatUsername;

    /**
     * Also puts chatType 3 like the other goInto helpers, though this class's own code reads only
     * "userId" and "chatBean".
     */
    public static void goInto(Context context, ClassRoomLectureBean bean) {
        Intent intent = new Intent(context, ClassRoomChatRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", bean.getLecturePageId());
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lectureBean = (ClassRoomLectureBean) getIntent().getSerializableExtra("chatBean");
        toChatUsername = getIntent().getStringExtra("userId");
        // With no "userId" extra, the lecture page id becomes the room, so goInto and a bare
        // "chatBean" intent open the same room.
        if (toChatUsername == null && lectureBean != null) {
            toChatUsername = lectureBean.getLecturePageId();
        }

        // The header takes its own height, and the container, with height 0 and weight 1, takes
        // all the height left below it.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ClassRoomChatHeadLayout headLayout = new ClassRoomChatHeadLayout(this);
        root.addView(headLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        // The fixed id lets the fragment manager put a restored fragment back into this container
        // and lets findFragmentById find it below.
        container.setId(R.id.chat_room_container);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        if (lectureBean != null) {
            headLayout.setLayoutData(lectureBean, true);
        }
        headLayout.setChatRoomHeadListener(this);

        // After recreation the fragment manager has already restored the chat fragment, so a new
        // one is added only when none is found; otherwise two chats would stack.
        chatFragment = (ChatRoomFragment) getSupportFragmentManager().findFragmentById(R.id.chat_room_container);
        if (chatFragment == null) {
            chatFragment = ChatRoomFragment.newInstance(toChatUsername, lectureBean, ChatRoomFragment.KIND_LECTURE, false);
            getSupportFragmentManager().beginTransaction().add(R.id.chat_room_container, chatFragment).commit();
        }
    }

    /**
     * Case-insensitive match of lectureId against the stored USER_RUN_ID, default "". For example
     * "AB12" and "ab12" give true, while a null bean or null lectureId gives false.
     */
    private boolean isLecturer() {
        return lectureBean != null && lectureBean.getLectureId() != null
                && lectureBean.getLectureId().equalsIgnoreCase(SpUtils.getString(this, SpUtils.USER_RUN_ID, ""));
    }

    @Override
    public void onCloseLeature() {
        // Anyone but the lecturer simply leaves the room.
        if (!isLecturer()) {
            finish();
            return;
        }
        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("暂时离开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Leaving only finishes this screen and makes no server call.
                        finish();
                    }
                })
                .addSheetItem("结束讲座", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        closeLecture();
                    }
                }).show();
    }

    private void closeLecture() {
        // Reached only through the lecturer path, so lectureBean is non-null here. getId() must
        // parse as an int or parseInt throws. The screen closes only after the server accepts, and
        // on failure it stays open so the lecturer can try again.
        CyneZoApi.closeExpertSpeech(Integer.parseInt(lectureBean.getId()), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }

    /**
     * The guide button shows the lecture's description.
     */
    @Override
    public void onDialogLeature() {
        if (lectureBean == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(lectureBean.getTitle())
                .setMessage(lectureBean.getDescription())
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void onWorkOverWay(boolean isShow) {
    }

    @Override
    public void onIsBuyListener() {
        // Changes only the in-memory bean; nothing is sent from here.
        lectureBean.setIsListen("true");
    }

    @Override
    public void onCharHeadBack() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // only one lecture room at a time
        String username = intent.getStringExtra("userId");
        // A null id in the new intent never matches, so it too restarts the screen with that
        // intent.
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
        // Uses lectureBean, which is still set here, so only the lecturer's leaving clears the
        // shared chat task manager.
        if (isLecturer()) {
            WorkChatInformManage.getInstance().clearTask();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the results to the shared PermissionsManager without calling super.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
