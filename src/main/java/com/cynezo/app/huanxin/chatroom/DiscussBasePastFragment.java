/*
 * Shows the recorded content of a past discussion in a read-only EaseChatFragment. It first fills
 * in any arguments that are missing, so the base setup finds a room and a chat type. It then hides
 * the input and replaces the conversation with messages built from the bean.
 */
package com.cynezo.app.huanxin.chatroom;

import android.os.Bundle;
import android.view.View;

import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;

import java.util.List;

/**
 * Chat history of a past discussion: the discussion's recorded content ("chatBean", its lecture
 * page id is the room) shown as messages, without input.
 */
public class DiscussBasePastFragment extends EaseChatFragment {

    protected ClassRoomLectureBean lectureBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        lectureBean = (ClassRoomLectureBean) args.getSerializable("chatBean");
        // getArguments() must be non-null here. Missing values are filled in: the room falls back
        // to the lecture page id, and the type falls back to chat room.
        if (args.getString(EaseConstant.EXTRA_USER_ID) == null && lectureBean != null) {
            args.putString(EaseConstant.EXTRA_USER_ID, lectureBean.getLecturePageId());
        }
        if (!args.containsKey(EaseConstant.EXTRA_CHAT_TYPE)) {
            args.putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_CHATROOM);
        }
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        editText.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        // Emptying the conversation first makes the list show only the messages built from the
        // recorded content, appended in the order of the list.
        conversation.clearAllMessages();
        List<EMMessage> messages = ClassRoomLectureBean.getPastShowInformDiscuss(lectureBean, toChatUsername);
        for (EMMessage message : messages) {
            conversation.appendMessage(message);
        }
        refresh();
    }
}
