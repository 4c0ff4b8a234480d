package com.cynezo.app.huanxin.chatroom;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * Chat page of a discussion's chat room. The host hands it the room in its arguments ("userId"
 * and "chatType") along with the discussion data; the chat itself is the EaseUI chat page.
 */
public class ChatRoomDiscussBaseFragment extends EaseChatFragment {
}
