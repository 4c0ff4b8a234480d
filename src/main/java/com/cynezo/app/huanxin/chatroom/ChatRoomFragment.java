/*
 * Runs a lecture chat room on top of the EaseUI chat fragment; newInstance packs the room, the
 * lecture, the room kind and the replay flag into its arguments. onCreate copies them into fields,
 * then setUpView sets the title and fills the conversation: a replay hides the input and shows the
 * recorded messages, a live room with no messages shows the opening ones. roomKind picks which
 * ClassRoomLectureBean builder makes those messages and which manager takes the lecturer's
 * uploads.
 */
package com.cynezo.app.huanxin.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cynezo.app.huanxin.manager.CompanyWorkChatInformManage;
import com.cynezo.app.huanxin.manager.DemoHelper;
import com.cynezo.app.huanxin.manager.InvestWorkChatInformManage;
import com.cynezo.app.huanxin.manager.WorkChatInformManage;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.SpUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;

import java.util.List;

/**
 * The chat-room page of a lecture room (class room, company or investment room). Arguments:
 * "userId" the room id, "chatBean" the lecture, "roomKind" one of the KIND_ values, "isPast" for a
 * replay. A live room first shows the lecture's opening content; the lecturer's messages are also
 * queued for upload to the lecture record. A replay shows the recorded content and has no input.
 */
public class ChatRoomFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Any value other than KIND_COMPANY or KIND_INVEST is handled like KIND_LECTURE in
     * pastMessages and uploadInform; in currentMessages only KIND_INVEST has its own builder.
     */
    public static final int KIND_LECTURE = 0;
    public static final int KIND_COMPANY = 1;
    public static final int KIND_INVEST = 2;

    private ClassRoomLectureBean lectureBean;
    private int roomKind;
    private boolean isPast;

    /**
     * The chat type is always chat room; the room id is stored under EaseUI's user id key.
     */
    public static ChatRoomFragment newInstance(String roomId, ClassRoomLectureBean bean, int roomKind, boolean isPast) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle args = new Bundle();
        args.putString(EaseConstant.EXTRA_USER_ID, roomId);
        args.putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_CHATROOM);
        args.putSerializable("chatBean", bean);
        args.putInt("roomKind", roomKind);
        args.putBoolean("isPast", isPast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        lectureBean = (ClassRoomLectureBean) args.getSerializable("chatBean");
        // The defaults let a bundle without these keys open as a live class-room lecture.
        roomKind = args.getInt("roomKind", KIND_LECTURE);
        isPast = args.getBoolean("isPast", false);
    }

    @Override
    protected void setUpView() {
        setChatFragmentListener(this);
        super.setUpView();
        // The title replaces the base title only when the lecture has one.
        if (lectureBean != null && lectureBean.getTitle() != null) {
            titleView.setText(lectureBean.getTitle());
        }
        // A replay takes no input: the text field and send button are hidden and the conversation
        // is replaced by the recorded content.
        if (isPast) {
            editText.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            showMessages(pastMessages());
        } else if (conversation.getAllMsgCount() == 0) {
            showMessages(currentMessages());
        }
    }

    /**
     * Replaces the replay with the lecture's content, e.g. once the full lecture is bought.
     */
    public void setLectureBean(ClassRoomLectureBean bean) {
        // Before setUpView has run the conversation is null, so the bean is only stored; setUpView
        // later builds the replay from it.
        this.lectureBean = bean;
        if (isPast && conversation != null) {
            showMessages(pastMessages());
        }
    }

    private List<EMMessage> pastMessages() {
        switch (roomKind) {
            case KIND_COMPANY:
                return ClassRoomLectureBean.getPastShowInformCompany(lectureBean, toChatUsername);
            case KIND_INVEST:
                return ClassRoomLectureBean.getPastShowInformInvest(lectureBean, toChatUsername);
            default:
                return ClassRoomLectureBean.getPastShowInform(lectureBean, toChatUsername);
        }
    }

    private List<EMMessage> currentMessages() {
        if (roomKind == KIND_INVEST) {
            return ClassRoomLectureBean.getCurrentShowInformInvest(lectureBean, toChatUsername);
        }
        return ClassRoomLectureBean.getCurrentShowInform(lectureBean, toChatUsername);
    }

    /**
     * In a replay the conversation is cleared first, so showing the content again replaces it
     * instead of doubling it; in a live room messages are only appended.
     */
    private void showMessages(List<EMMessage> messages) {
        if (isPast) {
            conversation.clearAllMessages();
        }
        for (EMMessage message : messages) {
            conversation.appendMessage(message);
        }
        refresh();
    }

    /**
     * Whether the logged-in user gives this lecture.
     */
    private boolean isLecturer() {
        Context context = getActivity();
        if (context == null || lectureBean == null || lectureBean.getLectureId() == null) {
            return false;
        }
        return lectureBean.getLectureId().equalsIgnoreCase(SpUtils.getString(context, SpUtils.USER_RUN_ID, ""));
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        Context context = getActivity();
        String nickname = DemoHelper.getInstance().getUserProfileManager().getCurrentUserNick();
        // Same fallback as for the avatar below: profile manager first, saved preference second,
        // and "" if both are missing.
        if (nickname == null && context != null) {
            nickname = SpUtils.getString(context, SpUtils.USER_RUN_NICKNAME, "");
        }
        String avatar = DemoHelper.getInstance().getUserProfileManager().getCurrentUserAvatar();
        if (avatar == null && context != null) {
            avatar = SpUtils.getString(context, SpUtils.USER_RUN_AVATAR, "");
        }
        message.setAttribute("nickname", nickname == null ? "" : nickname);
        message.setAttribute("avatar", avatar == null ? "" : avatar);

        EMMessageBody body = message.getBody();
        // Only the lecturer's text messages are uploaded, with type "1".
        if (isLecturer() && body instanceof EMTextMessageBody) {
            uploadInform("1", ((EMTextMessageBody) body).getMessage());
        }
    }

    /**
     * Queues one message of the lecturer for the lecture record (type "1" is text).
     */
    private void uploadInform(String type, String content) {
        // Reached only when isLecturer returned true, which already ensured lectureBean is set.
        String recordId = lectureBean.getId();
        switch (roomKind) {
            case KIND_COMPANY:
                CompanyWorkChatInformManage.getInstance().addUploadTaskToLink(recordId, type, content, "", 1);
                break;
            case KIND_INVEST:
                // The investment manager instance is chosen by the lecture's isProBp flag.
                InvestWorkChatInformManage.getInstance(lectureBean.isProBp()).addUploadTaskToLink(recordId, type, content, "", 1);
                break;
            default:
                WorkChatInformManage.getInstance().addUploadTaskToLink(recordId, type, content, "", 1);
                break;
        }
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
    }
}
