/*
 * Handles a discussion chat room on top of the EaseUI chat fragment. onCreate reads the lecture
 * and discussion id from the arguments and fills in a missing room id and chat type; setUpView
 * makes this fragment the chat helper, so onSetMessageAttributes runs for outgoing messages. There
 * it stamps the sender's nickname and avatar and, when the user hosts the discussion, queues text
 * messages for upload to it.
 */
package com.cynezo.app.huanxin.chatroom;

import android.content.Context;
import android.os.Bundle;

import com.cynezo.app.huanxin.manager.DemoHelper;
import com.cynezo.app.huanxin.manager.DiscussWorkChatInformManage;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.SpUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * Chat room of a live expert discussion. Arguments: "userId" the room id (or the lecture page id
 * of "chatBean"), "discussId" the discussion. Every message carries the sender's nickname and
 * avatar; the host's messages are also queued for upload to the discussion record.
 */
public class ChatRoomDiscussFragment extends ChatRoomDiscussBaseFragment implements EaseChatFragment.EaseChatFragmentHelper {

    private ClassRoomLectureBean lectureBean;
    private String discussId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        lectureBean = (ClassRoomLectureBean) args.getSerializable("chatBean");
        discussId = args.getString("discussId");
        // A room id given in the arguments wins; only when it is missing does the lecture's page
        // id become the room, e.g. no "userId" and a lecture with page id X means the chat opens
        // room X.
        if (args.getString(EaseConstant.EXTRA_USER_ID) == null && lectureBean != null) {
            args.putString(EaseConstant.EXTRA_USER_ID, lectureBean.getLecturePageId());
        }
        // containsKey rather than a null check, since an int argument has no null; a caller's
        // explicit chat type is kept, otherwise the chat is a chat room.
        if (!args.containsKey(EaseConstant.EXTRA_CHAT_TYPE)) {
            args.putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_CHATROOM);
        }
    }

    @Override
    protected void setUpView() {
        // Makes this fragment its own EaseChatFragmentHelper, so the callbacks below are the ones
        // the chat page calls.
        setChatFragmentListener(this);
        super.setUpView();
    }

    /**
     * Whether the logged-in user hosts this discussion.
     */
    private boolean isHost() {
        Context context = getActivity();
        // With no activity, no lecture or no lecture id the user is not the host, so a detached
        // fragment never queues uploads.
        if (context == null || lectureBean == null || lectureBean.getLectureId() == null) {
            return false;
        }
        // The lecture id is compared, ignoring case, with the logged-in user id saved in
        // preferences.
        return lectureBean.getLectureId().equalsIgnoreCase(SpUtils.getString(context, SpUtils.USER_RUN_ID, ""));
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        Context context = getActivity();
        String nickname = DemoHelper.getInstance().getUserProfileManager().getCurrentUserNick();
        // The profile manager's value comes first and the saved preference is the fallback; with
        // no activity it stays null and is sent as "" below, so the attribute is never null.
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
        // Only text bodies are uploaded, as type "1" with the message text, an empty fourth
        // argument and 1 as the last; without a discussion id nothing is queued.
        if (isHost() && discussId != null && body instanceof EMTextMessageBody) {
            DiscussWorkChatInformManage.getInstance().addUploadTaskToLink(discussId, "1",
                    ((EMTextMessageBody) body).getMessage(), "", 1);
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
